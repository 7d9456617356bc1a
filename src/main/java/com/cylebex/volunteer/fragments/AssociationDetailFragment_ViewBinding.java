/*
 * Binds the views of the association detail layout into an AssociationDetailFragment and forwards
 * clicks on the join button, the three state tabs and the search field. The constructor resolves
 * each view by id in the source view and assigns it to the fragment field of the same name. It
 * registers debounced listeners on the five clickable views and keeps references to those views
 * here. The join button and state tabs call onClicked with the clicked view, while the search
 * field calls onViewClicked with no argument. unbind reverses all of this in one pass and may be
 * called only once.
 */
package com.cylebex.volunteer.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.volunteer.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class AssociationDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads it to detect a second call and throws if
   * it is already null.
   */
  private AssociationDetailFragment target;

  /**
   * The five click-view fields exist so unbind can remove listeners after the fragment's own
   * fields have been nulled.
   */
  private View joinBtnClickView;

  private View state1ClickView;

  private View state2ClickView;

  private View state3ClickView;

  private View searchTvClickView;

  /**
   * Lookups run in order and stop at the first missing or wrongly typed view with an exception
   * naming the field. Any fields assigned before that point stay set, so the fragment is left
   * partly bound.
   */
  public AssociationDetailFragment_ViewBinding(final AssociationDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // topLayer and contentLayer are bound as plain View, so no type check is made on them.
    target.topLayer = Utils.findRequiredView(source, R.id.top_layer, "field 'topLayer'");
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.contentLayer = Utils.findRequiredView(source, R.id.content_layer, "field 'contentLayer'");
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", RoundedImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    // The found view is cast to Button for the field and also given the listener, so the field and
    // the click source are the same object.
    view = Utils.findRequiredView(source, R.id.join_btn, "field 'joinBtn' and method 'onClicked'");
    target.joinBtn = Utils.castView(view, R.id.join_btn, "field 'joinBtn'", Button.class);
    joinBtnClickView = view;
    // The anonymous listener holds target, so until unbind removes it the button keeps the
    // fragment reachable. A click that follows another before the main thread re-enables clicks is
    // ignored, so a double tap reaches onClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    // Each state tab is paired with a stateNV view bound just before it and a stateNT text bound
    // later. Only the LinearLayout tab itself takes clicks, and all three tabs share onClicked
    // with the join button.
    target.state1V = Utils.findRequiredView(source, R.id.state1_v, "field 'state1V'");
    view = Utils.findRequiredView(source, R.id.state1, "field 'state1' and method 'onClicked'");
    target.state1 = Utils.castView(view, R.id.state1, "field 'state1'", LinearLayout.class);
    state1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.state2V = Utils.findRequiredView(source, R.id.state2_v, "field 'state2V'");
    view = Utils.findRequiredView(source, R.id.state2, "field 'state2' and method 'onClicked'");
    target.state2 = Utils.castView(view, R.id.state2, "field 'state2'", LinearLayout.class);
    state2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.state3V = Utils.findRequiredView(source, R.id.state3_v, "field 'state3V'");
    view = Utils.findRequiredView(source, R.id.state3, "field 'state3' and method 'onClicked'");
    target.state3 = Utils.castView(view, R.id.state3, "field 'state3'", LinearLayout.class);
    state3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.actList = Utils.findRequiredViewAsType(source, R.id.act_list, "field 'actList'", RecyclerView.class);
    target.state1T = Utils.findRequiredViewAsType(source, R.id.state1_t, "field 'state1T'", TextView.class);
    target.state2T = Utils.findRequiredViewAsType(source, R.id.state2_t, "field 'state2T'", TextView.class);
    target.state3T = Utils.findRequiredViewAsType(source, R.id.state3_t, "field 'state3T'", TextView.class);
    target.memberTag1 = Utils.findRequiredViewAsType(source, R.id.member_tag1, "field 'memberTag1'", TextView.class);
    target.itemIcon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'itemIcon'", RoundedImageView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ConstraintLayout.class);
    target.memberTag2 = Utils.findRequiredViewAsType(source, R.id.member_tag2, "field 'memberTag2'", TextView.class);
    target.memberList = Utils.findRequiredViewAsType(source, R.id.member_list, "field 'memberList'", RecyclerView.class);
    target.memberLayer = Utils.findRequiredViewAsType(source, R.id.member_layer, "field 'memberLayer'", LinearLayout.class);
    target.infoList = Utils.findRequiredViewAsType(source, R.id.info_list, "field 'infoList'", RecyclerView.class);
    target.infoLayer = Utils.findRequiredViewAsType(source, R.id.info_layer, "field 'infoLayer'", LinearLayout.class);
    target.actSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.actSwipeRefreshLayout, "field 'actSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.memberSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.memberSwipeRefreshLayout, "field 'memberSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.infoSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.infoSwipeRefreshLayout, "field 'infoSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.searchTv, "field 'searchTv' and method 'onViewClicked'");
    target.searchTv = Utils.castView(view, R.id.searchTv, "field 'searchTv'", EditText.class);
    searchTvClickView = view;
    // Unlike the other four handlers, this one discards the clicked view and calls onViewClicked
    // with no argument. That method therefore cannot tell click sources apart and serves the
    // search field alone.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.searchIv = Utils.findRequiredViewAsType(source, R.id.searchIv, "field 'searchIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    AssociationDetailFragment target = this.target;
    // target is read into a local and the field is cleared first, so a second call throws here
    // rather than failing on click-view fields already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the fragment's hold on the view hierarchy; the order of
    // these assignments among themselves does not matter.
    target.topLayer = null;
    target.textView3 = null;
    target.contentLayer = null;
    target.icon = null;
    target.title = null;
    target.desc = null;
    target.joinBtn = null;
    target.state1V = null;
    target.state1 = null;
    target.state2V = null;
    target.state2 = null;
    target.state3V = null;
    target.state3 = null;
    target.actList = null;
    target.state1T = null;
    target.state2T = null;
    target.state3T = null;
    target.memberTag1 = null;
    target.itemIcon = null;
    target.itemTitle = null;
    target.rootLayout = null;
    target.memberTag2 = null;
    target.memberList = null;
    target.memberLayer = null;
    target.infoList = null;
    target.infoLayer = null;
    target.actSwipeRefreshLayout = null;
    target.memberSwipeRefreshLayout = null;
    target.infoSwipeRefreshLayout = null;
    target.searchTv = null;
    target.searchIv = null;

    // Listeners are removed last, through the saved views, which breaks the reference from each
    // view back to the fragment held by its anonymous listener.
    joinBtnClickView.setOnClickListener(null);
    joinBtnClickView = null;
    state1ClickView.setOnClickListener(null);
    state1ClickView = null;
    state2ClickView.setOnClickListener(null);
    state2ClickView = null;
    state3ClickView.setOnClickListener(null);
    state3ClickView = null;
    searchTvClickView.setOnClickListener(null);
    searchTvClickView = null;
  }
}
