/*
 * Only null and the zero-length string count as empty; a string of spaces is not empty.
 */
package com.cc.aiways.utils;

public class StrHelper {

    public static boolean isEmpty(String s) {
        return s == null || "".equals(s);
    }
}
