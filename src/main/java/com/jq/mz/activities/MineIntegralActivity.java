/*
 * Shows the integral fragment in the container once, keeping a fragment that is already there
 * after a restore.
 */
package com.jq.mz.activities;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.fragments.IntegralFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 * My integral (points) details.
 */
@EActivity(R.layout.activity_nomal)
public class MineIntegralActivity extends BaseActivity {

    @AfterViews
    void afterView() {
        // Skipping when the container is filled avoids stacking a second fragment on recreation.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            showActivityFragment(IntegralFragment_.builder().build());
        }
    }
}
