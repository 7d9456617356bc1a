/*
 * Connects ActListActivity's view fields to views in its layout and clears them again. The
 * two-argument constructor looks up each id in the source view. Each lookup throws if a required
 * view is missing or, for typed fields, has the wrong class. unbind nulls every field and works
 * only once.
 */
package com.cylebex.volunteer.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.volunteer.R;

public class ActListActivity_ViewBinding implements Unbinder {
  private ActListActivity target;

  public ActListActivity_ViewBinding(ActListActivity target) {
    // Uses the window's decor view, so the activity must already have called setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ActListActivity_ViewBinding(ActListActivity target, View source) {
    this.target = target;

    target.topLayer = Utils.findRequiredView(source, R.id.top_layer, "field 'topLayer'");
    target.selectedLayer = Utils.findRequiredView(source, R.id.selected_layer, "field 'selectedLayer'");
    // The typed lookup checks that the view is a LinearLayout; topLayer and selectedLayer above
    // accept any View.
    target.typeLayer = Utils.findRequiredViewAsType(source, R.id.type_layer, "field 'typeLayer'", LinearLayout.class);
    target.districtLayer = Utils.findRequiredViewAsType(source, R.id.district_layer, "field 'districtLayer'", LinearLayout.class);
    target.orderLayer = Utils.findRequiredViewAsType(source, R.id.order_layer, "field 'orderLayer'", LinearLayout.class);
    target.actList = Utils.findRequiredViewAsType(source, R.id.act_list, "field 'actList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ActListActivity target = this.target;
    // Clearing target first means a second unbind call fails fast with this exception instead of
    // clearing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayer = null;
    target.selectedLayer = null;
    target.typeLayer = null;
    target.districtLayer = null;
    target.orderLayer = null;
    target.actList = null;
    target.swipeRefreshLayout = null;
  }
}
