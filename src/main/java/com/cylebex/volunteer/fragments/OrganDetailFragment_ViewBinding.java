/*
 * Binds the views of OrganDetailFragment's layout to the fragment's fields and routes clicks on
 * more_tv to its onClicked method. The constructor resolves every id from the source view. The
 * Butter Knife Utils lookups fail on a missing id or a view of the wrong type. unbind nulls those
 * fields, removes the one click listener, and may be called only once.
 */
package com.cylebex.volunteer.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.volunteer.R;

public class OrganDetailFragment_ViewBinding implements Unbinder {
  private OrganDetailFragment target;

  /**
   * Kept separately so unbind can remove the click listener after target.moreTv has been nulled.
   */
  private View moreTvView;

  public OrganDetailFragment_ViewBinding(final OrganDetailFragment target, View source) {
    this.target = target;

    View view;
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
    // The same view becomes the moreTv field and receives the click listener; castView fails if it
    // is not a TextView.
    view = Utils.findRequiredView(source, R.id.more_tv, "field 'moreTv' and method 'onClicked'");
    target.moreTv = Utils.castView(view, R.id.more_tv, "field 'moreTv'", TextView.class);
    moreTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // onClicked receives the clicked view and checks its id against more_tv before acting.
        target.onClicked(clicked);
      }
    });
    target.publishLayout = Utils.findRequiredViewAsType(source, R.id.publish_layout, "field 'publishLayout'", ConstraintLayout.class);
    target.contentSv = Utils.findRequiredViewAsType(source, R.id.content_sv, "field 'contentSv'", NestedScrollView.class);
    target.publishActList = Utils.findRequiredViewAsType(source, R.id.publish_act_list, "field 'publishActList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrganDetailFragment target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws.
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

    // The listener is removed through the kept reference, because the fragment field was nulled
    // above.
    moreTvView.setOnClickListener(null);
    moreTvView = null;
  }
}
