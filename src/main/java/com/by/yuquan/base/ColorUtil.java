/*
 * Turns a colour string into an ARGB int. Null or malformed input falls back to black instead of
 * throwing, so callers need no try block.
 */
package com.by.yuquan.base;

import android.graphics.Color;

public class ColorUtil {
    /**
     * Parses a colour such as "#FFFF5847"; an unreadable one gives black.
     */
    public static int formtColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            return Color.BLACK;
        }
    }
}
