/*
 * Defines status-bar operations: blending a color with an alpha, reading the bar height, making
 * the bar translucent, setting its color, and switching between light and dark mode.
 */
package com.cylebex.volunteer.base;

public interface StatusBarListener {
    int calculateStatusBarColor(int color, int alpha);

    int getStatusBarHeight();

    void setTranslucent(int statusBarAlpha);

    void setTranslucentForImageView(int statusBarAlpha);

    void setColor(int color);

    void setColor(int color, int statusBarAlpha);

    void setLightMode();

    void setDarkMode();
}
