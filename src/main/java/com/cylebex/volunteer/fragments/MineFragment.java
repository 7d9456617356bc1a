/*
 * Shows the signed-in member's profile page: name, masked phone, avatar and points total, plus
 * entries that open the detail, activity-list, points and about pages. initView reads the stored
 * login. With a login it sends a member-detail request and a points request; their callbacks fill
 * loginBean, memberDetailBean and the views, mostly through refreshView. Without a login it blanks
 * the header. onResume and onViewClicked then act on that state: most actions need a non-null
 * loginBean, and logout clears it once the server confirms. One instance and its bundle are kept
 * in static fields that getInstance writes and onDetach partly clears.
 */
package com.cylebex.volunteer.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylebex.volunteer.R;
import com.cylebex.volunteer.activities.MainActivity;
import com.cylebex.volunteer.base.service.BaseObserver;
import com.cylebex.volunteer.base.service.beans.ApiResponse;
import com.cylebex.volunteer.base.service.beans.IntegralData;
import com.cylebex.volunteer.base.service.beans.LoginBean;
import com.cylebex.volunteer.base.service.beans.MemberData;
import com.cylebex.volunteer.base.service.beans.MemberDetailBean;
import com.cylebex.volunteer.base.views.CustomDialog;
import com.cylebex.volunteer.utils.GlideImageLoader;
import com.cylebex.volunteer.utils.SPUtils;
import com.cylebex.volunteer.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.HashMap;

public class MineFragment extends BaseFragment {


    /**
     * The single shared fragment handed out by getInstance; onDetach nulls it so the next
     * getInstance call builds a fresh one.
     */
    private static MineFragment INSTANCE;

    private static final String TAG = MineFragment.class.getSimpleName();

    /**
     * Creates the instance only on the first call, but replaces the static bundle on every call,
     * even with null. For example, getInstance(null) after a call whose bundle held tag "detail"
     * discards that pending jump before onResume can read it.
     */
    public static MineFragment getInstance(Bundle bundle) {
        if (INSTANCE == null) {
            INSTANCE = new MineFragment();
        }
        mBundle = bundle;
        return INSTANCE;
    }

