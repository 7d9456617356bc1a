/*
 * Attaches click listeners for PlazaActivity's five bottom bar ids, each calling its
 * onViewClicked(View). No view is stored in the activity, since the activity declares no bound
 * fields. Each looked-up view is kept here only so unbind can detach its listener. unbind may run
 * once and throws on a repeat.
 */
package com.cylebex.volunteer.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.volunteer.R;

public class PlazaActivity_ViewBinding implements Unbinder {
  private PlazaActivity target;

  private View bottomActivityIvClickView;

  private View bottomPlazaIvClickView;

  private View bottomPlazaTvClickView;

  private View bottomUnionIvClickView;

  private View bottomMineIvClickView;

  /**
   * Searches the whole window from the decor view, so the content view must already be set.
   */
  public PlazaActivity_ViewBinding(PlazaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlazaActivity_ViewBinding(final PlazaActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is missing. The description names the handler method,
    // because no field is bound.
    view = Utils.findRequiredView(source, R.id.bottom_activity_iv, "method 'onViewClicked'");
    bottomActivityIvClickView = view;
    // The debounced listener passes the clicked view on, so one handler serves all five ids and
    // must branch on the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_plaza_iv, "method 'onViewClicked'");
    bottomPlazaIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_plaza_tv, "method 'onViewClicked'");
    bottomPlazaTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_union_iv, "method 'onViewClicked'");
    bottomUnionIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_mine_iv, "method 'onViewClicked'");
    bottomMineIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Only the target reference and the listeners are cleared; there are no target view fields to
    // null in this class.
    target = null;

    // Removing each listener frees the anonymous listener that holds the activity.
    bottomActivityIvClickView.setOnClickListener(null);
    bottomActivityIvClickView = null;
    bottomPlazaIvClickView.setOnClickListener(null);
    bottomPlazaIvClickView = null;
    bottomPlazaTvClickView.setOnClickListener(null);
    bottomPlazaTvClickView = null;
    bottomUnionIvClickView.setOnClickListener(null);
    bottomUnionIvClickView = null;
    bottomMineIvClickView.setOnClickListener(null);
    bottomMineIvClickView = null;
  }
}
