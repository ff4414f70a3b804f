/*
 * Shows a product-list fragment. Four string extras from the launching intent are copied into the
 * arguments of a new PLFragment, which goes into the container only while the container is still
 * empty.
 */
package com.jq.mz.activities;

import android.os.Bundle;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.fragments.PLFragment;
import com.jq.mz.fragments.PLFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_nomal)
public class PLActivity extends BaseActivity {

    @AfterViews
    void afterView(){
        String productTypeId = getIntent().getStringExtra("productTypeId");
        String tabTitle = getIntent().getStringExtra("tabTitle");
        String adCatalog = getIntent().getStringExtra("adCatalog");
        String categoryId = getIntent().getStringExtra("categoryId");
        PLFragment fragment = PLFragment_.builder().build();
        Bundle bundle = new Bundle();
        bundle.putString("productTypeId",productTypeId);
        bundle.putString("tabTitle",tabTitle);
        bundle.putString("adCatalog",adCatalog);
        bundle.putString("categoryId",categoryId);
        fragment.setArguments(bundle);
        // After recreation the restored fragment is already in the container, so no second copy is
        // added. Missing extras reach the fragment as null values.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            showActivityFragment(fragment);
        }
    }
}
