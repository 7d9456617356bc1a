/*
 * Connects MineIconFragment to its inflated layout. The constructor finds each view by id, stores
 * it in the matching field and routes clicks on the submit view to onViewClicked. unbind reverses
 * this by nulling the fields and removing the listener. The required-view lookups throw when the
 * layout lacks an id, so the layout and the fields must stay in step.
 */
package com.cylebex.volunteer.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.volunteer.R;

public class MineIconFragment_ViewBinding implements Unbinder {
  private MineIconFragment target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View submitView;

  public MineIconFragment_ViewBinding(final MineIconFragment target, View source) {
    this.target = target;

    View view;
    target.topLayer = Utils.findRequiredView(source, R.id.top_layer, "field 'topLayer'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    // The debouncing listener drops a click that arrives before the main loop has moved on from
    // the last accepted one, so a fast double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.contentLayer = Utils.findRequiredView(source, R.id.content_layer, "field 'contentLayer'");
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MineIconFragment target = this.target;
    // A second unbind fails here rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayer = null;
    target.backIv = null;
    target.title = null;
    target.submit = null;
    target.contentLayer = null;
    target.nameTv = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
