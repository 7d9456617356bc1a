/*
 * Wires the fragment's layout to its fields and clicks. The constructor finds each view in the
 * source view by id, checks its type and stores it on the target. Twelve of these views also get a
 * debouncing click listener that forwards to target.onViewClicked. unbind reverses all of this: it
 * nulls every field the constructor set, removes the twelve listeners and clears the target, so a
 * second call throws IllegalStateException.
 */
package com.cylebex.volunteer.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.volunteer.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private MineFragment target;

  /**
   * The views that got click listeners are kept here, apart from the target's fields, so unbind
   * can still reach them after those fields are nulled.
   */
  private View topIvClickView;
  private View iconClickView;
  private View detailLayoutClickView;
  private View notifyArrowClickView;
  private View actMoreLayoutClickView;
  private View type1ClickView;
  private View type2ClickView;
  private View type3ClickView;
  private View logoutBgClickView;
  private View otherLayoutClickView;
  private View integralLayoutClickView;
  private View aboutLayoutClickView;

  /**
   * Binds in a fixed order. findRequiredView and findRequiredViewAsType throw an exception naming
   * the quoted field when an id is missing from source, so a layout lacking any of these ids
   * cannot be bound.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the field, saved for unbind and
    // then given its listener.
    View view;
    target.rootL = Utils.findRequiredViewAsType(source, R.id.root_l, "field 'rootL'", ConstraintLayout.class);
    // The description names both the field and onViewClicked, so a lookup failure points at the
    // click binding as well.
    view = Utils.findRequiredView(source, R.id.top_iv, "field 'topIv' and method 'onViewClicked'");
    target.topIv = Utils.castView(view, R.id.top_iv, "field 'topIv'", ImageView.class);
    topIvClickView = view;
    // DebouncingOnClickListener drops repeated clicks that come in quick succession, so a fast
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener calls the same method with the clicked view; onViewClicked tells them
        // apart by view id.
        target.onViewClicked(clickedView);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.icon, "field 'icon' and method 'onViewClicked'");
    target.icon = Utils.castView(view, R.id.icon, "field 'icon'", RoundedImageView.class);
    iconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_layout, "field 'detailLayout' and method 'onViewClicked'");
    target.detailLayout = Utils.castView(view, R.id.detail_layout, "field 'detailLayout'", ConstraintLayout.class);
    detailLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.notifyGroup = Utils.findRequiredViewAsType(source, R.id.notify_group, "field 'notifyGroup'", Group.class);
    // notifyBg is a plain View, so it is looked up without a type check; actBg and otherBg are
    // bound the same way.
    target.notifyBg = Utils.findRequiredView(source, R.id.notify_bg, "field 'notifyBg'");
    target.notifyContent = Utils.findRequiredViewAsType(source, R.id.notify_content, "field 'notifyContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.notify_arrow_iv, "field 'notifyArrowIv' and method 'onViewClicked'");
    target.notifyArrowIv = Utils.castView(view, R.id.notify_arrow_iv, "field 'notifyArrowIv'", ImageView.class);
    notifyArrowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.actBg = Utils.findRequiredView(source, R.id.act_bg, "field 'actBg'");
    view = Utils.findRequiredView(source, R.id.act_more_layout, "field 'actMoreLayout' and method 'onViewClicked'");
    target.actMoreLayout = Utils.castView(view, R.id.act_more_layout, "field 'actMoreLayout'", LinearLayout.class);
    actMoreLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.type1, "field 'type1' and method 'onViewClicked'");
    target.type1 = Utils.castView(view, R.id.type1, "field 'type1'", LinearLayout.class);
    type1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.type2, "field 'type2' and method 'onViewClicked'");
    target.type2 = Utils.castView(view, R.id.type2, "field 'type2'", LinearLayout.class);
    type2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.type3, "field 'type3' and method 'onViewClicked'");
    target.type3 = Utils.castView(view, R.id.type3, "field 'type3'", LinearLayout.class);
    type3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.otherBg = Utils.findRequiredView(source, R.id.other_bg, "field 'otherBg'");
    target.integralIv = Utils.findRequiredViewAsType(source, R.id.integral_iv, "field 'integralIv'", ImageView.class);
    target.integralTv = Utils.findRequiredViewAsType(source, R.id.integral_tv, "field 'integralTv'", TextView.class);
    target.integralNumTv = Utils.findRequiredViewAsType(source, R.id.integral_num_tv, "field 'integralNumTv'", TextView.class);
    target.integralArrowIv = Utils.findRequiredViewAsType(source, R.id.integral_arrow_iv, "field 'integralArrowIv'", ImageView.class);
    target.aboutIv = Utils.findRequiredViewAsType(source, R.id.about_iv, "field 'aboutIv'", ImageView.class);
    target.aboutTv = Utils.findRequiredViewAsType(source, R.id.about_tv, "field 'aboutTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logout_bg, "field 'logoutBg' and method 'onViewClicked'");
    // logoutBg is declared as View, so the found view is stored directly, without the cast used
    // for the other clickable views.
    target.logoutBg = view;
    logoutBgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.logoutGroup = Utils.findRequiredViewAsType(source, R.id.logout_group, "field 'logoutGroup'", Group.class);
    target.logoutTv = Utils.findRequiredViewAsType(source, R.id.logout_tv, "field 'logoutTv'", TextView.class);
    target.otherIv = Utils.findRequiredViewAsType(source, R.id.other_iv, "field 'otherIv'", ImageView.class);
    target.otherTv = Utils.findRequiredViewAsType(source, R.id.other_tv, "field 'otherTv'", TextView.class);
    target.otherArrow = Utils.findRequiredViewAsType(source, R.id.other_arrow, "field 'otherArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.other_layout, "field 'otherLayout' and method 'onViewClicked'");
    target.otherLayout = Utils.castView(view, R.id.other_layout, "field 'otherLayout'", ConstraintLayout.class);
    otherLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.integral_layout, "field 'integralLayout' and method 'onViewClicked'");
    target.integralLayout = Utils.castView(view, R.id.integral_layout, "field 'integralLayout'", ConstraintLayout.class);
    integralLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.aboutArrow = Utils.findRequiredViewAsType(source, R.id.about_arrow, "field 'aboutArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.about_layout, "field 'aboutLayout' and method 'onViewClicked'");
    target.aboutLayout = Utils.castView(view, R.id.about_layout, "field 'aboutLayout'", ConstraintLayout.class);
    aboutLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled first. The rest of the method works on
    // the local copy, while any later call finds null and throws.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to this layout's views, including those
    // that are only displayed and never clicked.
    target.rootL = null;
    target.topIv = null;
    target.title = null;
    target.icon = null;
    target.name = null;
    target.phone = null;
    target.detailLayout = null;
    target.notifyGroup = null;
    target.notifyBg = null;
    target.notifyContent = null;
    target.notifyArrowIv = null;
    target.actBg = null;
    target.actMoreLayout = null;
    target.type1 = null;
    target.type2 = null;
    target.type3 = null;
    target.otherBg = null;
    target.integralIv = null;
    target.integralTv = null;
    target.integralNumTv = null;
    target.integralArrowIv = null;
    target.aboutIv = null;
    target.aboutTv = null;
    target.logoutBg = null;
    target.logoutGroup = null;
    target.logoutTv = null;
    target.otherIv = null;
    target.otherTv = null;
    target.otherArrow = null;
    target.otherLayout = null;
    target.integralLayout = null;
    target.aboutArrow = null;
    target.aboutLayout = null;

    // Each saved view loses its listener, which stops forwarding clicks to the fragment, and then
    // the saved reference is dropped.
    topIvClickView.setOnClickListener(null);
    topIvClickView = null;
    iconClickView.setOnClickListener(null);
    iconClickView = null;
    detailLayoutClickView.setOnClickListener(null);
    detailLayoutClickView = null;
    notifyArrowClickView.setOnClickListener(null);
    notifyArrowClickView = null;
    actMoreLayoutClickView.setOnClickListener(null);
    actMoreLayoutClickView = null;
    type1ClickView.setOnClickListener(null);
    type1ClickView = null;
    type2ClickView.setOnClickListener(null);
    type2ClickView = null;
    type3ClickView.setOnClickListener(null);
    type3ClickView = null;
    logoutBgClickView.setOnClickListener(null);
    logoutBgClickView = null;
    otherLayoutClickView.setOnClickListener(null);
    otherLayoutClickView = null;
    integralLayoutClickView.setOnClickListener(null);
    integralLayoutClickView = null;
    aboutLayoutClickView.setOnClickListener(null);
    aboutLayoutClickView = null;
  }
}
