/*
 * Shows the address-management fragment in the activity_nomal layout. Once views are bound, it
 * adds that fragment only if the container holds none, so recreating the activity does not add a
 * second copy.
 */
package com.jq.mz.activities;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.fragments.AddressManageFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_nomal)
public class AddressManageActivity extends BaseActivity {

    @AfterViews
    void afterView() {
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            showActivityFragment(AddressManageFragment_.builder().build());
        }
    }
}
