/*
 * Binds MineIntegralFragment's fields to views in its inflated layout. The constructor looks up
 * seven views by id, checking each against its field's type, and unbind clears the fields again.
 * No click handlers are set here, so unbind only nulls fields. A lookup throws if its id is
 * missing or the view has another type, and the error names the field.
 */
package com.cylebex.volunteer.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.volunteer.R;

public class MineIntegralFragment_ViewBinding implements Unbinder {
  private MineIntegralFragment target;

  public MineIntegralFragment_ViewBinding(MineIntegralFragment target, View source) {
    this.target = target;

    target.topLayer = Utils.findRequiredViewAsType(source, R.id.top_layer, "field 'topLayer'", ImageView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.integralTv = Utils.findRequiredViewAsType(source, R.id.integral_tv, "field 'integralTv'", TextView.class);
    target.integralTag = Utils.findRequiredViewAsType(source, R.id.integral_tag, "field 'integralTag'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
    target.emptyLayer = Utils.findRequiredViewAsType(source, R.id.empty_layer, "field 'emptyLayer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineIntegralFragment target = this.target;
    // Calling unbind twice throws here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayer = null;
    target.backIv = null;
    target.titleTv = null;
    target.integralTv = null;
    target.integralTag = null;
    target.listView = null;
    target.emptyLayer = null;
  }
}
