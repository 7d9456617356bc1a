/*
 * A ButterKnife binding class: the constructor finds each view by id under the given root, stores
 * it in the activity's fields, and routes five click targets to onViewClicked through debounced
 * listeners. unbind reverses this exactly once, clearing the fields and the listeners.
 */
package com.cylebex.volunteer.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.volunteer.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private RegisterActivity target;

  /**
   * The clickable views are kept separately so unbind can detach their listeners. back_iv has no
   * field on the activity.
   */
  private View requestCodeIvView;

  private View registerBtnView;

  private View loginRabView;

  private View loginYView;

  private View backIvView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.registerTitle = Utils.findRequiredViewAsType(source, R.id.register_title, "field 'registerTitle'", TextView.class);
    target.registerPhone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'registerPhone'", TextView.class);
    target.phoneDeleteIv = Utils.findRequiredViewAsType(source, R.id.phone_delete_iv, "field 'phoneDeleteIv'", ImageView.class);
    target.registerDivide1 = Utils.findRequiredView(source, R.id.register_divide1, "field 'registerDivide1'");
    target.registerValidateCode = Utils.findRequiredViewAsType(source, R.id.register_validate_code, "field 'registerValidateCode'", TextView.class);
    // Any view missing from the layout makes findRequiredView fail here. The description string
    // names both the field and the method so the error identifies the binding.
    view = Utils.findRequiredView(source, R.id.request_code_iv, "field 'requestCodeIv' and method 'onViewClicked'");
    target.requestCodeIv = Utils.castView(view, R.id.request_code_iv, "field 'requestCodeIv'", TextView.class);
    requestCodeIvView = view;
    // The debouncing listener drops taps that follow too quickly, so one tap cannot fire two code
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.registerDivide2 = Utils.findRequiredView(source, R.id.register_divide2, "field 'registerDivide2'");
    target.registerPassword = Utils.findRequiredViewAsType(source, R.id.register_password, "field 'registerPassword'", TextView.class);
    target.passwordDeleteIv = Utils.findRequiredViewAsType(source, R.id.password_delete_iv, "field 'passwordDeleteIv'", ImageView.class);
    target.registerDivide3 = Utils.findRequiredView(source, R.id.register_divide3, "field 'registerDivide3'");
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onViewClicked'");
    target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", Button.class);
    registerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_rab, "field 'loginRab' and method 'onViewClicked'");
    target.loginRab = Utils.castView(view, R.id.login_rab, "field 'loginRab'", RadioButton.class);
    loginRabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.loginX = Utils.findRequiredViewAsType(source, R.id.login_x, "field 'loginX'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_y, "field 'loginY' and method 'onViewClicked'");
    target.loginY = Utils.castView(view, R.id.login_y, "field 'loginY'", TextView.class);
    loginYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound only for its click. The activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Unbinding twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerTitle = null;
    target.registerPhone = null;
    target.phoneDeleteIv = null;
    target.registerDivide1 = null;
    target.registerValidateCode = null;
    target.requestCodeIv = null;
    target.registerDivide2 = null;
    target.registerPassword = null;
    target.passwordDeleteIv = null;
    target.registerDivide3 = null;
    target.registerBtn = null;
    target.loginRab = null;
    target.loginX = null;
    target.loginY = null;

    // Removing the listeners drops the last references from these views back to the activity.
    requestCodeIvView.setOnClickListener(null);
    requestCodeIvView = null;
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
    loginRabView.setOnClickListener(null);
    loginRabView = null;
    loginYView.setOnClickListener(null);
    loginYView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
