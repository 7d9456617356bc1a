package com.cylebex.volunteer.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Display metrics of the device, read once.
 */
public class SystemParams {

    private static SystemParams instance;

    public int screenWidth;
    public int screenHeight;
    public float density;
    public int densityDpi;
    public float scaledDensity;

    private SystemParams(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        density = dm.density;
        densityDpi = dm.densityDpi;
        scaledDensity = dm.scaledDensity;
    }

    public static synchronized SystemParams getInstance(Context context) {
        if (instance == null) {
            instance = new SystemParams(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public String toString() {
        return "SystemParams{" +
                "screenWidth=" + screenWidth +
                ", screenHeight=" + screenHeight +
                ", density=" + density +
                ", densityDpi=" + densityDpi +
                ", scaledDensity=" + scaledDensity +
                '}';
    }
}
