/*
 * Binds MainActivity's bottom navigation bar and root layout views into the activity's fields with
 * ButterKnife, and sends clicks on six of those views to the activity's onViewClicked(View). The
 * constructor looks up each id under a root view, casts it to the field's declared type and stores
 * it on the target. Views that carry a click listener are also kept in this object's own fields.
 * unbind may be called only once: it nulls the target's view fields, then detaches the listeners
 * through those kept references, because the target's fields are already cleared by then.
 */
package com.cylebex.volunteer.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.volunteer.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Held separately from the target's fields so unbind can still reach each view and remove its
   * listener after the target fields have been nulled.
   */
  private View bottomActIvClickView;

  private View bottomActTvClickView;

  private View bottomActLayoutClickView;

  private View bottomPlazaLayoutClickView;

  private View bottomUnionLayoutClickView;

  private View bottomMineLayoutClickView;

  /**
   * Uses the window's decor view as the root, so each id is searched across the whole window. Call
   * it only after setContentView, or the required lookups fail.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws IllegalStateException, naming the quoted description, when an id is
   * absent under source. castView throws when a view is not of the requested class. So a layout
   * missing or mistyping any of these ids fails here rather than at first use.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.myLayout = Utils.findRequiredViewAsType(source, R.id.my_layout, "field 'myLayout'", LinearLayout.class);
    target.bottomBg = Utils.findRequiredView(source, R.id.bottom_bg, "field 'bottomBg'");
    View view;
    // The activities tab has its image, text and container all clickable. The plaza, union and
    // mine tabs register only their container layouts; their image and text views are bound as
    // plain fields with no listener.
    view = Utils.findRequiredView(source, R.id.bottom_act_iv, "field 'bottomActIv' and method 'onViewClicked'");
    target.bottomActIv = Utils.castView(view, R.id.bottom_act_iv, "field 'bottomActIv'", ImageView.class);
    bottomActIvClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still waiting to be re-enabled on the main thread, so a rapid double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on, so onViewClicked has to tell the six sources apart by the
        // view or its id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_act_tv, "field 'bottomActTv' and method 'onViewClicked'");
    target.bottomActTv = Utils.castView(view, R.id.bottom_act_tv, "field 'bottomActTv'", TextView.class);
    bottomActTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_act_layout, "field 'bottomActLayout' and method 'onViewClicked'");
    target.bottomActLayout = Utils.castView(view, R.id.bottom_act_layout, "field 'bottomActLayout'", LinearLayout.class);
    bottomActLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.bottomPlazaIv = Utils.findRequiredViewAsType(source, R.id.bottom_plaza_iv, "field 'bottomPlazaIv'", ImageView.class);
    target.bottomPlazaTv = Utils.findRequiredViewAsType(source, R.id.bottom_plaza_tv, "field 'bottomPlazaTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bottom_plaza_layout, "field 'bottomPlazaLayout' and method 'onViewClicked'");
    target.bottomPlazaLayout = Utils.castView(view, R.id.bottom_plaza_layout, "field 'bottomPlazaLayout'", LinearLayout.class);
    bottomPlazaLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.bottomUnionIv = Utils.findRequiredViewAsType(source, R.id.bottom_union_iv, "field 'bottomUnionIv'", ImageView.class);
    target.bottomUnionTv = Utils.findRequiredViewAsType(source, R.id.bottom_union_tv, "field 'bottomUnionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bottom_union_layout, "field 'bottomUnionLayout' and method 'onViewClicked'");
    target.bottomUnionLayout = Utils.castView(view, R.id.bottom_union_layout, "field 'bottomUnionLayout'", LinearLayout.class);
    bottomUnionLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.bottomMineIv = Utils.findRequiredViewAsType(source, R.id.bottom_mine_iv, "field 'bottomMineIv'", ImageView.class);
    target.bottomMineTv = Utils.findRequiredViewAsType(source, R.id.bottom_mine_tv, "field 'bottomMineTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bottom_mine_layout, "field 'bottomMineLayout' and method 'onViewClicked'");
    target.bottomMineLayout = Utils.castView(view, R.id.bottom_mine_layout, "field 'bottomMineLayout'", LinearLayout.class);
    bottomMineLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.bottomGroup = Utils.findRequiredViewAsType(source, R.id.bottom_group, "field 'bottomGroup'", Group.class);
    target.mainRootLayout = Utils.findRequiredViewAsType(source, R.id.main_root_layout, "field 'mainRootLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws here instead of repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding holds no reference to the activity once unbinding
    // has started.
    this.target = null;

    target.myLayout = null;
    target.bottomBg = null;
    target.bottomActIv = null;
    target.bottomActTv = null;
    target.bottomActLayout = null;
    target.bottomPlazaIv = null;
    target.bottomPlazaTv = null;
    target.bottomPlazaLayout = null;
    target.bottomUnionIv = null;
    target.bottomUnionTv = null;
    target.bottomUnionLayout = null;
    target.bottomMineIv = null;
    target.bottomMineTv = null;
    target.bottomMineLayout = null;
    target.bottomGroup = null;
    target.mainRootLayout = null;

    // Setting the listener to null releases the anonymous listener, which captures the target
    // activity. Without this step the views would keep the activity reachable.
    bottomActIvClickView.setOnClickListener(null);
    bottomActIvClickView = null;
    bottomActTvClickView.setOnClickListener(null);
    bottomActTvClickView = null;
    bottomActLayoutClickView.setOnClickListener(null);
    bottomActLayoutClickView = null;
    bottomPlazaLayoutClickView.setOnClickListener(null);
    bottomPlazaLayoutClickView = null;
    bottomUnionLayoutClickView.setOnClickListener(null);
    bottomUnionLayoutClickView = null;
    bottomMineLayoutClickView.setOnClickListener(null);
    bottomMineLayoutClickView = null;
  }
}
