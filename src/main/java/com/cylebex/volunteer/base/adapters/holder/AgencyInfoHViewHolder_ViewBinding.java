/*
 * Fills AgencyInfoHViewHolder's five view fields from the item view by id and nulls them in
 * unbind. unbind may run only once.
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

public class AgencyInfoHViewHolder_ViewBinding implements Unbinder {
  private AgencyInfoHViewHolder target;

  @UiThread
  public AgencyInfoHViewHolder_ViewBinding(AgencyInfoHViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all five ids.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.placeIv = Utils.findRequiredViewAsType(source, R.id.place_iv, "field 'placeIv'", ImageView.class);
    target.placeTv = Utils.findRequiredViewAsType(source, R.id.place_tv, "field 'placeTv'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgencyInfoHViewHolder target = this.target;
    // Guards against clearing twice: after the first unbind, target is null, and the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.placeIv = null;
    target.placeTv = null;
    target.rootLayout = null;
  }
}
