/*
 * Shows a ShoppingcartFragment full-screen under a transparent status bar. It forwards the
 * "nothome" flag (true when absent) and the "from" and "productId" extras as fragment arguments.
 * The fragment is added only when R.id.container is empty.
 */
package com.jq.mz.activities;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.fragments.ShoppingcartFragment;
import com.jq.mz.fragments.ShoppingcartFragment_;
import com.jq.mz.utils.StatusBarUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_nomal)
public class ShoppingcarActivity extends BaseActivity {

    @AfterViews
    void afterView() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {//4.4
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            StatusBarUtil.setStatusBar(getActivity(), false, false);
        }
        StatusBarUtil.setStatusTextColor(true, this, true);
        // A missing "nothome" extra counts as true.
        boolean nothome = getIntent().getBooleanExtra("nothome", true);
        String productId = getIntent().getStringExtra("productId");
        String from=getIntent().getStringExtra("from");
        ShoppingcartFragment fragment= ShoppingcartFragment_.builder().build();
        Bundle bundle=new Bundle();
        bundle.putBoolean("nothome",nothome);
        bundle.putString("from",from);
        bundle.putString("productId",productId);
        fragment.setArguments(bundle);
        // When the container already holds a fragment, for example after the activity is
        // recreated, that fragment is kept and no second copy is added.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            showFragment(fragment);
        }
    }

    @Override
    public void onBackPressed() {
        // finish() follows super so the activity closes even when the default handling only pops a
        // fragment back-stack entry.
        super.onBackPressed();
        finish();
    }
}
