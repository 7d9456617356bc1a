/*
 * Builds a vertical list of four placeholder ActInfo rows inside a swipe-to-refresh container.
 * onCreate binds the views, registers the activity as the refresh listener, and then calls
 * initActInfos. initActInfos creates the adapter, sets up its load-more module and attaches it to
 * the RecyclerView. Each row's icon is looked up by resource name from the row's adapter position,
 * cycling through four mipmap names.
 */
package com.cylebex.volunteer.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cylebex.volunteer.BaseApplication;
import com.cylebex.volunteer.R;
import com.cylebex.volunteer.base.adapters.MainAdapter;
import com.cylebex.volunteer.base.beans.ActInfo;
import com.cylebex.volunteer.utils.RecyclerViewItemDecoration;

import java.util.ArrayList;

/**
 * Lists ActInfo rows with swipe-to-refresh. Refreshing only logs and stops the spinner; tapping a
 * row only logs.
 */
public class ActListActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = ActListActivity.class.getSimpleName();

    @BindView(R.id.top_layer)
    View topLayer;
    @BindView(R.id.selected_layer)
    View selectedLayer;
    @BindView(R.id.type_layer)
    LinearLayout typeLayer;
    @BindView(R.id.district_layer)
    LinearLayout districtLayer;
    @BindView(R.id.order_layer)
    LinearLayout orderLayer;
    @BindView(R.id.act_list)
    RecyclerView actList;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private ArrayList<ActInfo> list;
    private MainAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_list);
        // Binding must follow setContentView because it looks up ids in the inflated layout;
        // before it every bound field is null.
        ButterKnife.bind(this);

        // The listener is set before the list is built, so a pull during setup would still reach
        // onRefresh.
        swipeRefreshLayout.setOnRefreshListener(this);

        initActInfos();
    }

    public void initActInfos() {

        Log.d(TAG, "initActInfos");

        // A new list and adapter are created on each call, replacing whatever the RecyclerView
        // showed before.
        list = new ArrayList<>();

        for(int i =0; i < 4; i++) {
            list.add(new ActInfo());
        }



        // MainAdapter is subclassed inline so that convert can read the adapter position of each
        // row as it is bound.
        mAdapter = new MainAdapter(R.layout.item_act_horizontal,list) {
            @Override
            protected void convert(BaseViewHolder helper, Object o) {


                Log.d(TAG, "adapter convert");

                int position = helper.getAdapterPosition();

                // Position modulo 4 picks the name, so position 5 gives "ic_palette_01".
                // getIdentifier returns 0 when no mipmap has that name.
                int resource = BaseApplication.getContext().getResources().getIdentifier("ic_palette_0" + position%4, "mipmap", BaseApplication.getContext().getPackageName());

                helper.setImageResource(R.id.act_icon, resource);

            }
        };
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.d(TAG , "onItemClick:"+position);
            }
        });


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        mAdapter.getLoadMoreModule();

        // With auto load-more off, reaching the end shows the load-more view instead of calling
        // the listener straight away.
        mAdapter.getLoadMoreModule().setAutoLoadMore(false);

        // Load-more is not offered when the rows do not fill the screen, which is the case for the
        // four rows here.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);

        Log.d(TAG, "isLoading:"+mAdapter.getLoadMoreModule().isLoading());
        // A preload number of 1 lets loading start when the last row comes into view, rather than
        // only after scrolling past it.
        mAdapter.getLoadMoreModule().setPreLoadNumber(1);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {


                Log.d(TAG, "onLoadMore");

            }
        });
        // Setting the listener enables load-more, so it is switched off after it: the listener
        // does not fire until load-more is enabled again.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);


        actList.setLayoutManager(layoutManager);
        actList.clearAnimation();
        // With no item animator, row changes appear at once instead of cross-fading.
        actList.setItemAnimator(null);
        actList.setOverScrollMode(RecyclerView.OVER_SCROLL_ALWAYS);
        actList.setAdapter(mAdapter);
        actList.addItemDecoration(new RecyclerViewItemDecoration(0, 20, 20, 0));
    }

    @Override
    public void onRefresh() {

        Log.d(TAG, "onRefresh");
        // SwipeRefreshLayout keeps its spinner until told otherwise, so it must be cleared here
        // even though nothing is reloaded.
        swipeRefreshLayout.setRefreshing(false);
    }
}
