/*
 * Connects PlazaFragment's annotated fields to the views of the inflated layout and sends their
 * clicks back to the fragment. The constructor looks up each id in source, failing with the quoted
 * field description if an id is missing or the view has the wrong type. It also installs
 * debouncing click listeners on the three tab views, which call onClicked, and on the search
 * field, which calls onViewClicked. unbind reverses this: it nulls every field on the fragment,
 * removes the listeners and drops its own references, and a second call throws.
 */
package com.cylebex.volunteer.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.volunteer.R;
import com.youth.banner.Banner;

public class PlazaFragment_ViewBinding implements Unbinder {
  private PlazaFragment target;

  /**
   * Holds the views that received click listeners so unbind can still detach them after the
   * fragment's own fields have been nulled.
   */
  private View state1View;
  private View state2View;
  private View state3View;
  private View searchTvView;

  public PlazaFragment_ViewBinding(final PlazaFragment target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a listener, so each view is looked up
    // once, cast for the field and then given its listener.
    View view;
    target.tpIv = Utils.findRequiredViewAsType(source, R.id.tp_iv, "field 'tpIv'", ImageView.class);
    target.plazaTabBg = Utils.findRequiredView(source, R.id.plaza_tab_bg, "field 'plazaTabBg'");
    target.plazaRecommendTv = Utils.findRequiredViewAsType(source, R.id.plaza_recommend_tv, "field 'plazaRecommendTv'", TextView.class);
    target.plazaRecommendFlag = Utils.findRequiredView(source, R.id.plaza_recommend_flag, "field 'plazaRecommendFlag'");
    target.plazaPolicyTv = Utils.findRequiredViewAsType(source, R.id.plaza_policy_tv, "field 'plazaPolicyTv'", TextView.class);
    target.plazaPolicyFlag = Utils.findRequiredView(source, R.id.plaza_policy_flag, "field 'plazaPolicyFlag'");
    target.plazaDynamicTv = Utils.findRequiredViewAsType(source, R.id.plaza_dynamic_tv, "field 'plazaDynamicTv'", TextView.class);
    target.plazaDynamicFlag = Utils.findRequiredView(source, R.id.plaza_dynamic_flag, "field 'plazaDynamicFlag'");
    target.plazaBanner = Utils.findRequiredViewAsType(source, R.id.plaza_banner, "field 'plazaBanner'", Banner.class);
    target.newsList = Utils.findRequiredViewAsType(source, R.id.news_list, "field 'newsList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.state1, "field 'state1' and method 'onClicked'");
    target.state1 = Utils.castView(view, R.id.state1, "field 'state1'", LinearLayout.class);
    state1View = view;
    // The debouncing listener ignores taps that follow too closely after the last accepted one,
    // which keeps quick repeated taps on a tab from starting several reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.state2, "field 'state2' and method 'onClicked'");
    target.state2 = Utils.castView(view, R.id.state2, "field 'state2'", LinearLayout.class);
    state2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.state3, "field 'state3' and method 'onClicked'");
    target.state3 = Utils.castView(view, R.id.state3, "field 'state3'", LinearLayout.class);
    state3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The search field is bound as an EditText, but its click goes to onViewClicked, which opens
    // another fragment.
    view = Utils.findRequiredView(source, R.id.searchTv, "field 'searchTv' and method 'onViewClicked'");
    target.searchTv = Utils.castView(view, R.id.searchTv, "field 'searchTv'", EditText.class);
    searchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.searchIv = Utils.findRequiredViewAsType(source, R.id.searchIv, "field 'searchIv'", ImageView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    PlazaFragment target = this.target;
    // Because target is cleared first, a second unbind fails at once with IllegalStateException
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the view tree be released while the fragment object lives on, for
    // example as the cached instance returned by getInstance.
    target.tpIv = null;
    target.plazaTabBg = null;
    target.plazaRecommendTv = null;
    target.plazaRecommendFlag = null;
    target.plazaPolicyTv = null;
    target.plazaPolicyFlag = null;
    target.plazaDynamicTv = null;
    target.plazaDynamicFlag = null;
    target.plazaBanner = null;
    target.newsList = null;
    target.state1 = null;
    target.state2 = null;
    target.state3 = null;
    target.content = null;
    target.swipeRefreshLayout = null;
    target.searchTv = null;
    target.searchIv = null;
    target.searchLayout = null;

    // Removing the listeners means the views no longer hold callbacks that reference the fragment.
    state1View.setOnClickListener(null);
    state1View = null;
    state2View.setOnClickListener(null);
    state2View = null;
    state3View.setOnClickListener(null);
    state3View = null;
    searchTvView.setOnClickListener(null);
    searchTvView = null;
  }
}
