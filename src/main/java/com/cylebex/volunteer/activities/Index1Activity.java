/*
 * Builds the home screen. After the layout is inflated and its views are bound, it simulates a tap
 * on the first bottom tab. It then fills a vertical RecyclerView with four ActInfo cards, and
 * tapping any card opens ActDetailActivity. Bottom-tab taps are handed to CommonUtils.switchView
 * together with this class, while taps on the act and organ entries start ActListActivity or
 * AgencyListActivity. The list field is shared with the adapter's bind callback, which reads items
 * from it by position.
 */
package com.cylebex.volunteer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylebex.volunteer.R;
import com.cylebex.volunteer.base.adapters.RecyclerViewAdapter;
import com.cylebex.volunteer.base.adapters.ViewHolderOnClickListener;
import com.cylebex.volunteer.base.adapters.holder.ActInfoCViewHolder;
import com.cylebex.volunteer.base.adapters.holder.RecyclerViewHolder;
import com.cylebex.volunteer.base.beans.ActInfo;
import com.cylebex.volunteer.utils.CommonUtils;
import com.cylebex.volunteer.utils.RecyclerViewItemDecoration;

import java.util.ArrayList;

public class Index1Activity extends AppCompatActivity{

    /**
     * Log tag, equal to the class's simple name "Index1Activity".
     */
    private static final String TAG = Index1Activity.class.getSimpleName();

    /**
     * Each view field is assigned by the generated Index1Activity_ViewBinding when
     * ButterKnife.bind runs in onCreate, and is set back to null by its unbind, so reading these
     * fields before binding gives null.
     */
    @BindView(R.id.tp_iv)
    ImageView tpIv;
    @BindView(R.id.index_logo)
    ImageView indexLogo;

    @BindView(R.id.index_tab_bg)
    View indexTabBg;
    @BindView(R.id.index_activity_iv)
    ImageView indexActivityIv;
    @BindView(R.id.index_activity_tv)
    TextView indexActivityTv;
    @BindView(R.id.index_organ_iv)
    ImageView indexOrganIv;
    @BindView(R.id.index_organ_tv)
    TextView indexOrganTv;
    @BindView(R.id.index_top_iv)
    ImageView indexTopIv;
    @BindView(R.id.index_top_tv)
    TextView indexTopTv;
    @BindView(R.id.index_join_iv)
    ImageView indexJoinIv;
    @BindView(R.id.index_join_tv)
    TextView indexJoinTv;

    @BindView(R.id.index_notify_group)
    Group indexNotifyGroup;
    @BindView(R.id.index_notify_bg)
    View indexNotifyBg;
    @BindView(R.id.index_notify_iv)
    ImageView indexNotifyIv;
    @BindView(R.id.index_notify_content)
    TextView indexNotifyContent;
    @BindView(R.id.index_notify_arrow_iv)
    ImageView indexNotifyArrowIv;
    @BindView(R.id.index_recycler)
    RecyclerView indexRecycler;

    @BindView(R.id.bottom_activity_iv)
    ImageView bottomActivityIv;
    @BindView(R.id.bottom_activity_tv)
    TextView bottomActivityTv;
    @BindView(R.id.bottom_plaza_iv)
    ImageView bottomPlazaIv;
    @BindView(R.id.bottom_plaza_tv)
    TextView bottomPlazaTv;
    @BindView(R.id.bottom_union_iv)
    ImageView bottomLeagueIv;
    @BindView(R.id.bottom_union_tv)
    TextView bottomLeagueTv;
    @BindView(R.id.bottom_mine_iv)
    ImageView bottomMineIv;
    @BindView(R.id.bottom_mine_tv)
    TextView bottomMineTv;

    @BindView(R.id.act_layer)
    LinearLayout actLayer;
    @BindView(R.id.organ_layer)
    LinearLayout organLayer;
    @BindView(R.id.top_layer)
    LinearLayout topLayer;
    @BindView(R.id.join_layer)
    LinearLayout joinLayer;
    @BindView(R.id.bottom_bg)
    View bottomBg;
    @BindView(R.id.bottom_activity_layout)
    LinearLayout bottomActivityLayout;
    @BindView(R.id.bottom_plaza_layout)
    LinearLayout bottomPlazaLayout;
    @BindView(R.id.bottom_union_layout)
    LinearLayout bottomUnionLayout;
    @BindView(R.id.bottom_mine_layout)
    LinearLayout bottomMineLayout;

    /**
     * Both are created once in initActivityInfos, and the adapter's bind callback indexes list by
     * position, so the adapter and the list must stay in step.
     */
    private RecyclerViewAdapter mAdapter;
    private ArrayList<ActInfo> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        // Binding must come after setContentView, because the binding looks views up under the
        // window's decor view. It must also come before initView and initActivityInfos, which use
        // the bound fields.
        ButterKnife.bind(this);
        Log.d(TAG, "---onCreate");
        CommonUtils.setStatusBarColor(getWindow(),getResources().getColor(R.color.status_bar_red));
        initView();
        initActivityInfos();

    }

    private void initView() {
        // The listener installed at bind time calls onViewClicked synchronously, so
        // CommonUtils.switchView runs once for this tab while onCreate is still executing.
        bottomActivityLayout.performClick();
    }

    private void initActivityInfos(){
        // Fills the list with four ActInfo objects built with the no-argument constructor, which
        // makes the list show four cards.
        list = new ArrayList<>();
        for (int i=0;i<4;i++){
            list.add(new ActInfo());
        }
        mAdapter = new RecyclerViewAdapter(list, new RecyclerViewAdapter.ViewHolderTarget() {
            @Override
            public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ActInfoCViewHolder actRecyclerViewHolder = new ActInfoCViewHolder(getLayoutInflater().inflate(R.layout.item_act_card, parent, false));
                actRecyclerViewHolder.setOnClickListener(new ViewHolderOnClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Log.d(TAG,"onItemClick:" + position);
                        startActivity(new Intent(getApplicationContext(),ActDetailActivity.class));
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                });
                return actRecyclerViewHolder;
            }

            @Override
            public void onBindViewHolder(RecyclerViewHolder holder, int position) {
                // The position indexes the list field directly.
                holder.bindViewHolder(list.get(position));
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        indexRecycler.setLayoutManager(linearLayoutManager);
        indexRecycler.clearAnimation();
        // With no item animator, inserts, removals and changes are drawn without animation.
        indexRecycler.setItemAnimator(null);
        indexRecycler.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        indexRecycler.setAdapter(mAdapter);
        indexRecycler.addItemDecoration(new RecyclerViewItemDecoration(0,20,20,0));
    }


    @OnClick({R.id.bottom_activity_layout, R.id.bottom_plaza_layout, R.id.bottom_union_layout, R.id.bottom_mine_layout})
    public void onViewClicked(View view) {
        CommonUtils.switchView(this,view, Index1Activity.class);
    }

    @OnClick({R.id.act_layer,R.id.organ_layer,R.id.top_layer,R.id.join_layer})
    public  void onViewClick(View view){
        switch (view.getId()){
            case R.id.act_layer:
                startActivity(new Intent(getApplicationContext(),ActListActivity.class));
                break;
            case R.id.organ_layer:
                startActivity(new Intent(getApplicationContext(),AgencyListActivity.class));
        }
    }

}
