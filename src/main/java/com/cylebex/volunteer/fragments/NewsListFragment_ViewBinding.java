/*
 * Butter Knife binding for NewsListFragment. The constructor finds each bound id in the source
 * view and assigns it to the matching fragment field. It also attaches debounced click listeners
 * to the search field and the type and order layers, which forward to onViewClicked. It keeps
 * those three views so unbind can remove their listeners. unbind clears the fields and listeners,
 * and a second call throws IllegalStateException.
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

public class NewsListFragment_ViewBinding implements Unbinder {
  private NewsListFragment target;

  private View searchTvView;

  private View typeLayerView;

  private View orderLayerView;

  /**
   * Each findRequired lookup throws if the id is absent from source; the quoted text names the
   * field in that error.
   */
  public NewsListFragment_ViewBinding(final NewsListFragment target, View source) {
    this.target = target;

    View view;
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.topLayer = Utils.findRequiredView(source, R.id.top_layer, "field 'topLayer'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.searchLayer = Utils.findRequiredView(source, R.id.search_layer, "field 'searchLayer'");
    // One lookup serves both the field and the click binding. castView checks that the view is an
    // EditText before assigning it.
    view = Utils.findRequiredView(source, R.id.searchTv, "field 'searchTv' and method 'onViewClicked'");
    target.searchTv = Utils.castView(view, R.id.searchTv, "field 'searchTv'", EditText.class);
    searchTvView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.searchIv = Utils.findRequiredViewAsType(source, R.id.searchIv, "field 'searchIv'", ImageView.class);
    target.selectedLayer = Utils.findRequiredView(source, R.id.selected_layer, "field 'selectedLayer'");
    view = Utils.findRequiredView(source, R.id.type_layer, "field 'typeLayer' and method 'onViewClicked'");
    target.typeLayer = Utils.castView(view, R.id.type_layer, "field 'typeLayer'", LinearLayout.class);
    typeLayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_layer, "field 'orderLayer' and method 'onViewClicked'");
    target.orderLayer = Utils.castView(view, R.id.order_layer, "field 'orderLayer'", LinearLayout.class);
    orderLayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.newsList = Utils.findRequiredViewAsType(source, R.id.news_list, "field 'newsList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  /**
   * target is nulled first, so a repeated unbind sees null and throws instead of clearing twice.
   */
  @Override
  public void unbind() {
    NewsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fakeStatusBar = null;
    target.topLayer = null;
    target.backIv = null;
    target.title = null;
    target.searchLayer = null;
    target.searchTv = null;
    target.searchIv = null;
    target.selectedLayer = null;
    target.typeLayer = null;
    target.orderLayer = null;
    target.newsList = null;
    target.swipeRefreshLayout = null;

    // Listeners are removed through the stored views because the fragment fields were already
    // nulled above.
    searchTvView.setOnClickListener(null);
    searchTvView = null;
    typeLayerView.setOnClickListener(null);
    typeLayerView = null;
    orderLayerView.setOnClickListener(null);
    orderLayerView = null;
  }
}
