/*
 * Base activity that forwards status bar color, light/dark mode and translucency requests to
 * StatusBarUtil, remembering the last mode and alpha it applied in current_mode and current_alpha.
 * It also blends a color toward black by an alpha to produce an opaque status bar color, and logs
 * each gesture callback from a GestureOverlayView.
 */
package com.cylebex.volunteer.activities;

import android.gesture.GestureOverlayView;
import android.util.Log;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;

import com.cylebex.volunteer.base.StatusBarListener;
import com.jaeger.library.StatusBarUtil;

public class BaseActivity extends FragmentActivity
        implements StatusBarListener, GestureOverlayView.OnGestureListener {

    private final String TAG = BaseActivity.class.getSimpleName();

    public final int STATUS_BAR_MODE_LIGHT = 1;
    public final int STATUS_BAR_MODE_DARK = 2;

    /**
     * Holds STATUS_BAR_MODE_LIGHT or STATUS_BAR_MODE_DARK once setLightMode or setDarkMode runs; 0
     * means neither has been called yet.
     */
    protected int current_mode = 0;
    /**
     * Last alpha passed to setColor(int, int), setTranslucent or setTranslucentForImageView;
     * setColor(int) leaves it unchanged.
     */
    protected int current_alpha = 0;


    /**
     * 设置状态栏颜色
     *
     * @param color
     */
    @Override
    public void setColor(int color) {
        StatusBarUtil.setColor(this, color);
    }

    /**
     * 设置状态栏颜色
     *
     * @param color
     * @param statusBarAlpha
     */
    @Override
    public void setColor(int color, int statusBarAlpha) {
        current_alpha = statusBarAlpha;
        StatusBarUtil.setColor(this, color, statusBarAlpha);
    }

    @Override
    public void setLightMode() {
        current_mode = STATUS_BAR_MODE_LIGHT;
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void setDarkMode() {
        current_mode = STATUS_BAR_MODE_DARK;
        StatusBarUtil.setDarkMode(this);
    }

    /**
     * 设置状态栏透明度
     *
     * @param statusBarAlpha
     */
    @Override
    public void setTranslucent(int statusBarAlpha) {
        current_alpha = statusBarAlpha;
        StatusBarUtil.setTranslucent(this, statusBarAlpha);
    }

    /**
     * 设置图片背景下的状态栏透明度
     *
     * @param statusBarAlpha
     */
    @Override
    public void setTranslucentForImageView(int statusBarAlpha) {
        current_alpha = statusBarAlpha;
        StatusBarUtil.setTranslucentForImageViewInFragment(this, statusBarAlpha, null);
    }

    @Override
    public int getStatusBarHeight() {
        return 0;
    }

    @Override
    public int calculateStatusBarColor(int color, int alpha) {
        // An alpha of 0 returns the input unchanged, keeping its own alpha byte; every other path
        // forces full opacity.
        if (alpha == 0) {
            return color;
        }
        // Each channel is scaled by 1 - alpha/255 and rounded, e.g. 0xFF8040 with alpha 128 gives
        // a of about 0.498 and the result 0xFF7F4020; alpha 255 yields opaque black.
        float a = 1 - alpha / 255f;
        int red = color >> 16 & 0xff;
        int green = color >> 8 & 0xff;
        int blue = color & 0xff;
        red = (int) (red * a + 0.5);
        green = (int) (green * a + 0.5);
        blue = (int) (blue * a + 0.5);
        return 0xff << 24 | red << 16 | green << 8 | blue;
    }

    @Override
    public void onGestureStarted(GestureOverlayView gestureOverlayView, MotionEvent motionEvent) {
        Log.d(TAG, "11");
    }

    @Override
    public void onGesture(GestureOverlayView gestureOverlayView, MotionEvent motionEvent) {
        Log.d(TAG, "12");
    }

    @Override
    public void onGestureEnded(GestureOverlayView gestureOverlayView, MotionEvent motionEvent) {
        Log.d(TAG, "13");
    }

    @Override
    public void onGestureCancelled(GestureOverlayView gestureOverlayView, MotionEvent motionEvent) {
        Log.d(TAG, "14");
    }
}
