/*
 * Connects the views of an ActDetailFragment layout to the fragment's fields and click handlers,
 * then disconnects them. The constructor looks up each view under the given root by resource id
 * and stores it on the target fragment, with two views also forwarding clicks to the fragment.
 * unbind reverses this: it nulls every field and detaches both listeners, and it may run only once
 * per binding. The binding must be created after the layout exists and unbound before the fragment
 * drops its views.
 */
package com.cylebex.volunteer.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.volunteer.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ActDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills; set to null by unbind so that a second unbind call
   * fails.
   */
  private ActDetailFragment target;

  /**
   * Kept so unbind can remove the click listener after target.actPlaceTv has already been set to
   * null.
   */
  private View actPlaceTvView;

  /**
   * Kept for the same reason as actPlaceTvView, but for the btn view.
   */
  private View btnView;

  /**
   * Each required lookup throws if the id is missing from source or the view has the wrong class,
   * and the quoted string names the field in that error. A failure stops binding partway, leaving
   * later fields unset.
   */
  public ActDetailFragment_ViewBinding(final ActDetailFragment target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.topLayer = Utils.findRequiredView(source, R.id.top_layer, "field 'topLayer'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.actIcon = Utils.findRequiredViewAsType(source, R.id.act_icon, "field 'actIcon'", RoundedImageView.class);
    target.actTitle = Utils.findRequiredViewAsType(source, R.id.act_title, "field 'actTitle'", TextView.class);
    target.actNumIv = Utils.findRequiredViewAsType(source, R.id.act_num_iv, "field 'actNumIv'", ImageView.class);
    target.actNumTv = Utils.findRequiredViewAsType(source, R.id.act_num_tv, "field 'actNumTv'", TextView.class);
    target.actIntegralIv = Utils.findRequiredViewAsType(source, R.id.act_integral_iv, "field 'actIntegralIv'", ImageView.class);
    target.actIntegralTv = Utils.findRequiredViewAsType(source, R.id.act_integral_tv, "field 'actIntegralTv'", TextView.class);
    target.actApplyIv = Utils.findRequiredViewAsType(source, R.id.act_apply_iv, "field 'actApplyIv'", ImageView.class);
    target.actApplyTv = Utils.findRequiredViewAsType(source, R.id.act_apply_tv, "field 'actApplyTv'", TextView.class);
    target.actPlaceIv = Utils.findRequiredViewAsType(source, R.id.act_place_iv, "field 'actPlaceIv'", ImageView.class);
    // Fetched as a plain View first because the same view both fills the field and gets a
    // listener, so the error text names both the field and the onViewClick method.
    view = Utils.findRequiredView(source, R.id.act_place_tv, "field 'actPlaceTv' and method 'onViewClick'");
    target.actPlaceTv = Utils.castView(view, R.id.act_place_tv, "field 'actPlaceTv'", TextView.class);
    actPlaceTvView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous click has been
    // handled, so a fast double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.actDateIv = Utils.findRequiredViewAsType(source, R.id.act_date_iv, "field 'actDateIv'", ImageView.class);
    target.actDateTv = Utils.findRequiredViewAsType(source, R.id.act_date_tv, "field 'actDateTv'", TextView.class);
    target.actLabelIv = Utils.findRequiredViewAsType(source, R.id.act_label_iv, "field 'actLabelIv'", ImageView.class);
    target.actLabelTv = Utils.findRequiredViewAsType(source, R.id.act_label_tv, "field 'actLabelTv'", TextView.class);
    target.actContentIv = Utils.findRequiredViewAsType(source, R.id.act_content_iv, "field 'actContentIv'", ImageView.class);
    target.actMainTitle = Utils.findRequiredViewAsType(source, R.id.act_main_title, "field 'actMainTitle'", TextView.class);
    target.actMainText = Utils.findRequiredViewAsType(source, R.id.act_main_text, "field 'actMainText'", TextView.class);
    target.actContentTitle = Utils.findRequiredViewAsType(source, R.id.act_content_title, "field 'actContentTitle'", TextView.class);
    target.actContentText = Utils.findRequiredViewAsType(source, R.id.act_content_text, "field 'actContentText'", TextView.class);
    target.actRequireTitle = Utils.findRequiredViewAsType(source, R.id.act_require_title, "field 'actRequireTitle'", TextView.class);
    target.actRequireText = Utils.findRequiredViewAsType(source, R.id.act_require_text, "field 'actRequireText'", TextView.class);
    target.actLayer = Utils.findRequiredViewAsType(source, R.id.act_layer, "field 'actLayer'", ConstraintLayout.class);
    target.joinedTitleTv = Utils.findRequiredViewAsType(source, R.id.joined_title_tv, "field 'joinedTitleTv'", TextView.class);
    target.listLayer = Utils.findRequiredViewAsType(source, R.id.list_layer, "field 'listLayer'", ConstraintLayout.class);
    target.deadlineTv = Utils.findRequiredViewAsType(source, R.id.deadline_tv, "field 'deadlineTv'", TextView.class);
    // Same pattern as the place text: one lookup serves both the btn field and the onViewClicked
    // handler.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.bottomLayer = Utils.findRequiredViewAsType(source, R.id.bottom_layer, "field 'bottomLayer'", ConstraintLayout.class);
    target.contentLayer = Utils.findRequiredViewAsType(source, R.id.content_layer, "field 'contentLayer'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so this.target can be cleared before the fields are reset; a second call
    // then sees null and throws IllegalStateException.
    ActDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.topLayer = null;
    target.backIv = null;
    target.title = null;
    target.actIcon = null;
    target.actTitle = null;
    target.actNumIv = null;
    target.actNumTv = null;
    target.actIntegralIv = null;
    target.actIntegralTv = null;
    target.actApplyIv = null;
    target.actApplyTv = null;
    target.actPlaceIv = null;
    target.actPlaceTv = null;
    target.actDateIv = null;
    target.actDateTv = null;
    target.actLabelIv = null;
    target.actLabelTv = null;
    target.actContentIv = null;
    target.actMainTitle = null;
    target.actMainText = null;
    target.actContentTitle = null;
    target.actContentText = null;
    target.actRequireTitle = null;
    target.actRequireText = null;
    target.actLayer = null;
    target.joinedTitleTv = null;
    target.listLayer = null;
    target.deadlineTv = null;
    target.btn = null;
    target.bottomLayer = null;
    target.contentLayer = null;

    // Listeners are removed through the saved views because the target fields are already null.
    // The anonymous listeners hold the fragment, so removing them lets the fragment be released.
    actPlaceTvView.setOnClickListener(null);
    actPlaceTvView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
