/*
 * Connects AgencyDetailActivity's sixteen view fields to its layout and routes taps on the "more"
 * text to onClicked. Each required view is looked up by id, and typed lookups also check the
 * class; a missing or mismatched view throws during construction. The "more" view is kept
 * separately so that unbind can detach its listener after nulling the fields. unbind works once
 * and throws on any later call.
 */
package com.cylebex.volunteer.activities;

import android.view.View;
import android.widget.ImageView;
import androidx.core.widget.NestedScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.volunteer.R;

public class AgencyDetailActivity_ViewBinding implements Unbinder {
  private AgencyDetailActivity target;

  /**
   * Kept apart from target.moreTv because that field is nulled first in unbind, before the
   * listener is removed.
   */
  private View moreTvClick;

  public AgencyDetailActivity_ViewBinding(AgencyDetailActivity target) {
    // The decor view holds the content view only after setContentView, so this constructor must
    // run after it.
    this(target, target.getWindow().getDecorView());
  }

  public AgencyDetailActivity_ViewBinding(final AgencyDetailActivity target, View source) {
    this.target = target;

    // topView is bound as a plain View, so no class check is made for it.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.placeIv = Utils.findRequiredViewAsType(source, R.id.place_iv, "field 'placeIv'", ImageView.class);
    target.placeTv = Utils.findRequiredViewAsType(source, R.id.place_tv, "field 'placeTv'", TextView.class);
    target.telIv = Utils.findRequiredViewAsType(source, R.id.tel_iv, "field 'telIv'", ImageView.class);
    target.telTv = Utils.findRequiredViewAsType(source, R.id.tel_tv, "field 'telTv'", TextView.class);
    target.descMain = Utils.findRequiredViewAsType(source, R.id.desc_main, "field 'descMain'", TextView.class);
    target.descMainText = Utils.findRequiredViewAsType(source, R.id.desc_main_text, "field 'descMainText'", TextView.class);
    target.contentIv = Utils.findRequiredViewAsType(source, R.id.content_iv, "field 'contentIv'", ImageView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", ConstraintLayout.class);
    target.publishTitleTv = Utils.findRequiredViewAsType(source, R.id.publish_title_tv, "field 'publishTitleTv'", TextView.class);
    View view;
    // The error text names the field and the method, since a missing view would break both.
    view = Utils.findRequiredView(source, R.id.more_tv, "field 'moreTv' and method 'onClicked'");
    // castView checks the view already found instead of searching again, so the field and the
    // click target are the same view.
    target.moreTv = Utils.castView(view, R.id.more_tv, "field 'moreTv'", TextView.class);
    moreTvClick = view;
    // The debouncing listener drops further taps that arrive before the previous one is handled,
    // so a double tap starts the next activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The handler branches on the view id, so the view that was clicked is passed through
        // unchanged.
        target.onClicked(clickedView);
      }
    });
    target.publishLayout = Utils.findRequiredViewAsType(source, R.id.publish_layout, "field 'publishLayout'", ConstraintLayout.class);
    target.contentSv = Utils.findRequiredViewAsType(source, R.id.content_sv, "field 'contentSv'", NestedScrollView.class);
    // publishActList is bound last; the order of these lookups does not matter because each one is
    // independent.
    target.publishActList = Utils.findRequiredViewAsType(source, R.id.publish_act_list, "field 'publishActList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AgencyDetailActivity target = this.target;
    // If target is already null, bindings were cleared before, and the call throws instead of
    // clearing them twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.iconIv = null;
    target.titleTv = null;
    target.placeIv = null;
    target.placeTv = null;
    target.telIv = null;
    target.telTv = null;
    target.descMain = null;
    target.descMainText = null;
    target.contentIv = null;
    target.topLayout = null;
    target.publishTitleTv = null;
    target.moreTv = null;
    target.publishLayout = null;
    target.contentSv = null;
    target.publishActList = null;

    // The listener captures target, so detaching it keeps the view from holding the activity after
    // unbind.
    moreTvClick.setOnClickListener(null);
    moreTvClick = null;
  }
}
