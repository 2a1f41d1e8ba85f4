package com.dallevex.gwfyq;

import android.app.Activity;
import android.os.Bundle;

import com.ralvidex.basemodule.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's Application. Holds the translation direction shared by the screens and tracks the
 * activity in front.
 */
public class MyApplication extends BaseApplication {

    /**
     * Translation direction: false = 古文 → 白话文, true = 白话文 → 古文. Screens toggle it when
     * the user swaps the labels.
     */
    public static boolean startAnimal = false;

    private static MyApplication instance;
    /**
     * Live activities, the one most recently created or resumed last. Destroyed ones are removed.
     */
    private static final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // A new process starts with the default direction and no activities.
        startAnimal = false;
        synchronized (activities) {
            activities.clear();
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                moveToTop(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                moveToTop(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (activities) {
                    activities.remove(activity);
                }
            }
        });
    }

    private static void moveToTop(Activity activity) {
        synchronized (activities) {
            activities.remove(activity);
            activities.add(activity);
        }
    }

    public static MyApplication getApp() {
        return instance;
    }

    /**
     * The live activity most recently created or resumed, or null when there is none.
     */
    public static Activity getTopActivity() {
        synchronized (activities) {
            return activities.isEmpty() ? null : activities.get(activities.size() - 1);
        }
    }
}
