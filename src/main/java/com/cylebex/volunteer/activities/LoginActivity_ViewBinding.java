/*
 * Connects LoginActivity's view fields to the inflated layout and forwards clicks on its clickable
 * views to onViewClicked. The constructor looks up each view by id, casts it to its field type and
 * writes it straight into the activity's package-private fields. Ten of those views also get a
 * debouncing click listener, and each of them is kept in a field of this class. unbind later
 * clears the activity fields, removes those ten listeners and drops its own reference to the
 * activity, and it can be called only once.
 */
package com.cylebex.volunteer.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.volunteer.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginBtnView;

  private View loginPhoneView;

  private View phoneDeleteIvView;

  private View loginPasswordView;

  private View passwordDeleteIvView;

  private View loginRegisterView;

  private View loginForgetView;

  private View loginRabView;

  private View loginYView;

  private View loginZView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the whole window, starting from the decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookup throws an exception with this description if the id is missing from
    // the layout, so a layout change fails here and not later with a null field.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    // The debouncing listener drops quick repeated clicks, so a double tap on the login button
    // doesn't send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The icon, description and loginX views are bound with no click listener, so they have no
    // field here to keep.
    target.loginIcon = Utils.findRequiredViewAsType(source, R.id.login_icon, "field 'loginIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.login_phone, "field 'loginPhone' and method 'onViewClicked'");
    target.loginPhone = Utils.castView(view, R.id.login_phone, "field 'loginPhone'", EditText.class);
    loginPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_delete_iv, "field 'phoneDeleteIv' and method 'onViewClicked'");
    target.phoneDeleteIv = Utils.castView(view, R.id.phone_delete_iv, "field 'phoneDeleteIv'", ImageView.class);
    phoneDeleteIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_password, "field 'loginPassword' and method 'onViewClicked'");
    target.loginPassword = Utils.castView(view, R.id.login_password, "field 'loginPassword'", EditText.class);
    loginPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_delete_iv, "field 'passwordDeleteIv' and method 'onViewClicked'");
    target.passwordDeleteIv = Utils.castView(view, R.id.password_delete_iv, "field 'passwordDeleteIv'", ImageView.class);
    passwordDeleteIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.loginDesc = Utils.findRequiredViewAsType(source, R.id.login_desc, "field 'loginDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_register, "field 'loginRegister' and method 'onViewClicked'");
    target.loginRegister = Utils.castView(view, R.id.login_register, "field 'loginRegister'", TextView.class);
    loginRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forget, "field 'loginForget' and method 'onViewClicked'");
    target.loginForget = Utils.castView(view, R.id.login_forget, "field 'loginForget'", TextView.class);
    loginForgetView = view;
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
    view = Utils.findRequiredView(source, R.id.login_z, "field 'loginZ' and method 'onViewClicked'");
    target.loginZ = Utils.castView(view, R.id.login_z, "field 'loginZ'", TextView.class);
    loginZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call is rejected because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all thirteen fields and the ten listeners removes this object's references to the
    // activity and the listeners' references to it, so the views stop sending clicks to it.
    target.loginBtn = null;
    target.loginIcon = null;
    target.loginPhone = null;
    target.phoneDeleteIv = null;
    target.loginPassword = null;
    target.passwordDeleteIv = null;
    target.loginDesc = null;
    target.loginRegister = null;
    target.loginForget = null;
    target.loginRab = null;
    target.loginX = null;
    target.loginY = null;
    target.loginZ = null;

    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    loginPhoneView.setOnClickListener(null);
    loginPhoneView = null;
    phoneDeleteIvView.setOnClickListener(null);
    phoneDeleteIvView = null;
    loginPasswordView.setOnClickListener(null);
    loginPasswordView = null;
    passwordDeleteIvView.setOnClickListener(null);
    passwordDeleteIvView = null;
    loginRegisterView.setOnClickListener(null);
    loginRegisterView = null;
    loginForgetView.setOnClickListener(null);
    loginForgetView = null;
    loginRabView.setOnClickListener(null);
    loginRabView = null;
    loginYView.setOnClickListener(null);
    loginYView = null;
    loginZView.setOnClickListener(null);
    loginZView = null;
  }
}
