package util;

import android.content.res.Resources;

public class ScreenUtil {

    /**
     * The screen width in px.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
