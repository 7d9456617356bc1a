/*
 * Runs the sign-up screen, where the phone, SMS-code and password fields unlock one after another
 * as text watchers see enough input. Asking for a code calls smsCode, and on success starts a
 * 60-step countdown held in mDisposable. The phone watcher and onDestroy also read that field.
 * Tapping the agreement radio button opens a dialog whose text is loaded from systemConfig, and
 * WeakHandler messages turn a slow load into a network toast. Registering posts the three fields,
 * shows the first server error on failure, and on success opens LoginActivity and finishes this
 * screen.
 */
package com.cylebex.volunteer.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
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
import com.cylebex.volunteer.base.service.beans.ConfigBean;
import com.cylebex.volunteer.base.service.beans.PageInfoResData;
import com.cylebex.volunteer.base.service.beans.RegisterBean;
import com.cylebex.volunteer.base.service.beans.RegisterReqInfo;
import com.cylebex.volunteer.base.service.beans.RegisterResData;
import com.cylebex.volunteer.base.service.beans.SmsCodeBean;
import com.cylebex.volunteer.base.views.CustomDialog;
import com.cylebex.volunteer.utils.CommonUtils;
import com.cylebex.volunteer.utils.Utils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RegisterActivity extends BaseActivity {
    private static final String TAG = RegisterActivity.class.getSimpleName();
    @BindView(R.id.register_title)
    TextView registerTitle;
    @BindView(R.id.register_phone)
    TextView registerPhone;
    @BindView(R.id.phone_delete_iv)
    ImageView phoneDeleteIv;
    @BindView(R.id.register_divide1)
    View registerDivide1;
    @BindView(R.id.register_validate_code)
    TextView registerValidateCode;
    @BindView(R.id.request_code_iv)
    TextView requestCodeIv;
    @BindView(R.id.register_divide2)
    View registerDivide2;
    @BindView(R.id.register_password)
    TextView registerPassword;
    @BindView(R.id.password_delete_iv)
    ImageView passwordDeleteIv;
    @BindView(R.id.register_divide3)
    View registerDivide3;
    @BindView(R.id.register_btn)
    Button registerBtn;
    @BindView(R.id.login_rab)
    RadioButton loginRab;
    @BindView(R.id.login_x)
    TextView loginX;
    @BindView(R.id.login_y)
    TextView loginY;

    private boolean checked = false;

    // 请求API
    private ApiService apiService;

    /**
     * Built once in init. It carries only the two message codes below: a delayed timeout and the
     * signal that the agreement text arrived.
     */
    private WeakHandler mHandler;
    private InputMethodManager imm;

    private static final boolean debug = true;

    /**
     * Posted 3000 ms after the agreement request starts. If it is still pending when it fires, a
     * network-error toast is shown.
     */
    private static final int MSG_CODE_TIMEOUT = 0;
    /**
     * Sent when the agreement text arrives. It only cancels the pending timeout.
     */
    private static final int MSG_CODE_SHOW_DIALOG = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        Log.d(TAG, "---onCreate");
        // Used in init to raise the keyboard on the phone field.
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        apiService = ApiRetrofit.getInstance().getApiService();

        // init must run after ButterKnife.bind because it reads the bound views and attaches
        // watchers to them.
        init();
    }

    private void init() {
        if (mHandler == null) {
            mHandler = new WeakHandler(RegisterActivity.this) {
                @Override
                public void handleMessageWhenService(Message msg, Object host) {
                    switch (msg.what) {
                        case MSG_CODE_TIMEOUT: // 超时处理
                            Toast.makeText(RegisterActivity.this, "请检查网络,稍候重试.", Toast.LENGTH_SHORT).show();
                            break;
                        case MSG_CODE_SHOW_DIALOG:  // 显示真协议
                            // Content arrived in time, so the timeout toast is cancelled. For
                            // example, a response at 1200 ms removes the timeout queued for 3000
                            // ms.
                            removeMessages(MSG_CODE_TIMEOUT);
                            break;
                    }
                }
            };
        }

        setColor(getResources().getColor(R.color.white), 0);
        setLightMode();

        Utils.focus(registerPhone);
        imm.showSoftInput(registerPhone, 0);
        // Everything past the phone field starts locked. The phone watcher, the code watcher and
        // the password watcher unlock the controls in that order.
        registerBtn.setEnabled(false);
        requestCodeIv.setEnabled(false);
        registerValidateCode.setEnabled(false);
        registerPassword.setEnabled(false);

        requestCodeIv.setEnabled(false);
        // Pink marks the code button as unusable and btn_enable marks it as usable. Every enable
        // or disable of requestCodeIv below changes the color with it.
        requestCodeIv.setTextColor(getResources().getColor(R.color.pink));
        registerPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d(TAG, "beforeTextChanged s:" + s + " start:" + start + " count:" + count + " after:" + after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, "onTextChanged s:" + s + " start:" + start + " count:" + count + " before:" + before);
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d(TAG, "afterTextChanged s:" + s);
                // Only a length of exactly 11 unlocks the code button and code field. Shortening
                // the number later does not disable them again, and a running countdown keeps the
                // code button locked.
                if (s.length() == 11) {
                    // A null or disposed mDisposable means no countdown is running. Otherwise the
                    // button stays locked until the countdown completes.
                    if (mDisposable == null || mDisposable.isDisposed()) {
                        requestCodeIv.setEnabled(true);
                        requestCodeIv.setTextColor(getResources().getColor(R.color.btn_enable));
                    }
                    registerValidateCode.setEnabled(true);
                    // Moves the cursor on to the code field as soon as the number is complete.
                    Utils.focus(registerValidateCode);
                }
            }
        });
        registerValidateCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() >= 4) { // 验证码至少4位
                    registerPassword.setEnabled(true);
                }
            }
        });
        registerPassword.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                Log.d(TAG, "registerPassword afterTextChanged");
                // Unlike the other two watchers, this one also locks again. For example, typing 6
                // characters enables the button, and deleting one disables it.
                if (length >= 6) {
                    registerBtn.setEnabled(true);
                } else {
                    registerBtn.setEnabled(false);
                }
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
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so its ticks do not touch views after the activity is
        // destroyed.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        return super.onTouchEvent(event);
    }

    /**
     * The countdown subscription. It is null until the first successful code request.
     */
    private Disposable mDisposable;
    private RegisterBean registerBean;

    /**
     * Click targets wired by the generated binding class, which debounces repeated taps. Each id
     * maps to one action.
     */
    @OnClick({R.id.back_iv, R.id.register_btn, R.id.login_rab, R.id.login_y, R.id.request_code_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                this.finish();
                break;
            case R.id.register_btn:
                requestRegister();
                break;
            case R.id.login_rab:
                checkRadioBtn();
                break;
            case R.id.login_y:
                Intent intent = new Intent();
                intent.setClass(this, PolicyActivity.class);
                startActivity(intent);
                break;
            case R.id.request_code_iv:
                requestValidateCode();
                break;
        }
    }

    /**
     * Checks the number locally, locks the button while the request runs, then either starts the
     * countdown or unlocks the button again on any other result.
     */
    private void requestValidateCode() {
        Log.d(TAG, "requestValidateCode");
        String phone = registerPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "手机号码不能为空.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only runs after the empty check, so Utils.isPhone always gets a non-empty string.
        if (Utils.isPhone(phone) == false) {
            Toast.makeText(this, "手机号码不正确.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Locking before the call keeps a second tap from sending another SMS while the first is
        // pending.
        requestCodeIv.setEnabled(false);
        requestCodeIv.setTextColor(getResources().getColor(R.color.pink));
        apiService.smsCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SmsCodeBean>() {
                    @Override
                    public void onNext(ApiResponse<SmsCodeBean> smsCodeApiResponse) {
                        Log.d(TAG, "onNext:" + smsCodeApiResponse);
                        if (smsCodeApiResponse.code == 1) {
                            // 60秒倒计时后才允许重新获取验证码
                            mDisposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnNext(new Consumer<Long>() {
                                        @Override
                                        public void accept(Long tick) throws Exception {
                                            Log.d(TAG, "accept:" + tick);
                                            requestCodeIv.setText(String.format(Utils.getString(R.string.resend), 60 - tick));
                                        }
                                    })
                                    .doOnComplete(new Action() {
                                        @Override
                                        public void run() throws Exception {
                                            requestCodeIv.setEnabled(true);
                                            requestCodeIv.setTextColor(getResources().getColor(R.color.btn_enable));
                                            requestCodeIv.setText("获取验证码");
                                            // Disposing here leaves isDisposed() true, which the
                                            // phone watcher reads as no countdown running.
                                            if (mDisposable != null) {
                                                mDisposable.dispose();
                                            }
                                        }
                                    }).subscribe();
                        } else {
                            // Any code other than 1 counts as a failure here, and the button is
                            // unlocked at once with no countdown.
                            Toast.makeText(RegisterActivity.this, "错误", Toast.LENGTH_SHORT).show();
                            requestCodeIv.setEnabled(true);
                            requestCodeIv.setTextColor(getResources().getColor(R.color.btn_enable));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed request disposes any countdown that is still running, and the
                        // button is usable again.
                        if (mDisposable != null) {
                            mDisposable.dispose();
                        }
                        requestCodeIv.setEnabled(true);
                        requestCodeIv.setTextColor(getResources().getColor(R.color.btn_enable));
                    }
                });

    }

    /**
     * Builds the agreement dialog, then fetches its text. The radio button ends up checked only if
     * the positive button is pressed, and requestRegister refuses to proceed unless it is checked.
     */
    private void checkRadioBtn() {
        final CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("服务协议和隐私政策")
                .setWidthHeight(315, 267)
                .setNegativeButton("暂不使用", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loginRab.setChecked(false);
                        builder.dismiss();
                    }
                }).setPositiveButton("同意", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginRab.setChecked(true);
                builder.dismiss();
            }
        });

        // The message starts empty and is filled in by updateContent when the response arrives.
        // Touching outside does not cancel the dialog, so one of the two buttons decides the radio
        // state.
        builder.setMessage("").create().setCanceledOnTouchOutside(false);

        apiService.systemConfig("privacyPolicy")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PageInfoResData<ConfigBean>>() {
                    @Override
                    public void onNext(ApiResponse<PageInfoResData<ConfigBean>> systemInfoApiResponse) {
                        super.onNext(systemInfoApiResponse);
                        if (systemInfoApiResponse.code == 1) {
                            // An empty or missing result returns without sending
                            // MSG_CODE_SHOW_DIALOG, so the timeout toast still fires after 3 s.
                            if (systemInfoApiResponse.data == null || systemInfoApiResponse.data.getPageInfo() == null
                                    || systemInfoApiResponse.data.getPageInfo().getList().isEmpty()) {
                                return;
                            }
                            Log.d(TAG, "onNext systemConfig:" + systemInfoApiResponse.data.getPageInfo().getList());
                            // Only the first entry is used, and only if its name matches the key
                            // that was requested.
                            ConfigBean configBean = systemInfoApiResponse.data.getPageInfo().getList().get(0);
                            if ("privacyPolicy".equals(configBean.getConfigItemName())) {
                                builder.updateContent(configBean.getConfigItemValue());
                                if (mHandler != null) {
                                    mHandler.sendEmptyMessage(MSG_CODE_SHOW_DIALOG);
                                }
                            }
                        }
                    }
                });
        // Queued after subscribing. The response is delivered through the main thread, so it can
        // only be handled after this post, and removeMessages can then cancel it.
        if (mHandler != null) {
            mHandler.sendEmptyMessageDelayed(MSG_CODE_TIMEOUT, 3000);
        }
    }

    /**
     * Checks only for empty fields and the agreement. Length limits come from the watchers, which
     * decide when the button is enabled.
     */
    private void requestRegister() {
        Log.d(TAG, "requestRegister");
        String phone = registerPhone.getText().toString();
        String validateCode = registerValidateCode.getText().toString();
        String password = registerPassword.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "手机号码不能为空.", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(validateCode)) {
            Toast.makeText(this, "验证码不能为空.", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, "密码不能为空.", Toast.LENGTH_SHORT).show();
            return;
        }
        if (loginRab.isChecked() == false) {
            Toast.makeText(this, "请勾选服务协议.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Locked during the request to block duplicate sign-ups. Both the onNext path and the
        // onError path unlock it.
        registerBtn.setEnabled(false);
        apiService.register(new RegisterReqInfo(phone, validateCode, password).convertMapToBody())
                .subscribeOn(Schedulers.io()) //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())//回到主线程 去处理请求结果
                .subscribe(new BaseObserver<RegisterResData>() {
                    @Override
                    public void onNext(ApiResponse<RegisterResData> registerResDataApiResponse) {
                        super.onNext(registerResDataApiResponse);
                        Log.d(TAG, "onNext response:" + registerResDataApiResponse);
                        // Takes the first entry of errorList and checks its fields zero to four in
                        // order, so the first non-empty one wins. For example, if zero and one are
                        // empty and two holds a message, errorCode becomes "102" and that message
                        // is toasted.
                        if (registerResDataApiResponse.code == 0) { // failure
                            String errorCode = "";
                            String errorMsg = "";
                            ApiResponse.ErrorDetail detail = registerResDataApiResponse.errorList[0];
                            if (TextUtils.isEmpty(detail.zero) == false) {
                                errorCode = "100";
                                errorMsg = detail.zero;
                            } else if (TextUtils.isEmpty(detail.one) == false) {
                                errorCode = "101";
                                errorMsg = detail.one;
                            } else if (TextUtils.isEmpty(detail.two) == false) {
                                errorCode = "102";
                                errorMsg = detail.two;
                            } else if (TextUtils.isEmpty(detail.three) == false) {
                                errorCode = "103";
                                errorMsg = detail.three;
                            } else if (TextUtils.isEmpty(detail.four) == false) {
                                errorCode = "104";
                                errorMsg = detail.four;
                            }
                            if (TextUtils.isEmpty(errorMsg) == false) {
                                Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
                            }
                            Log.d(TAG, "onNext response " + errorCode + ":" + detail.zero);
                        } else if (registerResDataApiResponse.code == 1) {
                            registerBean = registerResDataApiResponse.data.getRegister();
                            Intent intent = new Intent();
                            intent.setClass(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            RegisterActivity.this.finish();
                        }
                        // Runs for every response code, including codes other than 0 and 1.
                        registerBtn.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        registerBtn.setEnabled(true);
                    }
                });

    }
}
