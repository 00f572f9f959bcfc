// Stand-in for the maker's framework class stark.common.basic.utils.FastClickUtil: tells a tap
// that follows the last accepted one too closely (on SystemClock.elapsedRealtime).
package stark.common.basic.utils;

import android.os.SystemClock;

public class FastClickUtil {
    private static final long WINDOW_MS = 500;
    private static long sLastClick = -WINDOW_MS;

    /** True when the last accepted tap was less than 500 ms ago; otherwise this tap is accepted. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        long since = now - sLastClick;
        if (since >= 0 && since < WINDOW_MS) {
            return true;
        }
        sLastClick = now;
        return false;
    }
}
