/*
 * Connects Index1Activity to its layout. The constructor looks up each view by id under a root
 * view and stores it in the matching activity field. On eight clickable LinearLayouts it also
 * installs listeners that forward taps to onViewClick or onViewClicked. unbind reverses this by
 * nulling the activity's view fields and removing the listeners. Between the two calls the binding
 * keeps the activity in target and each clickable view in its own field, and unbind may run only
 * once.
 */
package com.cylebex.volunteer.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.volunteer.R;

public class Index1Activity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  private Index1Activity target;

  /**
   * These clickable views are kept only so that unbind can detach their listeners; the activity's
   * fields hold the same views after casting.
   */
  private View actLayerView;
  private View organLayerView;
  private View topLayerView;
  private View joinLayerView;
  private View bottomActivityLayoutView;
  private View bottomPlazaLayoutView;
  private View bottomUnionLayoutView;
  private View bottomMineLayoutView;

  public Index1Activity_ViewBinding(Index1Activity target) {
    // The decor view is the window's root, so lookups cover the whole content. setContentView must
    // already have been called, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public Index1Activity_ViewBinding(final Index1Activity target, View source) {
    this.target = target;

    // Reused for each clickable view, so a single lookup serves the field assignment, the saved
    // reference and the listener.
    View view;
    // Each required lookup throws if the id is absent or the view is not of the given class, and
    // the quoted text names the field in that error.
    target.tpIv = Utils.findRequiredViewAsType(source, R.id.tp_iv, "field 'tpIv'", ImageView.class);
    target.indexLogo = Utils.findRequiredViewAsType(source, R.id.index_logo, "field 'indexLogo'", ImageView.class);
    // Fields typed as plain View need no cast, so only findRequiredView is used here.
    target.indexTabBg = Utils.findRequiredView(source, R.id.index_tab_bg, "field 'indexTabBg'");
    target.indexActivityIv = Utils.findRequiredViewAsType(source, R.id.index_activity_iv, "field 'indexActivityIv'", ImageView.class);
    target.indexActivityTv = Utils.findRequiredViewAsType(source, R.id.index_activity_tv, "field 'indexActivityTv'", TextView.class);
    target.indexOrganIv = Utils.findRequiredViewAsType(source, R.id.index_organ_iv, "field 'indexOrganIv'", ImageView.class);
    target.indexOrganTv = Utils.findRequiredViewAsType(source, R.id.index_organ_tv, "field 'indexOrganTv'", TextView.class);
    target.indexTopIv = Utils.findRequiredViewAsType(source, R.id.index_top_iv, "field 'indexTopIv'", ImageView.class);
    target.indexTopTv = Utils.findRequiredViewAsType(source, R.id.index_top_tv, "field 'indexTopTv'", TextView.class);
    target.indexJoinIv = Utils.findRequiredViewAsType(source, R.id.index_join_iv, "field 'indexJoinIv'", ImageView.class);
    target.indexJoinTv = Utils.findRequiredViewAsType(source, R.id.index_join_tv, "field 'indexJoinTv'", TextView.class);
    target.indexNotifyGroup = Utils.findRequiredViewAsType(source, R.id.index_notify_group, "field 'indexNotifyGroup'", Group.class);
    target.indexNotifyBg = Utils.findRequiredView(source, R.id.index_notify_bg, "field 'indexNotifyBg'");
    target.indexNotifyIv = Utils.findRequiredViewAsType(source, R.id.index_notify_iv, "field 'indexNotifyIv'", ImageView.class);
    target.indexNotifyContent = Utils.findRequiredViewAsType(source, R.id.index_notify_content, "field 'indexNotifyContent'", TextView.class);
    target.indexNotifyArrowIv = Utils.findRequiredViewAsType(source, R.id.index_notify_arrow_iv, "field 'indexNotifyArrowIv'", ImageView.class);
    target.indexRecycler = Utils.findRequiredViewAsType(source, R.id.index_recycler, "field 'indexRecycler'", RecyclerView.class);
    target.bottomActivityIv = Utils.findRequiredViewAsType(source, R.id.bottom_activity_iv, "field 'bottomActivityIv'", ImageView.class);
    target.bottomActivityTv = Utils.findRequiredViewAsType(source, R.id.bottom_activity_tv, "field 'bottomActivityTv'", TextView.class);
    target.bottomPlazaIv = Utils.findRequiredViewAsType(source, R.id.bottom_plaza_iv, "field 'bottomPlazaIv'", ImageView.class);
    target.bottomPlazaTv = Utils.findRequiredViewAsType(source, R.id.bottom_plaza_tv, "field 'bottomPlazaTv'", TextView.class);
    target.bottomLeagueIv = Utils.findRequiredViewAsType(source, R.id.bottom_union_iv, "field 'bottomLeagueIv'", ImageView.class);
    target.bottomLeagueTv = Utils.findRequiredViewAsType(source, R.id.bottom_union_tv, "field 'bottomLeagueTv'", TextView.class);
    target.bottomMineIv = Utils.findRequiredViewAsType(source, R.id.bottom_mine_iv, "field 'bottomMineIv'", ImageView.class);
    target.bottomMineTv = Utils.findRequiredViewAsType(source, R.id.bottom_mine_tv, "field 'bottomMineTv'", TextView.class);
    // The view is found as a plain View first and cast separately, because the same object also
    // receives the listener. The message names the method as well, since a missing view breaks
    // both the field and the handler.
    view = Utils.findRequiredView(source, R.id.act_layer, "field 'actLayer' and method 'onViewClick'");
    target.actLayer = Utils.castView(view, R.id.act_layer, "field 'actLayer'", LinearLayout.class);
    actLayerView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap cannot start two screens. onViewClick switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The argument is the tapped view itself, whose id onViewClick switches on.
        target.onViewClick(clickedView);
      }
    });
    // organ_layer, top_layer and join_layer repeat the act_layer pattern, and all of them route to
    // onViewClick.
    view = Utils.findRequiredView(source, R.id.organ_layer, "field 'organLayer' and method 'onViewClick'");
    target.organLayer = Utils.castView(view, R.id.organ_layer, "field 'organLayer'", LinearLayout.class);
    organLayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_layer, "field 'topLayer' and method 'onViewClick'");
    target.topLayer = Utils.castView(view, R.id.top_layer, "field 'topLayer'", LinearLayout.class);
    topLayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.join_layer, "field 'joinLayer' and method 'onViewClick'");
    target.joinLayer = Utils.castView(view, R.id.join_layer, "field 'joinLayer'", LinearLayout.class);
    joinLayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // bottom_bg is bound for the activity but gets no listener.
    target.bottomBg = Utils.findRequiredView(source, R.id.bottom_bg, "field 'bottomBg'");
    // The four bottom layouts route to onViewClicked instead. Index1Activity.initView's
    // performClick on bottom_activity_layout reaches the activity through this listener.
    view = Utils.findRequiredView(source, R.id.bottom_activity_layout, "field 'bottomActivityLayout' and method 'onViewClicked'");
    target.bottomActivityLayout = Utils.castView(view, R.id.bottom_activity_layout, "field 'bottomActivityLayout'", LinearLayout.class);
    bottomActivityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_plaza_layout, "field 'bottomPlazaLayout' and method 'onViewClicked'");
    target.bottomPlazaLayout = Utils.castView(view, R.id.bottom_plaza_layout, "field 'bottomPlazaLayout'", LinearLayout.class);
    bottomPlazaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_union_layout, "field 'bottomUnionLayout' and method 'onViewClicked'");
    target.bottomUnionLayout = Utils.castView(view, R.id.bottom_union_layout, "field 'bottomUnionLayout'", LinearLayout.class);
    bottomUnionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_mine_layout, "field 'bottomMineLayout' and method 'onViewClicked'");
    target.bottomMineLayout = Utils.castView(view, R.id.bottom_mine_layout, "field 'bottomMineLayout'", LinearLayout.class);
    bottomMineLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    Index1Activity target = this.target;
    // Clearing target first makes any later unbind call fail here rather than clearing the fields
    // a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's references to its views.
    target.tpIv = null;
    target.indexLogo = null;
    target.indexTabBg = null;
    target.indexActivityIv = null;
    target.indexActivityTv = null;
    target.indexOrganIv = null;
    target.indexOrganTv = null;
    target.indexTopIv = null;
    target.indexTopTv = null;
    target.indexJoinIv = null;
    target.indexJoinTv = null;
    target.indexNotifyGroup = null;
    target.indexNotifyBg = null;
    target.indexNotifyIv = null;
    target.indexNotifyContent = null;
    target.indexNotifyArrowIv = null;
    target.indexRecycler = null;
    target.bottomActivityIv = null;
    target.bottomActivityTv = null;
    target.bottomPlazaIv = null;
    target.bottomPlazaTv = null;
    target.bottomLeagueIv = null;
    target.bottomLeagueTv = null;
    target.bottomMineIv = null;
    target.bottomMineTv = null;
    target.actLayer = null;
    target.organLayer = null;
    target.topLayer = null;
    target.joinLayer = null;
    target.bottomBg = null;
    target.bottomActivityLayout = null;
    target.bottomPlazaLayout = null;
    target.bottomUnionLayout = null;
    target.bottomMineLayout = null;

    // Each listener captures target, so removing it breaks the path from the views back to the
    // activity; the saved view references are then cleared too.
    actLayerView.setOnClickListener(null);
    actLayerView = null;
    organLayerView.setOnClickListener(null);
    organLayerView = null;
    topLayerView.setOnClickListener(null);
    topLayerView = null;
    joinLayerView.setOnClickListener(null);
    joinLayerView = null;
    bottomActivityLayoutView.setOnClickListener(null);
    bottomActivityLayoutView = null;
    bottomPlazaLayoutView.setOnClickListener(null);
    bottomPlazaLayoutView = null;
    bottomUnionLayoutView.setOnClickListener(null);
    bottomUnionLayoutView = null;
    bottomMineLayoutView.setOnClickListener(null);
    bottomMineLayoutView = null;
  }
}
