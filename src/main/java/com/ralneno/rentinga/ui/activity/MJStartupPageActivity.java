/*
 * Routes app launch: it shows the startup layout, then opens the privacy guide on first launch or
 * the main tab screen otherwise, and finishes itself with a fade.
 */
package com.ralneno.rentinga.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ralneno.rentinga.MainTabActivity;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.ui.MJPrivacyGuidePageActivity;
import com.ralneno.rentinga.utils.SpUtil;

public class MJStartupPageActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mj_startup_page);

        initView();
    }
    public void initView(){
        // The "isFirst" preference defaults to true, so a missing value counts as first launch.
        Boolean isFirstTime = (Boolean) SpUtil.get("isFirst",true);
        if (isFirstTime){
            startActivity(new Intent(this,MJPrivacyGuidePageActivity.class));
        }else {
            startActivity(new Intent(this,MainTabActivity.class));
        }
        // Finishing removes this screen from the back stack, so Back does not return to it.
        finish();
        overridePendingTransition(R.anim.anim_fade2_in, R.anim.anim_fade2_out);
    }
}
