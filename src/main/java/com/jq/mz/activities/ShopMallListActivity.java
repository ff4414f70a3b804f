/*
 * Hosts a ShopMallListFragment set up for searching. It passes fromtype "101", isLoadSearchName
 * true, and a searchName taken from the "searchKey" extra.
 */
package com.jq.mz.activities;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.fragments.ShopMallListFragment;
import com.jq.mz.fragments.ShopMallListFragment_;

import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_nomal)
public class ShopMallListActivity extends BaseActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String keyName=getIntent().getStringExtra("searchKey");
        ShopMallListFragment shopMallListFragment = ShopMallListFragment_.builder().build();
        Bundle bundle = new Bundle();
        bundle.putString("fromtype", "101");
        bundle.putBoolean("isLoadSearchName",true);
        // A null or empty key is stored as "", so the fragment always receives a non-null
        // searchName.
        if(TextUtils.isEmpty(keyName)){
            bundle.putString("searchName", "");
        }else{
            bundle.putString("searchName", keyName);
        }
        shopMallListFragment.setArguments(bundle);
        showFragment(shopMallListFragment);
    }


    @Override
    public void onBackPressed() {
        FragmentManager manager = getActivity().getSupportFragmentManager();
        // With exactly one back-stack entry, back closes the activity instead of popping that
        // entry. Any other count falls through to the default handling.
        if (manager.getBackStackEntryCount() == 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
