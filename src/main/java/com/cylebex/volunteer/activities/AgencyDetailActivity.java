/*
 * Shows an agency detail screen with header views, a description and a vertical list of ten
 * placeholder ActInfo rows built with MainAdapter. onCreate inflates the layout, binds the views,
 * builds the list and adapter, and attaches them to publishActList. Each row's icon is chosen by
 * name from the row position, cycling through four mipmap names. Tapping the "more" text opens
 * AgencyActListActivity.
 */
package com.cylebex.volunteer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import androidx.core.widget.NestedScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cylebex.volunteer.BaseApplication;
import com.cylebex.volunteer.R;
import com.cylebex.volunteer.base.adapters.MainAdapter;
import com.cylebex.volunteer.base.beans.ActInfo;
import com.cylebex.volunteer.utils.RecyclerViewItemDecoration;

import java.util.ArrayList;

public class AgencyDetailActivity extends AppCompatActivity {

    public static final String TAG = AgencyDetailActivity.class.getSimpleName();
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.icon_iv)
    ImageView iconIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.place_iv)
    ImageView placeIv;
    @BindView(R.id.place_tv)
    TextView placeTv;
    @BindView(R.id.tel_iv)
    ImageView telIv;
    @BindView(R.id.tel_tv)
    TextView telTv;
    @BindView(R.id.desc_main)
    TextView descMain;
    @BindView(R.id.desc_main_text)
    TextView descMainText;
    @BindView(R.id.content_iv)
    ImageView contentIv;
    @BindView(R.id.top_layout)
    ConstraintLayout topLayout;
    @BindView(R.id.publish_act_list)
    RecyclerView publishActList;
    @BindView(R.id.publish_title_tv)
    TextView publishTitleTv;
    @BindView(R.id.more_tv)
    TextView moreTv;
    @BindView(R.id.publish_layout)
    ConstraintLayout publishLayout;
    @BindView(R.id.content_sv)
    NestedScrollView contentSv;

    ArrayList<ActInfo> list;
    /**
     * Package-visible so code in this package can reach the adapter; it is set once in onCreate.
     */
    MainAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.organ_detail);
        ButterKnife.bind(this);

        list = new ArrayList<>();

        for(int i =0; i < 10; i++) {
            list.add(new ActInfo());
        }

        // Rows use the horizontal agency item layout, whose icon view is the R.id.icon set in
        // convert.
        mAdapter = new MainAdapter(R.layout.item_agency_horizontal,list) {
            @Override
            protected void convert(BaseViewHolder helper, Object o) {


                Log.d(TAG, "adapter convert");

                // convert receives no position, so the holder's adapter position is read to choose
                // the icon.
                int position = helper.getAdapterPosition();

                // Position 6 gives 6 % 4 = 2 and so the name "ic_palette_02". A name with no
                // matching mipmap yields 0.
                int resource = BaseApplication.getContext().getResources().getIdentifier("ic_palette_0" + position%4, "mipmap", BaseApplication.getContext().getPackageName());

                helper.setImageResource(R.id.icon, resource);

            }
        };


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        publishActList.setLayoutManager(layoutManager);
        publishActList.clearAnimation();
        // Clearing the item animator makes row updates appear immediately, without change
        // animations.
        publishActList.setItemAnimator(null);
        publishActList.setOverScrollMode(RecyclerView.OVER_SCROLL_ALWAYS);
        publishActList.setAdapter(mAdapter);
        // The decoration is added after the adapter; adding it again on a later call would stack
        // another set of offsets.
        publishActList.addItemDecoration(new RecyclerViewItemDecoration(0, 20, 20, 0));
    }

    @OnClick(R.id.more_tv)
    public void onClicked(View view) {

        int id = view.getId();

        switch (id) {
            case R.id.more_tv: {
                // No extras are passed, so the opened list always builds its own placeholder rows,
                // whatever agency is shown here.
                startActivity(new Intent(getApplicationContext(), AgencyActListActivity.class));
            }
                break;
        }
    }
}
