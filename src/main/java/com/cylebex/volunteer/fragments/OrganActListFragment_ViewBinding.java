/*
 * Binds the views of OrganActListFragment's layout to the fragment's fields and routes clicks on
 * the three state tabs to its onClicked method. The constructor looks up each view by id in the
 * source view. The Butter Knife Utils lookups fail when a view is missing or has the wrong type,
 * so the layout must contain every id used here. unbind reverses the work: it nulls the fragment's
 * view fields and detaches the three click listeners, and it may run only once per binding.
 */
package com.cylebex.volunteer.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.volunteer.R;

public class OrganActListFragment_ViewBinding implements Unbinder {
  private OrganActListFragment target;

  /**
   * Holds a reference to the first tab so unbind can still remove its click listener after
   * target.state1 has been set to null; the state2View and state3View fields below serve the same
   * purpose for the other two tabs.
   */
  private View state1View;

  private View state2View;

  private View state3View;

  public OrganActListFragment_ViewBinding(final OrganActListFragment target, View source) {
    this.target = target;

    View view;
    target.topLayer = Utils.findRequiredView(source, R.id.top_layer, "field 'topLayer'");
    target.agencyTv = Utils.findRequiredViewAsType(source, R.id.agency_tv, "field 'agencyTv'", TextView.class);
    target.stateLayer = Utils.findRequiredView(source, R.id.state_layer, "field 'stateLayer'");
    target.state1V = Utils.findRequiredView(source, R.id.state1_v, "field 'state1V'");
    // One lookup supplies both the state1 field and the click target; castView fails if this view
    // is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.state1, "field 'state1' and method 'onClicked'");
    target.state1 = Utils.castView(view, R.id.state1, "field 'state1'", LinearLayout.class);
    state1View = view;
    // All three tabs call the same target.onClicked, so that method has to tell them apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    target.state2V = Utils.findRequiredView(source, R.id.state2_v, "field 'state2V'");
    view = Utils.findRequiredView(source, R.id.state2, "field 'state2' and method 'onClicked'");
    target.state2 = Utils.castView(view, R.id.state2, "field 'state2'", LinearLayout.class);
    state2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    target.state3V = Utils.findRequiredView(source, R.id.state3_v, "field 'state3V'");
    view = Utils.findRequiredView(source, R.id.state3, "field 'state3' and method 'onClicked'");
    target.state3 = Utils.castView(view, R.id.state3, "field 'state3'", LinearLayout.class);
    state3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    target.listLayer = Utils.findRequiredView(source, R.id.list_layer, "field 'listLayer'");
    target.actList = Utils.findRequiredViewAsType(source, R.id.act_list, "field 'actList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrganActListFragment target = this.target;
    // A null target means unbind has already run, so a second call throws instead of doing
    // nothing.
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

    // Listeners are cleared through the kept view references, because the fragment's own fields
    // were nulled just above.
    state1View.setOnClickListener(null);
    state1View = null;
    state2View.setOnClickListener(null);
    state2View = null;
    state3View.setOnClickListener(null);
    state3View = null;
  }
}
