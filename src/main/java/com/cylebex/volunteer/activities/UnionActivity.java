/*
 * A tab screen with no content of its own beyond its layout. Each of the four bottom-bar tabs
 * hands the tapped view and this activity's class to CommonUtils.switchView.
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

public class UnionActivity extends AppCompatActivity {
    private static final String TAG = UnionActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_union);
        Log.d(TAG, "onCreate");
        CommonUtils.setStatusBarColor(this.getWindow(),getResources().getColor(R.color.white));
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

    }


    /**
     * Every tab, including the one for this screen, takes the same path. The current class is
     * passed so the helper knows where it is called from.
     */
    @OnClick({R.id.bottom_activity_layout, R.id.bottom_plaza_layout,
            R.id.bottom_union_layout, R.id.bottom_mine_layout})
    public void onViewClicked(View view) {
        CommonUtils.switchView(this, view, UnionActivity.class);
    }
}
