package com.ralvidex.basemodule;

import android.app.Application;

/**
 * Base Application of the app. Keeps the running instance so that helpers without a Context
 * (toasts, preferences, ad setup) can reach the application context.
 */
public class BaseApplication extends Application {

    private static Application app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }

    /**
     * The running Application. Set in onCreate; before that (or when the manifest names another
     * Application class) the framework's current application is used.
     */
    public static Application getApp() {
        if (app == null) {
            try {
                // Hidden framework call, only a fallback for an unusual start order.
                Object current = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (current instanceof Application) {
                    app = (Application) current;
                }
            } catch (Exception ignored) {
            }
        }
        return app;
    }
}
