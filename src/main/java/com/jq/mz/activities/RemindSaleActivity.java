/*
 * Shows RemindSaleFragment_ in the container once views are ready, adding it only when the
 * container is empty, so a restored activity keeps its existing fragment.
 */
package com.jq.mz.activities;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.fragments.RemindSaleFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_nomal)
public class RemindSaleActivity extends BaseActivity {

    @AfterViews
    void afterView() {
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            showActivityFragment(RemindSaleFragment_.builder().build());
        }
    }

}
