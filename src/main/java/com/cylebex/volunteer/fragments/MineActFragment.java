/*
 * Shows the signed-in member's activities in a vertical list and filters them by participation
 * status through four tabs. initData reads an optional "status" from the shared bundle and calls
 * load(). load() turns the status into a highlighted tab and a status array, posts that array with
 * the member id to userActs, and on code 1 gives the returned page list to the adapter. A tab
 * click sets participantStatus and calls load() again, so the tab styling and the request both
 * come from that one field. The single instance and its bundle live in static fields, and onDetach
 * clears the instance.
 */
package com.cylebex.volunteer.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cylebex.volunteer.R;
import com.cylebex.volunteer.base.adapters.MainAdapter;
import com.cylebex.volunteer.base.service.BaseObserver;
import com.cylebex.volunteer.base.service.beans.ActDetailBean;
import com.cylebex.volunteer.base.service.beans.ApiResponse;
import com.cylebex.volunteer.base.service.beans.LoginBean;
import com.cylebex.volunteer.base.service.beans.PageInfoResData;
import com.cylebex.volunteer.utils.Constants;
import com.cylebex.volunteer.utils.GlideImageLoader;
import com.cylebex.volunteer.utils.RecyclerViewItemDecoration;
import com.cylebex.volunteer.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 我的活动
 */
public class MineActFragment extends BaseFragment {

    private static final String TAG = MineActFragment.class.getSimpleName();
    /**
     * Shared instance handed out by getInstance; onDetach sets it back to null so the next
     * getInstance call builds a new fragment.
     */
    private static MineActFragment INSTANCE;
    /**
     * Arguments from the latest getInstance call, read by initData; being static, each call
     * replaces the earlier bundle even when the instance is reused.
     */
    private static Bundle mBundle;

    /**
     * Creates the fragment only on first use but stores the given bundle on every call, null
     * included; getInstance(b1) then getInstance(b2) returns the same object with mBundle set to
     * b2.
     */
    public static MineActFragment getInstance(Bundle bundle) {
        if (INSTANCE == null) {
            INSTANCE = new MineActFragment();
        }
        MineActFragment.mBundle = bundle;
        return INSTANCE;
    }

    /**
     * Member from getLoginBean(); when it is null, load() sends no request and leaves the tabs
     * unstyled.
     */
    private LoginBean loginBean;
    @BindView(R.id.top_layer)
    View topLayer;
    @BindView(R.id.agency_tv)
    TextView agencyTv;
    @BindView(R.id.state_layer)
    View stateLayer;
    @BindView(R.id.state1_t)
    TextView state1T;
    @BindView(R.id.state1_v)
    View state1V;
    @BindView(R.id.state1)
    LinearLayout state1;
    @BindView(R.id.state2_t)
    TextView state2T;
    @BindView(R.id.state2_v)
    View state2V;
    @BindView(R.id.state2)
    LinearLayout state2;
    @BindView(R.id.state3_t)
    TextView state3T;
    @BindView(R.id.state3_v)
    View state3V;
    @BindView(R.id.state3)
    LinearLayout state3;
    @BindView(R.id.state4_t)
    TextView state4T;
    @BindView(R.id.state4_v)
    View state4V;
    @BindView(R.id.state4)
    LinearLayout state4;
    @BindView(R.id.list_layer)
    View listLayer;
    @BindView(R.id.act_list)
    RecyclerView actListV;//活动列表

    /**
     * Starting data of the adapter built in initView; load() replaces this reference with the
     * server's list and passes it to setNewData, and onStop empties it.
     */
    private List<ActDetailBean> actList = new ArrayList<>();
    /**
     * -1 means no status was chosen. load() then requests every status and highlights 全部.
     */
    private int participantStatus = -1;
    /**
     * Array sent as participantStatus in the last request: empty for every status, otherwise one
     * of the Constants arrays.
     */
    private int[] status;

