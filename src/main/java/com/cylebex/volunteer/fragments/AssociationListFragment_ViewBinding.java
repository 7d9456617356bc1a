/*
 * Connects AssociationListFragment's bound view fields and its click handler to views in an
 * inflated layout, and undoes that on unbind. BaseFragment.onCreateView reaches it through
 * ButterKnife.bind. The constructor looks up each required view by id, failing if one is missing
 * or of the wrong type, and keeps the search field so unbind can detach its click listener.
 */
package com.cylebex.volunteer.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.volunteer.R;

public class AssociationListFragment_ViewBinding implements Unbinder {
  private AssociationListFragment target;

  /**
   * Kept so unbind can remove the click listener from the search field.
   */
  private View searchTvView;

  @UiThread
  public AssociationListFragment_ViewBinding(final AssociationListFragment target, View source) {
    this.target = target;

    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.topLayer = Utils.findRequiredView(source, R.id.top_layer, "field 'topLayer'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.searchTv, "field 'searchTv' and method 'onViewClicked'");
    target.searchTv = Utils.castView(view, R.id.searchTv, "field 'searchTv'", EditText.class);
    searchTvView = view;
    // ButterKnife's debouncing listener filters out rapid repeat clicks before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.searchIv = Utils.findRequiredViewAsType(source, R.id.searchIv, "field 'searchIv'", ImageView.class);
    target.organList = Utils.findRequiredViewAsType(source, R.id.organ_list, "field 'organList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssociationListFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment drop its view references once its view is gone.
    target.fakeStatusBar = null;
    target.topLayer = null;
    target.backIv = null;
    target.searchTv = null;
    target.searchIv = null;
    target.organList = null;
    target.swipeRefreshLayout = null;

    searchTvView.setOnClickListener(null);
    searchTvView = null;
  }
}
