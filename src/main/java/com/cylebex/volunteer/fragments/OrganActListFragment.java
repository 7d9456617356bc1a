/*
 * Lists the activities published by the organization passed in the bundle, filtered by one of
 * three status tabs. Clicking a tab moves the visible underline, sets the status array and calls
 * init. init reads the OrganBean from the static bundle, shows its name and requests that
 * organization's activities with the chosen status. A response with code 1 replaces the adapter
 * data. onStart clicks the first tab whenever no tab was auto-selected since the last onStop, so
 * each return to the screen reloads with status {-1}.
 */
package com.cylebex.volunteer.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cylebex.volunteer.R;
import com.cylebex.volunteer.base.adapters.MainAdapter;
import com.cylebex.volunteer.base.service.BaseObserver;
import com.cylebex.volunteer.base.service.beans.ActDetailBean;
import com.cylebex.volunteer.base.service.beans.ApiResponse;
import com.cylebex.volunteer.base.service.beans.OrganBean;
import com.cylebex.volunteer.base.service.beans.OrganReqInfo;
import com.cylebex.volunteer.base.service.beans.PageInfoResData;
import com.cylebex.volunteer.utils.GlideImageLoader;
import com.cylebex.volunteer.utils.RecyclerViewItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class OrganActListFragment extends BaseFragment {
    private final static String TAG = OrganActListFragment.class.getSimpleName();
    @BindView(R.id.top_layer)
    View topLayer;
    @BindView(R.id.agency_tv)
    TextView agencyTv;
    @BindView(R.id.state1)
    LinearLayout state1;
    @BindView(R.id.state1_v)
    View state1V;
    @BindView(R.id.state2)
    LinearLayout state2;
    @BindView(R.id.state2_v)
    View state2V;
    @BindView(R.id.state3)
    LinearLayout state3;
    @BindView(R.id.state3_v)
    View state3V;
    @BindView(R.id.state_layer)
    View stateLayer;
    @BindView(R.id.list_layer)
    View listLayer;
    @BindView(R.id.act_list)
    RecyclerView actList;

    /**
     * Starts empty for the adapter and is repointed at each successful response's list.
     */
    List<ActDetailBean> list = new ArrayList<>();
    MainAdapter mAdapter;

    private static OrganActListFragment INSTANCE;
    static Bundle mBundle;
    OrganBean organBean;

    /**
     * Null means the first tab still has to be auto-clicked. onStart sets it and onStop resets it;
     * tab clicks don't change it.
     */
    LinearLayout changedLayout;

    /**
     * Returns the cached instance while one exists and replaces the static bundle on every call.
     */
    public static OrganActListFragment getInstance(Bundle bundle) {
        if (INSTANCE == null) {
            INSTANCE = new OrganActListFragment();
        }
        mBundle = bundle;
        return INSTANCE;
    }

    @Override
    public void setStatusBarStyle() {
        super.setStatusBarStyle();
        // 设置状态栏样式
        if (statusBarListener != null) {
            statusBarListener.setColor(getResources().getColor(R.color.white), 0);
            statusBarListener.setLightMode();//黑色
        }
    }

    @Override
    protected void refresh() {
        super.refresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        // performClick runs onClicked for state1, which resets status to {-1} and triggers init.
        if (changedLayout == null) {
            changedLayout = state1;
            changedLayout.performClick();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        changedLayout = null;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Without a bundle nothing is requested and the list stays as it was. With one, it expects an
     * OrganBean under the key "bean" and filters by that organization's id and the current status
     * array.
     */
    private void init() {
        Log.d(TAG, "init bundle:" + (mBundle == null));
        if (mBundle != null) {
            organBean = (OrganBean) mBundle.getSerializable("bean");
            agencyTv.setText("" + organBean.getName());
            OrganReqInfo reqInfo = new OrganReqInfo();
            reqInfo.setPublisherId(organBean.getId());
            reqInfo.setActivityStatus(status);
            reactiveX(apiService.organActList(reqInfo.convertMapToBody()), new BaseObserver<PageInfoResData<ActDetailBean>>() {
                @Override
                public void onNext(ApiResponse<PageInfoResData<ActDetailBean>> response) {
                    Log.d(TAG, "onNext:" + response);
                    // Only code 1 updates the list; other codes leave the current items shown.
                    if (response.code == 1) {
                        list = response.data.getPageInfo().getList();
                        if (mAdapter != null) {
                            mAdapter.setNewData(list);
                        }
                    }
                }
            });
        }//if
    }

    @Override
    public void initView() {
        super.initView();
        // The adapter and list setup run only while mAdapter is still null.
        if (mAdapter == null) {
            mAdapter = new MainAdapter(R.layout.item_agency_horizontal, list) {

                @Override
                protected void convert(BaseViewHolder holder, Object item) {
                    ActDetailBean bean = (ActDetailBean) item;
                    holder.setText(R.id.title, bean.getTitle());

                    holder.setText(R.id.place_tv, bean.getAddress());
                    GlideImageLoader.displayImage(bean.getImage(), false, holder.getView(R.id.icon));
                }
            };
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            actList.setLayoutManager(layoutManager);
            actList.clearAnimation();
            actList.setItemAnimator(null);
            actList.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
            actList.setAdapter(mAdapter);
            actList.addItemDecoration(new RecyclerViewItemDecoration(10, 20, 10, 0));
        }
    }

    /**
     * Sent as the activity status filter. It defaults to {-1}, the same value the first tab sets;
     * the other tabs set {1, 5} and {6}.
     */
    int[] status = {-1};

    /**
     * Each tab makes its own underline view visible and hides the other two before updating
     * status.
     */
    @OnClick({R.id.state1, R.id.state2, R.id.state3})
    public void onClicked(View v) {
        switch (v.getId()) {
            case R.id.state1:
                state1V.setVisibility(View.VISIBLE);
                state2V.setVisibility(View.INVISIBLE);
                state3V.setVisibility(View.INVISIBLE);
                status = new int[]{-1};
                break;
            case R.id.state2:
                state1V.setVisibility(View.INVISIBLE);
                state2V.setVisibility(View.VISIBLE);
                state3V.setVisibility(View.INVISIBLE);
                status = new int[]{1, 5};
                break;
            case R.id.state3:
                state1V.setVisibility(View.INVISIBLE);
                state2V.setVisibility(View.INVISIBLE);
                state3V.setVisibility(View.VISIBLE);
                status = new int[]{6};
                break;
        }//switch
        // init runs after status is set because it reads status when building the request.
        init();
    }

    /**
     * Clearing the static instance makes the next getInstance build a new fragment.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (INSTANCE != null) {
            INSTANCE = null;
        }
    }

    @Override
    protected int getContentId() {
        return R.layout.organ_act_list;
    }
}
