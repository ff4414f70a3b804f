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
     * Runs each time the content view is set, showing a newly built mall fragment.
     */
    @AfterViews
    void afterView() {
        showActivityFragment(IntegralMallFragment_.builder().build());
    }

}
