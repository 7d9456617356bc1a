/*
 * Connects an AboutFragment to its inflated layout: the constructor finds each view by id in
 * source and stores it in the matching field, and it gives the service and privacy texts click
 * listeners that forward to onViewClicked. unbind reverses this by nulling every field and
 * removing both listeners. It may run only once per binding, because a second call throws.
 */
package com.cylebex.volunteer.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.volunteer.R;

public class AboutFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are already cleared.
   */
  private AboutFragment target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View serviceTvView;

  private View privacyTvView;

  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup fail, and the quoted text names the field in that error.
    // AsType variants also check the view's class.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.topLayer = Utils.findRequiredView(source, R.id.top_layer, "field 'topLayer'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.contentLayer = Utils.findRequiredView(source, R.id.content_layer, "field 'contentLayer'");
    target.iconBg = Utils.findRequiredViewAsType(source, R.id.icon_bg, "field 'iconBg'", ImageView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", Button.class);
    target.rootL = Utils.findRequiredViewAsType(source, R.id.root_l, "field 'rootL'", ConstraintLayout.class);
    // The service_tv view is looked up once and used for both the field and the click handler. It
    // is kept in serviceTvView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.service_tv, "field 'serviceTv' and method 'onViewClicked'");
    target.serviceTv = Utils.castView(view, R.id.service_tv, "field 'serviceTv'", TextView.class);
    serviceTvView = view;
    // The debouncing listener drops quick repeat clicks, so one tap does not start the activity
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same lookup, cast and listener steps as for service_tv.
    view = Utils.findRequiredView(source, R.id.privacy_tv, "field 'privacyTv' and method 'onViewClicked'");
    target.privacyTv = Utils.castView(view, R.id.privacy_tv, "field 'privacyTv'", TextView.class);
    privacyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AboutFragment target = this.target;
    // Guards against a second unbind, which would otherwise null the fields of a target it no
    // longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as spent even if a later step fails.
    this.target = null;

    target.fakeStatusBar = null;
    target.topLayer = null;
    target.backIv = null;
    target.title = null;
    target.contentLayer = null;
    target.iconBg = null;
    target.logo = null;
    target.name = null;
    target.descTv = null;
    target.version = null;
    target.rootL = null;
    target.serviceTv = null;
    target.privacyTv = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // fragment reachable.
    serviceTvView.setOnClickListener(null);
    serviceTvView = null;
    privacyTvView.setOnClickListener(null);
    privacyTvView = null;
  }
}
