/*
 * Looks up the four views that AgencyListActivity uses in its layout and stores them in that
 * activity's fields, then clears those fields again on unbind.
 */
package com.cylebex.volunteer.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.volunteer.R;

public class AgencyListActivity_ViewBinding implements Unbinder {
  private AgencyListActivity target;

  /**
   * Uses the window's decor view as the root, so the ids are searched across the whole activity
   * layout.
   */
  public AgencyListActivity_ViewBinding(AgencyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgencyListActivity_ViewBinding(AgencyListActivity target, View source) {
    this.target = target;

    target.topLayer = Utils.findRequiredView(source, R.id.top_layer, "field 'topLayer'");
    target.selectedLayer = Utils.findRequiredView(source, R.id.selected_layer, "field 'selectedLayer'");
    target.districtLayer = Utils.findRequiredViewAsType(source, R.id.district_layer, "field 'districtLayer'", LinearLayout.class);
    target.organList = Utils.findRequiredViewAsType(source, R.id.organ_list, "field 'organList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AgencyListActivity target = this.target;
    // A second unbind call fails here rather than silently nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayer = null;
    target.selectedLayer = null;
    target.districtLayer = null;
    target.organList = null;
  }
}
