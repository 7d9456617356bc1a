/*
 * Binds the views of OrganListFragment's layout to the fragment's fields and routes clicks on
 * district_layer to its onViewClicked method. Lookups by id fail on a missing or mistyped view.
 * unbind nulls the fields and detaches the listener, and a second call throws.
 */
package com.cylebex.volunteer.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.volunteer.R;

public class OrganListFragment_ViewBinding implements Unbinder {
  private OrganListFragment target;

  /**
   * Kept so unbind can detach the click listener after target.districtLayer has been nulled.
   */
  private View districtLayerView;

  public OrganListFragment_ViewBinding(final OrganListFragment target, View source) {
    this.target = target;

    View view;
    target.topLayer = Utils.findRequiredView(source, R.id.top_layer, "field 'topLayer'");
    target.selectedLayer = Utils.findRequiredView(source, R.id.selected_layer, "field 'selectedLayer'");
    // One lookup supplies both the districtLayer field, cast to LinearLayout, and the click
    // target.
    view = Utils.findRequiredView(source, R.id.district_layer, "field 'districtLayer' and method 'onViewClicked'");
    target.districtLayer = Utils.castView(view, R.id.district_layer, "field 'districtLayer'", LinearLayout.class);
    districtLayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.organList = Utils.findRequiredViewAsType(source, R.id.organ_list, "field 'organList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrganListFragment target = this.target;
    // A null target means unbind already ran, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayer = null;
    target.selectedLayer = null;
    target.districtLayer = null;
    target.organList = null;
    target.swipeRefreshLayout = null;

    // The listener is detached through the kept reference, because the fragment field is already
    // null.
    districtLayerView.setOnClickListener(null);
    districtLayerView = null;
  }
}
