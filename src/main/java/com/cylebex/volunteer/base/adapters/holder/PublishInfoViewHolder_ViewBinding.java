/*
 * Fills PublishInfoViewHolder's five view fields from the item view by id and clears them in
 * unbind. unbind can run only once.
 */
package com.cylebex.volunteer.base.adapters.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.volunteer.R;

public class PublishInfoViewHolder_ViewBinding implements Unbinder {
  private PublishInfoViewHolder target;

  @UiThread
  public PublishInfoViewHolder_ViewBinding(PublishInfoViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, so all five ids must
    // be present in the layout.
    target.actBgIv = Utils.findRequiredViewAsType(source, R.id.act_bg_iv, "field 'actBgIv'", ImageView.class);
    target.actTitleTv = Utils.findRequiredViewAsType(source, R.id.act_title_tv, "field 'actTitleTv'", TextView.class);
    target.actDateTv = Utils.findRequiredViewAsType(source, R.id.act_date_tv, "field 'actDateTv'", TextView.class);
    target.actNumTv = Utils.findRequiredViewAsType(source, R.id.act_num_tv, "field 'actNumTv'", TextView.class);
    target.actPlatformTv = Utils.findRequiredViewAsType(source, R.id.act_platform_tv, "field 'actPlatformTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishInfoViewHolder target = this.target;
    // Once unbind has run, target is null, and a repeated call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actBgIv = null;
    target.actTitleTv = null;
    target.actDateTv = null;
    target.actNumTv = null;
    target.actPlatformTv = null;
  }
}
