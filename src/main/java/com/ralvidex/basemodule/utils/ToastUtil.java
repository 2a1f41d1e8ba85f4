/*
 * Shows toasts with the Application context, posting to the main looper when called from another
 * thread.
 */
package com.ralvidex.basemodule.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.ralvidex.basemodule.BaseApplication;

/**
 * Short toasts on the application context, from any thread.
 */
public class ToastUtil {

    public static void showToast(final String msg) {
        final Context context = BaseApplication.getApp();
        // A toast needs a Looper thread, and a worker thread without one would throw, so calls off
        // the main thread are posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show());
        }
    }
}
