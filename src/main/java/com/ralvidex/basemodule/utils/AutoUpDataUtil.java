package com.ralvidex.basemodule.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ralvidex.basemodule.mode.BaseSetInfo;

/**
 * Version check: offers the download when the server's version is newer than the app's.
 */
public class AutoUpDataUtil {

    public interface ICallback {
        /**
         * The app is already up to date.
         */
        void complete();
    }

    public static void checkUpData(Activity activity, BaseSetInfo.UpDataDTO info, ICallback callback) {
        if (info == null || info.getVersionCode() <= LazyUtils.getAppVersionCode(activity)) {
            if (callback != null) {
                callback.complete();
            }
            return;
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        String message = TextUtils.isEmpty(info.getContent()) ? "发现新版本，是否更新？" : info.getContent();
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + info.getVersionName())
                .setMessage(message)
                .setPositiveButton("立即更新", (dialog, which) -> download(activity, info))
                .setNegativeButton("以后再说", null)
                .show();
    }

    /**
     * Opens the download address; without one, the app's store page.
     */
    private static void download(Activity activity, BaseSetInfo.UpDataDTO info) {
        if (TextUtils.isEmpty(info.getDownloadUrl())) {
            MarketManager.toAutoMarket(activity, activity.getPackageName());
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.getDownloadUrl())));
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast("未找到可用的浏览器");
        }
    }
}
