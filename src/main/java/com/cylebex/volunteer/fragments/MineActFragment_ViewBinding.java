/*
 * Finds each annotated view of MineActFragment in the inflated layout and stores it in the
 * fragment's fields. The four tab containers get a debouncing click listener that forwards to
 * onClicked. unbind undoes this: it nulls the fragment's fields and removes the four listeners.
 * Because target is null after the first unbind, a second call throws IllegalStateException.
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

public class MineActFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and a later unbind uses that to detect a repeat
   * call.
   */
  private MineActFragment target;

  /**
   * Each tab container is kept here so unbind can remove the listener from the exact view it was
   * set on.
   */
  private View state1View;

  private View state2View;

  private View state3View;

  private View state4View;

  /**
   * findRequiredView throws when an id is missing from source, and the cast helpers also check the
   * view type, so the layout must contain every id used here with a matching type.
   */
  public MineActFragment_ViewBinding(final MineActFragment target, View source) {
    this.target = target;

    View view;
    target.state1T = Utils.findRequiredViewAsType(source, R.id.state1_t, "field 'state1T'", TextView.class);
    target.state2T = Utils.findRequiredViewAsType(source, R.id.state2_t, "field 'state2T'", TextView.class);
    target.state3T = Utils.findRequiredViewAsType(source, R.id.state3_t, "field 'state3T'", TextView.class);
    target.state4T = Utils.findRequiredViewAsType(source, R.id.state4_t, "field 'state4T'", TextView.class);
    target.topLayer = Utils.findRequiredView(source, R.id.top_layer, "field 'topLayer'");
    target.agencyTv = Utils.findRequiredViewAsType(source, R.id.agency_tv, "field 'agencyTv'", TextView.class);
    target.stateLayer = Utils.findRequiredView(source, R.id.state_layer, "field 'stateLayer'");
    target.state1V = Utils.findRequiredView(source, R.id.state1_v, "field 'state1V'");
    // The description names both the field and the method so a lookup failure reports every use of
    // the id.
    view = Utils.findRequiredView(source, R.id.state1, "field 'state1' and method 'onClicked'");
    target.state1 = Utils.castView(view, R.id.state1, "field 'state1'", LinearLayout.class);
    state1View = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap on a tab triggers a
    // single onClicked and a single load().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    target.state2V = Utils.findRequiredView(source, R.id.state2_v, "field 'state2V'");
    view = Utils.findRequiredView(source, R.id.state2, "field 'state2' and method 'onClicked'");
    target.state2 = Utils.castView(view, R.id.state2, "field 'state2'", LinearLayout.class);
    state2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    target.state3V = Utils.findRequiredView(source, R.id.state3_v, "field 'state3V'");
    view = Utils.findRequiredView(source, R.id.state3, "field 'state3' and method 'onClicked'");
    target.state3 = Utils.castView(view, R.id.state3, "field 'state3'", LinearLayout.class);
    state3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    target.state4V = Utils.findRequiredView(source, R.id.state4_v, "field 'state4V'");
    view = Utils.findRequiredView(source, R.id.state4, "field 'state4' and method 'onClicked'");
    target.state4 = Utils.castView(view, R.id.state4, "field 'state4'", LinearLayout.class);
    state4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    target.listLayer = Utils.findRequiredView(source, R.id.list_layer, "field 'listLayer'");
    target.actListV = Utils.findRequiredViewAsType(source, R.id.act_list, "field 'actListV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // A local copy is used so the fields can still be cleared after this.target is nulled.
    MineActFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.state1T = null;
    target.state2T = null;
    target.state3T = null;
    target.state4T = null;
    target.topLayer = null;
    target.agencyTv = null;
    target.stateLayer = null;
    target.state1V = null;
    target.state1 = null;
    target.state2V = null;
    target.state2 = null;
    target.state3V = null;
    target.state3 = null;
    target.state4V = null;
    target.state4 = null;
    target.listLayer = null;
    target.actListV = null;

    // Removing the listeners stops the tabs from calling onClicked on a fragment whose views are
    // now null.
    state1View.setOnClickListener(null);
    state1View = null;
    state2View.setOnClickListener(null);
    state2View = null;
    state3View.setOnClickListener(null);
    state3View = null;
    state4View.setOnClickListener(null);
    state4View = null;
  }
}
