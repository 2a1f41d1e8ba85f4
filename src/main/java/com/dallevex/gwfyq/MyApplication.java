/*
 * Keeps a process-wide list of live activities ordered by recency, and holds the shared swap flag
 * for the translation direction. onCreate registers lifecycle callbacks: creating or resuming an
 * activity moves it to the end of the list, and destroying it removes it. getTopActivity therefore
 * reads the last entry.
 */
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
     * Swap state of the direction labels (false: not swapped), which each screen reads for its own
     * direction and toggles when the user swaps the labels. With false, SearchActivity and
     * SoundActivity translate 白话文 → 文言文 and PhotoTranslationActivity 文言文 → 白话文.
     */
    public static boolean startAnimal = false;

    /**
     * Live activities, the one most recently created or resumed last. Destroyed ones are removed.
     */
    private static final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered once at start-up, so every activity created afterwards passes through these
        // callbacks.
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
                // Resuming an older activity, e.g. after Back from another one, moves it to the
                // end again.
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
                // Without this removal the list would keep references to destroyed activities and
                // could return one as the top.
                activities.remove(activity);
            }
        });
    }

    /**
     * Removing first keeps each activity in the list only once; a second create or resume only
     * moves it.
     */
    private static void moveToTop(Activity activity) {
        activities.remove(activity);
        activities.add(activity);
    }

    /**
     * The live activity most recently created or resumed.
     */
    public static Activity getTopActivity() {
        // Needs at least one live activity: on an empty list get(-1) throws
        // IndexOutOfBoundsException.
        return activities.get(activities.size() - 1);
    }
}
