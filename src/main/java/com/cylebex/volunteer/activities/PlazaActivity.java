/*
 * Shows the plaza screen and hands clicks on five bottom bar views, together with this class, to
 * CommonUtils.switchView.
 */
package com.cylebex.volunteer.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylebex.volunteer.R;
import com.cylebex.volunteer.utils.CommonUtils;

public class PlazaActivity extends AppCompatActivity {
    private static final String TAG = PlazaActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plaza);
        Log.d(TAG, "onCreate");
        // Must come after setContentView, because binding looks up the five clicked ids in the
        // inflated layout and fails if any of them is absent.
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){

    }

    @OnClick({R.id.bottom_activity_iv, R.id.bottom_plaza_iv, R.id.bottom_plaza_tv, R.id.bottom_union_iv, R.id.bottom_mine_iv})
    public void onViewClicked(View view) {
        CommonUtils.switchView(this, view, PlazaActivity.class);
    }
}
