/*
 * Records the Application instance in a static field during onCreate, so static helpers can reach
 * it.
 */
package com.ralvidex.basemodule;

import android.app.Application;

/**
 * Base Application of the app. Keeps the running instance so that helpers without a Context
 * (toasts, preferences, ad setup) can reach the application context.
 */
public class BaseApplication extends Application {

    /**
     * Null until onCreate has run; SharedPrefUtil and ToastUtil depend on the Application being
     * created first.
     */
    private static Application app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }

    /**
     * The running Application, set in onCreate.
     */
    public static Application getApp() {
        return app;
    }
}
