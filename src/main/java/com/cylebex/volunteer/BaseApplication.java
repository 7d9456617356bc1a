/*
 * Stores the application context in a static field when the process starts, so code that has no
 * Context of its own can reach it through getContext.
 */
package com.cylebex.volunteer;

import android.app.Application;
import android.content.Context;

/**
 * Application class; keeps the application context for code without a context of its own
 * (SPUtils, Constants, the view holders).
 */
public class BaseApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // getContext returns null until this line has run, because the field is set only here.
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
