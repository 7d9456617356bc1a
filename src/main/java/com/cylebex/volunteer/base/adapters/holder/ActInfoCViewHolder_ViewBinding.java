/*
 * Fills ActInfoCViewHolder's ten view fields from the item view by id. It also routes clicks on
 * the card through a debouncing listener to the holder's onClick. unbind nulls the fields, removes
 * the listener, and can run only once.
 */
package com.cylebex.volunteer.base.adapters.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.volunteer.R;

public class ActInfoCViewHolder_ViewBinding implements Unbinder {
  private ActInfoCViewHolder target;

  /**
   * Holds the card view so unbind can remove its click listener after target's fields have been
   * nulled.
   */
  private View actCvView;

  @UiThread
  public ActInfoCViewHolder_ViewBinding(final ActInfoCViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type, so all ten
    // ids must exist in the layout.
    target.actBgIv = Utils.findRequiredViewAsType(source, R.id.act_bg_iv, "field 'actBgIv'", ImageView.class);
    target.actTitle = Utils.findRequiredViewAsType(source, R.id.act_title, "field 'actTitle'", TextView.class);
    target.actNumIv = Utils.findRequiredViewAsType(source, R.id.act_num_iv, "field 'actNumIv'", ImageView.class);
    target.actNumTv = Utils.findRequiredViewAsType(source, R.id.act_num_tv, "field 'actNumTv'", TextView.class);
    target.actIntegralIv = Utils.findRequiredViewAsType(source, R.id.act_integral_iv, "field 'actIntegralIv'", ImageView.class);
    target.actIntegralTv = Utils.findRequiredViewAsType(source, R.id.act_integral_tv, "field 'actIntegralTv'", TextView.class);
    target.actPlaceIv = Utils.findRequiredViewAsType(source, R.id.act_place_iv, "field 'actPlaceIv'", ImageView.class);
    target.actPlaceTv = Utils.findRequiredViewAsType(source, R.id.act_place_tv, "field 'actPlaceTv'", TextView.class);
    // The card is looked up as a plain View and cast afterwards, because the same View object is
    // needed both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.act_cv, "field 'actCv' and method 'onClick'");
    target.actCv = Utils.castView(view, R.id.act_cv, "field 'actCv'", CardView.class);
    actCvView = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly on an earlier one, so a
    // quick double tap makes a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rootL = Utils.findRequiredViewAsType(source, R.id.root_l, "field 'rootL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActInfoCViewHolder target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actBgIv = null;
    target.actTitle = null;
    target.actNumIv = null;
    target.actNumTv = null;
    target.actIntegralIv = null;
    target.actIntegralTv = null;
    target.actPlaceIv = null;
    target.actPlaceTv = null;
    target.actCv = null;
    target.rootL = null;

    // Clearing the listener stops the card view from keeping the holder reachable through this
    // binding.
    actCvView.setOnClickListener(null);
    actCvView = null;
  }
}
