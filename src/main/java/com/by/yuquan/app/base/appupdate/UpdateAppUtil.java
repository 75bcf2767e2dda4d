/*
 * updateApp asks MySelfService for the newest version and compares it with the installed
 * versionName through isNewer. It then either reports the result to the caller's Handler or, on
 * the main thread, shows a CommomDialog or a toast. Confirming the dialog opens the download
 * address with an ACTION_VIEW Intent. Only a code of "0" leads to any of this.
 */
package com.by.yuquan.app.base.appupdate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * Asks the backend for the newest version and compares it with the app's versionName. An answer
 * that can't be had (backend unreachable or refusing) leaves everything as it is.
 */
public class UpdateAppUtil {
    /**
     * The constructor casts the context, so callers must pass an Activity or the cast throws
     * ClassCastException.
     */
    private final Activity activity;
    /**
     * Dialog and toast work is posted here so it runs on the main thread, whichever thread
     * delivers success.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UpdateAppUtil(Context context) {
        this.activity = (Activity) context;
    }

    /**
     * A new one for each caller: it keeps the caller's activity, which shows the dialog.
     */
    public static UpdateAppUtil getInstance(Context context) {
        return new UpdateAppUtil(context);
    }

    /**
     * isShow false: sends what 0 (newer) or 201 (not newer) to handler. isShow true: shows the
     * update dialog when newer, else toasts 暂无更新.
     */
    public void updateApp(final boolean isShow, final Handler handler) {
        MySelfService.getInstance(activity).appUpdate(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                if (!"0".equals(String.valueOf(result.get("code")))) return;
                final HashMap data = (HashMap) result.get("data");
                // Both versions are read as text, so a missing version becomes "null", whose
                // single part counts as 0.
                final boolean newer = isNewer(String.valueOf(data.get("version")), AppUtils.getVerName(activity));
                if (!isShow) {
                    // The message goes straight to the caller's handler, with no post through
                    // mainHandler.
                    handler.sendEmptyMessage(newer ? 0 : 201);
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (newer) {
                            showUpdateDialog(String.valueOf(data.get("version")), String.valueOf(data.get("download_url")));
                        } else {
                            ToastUtils.showCenter(activity, "暂无更新");
                        }
                    }
                });
            }

            @Override
            public void fail(HashMap result) {
            }
        }, activity));
    }

    private void showUpdateDialog(String version, final String downloadUrl) {
        new CommomDialog(activity, R.style.dialog, "发现新版本：" + version + "，是否下载更新？", new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
                // The listener dismisses the dialog for both buttons; only confirm goes on to open
                // the download address.
                if (confirm) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
                }
            }
        }).setTitle("版本更新").show();
    }

    /**
     * Dotted versions compared part by part as numbers; a missing part counts as 0.
     */
    private static boolean isNewer(String newest, String current) {
        // The dot is escaped because split takes a regular expression, and an unescaped dot would
        // match every character.
        String[] a = newest.split("\\.");
        String[] b = current.split("\\.");
        // Example: "1.2.10" against "1.2.9" compares 1 with 1, 2 with 2, then 10 with 9, so it is
        // newer; "1.2" against "1.2.0" matches on every part and is not.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? toInt(a[i]) : 0;
            int y = i < b.length ? toInt(b[i]) : 0;
            if (x != y) return x > y;
        }
        // Equal versions are never reported as newer.
        return false;
    }

    /**
     * A part that is not a whole number, such as "3-beta", counts as 0.
     */
    private static int toInt(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
