/*
 * Connects TopSecondFragment's annotated fields to views looked up by id in the given root view.
 * Both tab buttons forward their clicks to onViewClicked through debouncing listeners. The
 * butterknife lookup helpers throw when a required view is missing or has the wrong type, so a
 * layout without one of these ids fails at bind time. unbind nulls every bound field, removes both
 * click listeners, and throws on a second call.
 */
package com.cylebex.volunteer.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.volunteer.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class TopSecondFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which marks these bindings as cleared.
   */
  private TopSecondFragment target;

  /**
   * Kept so unbind can remove the click listener set on the person button.
   */
  private View personIvView;

  /**
   * Kept so unbind can remove the click listener set on the team button.
   */
  private View teamIvView;

  public TopSecondFragment_ViewBinding(TopSecondFragment target, View source) {
    this.target = target;

    View view;
    target.topLayer = Utils.findRequiredViewAsType(source, R.id.top_layer, "field 'topLayer'", ImageView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    // The button is looked up once and used both for the cast into the field and for attaching the
    // click listener. The message names both the field and the method for the error text.
    view = Utils.findRequiredView(source, R.id.personIv, "field 'personIv' and method 'onViewClicked'");
    target.personIv = Utils.castView(view, R.id.personIv, "field 'personIv'", Button.class);
    personIvView = view;
    // Clicks go through butterknife's debouncing listener before they reach onViewClicked, so
    // rapid repeated taps are filtered out.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.teamIv, "field 'teamIv' and method 'onViewClicked'");
    target.teamIv = Utils.castView(view, R.id.teamIv, "field 'teamIv'", Button.class);
    teamIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Every view from here to the end is field-only, with no click handling attached.
    target.topBgIv = Utils.findRequiredViewAsType(source, R.id.top_bg_iv, "field 'topBgIv'", ImageView.class);
    target.top1Cv = Utils.findRequiredViewAsType(source, R.id.top1_cv, "field 'top1Cv'", RoundedImageView.class);
    target.name1 = Utils.findRequiredViewAsType(source, R.id.name1, "field 'name1'", TextView.class);
    target.integral1 = Utils.findRequiredViewAsType(source, R.id.integral1, "field 'integral1'", TextView.class);
    target.time1 = Utils.findRequiredViewAsType(source, R.id.time1, "field 'time1'", TextView.class);
    target.top1Layer = Utils.findRequiredViewAsType(source, R.id.top1_layer, "field 'top1Layer'", LinearLayout.class);
    target.top2Cv = Utils.findRequiredViewAsType(source, R.id.top2_cv, "field 'top2Cv'", RoundedImageView.class);
    target.name2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
    target.integral2 = Utils.findRequiredViewAsType(source, R.id.integral2, "field 'integral2'", TextView.class);
    target.time2 = Utils.findRequiredViewAsType(source, R.id.time2, "field 'time2'", TextView.class);
    target.top2Layer = Utils.findRequiredViewAsType(source, R.id.top2_layer, "field 'top2Layer'", LinearLayout.class);
    target.top3Cv = Utils.findRequiredViewAsType(source, R.id.top3_cv, "field 'top3Cv'", RoundedImageView.class);
    target.name3 = Utils.findRequiredViewAsType(source, R.id.name3, "field 'name3'", TextView.class);
    target.integral3 = Utils.findRequiredViewAsType(source, R.id.integral3, "field 'integral3'", TextView.class);
    target.time3 = Utils.findRequiredViewAsType(source, R.id.time3, "field 'time3'", TextView.class);
    target.top3Layer = Utils.findRequiredViewAsType(source, R.id.top3_layer, "field 'top3Layer'", LinearLayout.class);
    target.recyclerTeam = Utils.findRequiredViewAsType(source, R.id.recyclerTeam, "field 'recyclerTeam'", RecyclerView.class);
    target.recyclerPerson = Utils.findRequiredViewAsType(source, R.id.recyclerPerson, "field 'recyclerPerson'", RecyclerView.class);
    target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", LinearLayout.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
  }

  @Override
  public void unbind() {
    TopSecondFragment target = this.target;
    // A second unbind fails fast instead of nulling the fields of a fragment that is already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayer = null;
    target.backIv = null;
    target.titleTv = null;
    target.personIv = null;
    target.teamIv = null;
    target.topBgIv = null;
    target.top1Cv = null;
    target.name1 = null;
    target.integral1 = null;
    target.time1 = null;
    target.top1Layer = null;
    target.top2Cv = null;
    target.name2 = null;
    target.integral2 = null;
    target.time2 = null;
    target.top2Layer = null;
    target.top3Cv = null;
    target.name3 = null;
    target.integral3 = null;
    target.time3 = null;
    target.top3Layer = null;
    target.recyclerTeam = null;
    target.recyclerPerson = null;
    target.rvLayout = null;
    target.tvBottom = null;

    // Listeners are removed, so the buttons no longer hold click callbacks that reach the fragment
    // after unbinding.
    personIvView.setOnClickListener(null);
    personIvView = null;
    teamIvView.setOnClickListener(null);
    teamIvView = null;
  }
}
