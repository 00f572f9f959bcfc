// Stand-in for AndroidUtilCode's ActivityUtils in the obfuscated form the app calls: a(Class)
// finishes the open activities of that class; getTopActivity() is the last resumed one.
package com.blankj.utilcode.util;

import android.app.Activity;

import java.util.ArrayList;

public final class a_2 {

    public static void a(Class<? extends Activity> clz) {
        k_2.runOnMain(() -> {
            for (Activity activity : new ArrayList<>(k_2.ACTIVITIES)) {
                if (activity.getClass().equals(clz)) {
                    activity.finish();
                }
            }
        });
    }

    /** The open activity resumed last, or null. */
    public static Activity getTopActivity() {
        return k_2.ACTIVITIES.isEmpty() ? null : k_2.ACTIVITIES.get(k_2.ACTIVITIES.size() - 1);
    }
}
