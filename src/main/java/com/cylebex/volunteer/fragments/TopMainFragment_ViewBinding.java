/*
 * Wires a TopMainFragment to its inflated layout through ButterKnife. The constructor looks up
 * each required view under source by resource id, stores it in the fragment's matching field, and
 * attaches debounced click listeners to the person, team and search views. Clicks on personIv and
 * teamIv go to the fragment's onViewClicked(View), which receives the clicked view, while a click
 * on searchTv goes to the no-argument onViewClicked(). unbind() is meant to run once: it clears
 * every bound field and listener, and a second call throws.
 */
package com.cylebex.volunteer.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cylebex.volunteer.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class TopMainFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment. unbind sets it to null and uses that null to detect a repeated unbind.
   */
  private TopMainFragment target;

  /**
   * The three clickable views are also kept here, apart from the fragment's fields, so unbind can
   * still detach their listeners after those fields are nulled.
   */
  private View personIvView;

  private View teamIvView;

  private View searchTvView;

  /**
   * If an id is missing from source or its view has an incompatible class, the ButterKnife lookup
   * throws, so the layout must contain every one of these ids. The shared local view is reassigned
   * before each clickable lookup, so each listener is attached to the view just found.
   */
  public TopMainFragment_ViewBinding(final TopMainFragment target, View source) {
    this.target = target;

    View view;
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    // findRequiredView followed by castView is used here instead of findRequiredViewAsType because
    // the raw View is needed to attach the listener. The description text names both the field and
    // the method so a lookup failure can report which binding broke.
    view = Utils.findRequiredView(source, R.id.personIv, "field 'personIv' and method 'onViewClicked'");
    target.personIv = Utils.castView(view, R.id.personIv, "field 'personIv'", Button.class);
    personIvView = view;
    // DebouncingOnClickListener ignores repeat clicks until the main thread re-enables it, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view so the fragment can tell personIv from teamIv by its id.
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
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", ConstraintLayout.class);
    target.topBgIv = Utils.findRequiredViewAsType(source, R.id.top_bg_iv, "field 'topBgIv'", ImageView.class);
    // Each of the three ranking slots binds the same five views (image, name, integral, time and
    // container), numbered 1 to 3.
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
    view = Utils.findRequiredView(source, R.id.searchTv, "field 'searchTv' and method 'onViewClicked'");
    target.searchTv = Utils.castView(view, R.id.searchTv, "field 'searchTv'", EditText.class);
    searchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // searchTv is routed to the no-argument overload, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.searchIv = Utils.findRequiredViewAsType(source, R.id.searchIv, "field 'searchIv'", ImageView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", ConstraintLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.recyclerTeam = Utils.findRequiredViewAsType(source, R.id.recycler_team, "field 'recyclerTeam'", RecyclerView.class);
    target.recyclerPerson = Utils.findRequiredViewAsType(source, R.id.recycler_person, "field 'recyclerPerson'", RecyclerView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    TopMainFragment target = this.target;
    // target is nulled just below, so a second unbind call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the view hierarchy being torn
    // down.
    target.backIv = null;
    target.titleTv = null;
    target.personIv = null;
    target.teamIv = null;
    target.tabLayout = null;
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
    target.searchTv = null;
    target.searchIv = null;
    target.topLayout = null;
    target.collapsingToolbarLayout = null;
    target.recyclerTeam = null;
    target.recyclerPerson = null;
    target.coordinatorLayout = null;

    // Each anonymous listener captures target, so removing the listeners also drops those
    // references to the fragment.
    personIvView.setOnClickListener(null);
    personIvView = null;
    teamIvView.setOnClickListener(null);
    teamIvView = null;
    searchTvView.setOnClickListener(null);
    searchTvView = null;
  }
}
