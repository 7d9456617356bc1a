/*
 * Wraps one PopupWindow together with the anchor and host window it was built for. Both show
 * methods open it only when it is closed, then dim the host. The dismiss listener is the single
 * place the host's alpha returns to 1, whether hide, an outside touch or back closed the popup.
 */
package com.cylebex.volunteer.utils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow holding a content view, shown below its anchor (show) or at the bottom of the
 * anchor's window (showAtLocation). While it is up, the host window is dimmed.
 */
public class PopWindowUtil {

    private static final float DIM_ALPHA = 0.6f;

    private final PopupWindow popupWindow;
    private final View anchor;
    private final Window window;

    /**
     * width and height are MATCH_PARENT / WRAP_CONTENT or a size in dp.
     */
    public PopWindowUtil(View content, View anchor, int width, int height, Window window) {
        this.anchor = anchor;
        this.window = window;
        // Positive sizes are dp and converted, so 200 becomes 600 px at density 3. MATCH_PARENT
        // (-1), WRAP_CONTENT (-2) and 0 pass unchanged.
        popupWindow = new PopupWindow(content, width > 0 ? Utils.dpToPx(width) : width,
                height > 0 ? Utils.dpToPx(height) : height);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Being focusable and having a background drawable together let outside touches and back
        // dismiss the popup, and that runs the listener below.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
    }

    /**
     * Shows the popup below the anchor.
     */
    public void show() {
        // The isShowing check keeps a repeated call from showing the popup twice or dimming again.
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(anchor);
            setWindowAlpha(DIM_ALPHA);
        }
    }

    /**
     * Shows the popup at the bottom of the anchor's window.
     */
    public void showAtLocation() {
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
            setWindowAlpha(DIM_ALPHA);
        }
    }

    public void hide() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void setWindowAlpha(float alpha) {
        // The alpha only takes effect once the changed attributes are set back on the window.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.setAttributes(lp);
    }
}
