/*
 * A process-wide singleton built on the first getInstance from the display metrics. Only
 * densityDpi is kept, read once and never updated.
 */
package com.cylebex.volunteer.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Display metrics of the device, read once.
 */
public class SystemParams {

    private static SystemParams instance;

    public int densityDpi;

    private SystemParams(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        densityDpi = dm.densityDpi;
    }

    public static synchronized SystemParams getInstance(Context context) {
        if (instance == null) {
            // Using the application context keeps the singleton from holding on to an Activity
            // passed in. synchronized makes two first calls build one instance.
            instance = new SystemParams(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public String toString() {
        return "SystemParams{" +
                "densityDpi=" + densityDpi +
                '}';
    }
}
