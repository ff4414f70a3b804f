/*
 * Shows the best-seller list by placing one SingleExplosionNewFragment_ in the container of the
 * activity_nomal layout once views are bound.
 */
package com.jq.mz.activities;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.fragments.SingleExplosionNewFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 * Single-explosion (best seller) page.
 */
@EActivity(R.layout.activity_nomal)
public class SingleExplosionNewActivity extends BaseActivity {

    @AfterViews
    void afterView() {
        // The check stops a fragment restored after recreation from getting a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            showActivityFragment(SingleExplosionNewFragment_.builder().build());
        }
    }
}
