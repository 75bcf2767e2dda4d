/*
 * Gives two versions: the installed app's version name, read from the package manager on each
 * call, and the fixed backend API version. The about page's version dialog shows them side by
 * side.
 */
package com.by.yuquan.base;

import android.content.Context;

public class AppUtils {
    /**
     * The version of the backend API this app speaks.
     */
    private static final String APP_VERSION = "v3";

    /**
     * The app's versionName from its manifest, or "" when it can't be read.
     */
    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAppVersion() {
        return APP_VERSION;
    }
}
