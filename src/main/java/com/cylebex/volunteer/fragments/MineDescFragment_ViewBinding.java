/*
 * Binds MineDescFragment's views to its fields and wires the submit button to onViewClicked and
 * the editor to onViewClick, each through a debouncing click listener. unbind nulls those fields,
 * removes both listeners, and throws if called a second time.
 */
package com.cylebex.volunteer.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.volunteer.R;

public class MineDescFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; null after unbind.
   */
  private MineDescFragment target;

  /**
   * Kept so unbind can remove the submit listener from the same view.
   */
  private View submitView;

  /**
   * The editor is bound both as the descTv field and as a click target; this reference is for
   * removing its listener.
   */
  private View descTvView;

  public MineDescFragment_ViewBinding(final MineDescFragment target, View source) {
    this.target = target;

    View view;
    target.topLayer = Utils.findRequiredView(source, R.id.top_layer, "field 'topLayer'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.contentLayer = Utils.findRequiredView(source, R.id.content_layer, "field 'contentLayer'");
    // A tap on the editor runs onViewClick, which restores the focusability that the Done action
    // removed.
    view = Utils.findRequiredView(source, R.id.desc_tv, "field 'descTv' and method 'onViewClick'");
    target.descTv = Utils.castView(view, R.id.desc_tv, "field 'descTv'", EditText.class);
    descTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick();
      }
    });
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MineDescFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayer = null;
    target.backIv = null;
    target.title = null;
    target.submit = null;
    target.contentLayer = null;
    target.descTv = null;
    target.numTv = null;

    // Listeners are removed after the fields are cleared, using the references saved during
    // binding.
    submitView.setOnClickListener(null);
    submitView = null;
    descTvView.setOnClickListener(null);
    descTvView = null;
  }
}
