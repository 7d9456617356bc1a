/*
 * Runs the login screen: it checks the phone and password fields, requires the agreement radio
 * button to be checked, then sends the login request on an IO thread and handles the reply on the
 * main thread. onCreate binds the views and then calls init, which sets up the message handler,
 * the API service and the status bar; init must run before any click can reach login. A failed
 * reply shows the first error message found, while a successful one caches the user, picks the tab
 * MainActivity should open on, and finishes this screen. A network error only posts a message to
 * the handler, which shows a toast.
 */
package com.cylebex.volunteer.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylebex.volunteer.R;
import com.cylebex.volunteer.base.WeakHandler;
import com.cylebex.volunteer.base.service.ApiRetrofit;
import com.cylebex.volunteer.base.service.ApiService;
import com.cylebex.volunteer.base.service.BaseObserver;
import com.cylebex.volunteer.base.service.beans.ApiResponse;
import com.cylebex.volunteer.base.service.beans.LoginBean;
import com.cylebex.volunteer.base.service.beans.LoginReqInfo;
import com.cylebex.volunteer.base.service.beans.LoginResData;
import com.cylebex.volunteer.base.service.beans.MemberDetailBean;
import com.cylebex.volunteer.base.views.CustomDialog;
import com.cylebex.volunteer.utils.CommonUtils;
import com.cylebex.volunteer.utils.SPUtils;
import com.cylebex.volunteer.utils.SystemParams;
import com.cylebex.volunteer.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginActivity extends BaseActivity {

    private static final String TAG = LoginActivity.class.getSimpleName();
    private static final boolean debug = true;
    /**
     * What values for the WeakHandler: the timeout value makes it show a toast asking the user to
     * check the network, and the show-dialog value drops any timeout message still waiting.
     */
    private static final int MSG_CODE_TIMEOUT = 0, MSG_CODE_SHOW_DIALOG = 1;

    @BindView(R.id.login_rab)
    RadioButton loginRab;
    @BindView(R.id.login_desc)
    TextView loginDesc;
    @BindView(R.id.password_delete_iv)
    ImageView passwordDeleteIv;
    @BindView(R.id.phone_delete_iv)
    ImageView phoneDeleteIv;
    @BindView(R.id.login_z)
    TextView loginZ;
    @BindView(R.id.login_y)
    TextView loginY;
    @BindView(R.id.login_x)
    TextView loginX;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.login_forget)
    TextView loginForget;
    @BindView(R.id.login_register)
    TextView loginRegister;
    @BindView(R.id.login_password)
    EditText loginPassword;
    @BindView(R.id.login_phone)
    EditText loginPhone;
    @BindView(R.id.login_icon)
    ImageView loginIcon;
    /**
     * Copied from SystemParams in init and not read again in this class.
     */
    int density = 0;

    private WeakHandler mHandler;
    ApiService apiService;
    /**
     * isFirst and checked track the agreement button by hand, because a RadioButton clicked on its
     * own can become checked but never unchecked.
     */
    boolean isFirst = true;
    boolean checked = false;
    /**
     * Holds the login result from the last successful reply, which is also stored under the key
     * "login_user".
     */
    LoginBean loginBean;
    SystemParams systemParams;
    /**
     * Used to raise the soft keyboard when the phone or password field is tapped.
     */
    InputMethodManager imm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        Log.d(TAG, "---onCreate");

        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        init();
    }

    private void init() {

        // Each null check keeps an existing handler or service if init runs again, rather than
        // making a new one.
        if (mHandler == null) {
            mHandler = new WeakHandler(this) {
                @Override
                public void handleMessageWhenService(Message msg, Object host) {
                    switch (msg.what) {
                        case MSG_CODE_TIMEOUT:
                            Toast.makeText(LoginActivity.this,"请检查网络,稍候重试.",Toast.LENGTH_SHORT).show();
                            break;
                        case MSG_CODE_SHOW_DIALOG:
                            // A pending timeout toast is cancelled once a dialog is shown, so the
                            // two don't both appear.
                            removeMessages(MSG_CODE_TIMEOUT);
                            break;
                    }
                }
            };
        }

        if (apiService == null) {
            apiService = ApiRetrofit.getInstance().getApiService();
        }

        setColor(getResources().getColor(R.color.white), 0);
        setLightMode();
        systemParams = SystemParams.getInstance(this);
        density = systemParams.densityDpi;
        Log.w(TAG, systemParams.toString());
        loginRab.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.d(TAG, "onCheckedChanged check:" + isChecked);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        CommonUtils.setStatusBarColor(getWindow(), getResources().getColor(R.color.white));
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e(TAG, "onStop");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e(TAG, "onPause");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @OnClick({R.id.login_btn, R.id.login_forget, R.id.login_phone, R.id.login_register, R.id.login_password, R.id.login_rab, R.id.phone_delete_iv, R.id.password_delete_iv, R.id.login_y,R.id.login_z})
    public void onViewClicked(View view) {
        Intent intent;
        // The login button first takes focus from both fields and then calls login; the two field
        // cases move focus to the tapped field, take it from the other one and open the keyboard.
        switch (view.getId()) {
            case R.id.login_btn:
                Utils.clearFocus(loginPhone);
                Utils.clearFocus(loginPassword);
                login();
                break;
            case R.id.login_forget:
                intent = new Intent();
                intent.setClass(LoginActivity.this, ForcePasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.login_phone:
                Utils.clearFocus(loginPassword);
                Utils.focus(loginPhone);
                imm.showSoftInput(loginPhone, 0);
                break;
            case R.id.login_password:
                Utils.clearFocus(loginPhone);
                Utils.focus(loginPassword);
                imm.showSoftInput(loginPassword, 0);
                break;
            case R.id.login_register:
                intent = new Intent();
                intent.setClass(LoginActivity.this, RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.phone_delete_iv:
                loginPhone.setText("");
                break;
            case R.id.password_delete_iv:
                loginPassword.setText("");
                break;
            case R.id.login_rab:
                checkRadioBtn();
                break;
            case R.id.login_y:
                intent = new Intent();
                intent.setClass(LoginActivity.this, PolicyActivity.class);
                startActivity(intent);
                break;
            case R.id.login_z:
                intent = new Intent();
                intent.setClass(LoginActivity.this, PrivacyActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * The first click marks the button as checked. Each later click flips the state, for example
     * false on the second click and true again on the third. The framework has already checked the
     * button before this runs, so setChecked is what allows it to turn off again.
     */
    private void checkRadioBtn() {

        if(isFirst){
            loginRab.setChecked(true);
            isFirst = false;
            checked = true;
        }else{
            checked = !checked;
            Log.d(TAG,"checkRadioBtn:"+checked);
            loginRab.setChecked(checked);
        }
    }

    /**
     * Checks happen in order: an empty phone shows a toast and stops, then an empty password does
     * the same, then an unchecked agreement opens a dialog that can only be closed with its
     * button. The request is sent only after all three pass.
     */
    private void login() {
        String phone = loginPhone.getText().toString();
        String psw = loginPassword.getText().toString();

        if(TextUtils.isEmpty(phone)){
            Toast.makeText(this,getResources().getText(R.string.phone_null),Toast.LENGTH_SHORT).show();
            return;
        }

        if(TextUtils.isEmpty(psw)){
            Toast.makeText(this,getResources().getText(R.string.password_null),Toast.LENGTH_SHORT).show();
            return;
        }

        if(!loginRab.isChecked()){
            CustomDialog.Builder builder = new CustomDialog.Builder(LoginActivity.this);
            builder.setTitle("提示").setWidthHeight(315, 267).setPositiveButton("知道了", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    builder.dismiss();
                }
            });
            builder.setMessage("阅读并同意相关协议才可以使用本平台服务").create().setCanceledOnTouchOutside(false);
            return;
        }

        apiService.login(new LoginReqInfo(phone,psw).convertMapToBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LoginResData>(){
                    @Override
                    public void onNext(ApiResponse<LoginResData> response) {
                        super.onNext(response);
                        Log.d(TAG,"onNext response:"+response);
                        // Code 0 means failure and 1 means success; any other code does nothing
                        // here.
                        if(response.code == 0){
                            String msg = "";
                            String code = "";
                            // The first non-empty field, checked from zero to four, gives the
                            // message and a label from "100" to "104". For example, if zero is
                            // empty and one holds text, the label is "101" and that text is shown.
                            // The label is only logged.
                            ApiResponse.ErrorDetail detail = response.errorList[0];
                            if(!TextUtils.isEmpty(detail.zero)){
                                code="100";
                                msg = detail.zero;
                            }else if(!TextUtils.isEmpty(detail.one)){
                                code="101";
                                msg = detail.one;
                            }else if(!TextUtils.isEmpty(detail.two)){
                                code="102";
                                msg = detail.two;
                            }else if(!TextUtils.isEmpty(detail.three)){
                                code="103";
                                msg = detail.three;
                            }else if(!TextUtils.isEmpty(detail.four)){
                                code="104";
                                msg = detail.four;
                            }

                            if(!TextUtils.isEmpty(msg)){
                                CustomDialog.Builder builder = new CustomDialog.Builder(LoginActivity.this);
                                builder.setTitle("提示").setMessage(msg).setWidthHeight(270, 165).setPositiveButton("", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        builder.dismiss();
                                        // Closing the error dialog also clears the password so the
                                        // user types it again.
                                        loginPassword.setText("");
                                    }
                                }).create().setCanceledOnTouchOutside(false);
                            }
                            Log.d(TAG,"onNext response "+code+":"+detail.zero);
                        }else if(response.code == 1){
                            loginBean = response.data.getLogin();
                            Log.d(TAG,"onNext loginBean:"+loginBean);

                            boolean checkMajor = true;
                            SPUtils.putObject("login_user",loginBean);

                            // A cached member detail is looked up under the member id as a string,
                            // for example "42". With no cached entry, or with one whose checkMajor
                            // is true, MainActivity gets jumpTag "MineDetail"; otherwise it gets
                            // no tag.
                            Object o = SPUtils.getObject(""+loginBean.getMemberId());
                            Intent intent = new Intent();
                            if(o == null){
                                intent.putExtra("jumpTag","MineDetail");
                            }else{
                                checkMajor = ((MemberDetailBean)o).checkMajor();
                                Log.d(TAG,"checkMajor:"+checkMajor);

                                if(checkMajor)intent.putExtra("jumpTag","MineDetail");
                            }

                            intent.setClass(LoginActivity.this.getApplicationContext(),MainActivity.class);
                            // The intent starts from the application context, which is not an
                            // activity, so Android requires the new-task flag.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            // Finishing here stops the back button from coming back to the login
                            // screen.
                            LoginActivity.this.finish();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // No answer: the same network warning as a timeout.
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(MSG_CODE_TIMEOUT);
                        }
                    }
                });
    }
}
