/*
 * Binds MineMobileFragment's fields to its inflated layout. It wires two views, the code button
 * and the main button, to the fragment's single onViewClicked(View) handler. The constructor looks
 * each view up by id and type and keeps the two clickable views in their own fields. unbind uses
 * those fields to remove the listeners, then nulls the fragment's fields; calling it a second time
 * throws.
 */
package com.cylebex.volunteer.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.volunteer.R;

public class MineMobileFragment_ViewBinding implements Unbinder {
  private MineMobileFragment target;

  private View btnView;

  private View requestCodeIvView;

  public MineMobileFragment_ViewBinding(final MineMobileFragment target, View source) {
    this.target = target;

    View view;
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.deleteIv = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
    target.divide1 = Utils.findRequiredView(source, R.id.divide1, "field 'divide1'");
    target.validateCode = Utils.findRequiredViewAsType(source, R.id.validate_code, "field 'validateCode'", EditText.class);
    // One lookup both fills requestCodeIv and gives the view that gets the click listener.
    view = Utils.findRequiredView(source, R.id.request_code_iv, "field 'requestCodeIv' and method 'onViewClicked'");
    target.requestCodeIv = Utils.castView(view, R.id.request_code_iv, "field 'requestCodeIv'", TextView.class);
    requestCodeIvView = view;
    // The clicked view is passed through so the handler can switch on its id. The debouncing
    // listener drops a click that arrives before the main loop has moved on from the last accepted
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.divide2 = Utils.findRequiredView(source, R.id.divide2, "field 'divide2'");
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    // The main button uses the same routing, and onViewClicked sends it to submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MineMobileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.title = null;
    target.phone = null;
    target.deleteIv = null;
    target.divide1 = null;
    target.validateCode = null;
    target.requestCodeIv = null;
    target.divide2 = null;
    target.btn = null;

    // Removing the listeners stops these views from calling into the fragment after unbinding.
    requestCodeIvView.setOnClickListener(null);
    requestCodeIvView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
