// Stand-in for the GDT (优量汇) ad SDK's string helper.
package com.qq.e.comm.util;

public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
