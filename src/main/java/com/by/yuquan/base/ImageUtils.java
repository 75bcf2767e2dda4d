/*
 * Supplies placeholder pictures for lists. One is a bundled drawable looked up by resource id; the
 * other is optional replacement bytes for the loading picture, which callers check for null before
 * using the bundled picture.
 */
package com.by.yuquan.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * Pictures shown while a list loads or when it is empty.
 */
public class ImageUtils {
    /**
     * The no-data picture: the bundled resource resId.
     */
    public static Drawable getNodata_img(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    /**
     * Bytes of a loading picture given in place of the bundled one. The app is given none, so
     * this is null and callers show their bundled picture.
     */
    public static byte[] getLoading_img(Context context) {
        return null;
    }
}
