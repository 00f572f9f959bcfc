// Stand-in for the AndroidUtilCode (com.blankj.utilcode) Utils class in the obfuscated form the app
// calls: a() is the application. The open activities are tracked here for a_2.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class k_2 {
    private static Application sApp;
    /** Open activities, the last resumed one at the end. */
    static final List<Activity> ACTIVITIES = new ArrayList<>();

    /** The application, as init was given it at start. */
    public static Application a() {
        return sApp;
    }

    /** Starts tracking the activities of this application; called at start. */
    public static synchronized void init(Application app) {
        if (app == sApp) {
            return;
        }
        sApp = app;
        ACTIVITIES.clear();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ACTIVITIES.add(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                ACTIVITIES.remove(activity);
                ACTIVITIES.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ACTIVITIES.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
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
        });
    }

    /** Runs the task on the main thread: at once when already there, else posted. */
    static void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
