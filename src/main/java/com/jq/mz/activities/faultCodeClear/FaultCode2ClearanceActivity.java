/*
 * Hosts the fault-code clearance screen by placing FaultCode2ClearanceFragment_ into
 * R.id.container once the views are bound.
 */
package com.jq.mz.activities.faultCodeClear;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.fragments.faultCodeClear.FaultCode2ClearanceFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_nomal)
public class FaultCode2ClearanceActivity extends BaseActivity {

    @AfterViews
    void afterView() {
        // A fragment is added only when the container is empty, so a restored fragment is not
        // duplicated.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            showActivityFragment(FaultCode2ClearanceFragment_.builder().build());
        }

    }
}
