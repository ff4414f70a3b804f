/*
 * Hosts RemindSaleFragment_ in the shared container layout and closes on back.
 */
package com.jq.mz.activities;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.fragments.RemindSaleFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_nomal)
public class CollectActivity extends BaseActivity {

    @AfterViews
    void afterView() {
        // Adds nothing if the container already holds a fragment, as after recreation, so no
        // second copy is stacked.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            showFragment(RemindSaleFragment_.builder().build());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Finishing after the inherited handling closes the activity whatever that handling did.
        finish();
    }

}
