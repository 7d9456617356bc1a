/*
 * Binds PolicyActivity's status bar placeholder, top layer, back button, title and content text
 * views, and scroll container into its fields. Back button clicks go to the activity's no-argument
 * onViewClicked. unbind runs once: it nulls those fields and removes the back listener through the
 * reference kept here.
 */
package com.cylebex.volunteer.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.volunteer.R;

public class PolicyActivity_ViewBinding implements Unbinder {
  private PolicyActivity target;

  private View backIvClickView;

  /**
   * Uses the decor view as the search root, so setContentView must come first.
   */
  public PolicyActivity_ViewBinding(PolicyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PolicyActivity_ViewBinding(final PolicyActivity target, View source) {
    this.target = target;

    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.topLayer = Utils.findRequiredView(source, R.id.top_layer, "field 'topLayer'");
    View view;
    // Throws if back_iv is missing, and castView throws if that view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", LinearLayout.class);
    backIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The handler takes no argument, so the clicked view is dropped here.
        target.onViewClicked();
      }
    });
    target.agencyTv = Utils.findRequiredViewAsType(source, R.id.agency_tv, "field 'agencyTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.contentLayer = Utils.findRequiredViewAsType(source, R.id.content_layer, "field 'contentLayer'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    PolicyActivity target = this.target;
    // A repeated unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fakeStatusBar = null;
    target.topLayer = null;
    target.backIv = null;
    target.agencyTv = null;
    target.contentTv = null;
    target.contentLayer = null;

    backIvClickView.setOnClickListener(null);
    backIvClickView = null;
  }
}
