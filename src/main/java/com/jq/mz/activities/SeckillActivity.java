/*
 * Screen that hosts the seckill fragment in the activity_nomal container. It adds the fragment
 * only when the container is empty, so a fragment already restored there is not added twice.
 */
package com.jq.mz.activities;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.fragments.SeckillFragmentNew_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_nomal)
public class SeckillActivity extends BaseActivity {
    @AfterViews
    void afterView(){
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            showActivityFragment(SeckillFragmentNew_.builder().build());
        }
    }

}
