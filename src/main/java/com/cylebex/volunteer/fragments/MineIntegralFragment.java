/*
 * Shows the logged-in member's points. initView builds a vertical list with an adapter over
 * PointBean rows, and initData asks the points endpoint for the member's total and detail list.
 * The reply decides whether the list or the empty layer is visible. On a non-zero total it swaps
 * the reply's list into the adapter and writes the total into integralTv. The onNext handler uses
 * mAdapter, so initView must have built the adapter before the reply arrives. One instance is
 * cached in INSTANCE until onDetach clears it.
 */
package com.cylebex.volunteer.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cylebex.volunteer.R;
import com.cylebex.volunteer.base.adapters.MainAdapter;
import com.cylebex.volunteer.base.service.BaseObserver;
import com.cylebex.volunteer.base.service.beans.ApiResponse;
import com.cylebex.volunteer.base.service.beans.IntegralData;
import com.cylebex.volunteer.base.service.beans.LoginBean;
import com.cylebex.volunteer.base.service.beans.PointBean;
import com.cylebex.volunteer.utils.RecyclerViewItemDecoration;
import com.cylebex.volunteer.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MineIntegralFragment extends BaseFragment {

    private static final String TAG = MineIntegralFragment.class.getSimpleName();
    private static MineIntegralFragment INSTANCE;

    @BindView(R.id.back_iv)
    LinearLayout backIv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.integral_tv)
    TextView integralTv;
    @BindView(R.id.integral_tag)
    TextView integralTag;
    @BindView(R.id.top_layer)
    ImageView topLayer;
    @BindView(R.id.list_view)
    RecyclerView listView;
    @BindView(R.id.empty_layer)
    LinearLayout emptyLayer;

    /**
     * Starts empty so the adapter can be built before any data arrives; a successful reply
     * replaces it with the server's list.
     */
    private List<PointBean> list = new ArrayList<>();
    private LoginBean loginBean;
    private MainAdapter mAdapter;
    private boolean noData = false;
    /**
     * Holds the points count from the last non-empty reply and stays 0 until then.
     */
    private int total = 0;

    public static MineIntegralFragment getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MineIntegralFragment();
        }
        return INSTANCE;
    }

    @Override
    protected int getContentId() {
        return R.layout.integral_detail;
    }

    @Override
    public void setStatusBarStyle() {
        super.setStatusBarStyle();
        if (statusBarListener != null) {
            statusBarListener.setTranslucentForImageView(0);
            statusBarListener.setDarkMode();
        }

    }

    @Override
    protected void initData() {
        super.initData();
        // The member id sent in the request comes from the stored login data.
        loginBean = getLoginBean();

        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", loginBean.getMemberId());
        reactiveX(apiService.points(Utils.convertToBody(map)), new BaseObserver<IntegralData>() {
            @Override
            public void onNext(ApiResponse<IntegralData> t) {
                // Code 0 and a zero points count both show the empty layer. Any other code changes
                // nothing, so the views stay as the layout set them.
                if (t.code == 0) {
                    listView.setVisibility(View.GONE);
                    emptyLayer.setVisibility(View.VISIBLE);
                } else if (t.code == 1) {
                    // With a count of 0 the detail list is not read, and integralTv keeps its
                    // previous text.
                    if (t.data.getPoints().getPointsCount() == 0) {
                        listView.setVisibility(View.GONE);
                        emptyLayer.setVisibility(View.VISIBLE);
                    } else {
                        listView.setVisibility(View.VISIBLE);
                        emptyLayer.setVisibility(View.GONE);

                        total = t.data.getPoints().getPointsCount();
                        list = t.data.getPoints().getDetail().getList();
                        // setNewData gives the adapter the reply's list in place of the initial
                        // empty one.
                        mAdapter.setNewData(list);
                        // Appending "" turns the int into text; setText with a bare int would be
                        // read as a string resource id.
                        integralTv.setText(total + "");
                    }
                }
            }
        });

    }

    @Override
    protected void initView() {
        super.initView();
        // The adapter and the list setup are built only once per instance.
        if (mAdapter == null) {
            mAdapter = new MainAdapter(R.layout.item_integral, list) {
                @Override
                protected void convert(BaseViewHolder holder, Object item) {
                    int position = holder.getAdapterPosition();
                    // The adapter holds plain Objects, so each row is cast back to PointBean; rows
                    // come only from the points list.
                    PointBean bean = (PointBean) item;

                    // Concatenating with "" means a null value shows as the text null instead of
                    // failing.
                    holder.setText(R.id.item_title, "" + bean.getTitle());
                    holder.setText(R.id.item_point, "" + bean.getPoints());
                    holder.setText(R.id.item_date, "" + Utils.getTime(bean.getGetTime()));
                }
            };
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                }
            });
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(RecyclerView.VERTICAL);
            listView.setLayoutManager(manager);
            listView.clearAnimation();
            // With no item animator, replacing the list redraws the rows without change
            // animations.
            listView.setItemAnimator(null);
            listView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
            listView.setAdapter(mAdapter);
            listView.addItemDecoration(new RecyclerViewItemDecoration(0, 20, 10, 0));
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (INSTANCE != null) {
            INSTANCE = null;
        }
    }
}
