/*
 * Builds the about screen: initView sends an about-us request and a latest-version request,
 * filling the scrollable description with the first returned entry and the version button with "V"
 * plus the server's version. The two requests run independently, so either text can arrive first
 * or not at all, and the earlier text stays until then. The privacy and service texts open their
 * own activities. One instance is shared through getInstance and dropped in onDetach, and reload
 * repeats both requests.
 */
package com.cylebex.volunteer.fragments;

import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylebex.volunteer.R;
import com.cylebex.volunteer.activities.PolicyActivity;
import com.cylebex.volunteer.activities.PrivacyActivity;
import com.cylebex.volunteer.base.service.ApiRetrofit;
import com.cylebex.volunteer.base.service.BaseObserver;
import com.cylebex.volunteer.base.service.beans.AboutBean;
import com.cylebex.volunteer.base.service.beans.ApiResponse;
import com.cylebex.volunteer.base.service.beans.PageInfoResData;
import com.cylebex.volunteer.base.service.beans.VersionInfoData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AboutFragment extends BaseFragment {

    private static final String TAG = AboutFragment.class.getSimpleName();

    /**
     * Created lazily by getInstance and set back to null in onDetach, so callers get the same
     * fragment until it is detached.
     */
    private static AboutFragment INSTANCE;

    public static AboutFragment getInstance(){
        if(INSTANCE == null){
            INSTANCE = new AboutFragment();
        }
        return INSTANCE;
    }

    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.top_layer)
    View topLayer;
    @BindView(R.id.back_iv)
    LinearLayout backIv;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content_layer)
    View contentLayer;
    @BindView(R.id.icon_bg)
    ImageView iconBg;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.desc_tv)
    TextView descTv;
    @BindView(R.id.version)
    Button version;
    @BindView(R.id.root_l)
    ConstraintLayout rootL;
    @BindView(R.id.service_tv)
    TextView serviceTv;
    @BindView(R.id.privacy_tv)
    TextView privacyTv;

    @Override
    protected int getContentId() {
        // Supplying the layout also sets the inherited isMain flag to false for this screen.
        isMain = false;
        return R.layout.fragment_about;
    }

    @Override
    public void setStatusBarStyle() {
        super.setStatusBarStyle();
        // Skipped when no listener is attached; otherwise it asks for a white bar in light mode.
        if (statusBarListener != null) {
            statusBarListener.setColor(getResources().getColor(R.color.white), 0);
            statusBarListener.setLightMode();
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        // Lets a long about text scroll inside the TextView instead of being cut off.
        descTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Goes through the inherited reactiveX helper with the fragment's apiService. The version
        // request below is started right after, without waiting for this reply.
        reactiveX(apiService.aboutUs(), new BaseObserver<PageInfoResData<AboutBean>>() {
            @Override
            public void onNext(ApiResponse<PageInfoResData<AboutBean>> response) {
                // Only code 1 with data counts as success. An empty list leaves the description
                // unchanged, and only the first entry is shown.
                if(response.code == 1 && response.data != null) {
                    List<AboutBean> list = response.data.getPageInfo().getList();
                    if (list.size() > 0) {
                        // Concatenating with "" turns any value into text, so a null value is
                        // shown as the word null.
                        descTv.setText(list.get(0).getConfigItemValue()+"");
                    }
                }
            }
        });

        //从服务器获取最新版本
        getVersion();

    }

    @Override
    protected void reload() {
        super.reload();
        // Re-sends both requests. The old texts stay visible until new replies replace them.
        initView();
    }

    void refreshView(){

    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Clears the shared instance so the next getInstance call builds a new fragment.
        if(INSTANCE!=null){
            INSTANCE = null;
        }
    }

    @OnClick({R.id.privacy_tv, R.id.service_tv})
    public void onViewClicked(View v) {
        Log.e(TAG, "onViewClicked v:" + v);
        // privacy_tv opens PrivacyActivity and service_tv opens PolicyActivity. Any other id does
        // nothing.
        switch (v.getId()) {
            case R.id.privacy_tv:
                Intent intent = new Intent();
                intent.setClass(getContext(), PrivacyActivity.class);
                startActivity(intent);
                break;
            case R.id.service_tv:
                Intent intent1 = new Intent();
                intent1.setClass(getContext(), PolicyActivity.class);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Uses the ApiRetrofit singleton's service directly rather than apiService. For example, a
     * latest version of 2.1.0 makes the button read V2.1.0.
     */
    public void getVersion() {
        BaseObserver<VersionInfoData> mObserver = new BaseObserver<VersionInfoData>() {
            @Override
            public void onNext(ApiResponse<VersionInfoData> response) {
                // Base handling runs before the success check.
                super.onNext(response);
                Log.d(TAG, "getVersion onNext:"+response);
                if (response.code == 1 && response.data != null) {
                    // The latest version arrives untyped. A null value throws inside the try, is
                    // logged, and leaves the button text as it was.
                    Object latestVersion = response.data.getVersionInfo().getLatestVersion();
                    try {
                        // Shown as the server writes it, so "1.10" and "1.2.3" stay as they are.
                        String versionText = latestVersion.toString();
                        Log.w(TAG, "getVersion last:" + versionText);
                        version.setText("V"+versionText);
                    }catch(Exception e){
                        Log.e(TAG, "err:" + e.getMessage());
                    }
                }
            }
        };
        // The request runs on an io thread and the reply is observed on the main thread, because
        // onNext changes the button text.
        ApiRetrofit.getInstance().getApiService().version().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mObserver);
    }
}
