/*
 * Shows one NewBrandTwoLevelGroupFragment in the container after adjusting the status bar. The
 * productType2Ids string extra is read first and, when non-empty, forwarded as the fragment's
 * argument under the same key. The fragment is shown only when the container holds none, so a
 * recreated activity keeps its restored fragment.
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
import com.jq.mz.fragments.NewBrandTwoLevelGroupFragment;
import com.jq.mz.fragments.NewBrandTwoLevelGroupFragment_;
import com.jq.mz.utils.StatusBarUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 * 二级目录页面
 */
@EActivity(R.layout.activity_nomal)
public class NewBrandGroupSecondLevelActivity extends BaseActivity {
    String brandTeamTypeIdtwolevel = "";

    @AfterViews
    void afterView() {
        // A missing extra yields null, which replaces the empty default. TextUtils.isEmpty below
        // treats null like an empty string, leaving the fragment without arguments.
        brandTeamTypeIdtwolevel = getIntent().getStringExtra("productType2Ids");

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); // 清除透明状态栏
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);  //布局延伸到状态栏下
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT); //最后设置状态栏为透明色
            }
            StatusBarUtil.setStatusBar(getActivity(), false, false);
        }
        StatusBarUtil.setStatusTextColor(true, this, true);
        NewBrandTwoLevelGroupFragment fragment = NewBrandTwoLevelGroupFragment_.builder().build();
        if (!TextUtils.isEmpty(brandTeamTypeIdtwolevel)) {
            Bundle bundle = new Bundle();
            bundle.putString("productType2Ids", brandTeamTypeIdtwolevel);
            fragment.setArguments(bundle);
        }
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            showActivityFragment(fragment);
        }
    }
}
