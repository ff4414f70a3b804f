/*
 * Screen that shows the address picker fragment. It passes the addressId and sourceAddressId
 * extras it was started with to that fragment as arguments.
 */
package com.jq.mz.activities;

import android.os.Bundle;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.fragments.SelectAddressFragment;
import com.jq.mz.fragments.SelectAddressFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 * 选择地址
 */
@EActivity(R.layout.activity_nomal)
public class SelectAddressActivity extends BaseActivity {

    @AfterViews
    void afterView() {
        // Either extra is null when absent, and that null is stored in the bundle as is.
        String addressId = getIntent().getStringExtra("addressId");
        String sourceAddressId = getIntent().getStringExtra("sourceAddressId");
        SelectAddressFragment fragment = SelectAddressFragment_.builder().build();
        Bundle bundle = new Bundle();
        bundle.putString("addressId", addressId);
        bundle.putString("sourceAddressId",sourceAddressId);
        fragment.setArguments(bundle);
        showFragmentNoStack(fragment);
    }

    @Override
    public void onBackPressed() {
        // finish is called after the default back handling, so the activity ends on back even if
        // that handling alone did not end it.
        super.onBackPressed();
        finish();
    }

}
