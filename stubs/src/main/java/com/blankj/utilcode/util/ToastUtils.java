// Stand-in for AndroidUtilCode's ToastUtils in the obfuscated form the app calls: b(int) and
// c(String) show a short toast, a(text, duration, style) one placed by the style's gravity
// (a_5) and offsets (b, c). Callable from any thread.
package com.blankj.utilcode.util;

import android.widget.Toast;

public final class ToastUtils {
    /** The default style: the platform's placement. */
    public static final ToastUtils e = new ToastUtils();

    /** Gravity, -1 for the platform's. */
    public int a_5 = -1;
    /** X offset. */
    public int b;
    /** Y offset. */
    public int c;

    public static void b(int resId) {
        a(k_2.a().getString(resId), 0, e);
    }

    public static void c(String text) {
        a(text, 0, e);
    }

    /**
     * @param duration 0 short, 1 long
     */
    public static void a(CharSequence text, int duration, ToastUtils style) {
        k_2.runOnMain(() -> {
            Toast toast = Toast.makeText(k_2.a(), text,
                    duration == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            if (style.a_5 != -1) {
                toast.setGravity(style.a_5, style.b, style.c);
            }
            toast.show();
        });
    }
}
