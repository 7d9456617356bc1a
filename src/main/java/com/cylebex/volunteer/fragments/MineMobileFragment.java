/*
 * Changes a member's mobile number in two steps on one form: first the current number and its SMS
 * code, then the new number and its code. step picks the title and button text from string arrays.
 * submit checks the inputs, saves them for the current step and advances. On the second step it
 * sends all four values with the member id to the change-mobile endpoint. A separate code button
 * asks the server to text a code, then runs a 60-second countdown that keeps the button disabled.
 * The countdown's Disposable is shared by that request and onDetach, which disposes it.
 */
package com.cylebex.volunteer.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylebex.volunteer.R;
import com.cylebex.volunteer.base.service.BaseObserver;
import com.cylebex.volunteer.base.service.beans.ApiResponse;
import com.cylebex.volunteer.base.service.beans.SmsCodeBean;
import com.cylebex.volunteer.utils.Utils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class MineMobileFragment extends BaseFragment {

    private static final String TAG = MineMobileFragment.class.getSimpleName();
    private static MineMobileFragment INSTANCE;
    /**
     * Set by getInstance; initView reads only "id" from it.
     */
    private static Bundle mBundle;

    /**
     * Holds 0 while the current number is entered and 1 while the new one is entered; it is also
     * the index into both string arrays in refreshView.
     */
    private int step = 0;
    private String stepTitle = "";
    private int memberId;

    /**
     * These values are kept in fields because each step clears the inputs before the next one.
     */
    String mobile = "";
    String smsCode = "";
    String newMobile = "";
    String newSmsCode = "";

    @BindView(R.id.back_iv)
    LinearLayout backIv;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.delete_iv)
    ImageView deleteIv;
    @BindView(R.id.divide1)
    View divide1;
    @BindView(R.id.validate_code)
    EditText validateCode;
    @BindView(R.id.request_code_iv)
    TextView requestCodeIv;
    @BindView(R.id.divide2)
    View divide2;
    @BindView(R.id.btn)
    Button btn;

    /**
     * Subscription of the running countdown, if any; each new countdown replaces it.
     */
    private Disposable mDisposable;

    public static MineMobileFragment getInstance(Bundle bundle) {
        if (INSTANCE == null) {
            INSTANCE = new MineMobileFragment();
        }
        mBundle = bundle;
        return INSTANCE;
    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_update_mobile;
    }

    @Override
    public void setStatusBarStyle() {
        super.setStatusBarStyle();
        if (statusBarListener != null) {
            statusBarListener.setColor(getResources().getColor(R.color.white), 0);
            statusBarListener.setLightMode();
        }
    }

    @Override
    public void initView() {
        if (mBundle != null) {
            // Without an "id" entry memberId stays 0, and submit never sends the change request.
            memberId = mBundle.getInt("id", 0);
        }
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d(TAG, "afterTextChanged s:" + s);
                if (s.length() > 0) {

                }
            }
        });

        validateCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {

                }
            }
        });
        refreshView();
    }

    private void refreshView() {
        // Both arrays need an entry at index 1 as well as 0, because step reaches 1 before the
        // next refresh.
        title.setText(getResources().getStringArray(R.array.change_mobile_title)[step]);
        btn.setText(getResources().getStringArray(R.array.change_mobile_step)[step]);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (INSTANCE != null) {
            INSTANCE = null;
        }
        // A countdown still running would go on updating the views of a detached screen.
        if (mDisposable != null) mDisposable.dispose();
    }

    public void submit() {
        String mobile = phone.getText().toString();
        String validate = validateCode.getText().toString();
        // The checks run in this order and stop at the first failure with a toast, so each tap
        // shows at most one message.
        if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(getContext(), "手机号码不能为空.", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!Utils.isPhone(mobile)) {
            Toast.makeText(getContext(), "手机号码不正确.", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(validate)) {
            Toast.makeText(getContext(), "验证码不能为空.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Step 0 only saves the current number and code, clears both inputs and switches the
        // labels; nothing is sent yet.
        if (step == 0) {
            // The local mobile shadows the field, so this. is needed to store the saved value.
            this.mobile = mobile;
            this.smsCode = validate;
            phone.setText("");
            validateCode.setText("");
            step++;
            refreshView();
            return;
        }

        // On step 1 each tap overwrites the new number and code, so after a failed reply the user
        // can edit them and tap again without going back to step 0.
        if (step == 1) {
            this.newMobile = mobile;
            this.newSmsCode = validate;
        }

        // All four values must be non-empty and memberId must be positive; otherwise the tap does
        // nothing and shows no message.
        if (!TextUtils.isEmpty(this.mobile) && !TextUtils.isEmpty(smsCode) && !TextUtils.isEmpty(newMobile) && !TextUtils.isEmpty(newSmsCode)) {
            if (memberId > 0) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("id", memberId);
                map.put("mobile", this.mobile);
                map.put("smsCode", smsCode);
                map.put("newMobile", newMobile);
                map.put("newSmsCode", newSmsCode);

                reactiveX(apiService.changeMobile(Utils.convertMapToBody(map)), new BaseObserver<Object>() {
                    @Override
                    public void onNext(ApiResponse<Object> t) {
                        // Any code other than 1 counts as failure here.
                        if (t.code == 1) {
                            Toast.makeText(getContext(), "修改成功", Toast.LENGTH_SHORT).show();
                            Bundle bundle = new Bundle();
                            // The bundle passed on carries the new number under "mobile".
                            bundle.putString("mobile", newMobile);
                            switchFragment(MineDetailFragment.getInstance(bundle), false);
                        } else {
                            Toast.makeText(getContext(), "修改失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }
    }

    @OnClick({R.id.request_code_iv, R.id.btn})
    public void onViewClicked(View view) {
        // Both bound views share this handler, and their ids tell them apart.
        switch (view.getId()) {
            case R.id.request_code_iv:
                requestValidateCode();
                break;

            case R.id.btn:
                submit();
                break;
        }
    }

    private void requestValidateCode() {
        Log.d(TAG, "requestValidateCode");
        String mobile = phone.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(getContext(), "手机号码不能为空.", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!Utils.isPhone(mobile)) {
            Toast.makeText(getContext(), "手机号码不正确.", Toast.LENGTH_SHORT).show();
            return;
        }
        // The code button is disabled before the request. The countdown's completion enables it
        // again, and so does a refused or failed request.
        requestCodeIv.setEnabled(false);
        requestCodeIv.setTextColor(getResources().getColor(R.color.pink));
        // The request runs on the io scheduler and its result comes back on the main thread, where
        // the views are changed.
        apiService.smsCode(mobile).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<SmsCodeBean>() {
            @Override
            public void onNext(ApiResponse<SmsCodeBean> response) {
                Log.d(TAG, "onNext:" + response);
                if (response.code == 1) {
                    // intervalRange(0, 60, 0, 1, SECONDS) emits ticks 0 to 59, the first at once
                    // and then one per second. The label counts down 60, 59 … 1, and completion
                    // comes about 59 seconds after the reply.
                    mDisposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<Long>() {
                        @Override
                        public void accept(Long tick) throws Exception {
                            Log.d(TAG, "accept:" + tick);
                            requestCodeIv.setText(String.format(Utils.getString(R.string.resend), 60 - tick));
                        }
                    }).doOnComplete(new Action() {
                        @Override
                        public void run() throws Exception {
                            requestCodeIv.setEnabled(true);
                            requestCodeIv.setTextColor(getResources().getColor(R.color.btn_enable));
                            requestCodeIv.setText("获取验证码");
                            if (mDisposable != null) mDisposable.dispose();
                        }
                    }).subscribe();
                } else {
                    // A refused request enables the button again without a countdown; its label is
                    // not reset here.
                    Toast.makeText(getContext(), "错误", Toast.LENGTH_SHORT).show();
                    requestCodeIv.setEnabled(true);
                    requestCodeIv.setTextColor(getResources().getColor(R.color.btn_enable));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Stops any countdown left from an earlier request before restoring the button.
                if (mDisposable != null) mDisposable.dispose();
                requestCodeIv.setEnabled(true);
                requestCodeIv.setTextColor(getResources().getColor(R.color.btn_enable));
                requestCodeIv.setText("获取验证码");
            }
        });
    }
}
