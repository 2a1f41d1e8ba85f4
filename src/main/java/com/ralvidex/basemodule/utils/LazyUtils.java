/*
 * Groups stateless helpers that hand work to other apps or system services. Launches go through
 * the private startActivity, which turns a missing handler into a toast instead of a crash.
 * getAppVersionCode feeds AutoUpDataUtil's comparison.
 */
package com.ralvidex.basemodule.utils;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

/**
 * Small helpers: clipboard, WeChat, phone dialer, app version.
 */
public class LazyUtils {

    /**
     * Package name used to ask the package manager for a launch intent.
     */
    private static final String WX_PACKAGE = "com.tencent.mm";

    /**
     * Puts text on the clipboard.
     */
    public static void copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * Opens WeChat, or says that it must be installed first.
     */
    public static void openWx(Context context) {
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity, which takes the toast branch.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(WX_PACKAGE);
        if (intent == null) {
            ToastUtil.showToast("请先安装微信");
            return;
        }
        startActivity(context, intent);
    }

    /**
     * Opens the dialer with the number filled in (no call permission needed).
     */
    public static void cell(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(context, intent);
    }

    /**
     * versionCode of this app, 0 when unknown.
     */
    @SuppressWarnings("deprecation")
    public static int getAppVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // getLongVersionCode exists from API 28 (P); the int cast keeps its low 32 bits, which
            // equal versionCode when no major version is set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return (int) info.getLongVersionCode();
            }
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 makes any server versionCode above 0 count as newer in checkUpData.
            return 0;
        }
    }

    private static void startActivity(Context context, Intent intent) {
        try {
            // A missing handler, such as no dialer on the device, is reported as a toast.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast("未找到可用的应用");
        }
    }
}
