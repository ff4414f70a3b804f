/*
 * Hosts a single LogisticsFragment. afterView adjusts the window's status bar, copies four string
 * extras from the launching intent into the fragment's arguments under the same keys, and shows
 * the fragment only if the container is still empty.
 */
package com.jq.mz.activities;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.fragments.LogisticsFragment;
import com.jq.mz.fragments.LogisticsFragment_;
import com.jq.mz.utils.StatusBarUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_nomal)
public class LogisticsDetailActivity extends BaseActivity {


    @AfterViews
    void afterView() {
        // Runs on API 20 and up only; the flags let content lay out behind a status bar whose
        // colour is then cleared.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // setStatusBarColor exists only from API 21.
                getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            StatusBarUtil.setStatusBar(getActivity(), false, false);
        }
        StatusBarUtil.setStatusTextColor(true, getActivity(), true);

        // An extra the caller did not set comes back null and is stored as null in the bundle
        // below.
        String subOrderId = getIntent().getStringExtra("subOrderId");
        String expressId = getIntent().getStringExtra("expressId");
        String expressNo = getIntent().getStringExtra("expressNo");
        String logoImg = getIntent().getStringExtra("logoImg");

        LogisticsFragment fragment = LogisticsFragment_.builder().build();
        Bundle bundle = new Bundle();
        bundle.putString("subOrderId", subOrderId);
        bundle.putString("expressId", expressId);
        bundle.putString("expressNo", expressNo);
        bundle.putString("logoImg", logoImg);
        fragment.setArguments(bundle);
        // After recreation the fragment manager already holds the restored fragment at
        // R.id.container, so adding another would stack a duplicate; in that case the freshly
        // built one is simply dropped.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            showActivityFragment(fragment);
        }
    }


}
