package com.cylebex.volunteer.base;

/**
 * Operations for status bar tint, translucency and light or dark mode.
 */
public interface StatusBarListener {
    int calculateStatusBarColor(int color, int alpha);

    int getStatusBarHeight();

    void setTranslucent(int paramInt);

    void setTranslucentForImageView(int paramInt);

    void setColor(int paramInt);

    void setColor(int paramInt1, int paramInt2);

    void setLightMode();

    void setDarkMode();
}
