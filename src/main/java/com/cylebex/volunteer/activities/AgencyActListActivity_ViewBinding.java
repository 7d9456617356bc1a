/*
 * Connects AgencyActListActivity's view fields to its layout and routes taps on the three state
 * tabs to onClicked. Each tab is looked up once and stored both as the typed field and as a saved
 * click view, with a debouncing listener on it. unbind nulls every field, then removes the three
 * listeners through the saved views, and throws if called a second time.
 */
package com.cylebex.volunteer.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.volunteer.R;

public class AgencyActListActivity_ViewBinding implements Unbinder {
  private AgencyActListActivity target;

  /**
   * These references outlive the cleared fields, so unbind can still detach the listeners after
   * target's fields are nulled.
   */
  private View state1Click;
  private View state2Click;
  private View state3Click;

  public AgencyActListActivity_ViewBinding(AgencyActListActivity target) {
    // Looks up views under the decor view, which requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public AgencyActListActivity_ViewBinding(final AgencyActListActivity target, View source) {
    this.target = target;

    target.topLayer = Utils.findRequiredView(source, R.id.top_layer, "field 'topLayer'");
    target.agencyTv = Utils.findRequiredViewAsType(source, R.id.agency_tv, "field 'agencyTv'", TextView.class);
    target.stateLayer = Utils.findRequiredView(source, R.id.state_layer, "field 'stateLayer'");
    target.state1V = Utils.findRequiredView(source, R.id.state1_v, "field 'state1V'");
    View view;
    // The error text names both the field and the method, because a missing view breaks both the
    // binding and the click handler.
    view = Utils.findRequiredView(source, R.id.state1, "field 'state1' and method 'onClicked'");
    // castView reuses the view already found rather than searching again, so the field and the
    // click target are the same object.
    target.state1 = Utils.castView(view, R.id.state1, "field 'state1'", LinearLayout.class);
    state1Click = view;
    // The debouncing listener ignores further clicks that arrive before the previous click has
    // been handled, so a rapid double tap calls onClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three listeners call the same method, which tells the tabs apart by view id.
        target.onClicked(clickedView);
      }
    });
    target.state2V = Utils.findRequiredView(source, R.id.state2_v, "field 'state2V'");
    view = Utils.findRequiredView(source, R.id.state2, "field 'state2' and method 'onClicked'");
    target.state2 = Utils.castView(view, R.id.state2, "field 'state2'", LinearLayout.class);
    state2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    target.state3V = Utils.findRequiredView(source, R.id.state3_v, "field 'state3V'");
    view = Utils.findRequiredView(source, R.id.state3, "field 'state3' and method 'onClicked'");
    target.state3 = Utils.castView(view, R.id.state3, "field 'state3'", LinearLayout.class);
    state3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    target.listLayer = Utils.findRequiredView(source, R.id.list_layer, "field 'listLayer'");
    target.actList = Utils.findRequiredViewAsType(source, R.id.act_list, "field 'actList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AgencyActListActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayer = null;
    target.agencyTv = null;
    target.stateLayer = null;
    target.state1V = null;
    target.state1 = null;
    target.state2V = null;
    target.state2 = null;
    target.state3V = null;
    target.state3 = null;
    target.listLayer = null;
    target.actList = null;

    // The listeners capture target, so removing them stops the views from keeping the activity
    // reachable after unbind.
    state1Click.setOnClickListener(null);
    state1Click = null;
    state2Click.setOnClickListener(null);
    state2Click = null;
    state3Click.setOnClickListener(null);
    state3Click = null;
  }
}
