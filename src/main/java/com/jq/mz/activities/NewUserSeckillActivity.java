/*
 * Shows the new-user seckill screen by placing a NewUserSeckillFragment_ in the container once
 * views are bound.
 */
package com.jq.mz.activities;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.fragments.NewUserSeckillFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 * New-user seckill zone.
 */
@EActivity(R.layout.activity_nomal)
public class NewUserSeckillActivity extends BaseActivity {

    @AfterViews
    void afterView() {
        // A fragment restored into the container after recreation is kept, not stacked under a
        // second one.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            showActivityFragment(NewUserSeckillFragment_.builder().build());
        }
    }
}
