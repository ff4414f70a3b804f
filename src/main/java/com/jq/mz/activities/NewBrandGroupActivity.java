/*
 * Shows one NewBrandGroupParentFragment in the container after adjusting the status bar. A
 * non-empty brandTeamTypeId string extra is forwarded to the fragment under the same key;
 * otherwise the fragment gets no arguments. The fragment is shown only when the container is
 * empty, so a recreated activity keeps its restored fragment and the newly built one stays unused.
 */
package com.jq.mz.activities;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.fragments.NewBrandGroupParentFragment;
import com.jq.mz.fragments.NewBrandGroupParentFragment_;
import com.jq.mz.utils.StatusBarUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_nomal)
public class NewBrandGroupActivity extends BaseActivity {
    String brandTeamTypeId="";

    @AfterViews
    void afterView() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); // 清除透明状态栏
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);  //布局延伸到状态栏下
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT); //最后设置状态栏为透明色
            }
            StatusBarUtil.setStatusBar(getActivity(), false, false);
        }
        StatusBarUtil.setStatusTextColor(true, this, true);
        // getStringExtra returns null when the extra is absent, which replaces the empty default.
        // TextUtils.isEmpty treats null and an empty string alike.
        brandTeamTypeId = getIntent().getStringExtra("brandTeamTypeId");
        NewBrandGroupParentFragment fragment = NewBrandGroupParentFragment_.builder().build();
        if (!TextUtils.isEmpty(brandTeamTypeId)) {
            Bundle bundle = new Bundle();
            bundle.putString("brandTeamTypeId", brandTeamTypeId);
            fragment.setArguments(bundle);
        }
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            showActivityFragment(fragment);
        }
    }
}
