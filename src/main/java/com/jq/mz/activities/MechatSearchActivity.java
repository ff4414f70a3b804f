package com.jq.mz.activities;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.fragments.MechatSearchFragment;
import com.jq.mz.fragments.MechatSearchFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 * Search within a shop: hands the caller's extras (mchtId, repStatus, brandId, classId, productTypeId,
 * searchName, searchNameDes) to MechatSearchFragment as its arguments.
 */
@EActivity(R.layout.activity_nomal)
public class MechatSearchActivity extends BaseActivity {

    @AfterViews
    void afterView() {
        MechatSearchFragment fragment = MechatSearchFragment_.builder().build();
        fragment.setArguments(getIntent().getExtras());
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            showActivityFragment(fragment);
        }
    }
}
