/*
 * Sets a fixed nav bar title and makes the left menu close this screen, returning to whatever
 * started it.
 */
package com.jq.mz.activities;

import android.view.View;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.views.widget.NavBar2;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * Shown when a web page cannot be opened.
 */
@EActivity(R.layout.activity_webview_error)
public class WebViewErrorActivity extends BaseActivity {

    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;

    @AfterViews
    void initView() {
        mNavbar.setMiddleTitle("网页无法打开");
        // Only the left click is overridden; the right click keeps NavBar2.OnMenuClickListener's
        // own handling.
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);
                finish();
            }
        });
    }
}
