/*
 * Fills a list with ten placeholder ActInfo rows and keeps one of three state tabs marked by a
 * visible indicator view. onCreate binds the views and then runs initActivityInfos. That method
 * gives the RecyclerView an adapter whose ViewHolderTarget inflates ActInfoHViewHolder rows and
 * binds each one to the ActInfo at its position. The first tab is then selected by a simulated
 * click, which goes through the same onClicked handler as a user tap.
 */
package com.cylebex.volunteer.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylebex.volunteer.R;
import com.cylebex.volunteer.base.adapters.RecyclerViewAdapter;
import com.cylebex.volunteer.base.adapters.holder.ActInfoHViewHolder;
import com.cylebex.volunteer.base.adapters.holder.RecyclerViewHolder;
import com.cylebex.volunteer.base.beans.ActInfo;

import java.util.ArrayList;

/**
 * Shows a strip of three tabs over a list of ActInfo rows. Clicking a tab makes its indicator view
 * visible and hides the other two.
 */
public class AgencyActListActivity extends AppCompatActivity {

    private static final String TAG = AgencyActListActivity.class.getSimpleName();
    @BindView(R.id.top_layer)
    View topLayer;
    @BindView(R.id.agency_tv)
    TextView agencyTv;
    @BindView(R.id.state1_v)
    View state1V;
    @BindView(R.id.state1)
    LinearLayout state1;
    @BindView(R.id.state2_v)
    View state2V;
    @BindView(R.id.state2)
    LinearLayout state2;
    @BindView(R.id.state3_v)
    View state3V;
    @BindView(R.id.state3)
    LinearLayout state3;
    @BindView(R.id.list_layer)
    View listLayer;
    @BindView(R.id.act_list)
    RecyclerView actList;
    @BindView(R.id.state_layer)
    View stateLayer;

    private ArrayList<ActInfo> list;
    /**
     * Holds the tab chosen at start-up; it is assigned only in onCreate and is not updated by
     * later clicks.
     */
    LinearLayout changedLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.organ_act_list);
        ButterKnife.bind(this);

        initActivityInfos();

        //初始显示-第一栏
        if(changedLayout == null) {
            changedLayout = state1;
            // performClick runs the click listener attached during binding, so it must come after
            // ButterKnife.bind or no listener is there.
            changedLayout.performClick();
        }
    }

    public void initActivityInfos() {
        list = new ArrayList<>();

        for(int i =0; i < 10; i++) {
            list.add(new ActInfo());
        }
        actList.setLayoutManager(new LinearLayoutManager(this));
        actList.setAdapter(new RecyclerViewAdapter(list, new RecyclerViewAdapter.ViewHolderTarget() {
            @Override
            public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Inflating with the parent but attachToRoot false gives the row its parent's
                // layout params while leaving attachment to the RecyclerView.
                return new ActInfoHViewHolder(getLayoutInflater().inflate(ActInfoHViewHolder.ROOT_VIEW_ID, parent, false));
            }

            @Override
            public void onBindViewHolder(RecyclerViewHolder holder, int position) {
                // The adapter was given this same list, so position indexes the rows it counts.
                holder.bindViewHolder(list.get(position));
            }
        }));
    }

    @OnClick({R.id.state1, R.id.state2, R.id.state3})
    public void onClicked(View view) {
        int id = view.getId();
        // Each case makes exactly one indicator VISIBLE; INVISIBLE rather than GONE keeps its
        // space, so the tab strip does not shift. Ids other than the three tabs fall through
        // unchanged.
        switch (id) {

            case R.id.state1: {

                state1V.setVisibility(View.VISIBLE);
                state2V.setVisibility(View.INVISIBLE);
                state3V.setVisibility(View.INVISIBLE);
            }
                break;
            case R.id.state2: {

                state1V.setVisibility(View.INVISIBLE);
                state2V.setVisibility(View.VISIBLE);
                state3V.setVisibility(View.INVISIBLE);
            }
            break;

            case R.id.state3: {

                state1V.setVisibility(View.INVISIBLE);
                state2V.setVisibility(View.INVISIBLE);
                state3V.setVisibility(View.VISIBLE);
            }
            break;
        }
    }
}
