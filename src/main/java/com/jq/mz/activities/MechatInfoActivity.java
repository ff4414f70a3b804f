package com.jq.mz.activities;

import android.content.Intent;
import android.os.Bundle;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.fragments.MechatInfoFragment;
import com.jq.mz.fragments.MechatInfoFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 * Shop information.
 */
@EActivity(R.layout.activity_nomal)
public class MechatInfoActivity extends BaseActivity {

    MechatInfoFragment fragment;

    @AfterViews
    void afterView() {
        // After a restore the fragment is already in the container; back reads its collect state.
        fragment = (MechatInfoFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment != null) {
            return;
        }
        fragment = MechatInfoFragment_.builder().build();
        Bundle bundle = new Bundle();
        bundle.putString("mchtId", getIntent().getStringExtra("mchtId"));
        bundle.putSerializable("mchtShopInfoResponse", getIntent().getSerializableExtra("ShopInfoResponse"));
        fragment.setArguments(bundle);
        showActivityFragment(fragment);
    }

    @Override
    public void onBackPressed() {
        // Hands the collect state back as the fragment's own back button does.
        setResult(12019, new Intent().putExtra("isCollect", fragment.getCollect()));
        finish();
    }
}
