/*
 * Connects the views of an ActListFragment layout to that fragment's fields and routes its taps to
 * the fragment. The constructor finds each view by id in source, checks its type where the field
 * is typed, and stores it on the target. It gives eight of those views a
 * DebouncingOnClickListener: five call target.onViewClicked and three call target.onClicked. Those
 * eight views are also kept in private fields. unbind uses them to remove the listeners after it
 * nulls every field it set on the target. The binding can be cleared only once.
 */
package com.cylebex.volunteer.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.volunteer.R;

public class ActListFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this binding fills; unbind sets it to null, and that null is how a
   * second unbind is detected.
   */
  private ActListFragment target;

  /**
   * Each *Click field holds a view that received a click listener, so unbind can remove that
   * listener later.
   */
  private View typeLayerClick;

  private View districtLayerClick;

  private View orderLayerClick;

  private View searchTvClick;

  private View seleTvClick;

  private View state1LayoutClick;

  private View state2LayoutClick;

  private View state3LayoutClick;

  public ActListFragment_ViewBinding(final ActListFragment target, View source) {
    this.target = target;

    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that failure, so a layout missing any of these ids breaks binding at once.
    target.topLayer = Utils.findRequiredView(source, R.id.top_layer, "field 'topLayer'");
    target.selectedLayer = Utils.findRequiredView(source, R.id.selected_layer, "field 'selectedLayer'");
    View view;
    // The same found view is cast to LinearLayout for the field and also given the listener, so
    // one lookup serves both the field and the click route.
    view = Utils.findRequiredView(source, R.id.type_layer, "field 'typeLayer' and method 'onViewClicked'");
    target.typeLayer = Utils.castView(view, R.id.type_layer, "field 'typeLayer'", LinearLayout.class);
    typeLayerClick = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.district_layer, "field 'districtLayer' and method 'onViewClicked'");
    target.districtLayer = Utils.castView(view, R.id.district_layer, "field 'districtLayer'", LinearLayout.class);
    districtLayerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_layer, "field 'orderLayer' and method 'onViewClicked'");
    target.orderLayer = Utils.castView(view, R.id.order_layer, "field 'orderLayer'", LinearLayout.class);
    orderLayerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.actList = Utils.findRequiredViewAsType(source, R.id.act_list, "field 'actList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // searchTv is an EditText, yet its taps are routed to onViewClicked like the layer views.
    view = Utils.findRequiredView(source, R.id.searchTv, "field 'searchTv' and method 'onViewClicked'");
    target.searchTv = Utils.castView(view, R.id.searchTv, "field 'searchTv'", EditText.class);
    searchTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.seleTv, "field 'seleTv' and method 'onViewClicked'");
    target.seleTv = Utils.castView(view, R.id.seleTv, "field 'seleTv'", TextView.class);
    seleTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.state1T = Utils.findRequiredViewAsType(source, R.id.state1_t, "field 'state1T'", TextView.class);
    target.state1V = Utils.findRequiredView(source, R.id.state1_v, "field 'state1V'");
    // The three state layouts go to onClicked, a different handler from the five onViewClicked
    // views above.
    view = Utils.findRequiredView(source, R.id.state1_layout, "field 'state1Layout' and method 'onClicked'");
    target.state1Layout = Utils.castView(view, R.id.state1_layout, "field 'state1Layout'", LinearLayout.class);
    state1LayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    target.state2T = Utils.findRequiredViewAsType(source, R.id.state2_t, "field 'state2T'", TextView.class);
    target.state2V = Utils.findRequiredView(source, R.id.state2_v, "field 'state2V'");
    view = Utils.findRequiredView(source, R.id.state2_layout, "field 'state2Layout' and method 'onClicked'");
    target.state2Layout = Utils.castView(view, R.id.state2_layout, "field 'state2Layout'", LinearLayout.class);
    state2LayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    target.state3T = Utils.findRequiredViewAsType(source, R.id.state3_t, "field 'state3T'", TextView.class);
    target.state3V = Utils.findRequiredView(source, R.id.state3_v, "field 'state3V'");
    view = Utils.findRequiredView(source, R.id.state3_layout, "field 'state3Layout' and method 'onClicked'");
    target.state3Layout = Utils.castView(view, R.id.state3_layout, "field 'state3Layout'", LinearLayout.class);
    state3LayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    target.searchLayer = Utils.findRequiredView(source, R.id.search_layer, "field 'searchLayer'");
    target.searchIv = Utils.findRequiredViewAsType(source, R.id.searchIv, "field 'searchIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the clearing below still has
    // the fragment to work on.
    ActListFragment target = this.target;
    // A second unbind call throws here instead of touching already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set on the target is nulled, so the fragment no longer points at
    // the views.
    target.topLayer = null;
    target.selectedLayer = null;
    target.typeLayer = null;
    target.districtLayer = null;
    target.orderLayer = null;
    target.actList = null;
    target.swipeRefreshLayout = null;
    target.searchTv = null;
    target.fakeStatusBar = null;
    target.backIv = null;
    target.title = null;
    target.seleTv = null;
    target.state1T = null;
    target.state1V = null;
    target.state1Layout = null;
    target.state2T = null;
    target.state2V = null;
    target.state2Layout = null;
    target.state3T = null;
    target.state3V = null;
    target.state3Layout = null;
    target.searchLayer = null;
    target.searchIv = null;

    // Each anonymous listener captures target, so a view that outlives this binding would keep the
    // fragment reachable until its listener is removed.
    typeLayerClick.setOnClickListener(null);
    typeLayerClick = null;
    districtLayerClick.setOnClickListener(null);
    districtLayerClick = null;
    orderLayerClick.setOnClickListener(null);
    orderLayerClick = null;
    searchTvClick.setOnClickListener(null);
    searchTvClick = null;
    seleTvClick.setOnClickListener(null);
    seleTvClick = null;
    state1LayoutClick.setOnClickListener(null);
    state1LayoutClick = null;
    state2LayoutClick.setOnClickListener(null);
    state2LayoutClick = null;
    state3LayoutClick.setOnClickListener(null);
    state3LayoutClick = null;
  }
}
