package com.jq.mz.activities;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.fragments.IntegralMallFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 * 积分商城
 */
@EActivity(R.layout.activity_nomal)
public class IntegralMallActivity extends BaseActivity {

    /**
     * Runs each time the content view is set, showing a newly built mall fragment unless a restored
     * one is already in the container.
     */
    @AfterViews
    void afterView() {
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            showActivityFragment(IntegralMallFragment_.builder().build());
        }
    }

}
