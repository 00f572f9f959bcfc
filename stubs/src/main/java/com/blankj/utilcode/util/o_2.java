// Stand-in for AndroidUtilCode's StringUtils in the obfuscated form the app calls: d(int) is the
// string of that resource id.
package com.blankj.utilcode.util;

public final class o_2 {

    public static String d(int resId) {
        return k_2.a().getString(resId);
    }
}
