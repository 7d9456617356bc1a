/*
 * Lets the user rename a member. initView reads the current name and member id from the static
 * bundle given to getInstance and shows the name in nameTv. A submit click posts the edited text
 * with that id to the member-modify endpoint. One instance is kept in INSTANCE and reused until
 * onDetach clears it. Each getInstance call replaces the shared bundle, so initView reads
 * whichever bundle was passed most recently. On a success reply the screen shows a toast and moves
 * to MineDetailFragment.
 */
package com.cylebex.volunteer.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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

public class MineIconFragment extends BaseFragment {

    private static final String TAG = MineIconFragment.class.getSimpleName();
    private static MineIconFragment INSTANCE;
    /**
     * This is static, so a later getInstance call overwrites it for the shared instance; initView
     * reads it.
     */
    private static Bundle mBundle;

    int memberId;
    String name;

    @BindView(R.id.back_iv)
    LinearLayout backIv;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.top_layer)
    View topLayer;
    @BindView(R.id.content_layer)
    View contentLayer;
    @BindView(R.id.name_tv)
    TextView nameTv;

    /**
     * Creates the instance only when none is cached, but always stores the given bundle, even a
     * null one.
     */
    public static MineIconFragment getInstance(Bundle bundle) {
        if (INSTANCE == null) {
            INSTANCE = new MineIconFragment();
        }
        mBundle = bundle;
        return INSTANCE;
    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_update_name;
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
            name = mBundle.getString("name", "");
            // A bundle without "id" leaves memberId at 0, which onViewClicked treats as no member,
            // so nothing is sent.
            memberId = mBundle.getInt("id", 0);
        }
        nameTv.setText(name);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (INSTANCE != null) {
            INSTANCE = null;
        }
    }

    @OnClick(R.id.submit)
    public void onViewClicked() {
        // The local name shadows the field; this text, not the bundle value, is sent and passed
        // on.
        String name = nameTv.getText().toString();
        // When the text is empty or the id is not positive, the tap does nothing and shows no
        // message.
        if (!TextUtils.isEmpty(name) && memberId > 0) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("memberId", memberId);
            map.put("name", name);

            reactiveX(apiService.memberModify(Utils.convertMapToBody(map)), new BaseObserver<MemberDetailBean>() {
                @Override
                public void onNext(ApiResponse<MemberDetailBean> response) {
                    // Code 1 means success and code 0 means failure; any other code gets no
                    // reaction.
                    if (response.code == 1) {
                        Toast.makeText(getContext(), "修改成功", Toast.LENGTH_SHORT).show();
                        // Passes the edited name to MineDetailFragment, which is shown after a
                        // successful save.
                        Bundle b = new Bundle();
                        b.putString("name", name);
                        switchFragment(MineDetailFragment.getInstance(b), false);
                    } else if (response.code == 0) {
                        Toast.makeText(getContext(), "修改失败,返回重试", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

}
