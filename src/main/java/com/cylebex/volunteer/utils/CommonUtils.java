/*
 * Static helpers for the activities that share no state and work only on their arguments. One
 * colours a window's status bar, one turns a tapped bottom-bar view into the activity it should
 * open, and one builds agreement text whose two ranges open the policy and privacy screens.
 */
package com.cylebex.volunteer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cylebex.volunteer.R;
import com.cylebex.volunteer.activities.Index1Activity;
import com.cylebex.volunteer.activities.PlazaActivity;
import com.cylebex.volunteer.activities.PolicyActivity;
import com.cylebex.volunteer.activities.PrivacyActivity;
import com.cylebex.volunteer.activities.UnionActivity;

/**
 * Helpers shared by the activities: status bar colour, the old bottom bar and the agreement text.
 */
public class CommonUtils {

    public static void setStatusBarColor(Window window, int color) {
        // The translucent flag must be cleared and system bar backgrounds drawn by the window, or
        // setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * Opens the screen of the tapped bottom-bar entry (its layout, icon or text). Nothing happens
     * when that screen is current, or for the mine entry, which has no screen of its own.
     */
    public static void switchView(Activity ctx, View clicked, Class<?> current) {
        // Each entry has three ids (layout, icon and text), so a tap on any part of it chooses the
        // same target.
        int id = clicked.getId();
        Class<?> target = null;
        if (id == R.id.bottom_activity_layout || id == R.id.bottom_activity_iv || id == R.id.bottom_activity_tv) {
            target = Index1Activity.class;
        } else if (id == R.id.bottom_plaza_layout || id == R.id.bottom_plaza_iv || id == R.id.bottom_plaza_tv) {
            target = PlazaActivity.class;
        } else if (id == R.id.bottom_union_layout || id == R.id.bottom_union_iv || id == R.id.bottom_union_tv) {
            target = UnionActivity.class;
        }
        // current is the caller's own class. For example, PlazaActivity passing
        // PlazaActivity.class returns here when bottom_plaza_iv is tapped, so no second copy of
        // that screen is started.
        if (target == null || target.equals(current)) {
            return;
        }
        ctx.startActivity(new Intent(ctx, target));
    }

    /**
     * Makes msg[start1, start1 + len1) a link to PolicyActivity and msg[start2, start2 + len2) a
     * link to PrivacyActivity. The TextView showing it needs LinkMovementMethod.
     */
    public static SpannableString formatMessage(final Context context, String msg, int start1, int len1, int start2, int len2) {
        SpannableString spannable = new SpannableString(msg);
        // Example: with start1 4 and len1 6, characters 4 to 9 become the policy link.
        // EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at its edges. Both
        // ranges must lie inside msg, or setSpan throws.
        spannable.setSpan(link(context, PolicyActivity.class), start1, start1 + len1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(link(context, PrivacyActivity.class), start2, start2 + len2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    private static ClickableSpan link(final Context context, final Class<?> screen) {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, screen);
                // NEW_TASK lets the span start an activity when context is not an Activity, such
                // as the application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        };
    }
}