    /**
     * A white status bar with light-mode icons is set only when a listener is attached.
     */
    @Override
    public void setStatusBarStyle() {
        super.setStatusBarStyle();
        if (statusBarListener != null) {
            statusBarListener.setColor(getResources().getColor(R.color.white), 0);
            statusBarListener.setLightMode();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Drops rows left from an earlier visit before loading again.
        actList.clear();
        loginBean = getLoginBean();
        // Without a bundle, participantStatus keeps its last value, so a reused instance reopens
        // on its last tab; a bundle without "status" resets it to -1.
        if (mBundle != null) {
            participantStatus = mBundle.getInt("status", -1);
        }

        load();

    }

    private void load() {

        // Nothing is requested or restyled until a member is signed in.
        if (loginBean != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("memberId", loginBean.getMemberId());
            // Maps the chosen status to the array sent to the server and to the highlighted tab: -1
            // gives an empty array (every status) and the first tab, 2 gives Accept and the third
            // tab, 3 gives Refuse and the fourth tab, and any other value (including 1) gives Apply
            // and the second tab.
            switch (participantStatus) {
                case 2://通过
                    status = Constants.Accept;
                    changeStateStyle(2);
                    break;
                case -1://全部
                    status = new int[0];
                    changeStateStyle(0);
                    break;
                default://待审核
                    status = Constants.Apply;
                    changeStateStyle(1);
                    break;
                case 3://拒绝
                    status = Constants.Refuse;
                    changeStateStyle(3);
                    break;
            }
            // JSONArray accepts the int array and builds a JSON array from its elements; if it
            // throws, the trace is printed and the request goes out without participantStatus.
            try {
                map.put("participantStatus", new JSONArray(status));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The map becomes the request body through Utils.convertToBody, and the observer
            // receives the decoded page.
            reactiveX(apiService.userActs(Utils.convertToBody(map)), new BaseObserver<PageInfoResData<ActDetailBean>>() {
                @Override
                public void onNext(ApiResponse<PageInfoResData<ActDetailBean>> response) {
                    // Only code 1 changes the list; any other code leaves the rows already shown.
                    if (response.code == 1) {
                        // A total of 0 shows an empty list without reading getList(); otherwise
                        // the page's list becomes both actList and the adapter's data.
                        if (response.data.getPageInfo().getTotal() == 0) {
                            actList = new ArrayList<>();
                            Log.d(TAG, "onNext 1");
                            mAdapter.setNewData(actList);
                        } else {
                            Log.d(TAG, "onNext 2");
                            actList = response.data.getPageInfo().getList();
                            mAdapter.setNewData(actList);
                        }
                        if (mAdapter != null) {
                            Log.d(TAG, "onNext 3 size:" + actList.size());
                        }
                    }
                }
            });
        }

    }

    /**
     * Built in initView; the load() callback calls setNewData on it, so initView has to run before
     * a response arrives.
     */
    private MainAdapter mAdapter;

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new MainAdapter(R.layout.item_mine_act, actList) {
            @Override
            protected void convert(BaseViewHolder holder, Object o) {
                // Each row shows the title, the member limit with "人", the points with "积分", a
                // status label and the cover image.
                int position = holder.getAdapterPosition();
                ActDetailBean bean = (ActDetailBean) o;
                if (bean != null) {

                    holder.setText(R.id.title, "" + bean.getTitle());
                    holder.setText(R.id.num_tv, "" + bean.getMemberLimit() + "人");
                    holder.setText(R.id.integral_tv, "" + bean.getMemberPoints() + "积分");
                    // The label is the act_status entry at index getActivityStatus(): a status of
                    // 1 gives the second entry. An empty resource array leaves the label blank.
                    String[] statuArr = getResources().getStringArray(R.array.act_status);
                    String status = "";
                    if (statuArr.length > 0) {
                        status = statuArr[bean.getActivityStatus()];
                        // TextUtils.isEmpty is also true for null, so a missing entry shows as
                        // empty text.
                        if (TextUtils.isEmpty(status)) {
                            status = "";
                        }
                    }
                    holder.setText(R.id.act_flag_tv, status);
                    RoundedImageView imageView = holder.getView(R.id.icon);
                    GlideImageLoader.displayImage(bean.getImage(), false, imageView);
                }
                Log.d(TAG, "convert position:" + position);
            }
        };
        // Rows react to clicks with no action.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        actListV.setLayoutManager(manager);
        //避免chang闪烁
        actListV.clearAnimation();
        actListV.setItemAnimator(null);
        // Lets the list show its over-scroll effect even when the rows fit on screen.
        actListV.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        actListV.setAdapter(mAdapter);
        // Adds spacing around each row through RecyclerViewItemDecoration.
        actListV.addItemDecoration(new RecyclerViewItemDecoration(20, 20, 0, 0));
    }

    @Override
    protected int getContentId() {
        // Layout containing the tab bar and the act_list RecyclerView bound below.
        return R.layout.mine_act_list;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Empties the current list when the fragment stops; initData clears it again before the
        // next load.
        actList.clear();
    }

    /**
     * One handler for the four tabs. load() applies the tab styling from participantStatus through
     * changeStateStyle.
     */
    @OnClick({R.id.state1, R.id.state2, R.id.state3, R.id.state4})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.state1://全部
                // -1 makes load() request every status.
                participantStatus = -1;
                break;
            case R.id.state2:
                // Status 1 has no case of its own in load(), so it falls to the default branch:
                // Constants.Apply and the second tab.
                participantStatus = 1;
                break;
            case R.id.state3:
                participantStatus = 2;
                break;
            case R.id.state4:
                participantStatus = 3;
                break;
        }
        // Reloads on every tab click, even when the tab is already selected.
        load();
    }

    /**
     * Highlights one tab by showing its indicator and checked text colour and hiding the others: 0
     * selects state1, 1 selects state2, 2 selects state3, 3 selects state4. Any other value changes
     * nothing.
     */
    private void changeStateStyle(int statu) {
        switch (statu) {
            case 0://全部
                state1V.setVisibility(View.VISIBLE);
                state2V.setVisibility(View.INVISIBLE);
                state3V.setVisibility(View.INVISIBLE);
                state4V.setVisibility(View.INVISIBLE);

                state1T.setTextColor(getResources().getColor(R.color.checked_text));
                state2T.setTextColor(getResources().getColor(R.color.unchecked_text));
                state3T.setTextColor(getResources().getColor(R.color.unchecked_text));
                state4T.setTextColor(getResources().getColor(R.color.unchecked_text));
                break;
            case 1://待审核
                state1V.setVisibility(View.INVISIBLE);
                state2V.setVisibility(View.VISIBLE);
                state3V.setVisibility(View.INVISIBLE);
                state4V.setVisibility(View.INVISIBLE);

                state1T.setTextColor(getResources().getColor(R.color.unchecked_text));
                state2T.setTextColor(getResources().getColor(R.color.checked_text));
                state3T.setTextColor(getResources().getColor(R.color.unchecked_text));
                state4T.setTextColor(getResources().getColor(R.color.unchecked_text));
                break;
            case 2:
                state1V.setVisibility(View.INVISIBLE);
                state2V.setVisibility(View.INVISIBLE);
                state3V.setVisibility(View.VISIBLE);
                state4V.setVisibility(View.INVISIBLE);

                state1T.setTextColor(getResources().getColor(R.color.unchecked_text));
                state2T.setTextColor(getResources().getColor(R.color.unchecked_text));
                state3T.setTextColor(getResources().getColor(R.color.checked_text));
                state4T.setTextColor(getResources().getColor(R.color.unchecked_text));
                break;
            case 3:
                state1V.setVisibility(View.INVISIBLE);
                state2V.setVisibility(View.INVISIBLE);
                state3V.setVisibility(View.INVISIBLE);
                state4V.setVisibility(View.VISIBLE);

                state1T.setTextColor(getResources().getColor(R.color.unchecked_text));
                state2T.setTextColor(getResources().getColor(R.color.unchecked_text));
                state3T.setTextColor(getResources().getColor(R.color.unchecked_text));
                state4T.setTextColor(getResources().getColor(R.color.checked_text));
                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only the instance is reset; mBundle keeps the last bundle until getInstance replaces it.
        if (INSTANCE != null) {
            INSTANCE = null;
        }
    }
}
