/*
 * Lists four placeholder ActInfo rows in AgencyInfoHViewHolder rows and opens AgencyDetailActivity
 * when a row is tapped. onCreate binds the views and calls initActivityInfos, which builds a
 * RecyclerViewAdapter over the list. Its ViewHolderTarget inflates each row, attaches a click
 * listener, and binds the row to the ActInfo at its position. The adapter, a vertical
 * LinearLayoutManager and an item decoration are then attached to organList.
 */
package com.cylebex.volunteer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylebex.volunteer.R;
import com.cylebex.volunteer.base.adapters.RecyclerViewAdapter;
import com.cylebex.volunteer.base.adapters.ViewHolderOnClickListener;
import com.cylebex.volunteer.base.adapters.holder.AgencyInfoHViewHolder;
import com.cylebex.volunteer.base.adapters.holder.RecyclerViewHolder;
import com.cylebex.volunteer.base.beans.ActInfo;
import com.cylebex.volunteer.utils.RecyclerViewItemDecoration;

import java.util.ArrayList;

public class AgencyListActivity extends AppCompatActivity {

    private static final String TAG = AgencyListActivity.class.getSimpleName();
    @BindView(R.id.top_layer)
    View topLayer;
    @BindView(R.id.selected_layer)
    View selectedLayer;
    @BindView(R.id.district_layer)
    LinearLayout districtLayer;
    @BindView(R.id.organ_list)
    RecyclerView organList;

    /**
     * The adapter reads rows from this same list, so onBindViewHolder indexes it by the adapter's
     * position.
     */
    private ArrayList<ActInfo> list;

    private RecyclerViewAdapter  mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.organ_list);
        ButterKnife.bind(this);

        initActivityInfos();
    }

    public void initActivityInfos() {

        list = new ArrayList<>();

        for(int i =0; i < 4; i++) {
            list.add(new ActInfo());
        }

        mAdapter = new RecyclerViewAdapter( list,new RecyclerViewAdapter.ViewHolderTarget(){

            @Override
            public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

                // The listener is attached when a holder is created, not on each bind, so a
                // recycled holder keeps it and reports its current position.
                AgencyInfoHViewHolder viewHolder = new AgencyInfoHViewHolder(getLayoutInflater().inflate(R.layout.item_agency_horizontal, parent, false));

                viewHolder.setOnClickListener(new ViewHolderOnClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        Log.d(TAG , "onItemClick:"+position);

                        // No extras are passed, so every row opens the same detail screen.
                        startActivity(new Intent(getApplicationContext(), AgencyDetailActivity.class));
                    }

                    // Long clicks are accepted but do nothing.
                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                });

                return viewHolder;
            }

            @Override
            public void onBindViewHolder(RecyclerViewHolder holder, int position) {
                holder.bindViewHolder(list.get(position));
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        organList.setLayoutManager(layoutManager);
        organList.clearAnimation();
        // Clearing the item animator makes row changes appear without animation.
        organList.setItemAnimator(null);
        organList.setOverScrollMode(RecyclerView.OVER_SCROLL_ALWAYS);
        organList.setAdapter(mAdapter);
        organList.addItemDecoration(new RecyclerViewItemDecoration(0, 20, 20, 0));
    }
}
