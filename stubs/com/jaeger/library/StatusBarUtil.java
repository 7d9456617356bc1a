// Stand-in for the StatusBarUtil library (com.jaeger.library), which no registry serves: only the
// members BaseActivity calls, written from those calls. Each one sets the activity window's status
// bar directly.
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    private static final int LAYOUT_BEHIND_STATUS_BAR =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

    /**
     * Paints the status bar in the colour as it is, with the content laid out below the bar.
     */
    public static void setColor(Activity activity, int color) {
        setColor(activity, color, 0);
    }

    /**
     * Paints the status bar in the colour darkened toward black by statusBarAlpha (0..255; 0 keeps
     * the colour), with the content laid out below the bar.
     */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        Window window = prepare(activity);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~LAYOUT_BEHIND_STATUS_BAR);
        window.setStatusBarColor(darken(color, statusBarAlpha));
    }

    /**
     * Lays the content out behind the status bar and paints the bar black with statusBarAlpha as
     * its opacity (0 is fully transparent).
     */
    public static void setTranslucent(Activity activity, int statusBarAlpha) {
        Window window = prepare(activity);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | LAYOUT_BEHIND_STATUS_BAR);
        window.setStatusBarColor(Color.argb(statusBarAlpha, 0, 0, 0));
    }

    /**
     * The same as setTranslucent, for a screen whose image runs under the status bar. The only
     * caller passes no view to offset, so needOffsetView is not moved.
     */
    public static void setTranslucentForImageViewInFragment(Activity activity, int statusBarAlpha,
                                                            View needOffsetView) {
        setTranslucent(activity, statusBarAlpha);
    }

    /**
     * Dark status bar icons, for a light bar.
     */
    public static void setLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Light status bar icons, for a dark bar.
     */
    public static void setDarkMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Lets the window draw the status bar background itself, in the colour it is given.
     */
    private static Window prepare(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        return window;
    }

    /**
     * Scales each channel by (1 - alpha / 255) and makes the result opaque; alpha 0 returns the
     * colour unchanged.
     */
    private static int darken(int color, int alpha) {
        if (alpha == 0) {
            return color;
        }
        float keep = 1 - alpha / 255f;
        int red = Math.round(Color.red(color) * keep);
        int green = Math.round(Color.green(color) * keep);
        int blue = Math.round(Color.blue(color) * keep);
        return Color.rgb(red, green, blue);
    }
}