    @BindView(R.id.root_l)
    ConstraintLayout rootL;
    @BindView(R.id.top_iv)
    ImageView topIv;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.icon)
    RoundedImageView icon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.detail_layout)
    ConstraintLayout detailLayout;
    @BindView(R.id.notify_group)
    Group notifyGroup;
    @BindView(R.id.notify_bg)
    View notifyBg;
    @BindView(R.id.notify_content)
    TextView notifyContent;
    @BindView(R.id.notify_arrow_iv)
    ImageView notifyArrowIv;
    @BindView(R.id.act_bg)
    View actBg;
    @BindView(R.id.act_more_layout)
    LinearLayout actMoreLayout;
    @BindView(R.id.type1)
    LinearLayout type1;
    @BindView(R.id.type2)
    LinearLayout type2;
    @BindView(R.id.type3)
    LinearLayout type3;
    @BindView(R.id.other_bg)
    View otherBg;
    @BindView(R.id.integral_iv)
    ImageView integralIv;
    @BindView(R.id.integral_tv)
    TextView integralTv;
    @BindView(R.id.integral_num_tv)
    TextView integralNumTv;
    @BindView(R.id.integral_arrow_iv)
    ImageView integralArrowIv;
    @BindView(R.id.about_iv)
    ImageView aboutIv;
    @BindView(R.id.about_tv)
    TextView aboutTv;
    @BindView(R.id.logout_bg)
    View logoutBg;
    @BindView(R.id.logout_group)
    Group logoutGroup;
    @BindView(R.id.logout_tv)
    TextView logoutTv;
    @BindView(R.id.other_iv)
    ImageView otherIv;
    @BindView(R.id.other_tv)
    TextView otherTv;
    @BindView(R.id.other_arrow)
    ImageView otherArrow;
    @BindView(R.id.other_layout)
    ConstraintLayout otherLayout;
    @BindView(R.id.integral_layout)
    ConstraintLayout integralLayout;
    @BindView(R.id.about_arrow)
    ImageView aboutArrow;
    @BindView(R.id.about_layout)
    ConstraintLayout aboutLayout;

    /**
     * The stored login read in initView. Null means signed out, which blocks most clicks in
     * onViewClicked and the jump in onResume.
     */
    private LoginBean loginBean;
    /**
     * The profile from the member-detail response. refreshView shows it when it is non-null and
     * blanks the header when it is null; onViewClicked passes it on to the detail page.
     */
    private MemberDetailBean memberDetailBean;

    /**
     * Static, so it outlives the instance cleared in onDetach; onResume reads its "tag" entry and
     * removes it.
     */
    private static Bundle mBundle;
    /**
     * The points count from the latest successful points response, shown as text in integralNumTv.
     */
    private int total = 0;


    @Override
    protected int getContentId() {
        // Sets the inherited isMain flag as a side effect of supplying the layout id.
        isMain = true;
        return R.layout.fragment_mine;
    }

    @Override
    public void setStatusBarStyle() {
        super.setStatusBarStyle();
        // The status bar is adjusted only when a listener is attached; otherwise only the base
        // style applies.
        if (statusBarListener != null) {
            statusBarListener.setTranslucentForImageView(0);
            statusBarListener.setDarkMode();
        }
    }


    @Override
    protected void initData() {
        super.initData();
    }


    @Override
    public void initView() {
        super.initView();
        if (mBundle != null) {
            String tag = mBundle.getString("tag", "");
            if (tag.equals("detail")) {
            }
        }
        // The login is re-read on every call, so reload() also picks up a login or logout made
        // elsewhere.
        loginBean = getLoginBean();
        if (loginBean != null) {
            logoutGroup.setVisibility(View.VISIBLE);
            // The detail request and the points request are both sent without waiting for each
            // other, so their callbacks can arrive in either order.
            reactiveX(apiService.userDetail(loginBean.getMemberId()), new BaseObserver<MemberData>() {
                @Override
                public void onNext(ApiResponse<MemberData> apiResponse) {

                    // Code 1 carries the member; code 0 carries an error list whose first entry is
                    // examined; any other code leaves the state unchanged.
                    if (apiResponse.code == 1) {
                        memberDetailBean = apiResponse.data.getMember();
                        refreshView();
                    } else if (apiResponse.code == 0) {
                        ApiResponse.ErrorDetail errDetail = apiResponse.errorList[0];
                        Log.e(TAG, "userDetail err:" + errDetail);
                        // The local login state is dropped only when the first error's field three
                        // is non-empty: login and profile are nulled, the logout entry is hidden,
                        // and refreshView blanks name, phone, avatar and points text.
                        if (!TextUtils.isEmpty(errDetail.three)) {
                            loginBean = null;
                            memberDetailBean = null;
                            logoutGroup.setVisibility(View.GONE);
                            refreshView();
                        }
                    }
                }
            });

            // The points request sends the member id in a map that Utils.convertToBody turns into
            // a request body.
            HashMap<String, Object> params = new HashMap<>();
            params.put("memberId", loginBean.getMemberId());

            reactiveX(apiService.points(Utils.convertToBody(params)), new BaseObserver<IntegralData>() {
                @Override
                public void onNext(ApiResponse<IntegralData> apiResponse) {
                    if (apiResponse.code == 1) {
                        IntegralData integralData = apiResponse.data;
                        // A null payload leaves the previous total and its text unchanged.
                        if (integralData != null) {
                            total = integralData.getPoints().getPointsCount();
                            integralNumTv.setText(total + "");
                        }
                    }
                }
            });
        } else {
            // Signed out: the logout entry is hidden and the header blanked without any network
            // call.
            memberDetailBean = null;
            logoutGroup.setVisibility(View.GONE);
            refreshView();
        }
    }

    /**
     * A stored tag "detail" jumps straight to the member detail page, passing the member id as
     * text. The tag is removed on use, so only the first resume after it was set jumps. Without a
     * stored login (initView left loginBean null) it does not jump.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mBundle != null) {
            String tag = mBundle.getString("tag", "");
            Log.d(TAG, "onResume tag:" + tag);
            if (tag.equals("detail") && loginBean != null) {
                mBundle.remove("tag");
                Bundle bundle = new Bundle();
                bundle.putString("id", loginBean.getMemberId() + "");
                switchFragment(MineDetailFragment.getInstance(bundle), false);
            }
        }
    }

    @Override
    protected void reload() {
        super.reload();
        // Re-runs initView, which reads the login again and sends both requests again.
        initView();
    }

    /**
     * Fills the header from memberDetailBean and masks the mobile through Utils.replaceUseStar.
     * With no profile it empties the name, phone and points text and passes 0 to the image loader
     * for the avatar.
     */
    void refreshView() {
        if (memberDetailBean != null) {
            name.setText(memberDetailBean.getName() + "");
            phone.setText(Utils.replaceUseStar(memberDetailBean.getMobile()) + "");
            GlideImageLoader.displayImage(memberDetailBean.getAvatar(), false, icon);
        } else {
            name.setText("");
            phone.setText("");
            integralNumTv.setText("");
            GlideImageLoader.displayImage(0, false, icon);
        }
    }

    @OnClick({R.id.detail_layout, R.id.icon, R.id.type1, R.id.type2, R.id.type3, R.id.logout_bg, R.id.top_iv, R.id.notify_arrow_iv, R.id.other_layout, R.id.act_more_layout, R.id.integral_layout,
            R.id.about_layout})
    public void onViewClicked(View view) {
        Log.d(TAG, "onViewClicked:" + view);
        // fragment stays null for the cases that open no page (top image, notify arrow, logout),
        // so nothing is switched for them.
        BaseFragment fragment = null;
        Bundle bundle = new Bundle();
        // Only the about page and unhandled views are reachable without login
        boolean isLoginRequire = true;
        boolean isLogoutClicked = false;
        // Each case only picks the target page and whether login is needed; the login check and
        // the navigation come after the switch.
        switch (view.getId()) {
            case R.id.top_iv:
                break;
            case R.id.icon:
            // The icon and the detail area both open the detail page with step 1. The profile,
            // step and flag are added only once the profile has loaded; otherwise the bundle is
            // empty.
            case R.id.detail_layout:
                if (memberDetailBean != null) {
                    bundle.putSerializable("bean", memberDetailBean);
                    bundle.putInt("step", 1);
                    bundle.putBoolean("flag", true);
                }
                fragment = MineDetailFragment.getInstance(bundle);
                break;
            // The three type entries differ only in the status value (1, 2 or 3) passed to the
            // activity list.
            case R.id.type1:
                bundle.putInt("status", 1);
                fragment = MineActFragment.getInstance(bundle);
                break;
            case R.id.type2:
                bundle.putInt("status", 2);
                fragment = MineActFragment.getInstance(bundle);
                break;
            case R.id.type3:
                bundle.putInt("status", 3);
                fragment = MineActFragment.getInstance(bundle);
                break;
            case R.id.logout_bg:
                isLogoutClicked = true;
                break;
            case R.id.other_layout:
                // Same as the detail entry, but with step 2.
                if (memberDetailBean != null) {
                    bundle.putSerializable("bean", memberDetailBean);
                    bundle.putInt("step", 2);
                    bundle.putBoolean("flag", true);
                }
                fragment = MineDetailFragment.getInstance(bundle);
                break;
            case R.id.act_more_layout:
                // Unlike the type entries, this passes a null bundle, so no status is sent.
                fragment = MineActFragment.getInstance(null);
                break;
            case R.id.integral_layout:
                fragment = MineIntegralFragment.getInstance();
                break;
            case R.id.about_layout:
                isLoginRequire = false;
                fragment = AboutFragment.getInstance();
                break;
            case R.id.notify_arrow_iv:
            default:
                isLoginRequire = false;
                break;
        }
        // Checked after the switch, so logout is blocked too when signed out. For example, tapping
        // logout with loginBean null shows the login dialog and never builds the confirm dialog.
        if (isLoginRequire && loginBean == null) {
            ((MainActivity) getActivity()).showLoginDialog("未登录,请先登录?");
            return;
        }
        // Logout first asks for confirmation; only the positive button contacts the server.
        if (isLogoutClicked) {
            CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
            CustomDialog dialog = builder.setTitle("提示")
                    .setMessage("确认退出?")
                    .setWidthHeight(270, 165)
                    .setNegativeButton("", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            builder.dismiss();
                        }
                    })
                    .setPositiveButton("", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // On code 1 the stored login key is removed, the activity main page is
                            // shown, the activity style is chosen and the local state is nulled.
                            // On code 0 the server message is shown and the state is kept. The
                            // dialog is dismissed after any response or error.
                            reactiveX(apiService.logout(), new BaseObserver<Object>() {
                                @Override
                                public void onNext(ApiResponse<Object> apiResponse) {
                                    Log.d(TAG, "logout onNext:" + apiResponse);
                                    if (apiResponse.code == 0) {
                                        Toast.makeText(getContext(), apiResponse.message, Toast.LENGTH_SHORT).show();
                                    } else if (apiResponse.code == 1) {
                                        SPUtils.removeKey("login_user");
                                        switchFragment(ActMainFragment.getInstance(null), false);
                                        ((MainActivity) getActivity()).chooseActStyle();
                                        loginBean = null;
                                        memberDetailBean = null;
                                    }
                                    builder.dismiss();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    builder.dismiss();
                                }
                            });
                        }
                    }).create();
            // An outside tap does not close the confirm dialog.
            dialog.setCanceledOnTouchOutside(false);
        } else if (fragment != null) {
            switchFragment(fragment, false);
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing INSTANCE makes the next getInstance build a new fragment; mBundle is left as it
        // is.
        if (INSTANCE != null) {
            INSTANCE = null;
        }
    }
}
