/*
 * Makes the status bar transparent with dark text, then hosts the coupon fragment in the container
 * of the shared layout.
 */
package com.jq.mz.activities;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.fragments.CouponParentFragment_;
import com.jq.mz.utils.StatusBarUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_nomal)
public class CouponActivity extends BaseActivity {

    @AfterViews
    void afterView() {
        // Above KITKAT the translucent flag is cleared and content is laid out under the status
        // bar. The transparent color is set only from LOLLIPOP, where setStatusBarColor exists.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            StatusBarUtil.setStatusBar(getActivity(), false, false);
        }
        StatusBarUtil.setStatusTextColor(true, this, true);
        CouponParentFragment_ couponParentFragment_ = (CouponParentFragment_) CouponParentFragment_.builder().build();
        // After recreation the container already holds the restored fragment, so the fresh
        // instance built above is discarded rather than added twice.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            showActivityFragment(couponParentFragment_);
        }
    }
}
