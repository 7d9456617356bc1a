/*
 * Lets a member edit their profile text. initView fills the editor from the bundle's "desc" and
 * "id", keeps a live character count, and removes focus and the keyboard when Done is pressed.
 * Tapping the editor makes it focusable again. Submit rejects empty text and goes back if the text
 * is unchanged. Otherwise it posts memberId and profile to memberModify, and on code 1 opens
 * MineDetailFragment with the new text. The fragment uses the same static single-instance pattern
 * as the other fragments here.
 */
package com.cylebex.volunteer.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylebex.volunteer.R;
import com.cylebex.volunteer.base.service.BaseObserver;
import com.cylebex.volunteer.base.service.beans.ApiResponse;
import com.cylebex.volunteer.base.service.beans.MemberDetailBean;
import com.cylebex.volunteer.utils.Utils;

import java.util.HashMap;

/**
 * 编辑个人简介
 */
public class MineDescFragment extends BaseFragment {

    private static final String TAG = MineDescFragment.class.getSimpleName();
    /**
     * Shared instance from getInstance, reset in onDetach.
     */
    private static MineDescFragment INSTANCE;
    /**
     * Latest arguments given to getInstance; initView reads "desc" and "id" from it.
     */
    private static Bundle mBundle;

    /**
     * Reuses the existing fragment if there is one, but always stores the new bundle.
     */
    public static MineDescFragment getInstance(Bundle bundle) {
        if (INSTANCE == null) {
            INSTANCE = new MineDescFragment();
        }
        MineDescFragment.mBundle = bundle;
        return INSTANCE;
    }

    @BindView(R.id.top_layer)
    View topLayer;
    @BindView(R.id.back_iv)
    LinearLayout backIv;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.content_layer)
    View contentLayer;
    @BindView(R.id.desc_tv)
    EditText descTv;
    @BindView(R.id.num_tv)
    TextView numTv;
    /**
     * Text at the time the screen opened; submit compares against it to skip an unchanged save.
     */
    String desc;
    /**
     * Defaults to 0 when the bundle has no "id"; submit sends nothing unless it is above 0.
     */
    int memberId;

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
        // Without a bundle, desc and memberId keep whatever values the shared instance held
        // before.
        if (mBundle != null) {
            desc = mBundle.getString("desc", "");
            memberId = mBundle.getInt("id", 0);
        }
        descTv.setText("" + desc);
        // The counter starts at the original length: "abc" shows 3.
        numTv.setText("" + desc.length());
        descTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE://去掉输入键盘
                        // Making the field unfocusable after Done stops it taking focus again
                        // until onViewClick restores focusability.
                        v.setFocusable(false);
                        v.setFocusableInTouchMode(false);
                        v.clearFocus();//清除焦点
                        hideSoftInput();
                        break;
                }
                // Returning false leaves the Done action unconsumed, so the editor's default
                // handling still runs.
                return false;
            }
        });
        descTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recounts after every edit, so typing a fourth character after "abc" shows 4.
                numTv.setText("" + s.length());
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (INSTANCE != null) {
            INSTANCE = null;
        }
    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_update_desc;
    }

    @OnClick({R.id.desc_tv})
    public void onViewClick() {
        descTv.setFocusable(true);
        descTv.setFocusableInTouchMode(true);
    }

    @OnClick(R.id.submit)
    public void onViewClicked() {
        // This local value shadows the field; this.desc below still holds the original text.
        String desc = descTv.getText().toString();
        hideSoftInput();
        if (!TextUtils.isEmpty(desc)) {

            // Equal text means there is nothing to save, so no request is sent.
            if (this.desc.equals(desc)) {//内容未更改,直接返回
                getActivity().onBackPressed();

                return;
            }

            if (memberId > 0) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("memberId", memberId);
                map.put("profile", desc);
                // The map is sent through Utils.convertMapToBody, not the convertToBody used
                // elsewhere.
                reactiveX(apiService.memberModify(Utils.convertMapToBody(map)), new BaseObserver<MemberDetailBean>() {
                    @Override
                    public void onNext(ApiResponse<MemberDetailBean> response) {
                        // Code 1 shows success and moves on, code 0 shows a retry message, and any
                        // other code shows nothing.
                        if (response.code == 1) {
                            Toast.makeText(getContext(), "修改成功", Toast.LENGTH_SHORT).show();
                            Bundle b = new Bundle();
                            b.putString("desc", desc);
                            // The new text is passed in the bundle so the detail screen can show
                            // it without another request.
                            switchFragment(MineDetailFragment.getInstance(b), false);
                        } else if (response.code == 0) {
                            Toast.makeText(getContext(), "修改失败,返回重试", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
            } else {
                Toast.makeText(getContext(), "修改失败,返回重试", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), "不能为空.", Toast.LENGTH_SHORT).show();
        }

    }

}
