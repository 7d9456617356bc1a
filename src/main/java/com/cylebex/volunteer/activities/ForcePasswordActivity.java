/*
 * Screen where a user resets a password with a phone number, an SMS code and a new password.
 * Fields unlock in order through text watchers: an 11-character number enables the code field and,
 * when no countdown runs, the request button; a code of four or more characters enables the
 * password field; a password of six or more enables submit. Requesting a code calls smsCode and,
 * on success, starts a 60-second countdown held in mDisposable, which the phone watcher, the error
 * handler and onDestroy all check. Submitting calls resetPassword and either shows the server's
 * error text or opens LoginActivity and closes this screen.
 */
package com.cylebex.volunteer.activities;

import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylebex.volunteer.R;
import com.cylebex.volunteer.base.service.ApiRetrofit;
import com.cylebex.volunteer.base.service.ApiService;
import com.cylebex.volunteer.base.service.BaseObserver;
import com.cylebex.volunteer.base.service.beans.ApiResponse;
import com.cylebex.volunteer.base.service.beans.RegisterReqInfo;
import com.cylebex.volunteer.base.service.beans.SmsCodeBean;
import com.cylebex.volunteer.utils.CommonUtils;
import com.cylebex.volunteer.utils.Utils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ForcePasswordActivity extends BaseActivity {
    private static final boolean debug = true;
    private final static String TAG = ForcePasswordActivity.class.getSimpleName();
    @BindView(R.id.back_iv)
    LinearLayout backIv;
    @BindView(R.id.register_title)
    TextView registerTitle;
    @BindView(R.id.register_phone)
    EditText registerPhone;
    @BindView(R.id.request_code_iv)
    TextView requestCodeIv;
    @BindView(R.id.register_divide1)
    View registerDivide1;
    @BindView(R.id.register_validate_code)
    EditText registerValidateCode;
    @BindView(R.id.register_divide2)
    View registerDivide2;
    @BindView(R.id.register_password)
    EditText registerPassword;
    @BindView(R.id.register_divide3)
    View registerDivide3;
    @BindView(R.id.register_btn)
    Button registerBtn;
    /**
     * Set in onCreate before init runs, because init uses it to show the keyboard.
     */
    InputMethodManager imm;
    ApiService apiService;
    /**
     * Countdown subscription for the resend label; null until the first code request succeeds, and
     * disposed when the countdown completes, a request fails or the activity is destroyed.
     */
    private Disposable mDisposable;
    boolean checked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_force_passwd);
        ButterKnife.bind(this);

        Log.d(TAG, "---onCreate");
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // Assigned once here; requestValidateCode and requestForcePw both send through this
        // instance.
        apiService = ApiRetrofit.getInstance().getApiService();

        // init must follow ButterKnife.bind, since it reads the bound view fields.
        init();
    }

    private void init() {
        // The alpha 0 passed here becomes BaseActivity.current_alpha, and setLightMode then
        // records STATUS_BAR_MODE_LIGHT.
        setColor(getResources().getColor(R.color.white), 0);
        setLightMode();

        Utils.focus(registerPhone);
        imm.showSoftInput(this.registerPhone, 0);
        // Every input after the phone field starts locked; the watchers below unlock them step by
        // step.
        registerBtn.setEnabled(false);
        requestCodeIv.setEnabled(false);
        registerValidateCode.setEnabled(false);
        registerPassword.setEnabled(false);
        // Across this class pink is paired with the disabled state of the code button and
        // btn_enable with its enabled state.
        requestCodeIv.setTextColor(getResources().getColor(R.color.pink));
        registerPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d(TAG, "afterTextChanged s:" + s);
                // Only a length of exactly 11 unlocks and moves focus to the code field. Editing
                // the number afterwards never locks the fields again, and a running countdown
                // keeps the code button locked.
                if (s.length() == 11) {
                    if (mDisposable == null || mDisposable.isDisposed()) {
                        requestCodeIv.setEnabled(true);
                        requestCodeIv.setTextColor(getResources().getColor(R.color.btn_enable));
                    }
                    registerValidateCode.setEnabled(true);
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
                // Four characters is the threshold; deleting characters afterwards does not lock
                // the password field again.
                if (s.length() >= 4)
                    registerPassword.setEnabled(true);
            }
        });

        registerPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                Log.d(TAG, "registerPassword afterTextChanged");
                // Unlike the other watchers this one also locks: length 5 disables the submit
                // button, length 6 enables it.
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

        // Runs on every start, passing white to CommonUtils.setStatusBarColor in addition to the
        // setColor call made once in init.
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
        // Stops a countdown still running, so its callbacks do not touch views after the activity
        // is gone.
        if (null != mDisposable) {
            mDisposable.dispose();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * One handler for the three clickable views, dispatching on the id of the view that was
     * clicked.
     */
    @OnClick({R.id.back_iv, R.id.request_code_iv, R.id.register_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                // sendKeyDownUpSync waits for the key to be handled and cannot run on the main
                // thread, so the back key is injected from a new thread; failures are only logged.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            new Instrumentation().sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
                        } catch (Exception e) {
                            Log.e(TAG, "Exception when onBack" + e.toString());
                        }
                    }
                }.start();
                break;
            case R.id.request_code_iv:
                requestValidateCode();
                break;
            case R.id.register_btn:
                requestForcePw();
                break;
        }
    }

    /**
     * Checks the phone number, then asks the server to send an SMS code. The button stays disabled
     * until the resend countdown finishes or the request fails.
     */
    private void requestValidateCode() {
        Log.d(TAG, "requestValidateCode");

        String phone = registerPhone.getText().toString();
        // Empty input and an invalid number each show a toast and return before the button is
        // touched, so it stays enabled for another try.
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "手机号码不能为空.", Toast.LENGTH_SHORT).show();
            return;
        } else if (!Utils.isPhone(phone)) {
            Toast.makeText(this, "手机号码不正确.", Toast.LENGTH_SHORT).show();
            return;
        }

        // Locked before the request so repeated taps cannot send several SMS requests while one is
        // in flight.
        requestCodeIv.setEnabled(false);
        requestCodeIv.setTextColor(getResources().getColor(R.color.pink));

        apiService.smsCode(phone)
                .subscribeOn(Schedulers.io())//网络请求，放在后台线程
                .observeOn(AndroidSchedulers.mainThread())//结果返回给前台
                .subscribe(new BaseObserver<SmsCodeBean>() {
                    @Override
                    public void onNext(ApiResponse<SmsCodeBean> response) {
                        Log.d(TAG, "onNext:" + response);

                        // intervalRange emits 0 through 59, the first at once and then one per
                        // second, completing after the sixtieth value.
                        mDisposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnNext(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long count) throws Exception {
                                        Log.d(TAG, "accept:" + count);
                                        // Shows the remaining seconds through the resend string
                                        // resource: count 0 gives 60 and count 59 gives 1.
                                        requestCodeIv.setText(String.format(Utils.getString(R.string.resend), 60 - count));
                                    }
                                })
                                .doOnComplete(new Action() {
                                    @Override
                                    public void run() throws Exception {
                                        requestCodeIv.setEnabled(true);
                                        requestCodeIv.setTextColor(getResources().getColor(R.color.btn_enable));
                                        requestCodeIv.setText("获取验证码");

                                        // Completion is delivered on the main thread after onNext
                                        // has assigned mDisposable, so this releases the finished
                                        // countdown.
                                        if (null != mDisposable) {
                                            mDisposable.dispose();
                                        }
                                    }
                                })
                                .subscribe();
                    }

                    // An existing countdown is disposed here, and requestCodeIv is usable again.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (null != mDisposable) {
                            mDisposable.dispose();
                        }
                        requestCodeIv.setEnabled(true);
                        requestCodeIv.setTextColor(getResources().getColor(R.color.btn_enable));
                    }
                });
    }

    private void requestForcePw() {
        Log.d(TAG, "requestRegister");
        String phone = registerPhone.getText().toString();
        String validateCode = registerValidateCode.getText().toString();
        String password = registerPassword.getText().toString();

        // Checks run in the order phone, code, password, and only the first empty one is reported.
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "手机号码不能为空.", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(validateCode)) {
            Toast.makeText(this, "验证码不能为空.", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, "密码不能为空.", Toast.LENGTH_SHORT).show();
            return;
        }

        // Locked until the server answers or the call fails, preventing duplicate submissions;
        // typing in the password field can re-enable it through its watcher in the meantime.
        registerBtn.setEnabled(false);

        // 强制重置密码接口
        apiService.resetPassword(new RegisterReqInfo( phone, validateCode, password).convertMapToBody())
                .subscribeOn(Schedulers.io())//网络请求，放在后台线程
                .observeOn(AndroidSchedulers.mainThread())//结果返回给前台
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onNext(ApiResponse<Object> response) {
                        super.onNext(response);

                        Log.d(TAG, "onNext response:" + response);
                        // Code 0 carries errors: the first entry of errorList is read, so it must
                        // hold at least one element.
                        if (response.code == 0) {
                            ApiResponse.ErrorDetail errorDetail = response.errorList[0];
                            String respErrMsg = "";
                            String respErrCode = "";
                            // The first non-empty message among zero to four wins and maps to 100
                            // to 104, e.g. an empty zero and a set one give code 101 with one's
                            // text; if all are empty, no toast is shown.
                            if (!TextUtils.isEmpty(errorDetail.zero)) {
                                respErrCode = "100";
                                respErrMsg = errorDetail.zero;
                            } else if (!TextUtils.isEmpty(errorDetail.one)) {
                                respErrCode = "101";
                                respErrMsg = errorDetail.one;
                            } else if (!TextUtils.isEmpty(errorDetail.two)) {
                                respErrCode = "102";
                                respErrMsg = errorDetail.two;
                            } else if (!TextUtils.isEmpty(errorDetail.three)) {
                                respErrCode = "103";
                                respErrMsg = errorDetail.three;
                            } else if (!TextUtils.isEmpty(errorDetail.four)) {
                                respErrCode = "104";
                                respErrMsg = errorDetail.four;
                            }

                            if (!TextUtils.isEmpty(respErrMsg))
                                Toast.makeText(getApplicationContext(), respErrMsg, Toast.LENGTH_SHORT).show();
                            Log.d(TAG, "onNext response " + respErrCode + ":" + errorDetail.zero);

                        } else if (response.code == 1) {
                            // Code 1 means success here: LoginActivity is opened and this activity
                            // finished, so back does not return to the form.
                            Intent intent = new Intent();
                            intent.setClass(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }

                        // Runs for every code, including codes other than 0 and 1, which change
                        // nothing else.
                        registerBtn.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed call re-enables submit so the user can retry.
                        registerBtn.setEnabled(true);
                    }
                });
    }
}
