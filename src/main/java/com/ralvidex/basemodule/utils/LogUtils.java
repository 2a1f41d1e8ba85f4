/*
 * Sends debug messages to Logcat under a fixed tag.
 */
package com.ralvidex.basemodule.utils;

import android.util.Log;

/**
 * Debug log under one tag.
 */
public class LogUtils {

    private static final String TAG = "gwfyq";

    public static void showLog(String msg) {
        Log.d(TAG, msg);
    }
}
