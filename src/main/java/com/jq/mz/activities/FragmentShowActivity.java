package com.jq.mz.activities;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.fragments.WaitingDeliveryFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 * Shows one fragment on a screen of its own, picked by the "from" extra.
 */
@EActivity(R.layout.activity_nomal)
public class FragmentShowActivity extends BaseActivity {

    @AfterViews
    void afterView() {
        // A paid deposit order goes on to wait for delivery, with its own title bar.
        if ("DepositSureOrder".equals(getIntent().getStringExtra("from"))) {
            if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
                showActivityFragment(WaitingDeliveryFragment_.builder().build());
            }
        } else {
            finish();
        }
    }
}
