/*
 * Shows one BreakCodePreferentialSecondLevelFragment full-screen under a transparent status bar,
 * and passes it the caller's product type and brand ids plus a fixed daily type of 6. The
 * underscore subclass calls afterView once the layout is set, so the intent extras are read there
 * and not earlier.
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
import com.jq.mz.fragments.BreakCodePreferentialSecondLevelFragment;
import com.jq.mz.fragments.BreakCodePreferentialSecondLevelFragment_;
import com.jq.mz.utils.StatusBarUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_nomal)
public class BreakCodePrefenceSecondLevelActivity extends BaseActivity {
    String productType2Id = "";
    String brandId = "";

    @AfterViews
    void afterView() {
        // getStringExtra returns null when the extra is absent, which replaces the "" default; the
        // TextUtils.isEmpty checks below treat null and "" alike, so a missing id is simply left
        // out of the bundle.
        productType2Id = getIntent().getStringExtra("productType2Id");
        brandId = getIntent().getStringExtra("brandId");
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            // 清除事先的透明状态栏设置（全屏）
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 使窗口内容延伸（全屏）
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            StatusBarUtil.setStatusBar(getActivity(), false, false);

        }
        StatusBarUtil.setStatusTextColor(true, this, true);
        BreakCodePreferentialSecondLevelFragment fragment = BreakCodePreferentialSecondLevelFragment_.builder().build();
        Bundle bundle = new Bundle();
        if(!TextUtils.isEmpty(productType2Id)){
            bundle.putString("productType2Id", productType2Id);
        }
        if(!TextUtils.isEmpty(brandId)){
            bundle.putString("brandId", brandId);
        }

        bundle.putInt("daily_type", 6);// 断码特惠
        fragment.setArguments(bundle);
        // The fragment is added only when the container is empty, so after the activity is
        // recreated and the FragmentManager has restored the old fragment, a second copy is not
        // stacked on top of it.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            showActivityFragment(fragment);
        }
    }
}
