/*
 * Hosts a TrailerItemNewFragment for one activity, passing the activityName and activityId extras
 * from the launching intent to it as fragment arguments.
 */
package com.jq.mz.activities;

import android.os.Bundle;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.fragments.TrailerItemNewFragment;
import com.jq.mz.fragments.TrailerItemNewFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_nomal)
public class TrailerItemActivity extends BaseActivity{

    @AfterViews
    void afterView(){
        String activityName= getIntent().getStringExtra("activityName");
        String activityId=getIntent().getStringExtra("activityId");
        TrailerItemNewFragment fragment= TrailerItemNewFragment_.builder().build();
        Bundle bundle = new Bundle();
        bundle.putString("activityName",activityName);
        bundle.putString("activityId",activityId);
        fragment.setArguments(bundle);
        // A fragment already in R.id.container, such as one the fragment manager restored after
        // recreation, is left in place, so no second copy is shown.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            showActivityFragment(fragment);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
