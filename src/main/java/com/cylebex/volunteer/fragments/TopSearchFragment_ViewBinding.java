/*
 * Connects a TopSearchFragment to its inflated layout with ButterKnife. The constructor finds each
 * required view by id, assigns it to the fragment's matching field, and attaches debounced click
 * listeners to the two tab buttons and the search field. Both tabs call onViewClicked(View), which
 * tells them apart by the clicked view's id, and the search field calls the no-argument
 * onViewClicked(). unbind() clears every field and listener and throws if it is called a second
 * time.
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

public class TopSearchFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment. unbind sets it to null, and that null is how a repeated unbind is detected.
   */
  private TopSearchFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the fragment
   * fields are cleared.
   */
  private View tabPersonView;

  private View tabTeamView;

  private View searchTvView;

  /**
   * Every id must exist in source with a compatible view class, or the lookup throws. The tab and
   * search views are fetched as raw Views first so a listener can be attached to them.
   */
  public TopSearchFragment_ViewBinding(final TopSearchFragment target, View source) {
    this.target = target;

    View view;
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab_person, "field 'tabPerson' and method 'onViewClicked'");
    target.tabPerson = Utils.castView(view, R.id.tab_person, "field 'tabPerson'", Button.class);
    tabPersonView = view;
    // Debounced, so a fast double tap on a tab triggers only one tab switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_team, "field 'tabTeam' and method 'onViewClicked'");
    target.tabTeam = Utils.castView(view, R.id.tab_team, "field 'tabTeam'", Button.class);
    tabTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.searchTv, "field 'searchTv' and method 'onViewClicked'");
    target.searchTv = Utils.castView(view, R.id.searchTv, "field 'searchTv'", EditText.class);
    searchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Routed to the no-argument overload, which makes the search field focusable again.
        target.onViewClicked();
      }
    });
    target.searchIv = Utils.findRequiredViewAsType(source, R.id.searchIv, "field 'searchIv'", ImageView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", ConstraintLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", ConstraintLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.recyclerTeam = Utils.findRequiredViewAsType(source, R.id.recycler_team, "field 'recyclerTeam'", RecyclerView.class);
    target.recyclerPerson = Utils.findRequiredViewAsType(source, R.id.recycler_person, "field 'recyclerPerson'", RecyclerView.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    TopSearchFragment target = this.target;
    // target is nulled on the first call, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.tabPerson = null;
    target.tabTeam = null;
    target.tabLayout = null;
    target.searchTv = null;
    target.searchIv = null;
    target.searchLayout = null;
    target.topLayout = null;
    target.collapsingToolbarLayout = null;
    target.recyclerTeam = null;
    target.recyclerPerson = null;
    target.tvBottom = null;
    target.coordinatorLayout = null;

    // Each listener captures target, so removing the listeners drops those references to the
    // fragment.
    tabPersonView.setOnClickListener(null);
    tabPersonView = null;
    tabTeamView.setOnClickListener(null);
    tabTeamView = null;
    searchTvView.setOnClickListener(null);
    searchTvView = null;
  }
}
