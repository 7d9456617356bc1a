/*
 * Wires the views of the ActMainFragment layout into the fragment's fields and sends clicks on
 * five of them to the fragment's onViewClick. The constructor looks up each view by id in the
 * given source view and assigns it to the matching target field. For each clickable view it also
 * keeps a private reference, so unbind can later detach the listener. unbind is the counterpart
 * and may run only once after construction: it nulls every target field and removes each click
 * listener, and a second call throws.
 */
package com.cylebex.volunteer.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.volunteer.R;

public class ActMainFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields receive the views; unbind sets it to null, and that null also marks
   * the binding as already cleared.
   */
  private ActMainFragment target;

  /**
   * Kept apart from target.actLayer because unbind nulls the target fields before it removes
   * listeners, and it needs these references to reach the views at that point.
   */
  private View actLayerClickView;

  private View organLayerClickView;

  private View topLayerClickView;

  private View joinLayerClickView;

  private View searchTvClickView;

  /**
   * If any id is missing from source, Utils throws with the quoted field text in the message, so a
   * layout without one of these views fails here rather than at first use. Each anonymous listener
   * below captures target, so the fragment stays reachable from its views until unbind detaches
   * them.
   */
  public ActMainFragment_ViewBinding(final ActMainFragment target, View source) {
    this.target = target;

    View view;
    target.tpIv = Utils.findRequiredViewAsType(source, R.id.tp_iv, "field 'tpIv'", ImageView.class);
    target.indexLogo = Utils.findRequiredViewAsType(source, R.id.index_logo, "field 'indexLogo'", ImageView.class);
    target.indexTabBg = Utils.findRequiredView(source, R.id.index_tab_bg, "field 'indexTabBg'");
    target.indexActivityIv = Utils.findRequiredViewAsType(source, R.id.index_activity_iv, "field 'indexActivityIv'", ImageView.class);
    target.indexActivityTv = Utils.findRequiredViewAsType(source, R.id.index_activity_tv, "field 'indexActivityTv'", TextView.class);
    // The view is looked up untyped first so one reference serves both roles: castView checks that
    // it is a LinearLayout for the field, and the listener is registered on the same object.
    view = Utils.findRequiredView(source, R.id.act_layer, "field 'actLayer' and method 'onViewClick'");
    target.actLayer = Utils.castView(view, R.id.act_layer, "field 'actLayer'", LinearLayout.class);
    actLayerClickView = view;
    // DebouncingOnClickListener drops a further click that arrives before the main thread
    // re-enables clicks, so a quick double tap calls onViewClick once. The clicked view is passed
    // on so the fragment can tell which of the five sources fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.indexOrganIv = Utils.findRequiredViewAsType(source, R.id.index_organ_iv, "field 'indexOrganIv'", ImageView.class);
    target.indexOrganTv = Utils.findRequiredViewAsType(source, R.id.index_organ_tv, "field 'indexOrganTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.organ_layer, "field 'organLayer' and method 'onViewClick'");
    target.organLayer = Utils.castView(view, R.id.organ_layer, "field 'organLayer'", LinearLayout.class);
    organLayerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.indexTopIv = Utils.findRequiredViewAsType(source, R.id.index_top_iv, "field 'indexTopIv'", ImageView.class);
    target.indexTopTv = Utils.findRequiredViewAsType(source, R.id.index_top_tv, "field 'indexTopTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_layer, "field 'topLayer' and method 'onViewClick'");
    target.topLayer = Utils.castView(view, R.id.top_layer, "field 'topLayer'", LinearLayout.class);
    topLayerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.indexJoinIv = Utils.findRequiredViewAsType(source, R.id.index_join_iv, "field 'indexJoinIv'", ImageView.class);
    target.indexJoinTv = Utils.findRequiredViewAsType(source, R.id.index_join_tv, "field 'indexJoinTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.join_layer, "field 'joinLayer' and method 'onViewClick'");
    target.joinLayer = Utils.castView(view, R.id.join_layer, "field 'joinLayer'", LinearLayout.class);
    joinLayerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.indexNotifyGroup = Utils.findRequiredViewAsType(source, R.id.index_notify_group, "field 'indexNotifyGroup'", Group.class);
    target.indexNotifyBg = Utils.findRequiredView(source, R.id.index_notify_bg, "field 'indexNotifyBg'");
    target.indexNotifyIv = Utils.findRequiredViewAsType(source, R.id.index_notify_iv, "field 'indexNotifyIv'", ImageView.class);
    target.indexNotifyContent = Utils.findRequiredViewAsType(source, R.id.index_notify_content, "field 'indexNotifyContent'", TextView.class);
    target.indexNotifyArrowIv = Utils.findRequiredViewAsType(source, R.id.index_notify_arrow_iv, "field 'indexNotifyArrowIv'", ImageView.class);
    target.indexRecycler = Utils.findRequiredViewAsType(source, R.id.index_recycler, "field 'indexRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.searchTv, "field 'searchTv' and method 'onViewClick'");
    // Although searchTv is an EditText, it gets a click handler too and shares onViewClick with
    // the four tab layers.
    target.searchTv = Utils.castView(view, R.id.searchTv, "field 'searchTv'", EditText.class);
    searchTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mainTitleIv = Utils.findRequiredViewAsType(source, R.id.main_title_iv, "field 'mainTitleIv'", TextView.class);
    target.searchIv = Utils.findRequiredViewAsType(source, R.id.searchIv, "field 'searchIv'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ActMainFragment target = this.target;
    // this.target is cleared before anything else, so a repeated call fails here instead of
    // dereferencing click-view fields that are already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the view tree, so the views can be
    // collected even if the fragment instance lives on.
    target.tpIv = null;
    target.indexLogo = null;
    target.indexTabBg = null;
    target.indexActivityIv = null;
    target.indexActivityTv = null;
    target.actLayer = null;
    target.indexOrganIv = null;
    target.indexOrganTv = null;
    target.organLayer = null;
    target.indexTopIv = null;
    target.indexTopTv = null;
    target.topLayer = null;
    target.indexJoinIv = null;
    target.indexJoinTv = null;
    target.joinLayer = null;
    target.indexNotifyGroup = null;
    target.indexNotifyBg = null;
    target.indexNotifyIv = null;
    target.indexNotifyContent = null;
    target.indexNotifyArrowIv = null;
    target.indexRecycler = null;
    target.searchTv = null;
    target.mainTitleIv = null;
    target.searchIv = null;
    target.swipeRefreshLayout = null;

    // Removing each listener through the saved view breaks the view-to-fragment reference held by
    // the anonymous listener; the saved reference is then cleared as well.
    actLayerClickView.setOnClickListener(null);
    actLayerClickView = null;
    organLayerClickView.setOnClickListener(null);
    organLayerClickView = null;
    topLayerClickView.setOnClickListener(null);
    topLayerClickView = null;
    joinLayerClickView.setOnClickListener(null);
    joinLayerClickView = null;
    searchTvClickView.setOnClickListener(null);
    searchTvClickView = null;
  }
}
