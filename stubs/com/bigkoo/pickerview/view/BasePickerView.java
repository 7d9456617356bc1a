// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: only the
// members MineDetailFragment uses, written from those calls. This is the part the options and time
// pickers share: the sheet with the caller's layout and a chooser, shown over a host view.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.listener.CustomListener;

/**
 * Built once: the custom layout is inflated on top of the chooser in a bottom sheet, and
 * customLayout gets it straight away. show() puts the sheet, on a dimmed backdrop that fills the
 * host, over the host view; dismiss() takes it off again. The choice stays between shows.
 */
public abstract class BasePickerView {

    protected final Context context;
    private final int layoutRes;
    private final CustomListener customListener;
    private final ViewGroup decorView;
    private final FrameLayout backdrop;
    /**
     * The inflated custom layout; it is also the view handed to the select listeners.
     */
    protected View customView;

    protected BasePickerView(Context context, int layoutRes, CustomListener customListener,
                             ViewGroup decorView, final boolean outSideCancelable) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.customListener = customListener;
        // With no host given, the activity's content view holds the picker.
        if (decorView == null && context instanceof Activity) {
            decorView = ((Activity) context).findViewById(android.R.id.content);
        }
        this.decorView = decorView;

        backdrop = new FrameLayout(context);
        backdrop.setBackgroundColor(0x60000000);
        // Above any raised view of the host, for drawing and for touches.
        backdrop.setElevation(64 * context.getResources().getDisplayMetrics().density);
        // Clickable so taps outside the sheet do not reach the screen below.
        backdrop.setClickable(true);
        backdrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (outSideCancelable) {
                    dismiss();
                }
            }
        });
    }

    /**
     * Called at the end of a subclass constructor with the views the user chooses with: builds the
     * sheet, the custom layout above the chooser, and hands the custom layout to customLayout.
     */
    protected void setUp(View chooser) {
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        sheet.setClickable(true);
        customView = LayoutInflater.from(context).inflate(layoutRes, sheet, false);
        sheet.addView(customView);
        sheet.addView(chooser, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        backdrop.addView(sheet, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        // Called with no null check, so a builder without setLayoutRes throws here; the library
        // instead falls back to its own layout with confirm and cancel buttons when no
        // CustomListener is given.
        customListener.customLayout(customView);
    }

    /**
     * Calls the select listener with the current choice.
     */
    public abstract void returnData();

    public void show() {
        if (backdrop.getParent() == null) {
            decorView.addView(backdrop, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        // The sheet goes at once; the library plays an exit animation first and removes the view
        // when that animation ends.
        if (backdrop.getParent() != null) {
            ((ViewGroup) backdrop.getParent()).removeView(backdrop);
        }
    }
}
