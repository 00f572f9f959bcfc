/*
 * Converts between dp and px by the system display density, rounding to the nearest whole unit.
 */
package util;

import android.content.res.Resources;

public class DimenUtil {

    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int px2dp(float px) {
        return Math.round(px / Resources.getSystem().getDisplayMetrics().density);
    }
}
