/*
 * Fills ActInfoHViewHolder's seven view fields from the item view by id and nulls them in unbind.
 * A binding can be cleared only once.
 */
package com.cylebex.volunteer.base.adapters.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.volunteer.R;

public class ActInfoHViewHolder_ViewBinding implements Unbinder {
  private ActInfoHViewHolder target;

  @UiThread
  public ActInfoHViewHolder_ViewBinding(ActInfoHViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, so the
    // layout must contain all seven ids.
    target.actIcon = Utils.findRequiredViewAsType(source, R.id.act_icon, "field 'actIcon'", ImageView.class);
    target.actTitle = Utils.findRequiredViewAsType(source, R.id.act_title, "field 'actTitle'", TextView.class);
    target.actNumIv = Utils.findRequiredViewAsType(source, R.id.act_num_iv, "field 'actNumIv'", ImageView.class);
    target.actNumTv = Utils.findRequiredViewAsType(source, R.id.act_num_tv, "field 'actNumTv'", TextView.class);
    target.actIntegralIv = Utils.findRequiredViewAsType(source, R.id.act_integral_iv, "field 'actIntegralIv'", ImageView.class);
    target.actIntegralTv = Utils.findRequiredViewAsType(source, R.id.act_integral_tv, "field 'actIntegralTv'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActInfoHViewHolder target = this.target;
    // target is nulled first, so a second unbind fails here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the holder from keeping views of a released layout.
    target.actIcon = null;
    target.actTitle = null;
    target.actNumIv = null;
    target.actNumTv = null;
    target.actIntegralIv = null;
    target.actIntegralTv = null;
    target.rootLayout = null;
  }
}
