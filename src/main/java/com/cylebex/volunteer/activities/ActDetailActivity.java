/*
 * Shows the act_detail layout and nothing more; no views are bound and no data is loaded.
 */
package com.cylebex.volunteer.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cylebex.volunteer.R;

public class ActDetailActivity extends AppCompatActivity {




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_detail);


    }
}
