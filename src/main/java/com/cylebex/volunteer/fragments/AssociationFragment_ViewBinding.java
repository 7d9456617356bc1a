/*
 * Connects AssociationFragment's annotated fields to the views under a layout root, and later
 * undoes that connection. The constructor looks up every view by id, assigns it into the target's
 * fields, and attaches click listeners that forward to the fragment's two click handlers. unbind
 * nulls those fields, removes the listeners, and may run only once.
 */
package com.cylebex.volunteer.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.volunteer.R;

public class AssociationFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that is how a second unbind is detected.
   */
  private AssociationFragment target;

  /**
   * Views that carry click listeners, kept so that unbind can remove those listeners.
   */
  private View textView2View;

  private View searchTvView;

  /**
   * Each required lookup fails when its id is absent from source, and the quoted field description
   * goes into the error. A layout that lacks any of these ids therefore fails here instead of
   * leaving a null field.
   */
  public AssociationFragment_ViewBinding(final AssociationFragment target, View source) {
    this.target = target;

    View view;
    target.topIv = Utils.findRequiredView(source, R.id.top_iv, "field 'topIv'");
    target.joinedGroup = Utils.findRequiredViewAsType(source, R.id.joined_group, "field 'joinedGroup'", Group.class);
    target.joinedLayer = Utils.findRequiredView(source, R.id.joined_layer, "field 'joinedLayer'");
    target.joinedTv = Utils.findRequiredViewAsType(source, R.id.joined_tv, "field 'joinedTv'", TextView.class);
    target.joinedList = Utils.findRequiredViewAsType(source, R.id.joined_list, "field 'joinedList'", RecyclerView.class);
    target.unionActLayer = Utils.findRequiredView(source, R.id.union_act_layer, "field 'unionActLayer'");
    target.unionActTv = Utils.findRequiredViewAsType(source, R.id.union_act_tv, "field 'unionActTv'", TextView.class);
    target.unionActList = Utils.findRequiredViewAsType(source, R.id.union_act_list, "field 'unionActList'", RecyclerView.class);
    target.recommendGroup = Utils.findRequiredViewAsType(source, R.id.recommend_group, "field 'recommendGroup'", Group.class);
    target.recommendLayer = Utils.findRequiredView(source, R.id.recommend_layer, "field 'recommendLayer'");
    target.recommendTv = Utils.findRequiredViewAsType(source, R.id.recommend_tv, "field 'recommendTv'", TextView.class);
    // textView2 is both a field and a click target. It is looked up once as a plain View, cast for
    // the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.textView2, "field 'textView2' and method 'onViewClick'");
    target.textView2 = Utils.castView(view, R.id.textView2, "field 'textView2'", TextView.class);
    textView2View = view;
    // The debouncing listener suppresses repeat clicks that arrive in quick succession, so a fast
    // double tap does not run onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick();
      }
    });
    target.recommendList = Utils.findRequiredViewAsType(source, R.id.recommend_list, "field 'recommendList'", RecyclerView.class);
    // searchTv follows the same pattern, and its tap runs onViewClicked.
    view = Utils.findRequiredView(source, R.id.searchTv, "field 'searchTv' and method 'onViewClicked'");
    target.searchTv = Utils.castView(view, R.id.searchTv, "field 'searchTv'", EditText.class);
    searchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.searchIv = Utils.findRequiredViewAsType(source, R.id.searchIv, "field 'searchIv'", ImageView.class);
    target.emptyGroup = Utils.findRequiredViewAsType(source, R.id.empty_group, "field 'emptyGroup'", Group.class);
    target.emptyLayer = Utils.findRequiredView(source, R.id.empty_layer, "field 'emptyLayer'");
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.actEmptyLayout = Utils.findRequiredViewAsType(source, R.id.act_empty_layout, "field 'actEmptyLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AssociationFragment target = this.target;
    // The target is read into a local and the field is cleared before anything else, so a second
    // call fails at once with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIv = null;
    target.joinedGroup = null;
    target.joinedLayer = null;
    target.joinedTv = null;
    target.joinedList = null;
    target.unionActLayer = null;
    target.unionActTv = null;
    target.unionActList = null;
    target.recommendGroup = null;
    target.recommendLayer = null;
    target.recommendTv = null;
    target.textView2 = null;
    target.recommendList = null;
    target.searchTv = null;
    target.searchIv = null;
    target.emptyGroup = null;
    target.emptyLayer = null;
    target.emptyLayout = null;
    target.swipeRefreshLayout = null;
    target.fakeStatusBar = null;
    target.actEmptyLayout = null;

    // The listeners are removed from the kept views as well, because those listeners still hold
    // the fragment as target after its fields are nulled.
    textView2View.setOnClickListener(null);
    textView2View = null;
    searchTvView.setOnClickListener(null);
    searchTvView = null;
  }
}
