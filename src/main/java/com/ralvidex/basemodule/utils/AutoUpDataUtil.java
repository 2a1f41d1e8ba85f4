/*
 * Compares the server's versionCode with the installed one from LazyUtils. When the server's is
 * newer, downloadUrl is handed to whichever app handles ACTION_VIEW; otherwise completion is
 * reported.
 */
package com.ralvidex.basemodule.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.ralvidex.basemodule.mode.BaseSetInfo;

/**
 * Version check: opens the download address when the server's version is newer than the app's.
 */
public class AutoUpDataUtil {

    public interface ICallback {
        /**
         * The app is already up to date.
         */
        void complete();
    }

    public static void checkUpData(Activity activity, BaseSetInfo.UpDataDTO info, ICallback callback) {
        // Strictly greater: equal versions count as up to date and run callback.complete(); the
        // callback is not called when the download is opened.
        if (info.getVersionCode() > LazyUtils.getAppVersionCode(activity)) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.getDownloadUrl())));
        } else {
            callback.complete();
        }
    }
}
