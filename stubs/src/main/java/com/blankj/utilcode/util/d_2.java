// Stand-in for AndroidUtilCode's LogUtils in the obfuscated form the app calls: a(Object) writes
// a debug log line.
package com.blankj.utilcode.util;

import android.util.Log;

public final class d_2 {

    public static void a(Object content) {
        Log.d("LogUtils", String.valueOf(content));
    }
}
