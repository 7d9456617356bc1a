/*
 * A ButterKnife binding class for UnionActivity. It binds no fields, only click listeners on the
 * four bottom-bar layouts, each of which calls onViewClicked through a debounced listener. unbind
 * detaches those listeners and may be called only once.
 */
package com.cylebex.volunteer.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.volunteer.R;

public class UnionActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which marks the binding as cleared.
   */
  private UnionActivity target;

  /**
   * These views are kept only so unbind can remove their listeners.
   */
  private View bottomActivityLayoutView;

  private View bottomPlazaLayoutView;

  private View bottomUnionLayoutView;

  private View bottomMineLayoutView;

  public UnionActivity_ViewBinding(UnionActivity target) {
    // Searches the ids in the whole window by using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public UnionActivity_ViewBinding(final UnionActivity target, View source) {
    this.target = target;

    View view;
    // If any of the four layouts is missing from activity_union, findRequiredView fails here
    // rather than leaving a dead tab.
    view = Utils.findRequiredView(source, R.id.bottom_activity_layout, "method 'onViewClicked'");
    bottomActivityLayoutView = view;
    // The debouncing listener ignores rapid repeat taps, so one tap starts only one switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_plaza_layout, "method 'onViewClicked'");
    bottomPlazaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_union_layout, "method 'onViewClicked'");
    bottomUnionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_mine_layout, "method 'onViewClicked'");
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
    UnionActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each listener drops the references these views hold back to the activity.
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
