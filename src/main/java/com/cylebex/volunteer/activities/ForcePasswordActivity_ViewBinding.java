/*
 * Finds every view that ForcePasswordActivity declares with BindView and stores it in that
 * activity's fields, failing with a message naming the field when an id is missing. The back,
 * request-code and submit views also get a debouncing click listener that forwards to
 * onViewClicked. They are kept here so unbind can detach those listeners after clearing the
 * activity fields.
 */
package com.cylebex.volunteer.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.volunteer.R;

public class ForcePasswordActivity_ViewBinding implements Unbinder {
  private ForcePasswordActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity field itself is nulled
   * separately.
   */
  private View backIvView;

  private View requestCodeIvView;

  private View registerBtnView;

  public ForcePasswordActivity_ViewBinding(ForcePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it and call its onViewClicked.
   */
  public ForcePasswordActivity_ViewBinding(final ForcePasswordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    // castView checks the view already found against LinearLayout and reports the field name if
    // the type differs.
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", LinearLayout.class);
    backIvView = view;
    // DebouncingOnClickListener drops repeated clicks arriving in quick succession, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.registerTitle = Utils.findRequiredViewAsType(source, R.id.register_title, "field 'registerTitle'", TextView.class);
    target.registerPhone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'registerPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.request_code_iv, "field 'requestCodeIv' and method 'onViewClicked'");
    target.requestCodeIv = Utils.castView(view, R.id.request_code_iv, "field 'requestCodeIv'", TextView.class);
    requestCodeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Divider views are bound as plain View with no cast, since no narrower type is asked for.
    target.registerDivide1 = Utils.findRequiredView(source, R.id.register_divide1, "field 'registerDivide1'");
    target.registerValidateCode = Utils.findRequiredViewAsType(source, R.id.register_validate_code, "field 'registerValidateCode'", EditText.class);
    target.registerDivide2 = Utils.findRequiredView(source, R.id.register_divide2, "field 'registerDivide2'");
    target.registerPassword = Utils.findRequiredViewAsType(source, R.id.register_password, "field 'registerPassword'", EditText.class);
    target.registerDivide3 = Utils.findRequiredView(source, R.id.register_divide3, "field 'registerDivide3'");
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onViewClicked'");
    target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", Button.class);
    registerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ForcePasswordActivity target = this.target;
    // Calling unbind twice fails here, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.registerTitle = null;
    target.registerPhone = null;
    target.requestCodeIv = null;
    target.registerDivide1 = null;
    target.registerValidateCode = null;
    target.registerDivide2 = null;
    target.registerPassword = null;
    target.registerDivide3 = null;
    target.registerBtn = null;

    // Listeners are detached last; after this the three click views no longer call into the
    // activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    requestCodeIvView.setOnClickListener(null);
    requestCodeIvView = null;
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
  }
}
