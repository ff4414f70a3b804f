/*
 * Shows a settings-style screen with a navigation bar and two menu rows, about us and platform
 * rules, each of which opens its own screen when tapped. The view fields are filled by
 * MyCenterPlatformRuleActivity_.onViewChanged, which then calls afterView, so initView and
 * initData only run once those fields are bound.
 */
package com.jq.mz.activities;

import android.content.Intent;
import android.view.View;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.widget.ItemIconTextIconMine;
import com.jq.mz.views.widget.NavBar2;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 平台规则信息界面
 */
@EActivity(R.layout.activity_mycenter_platform_rules)
public class MyCenterPlatformRuleActivity extends BaseActivity{
    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;
    @ViewById(R.id.itemIconTextIcon8)
    ItemIconTextIconMine itemIconTextIconAbout;
    @ViewById(R.id.itemIconTextIcon11)
    ItemIconTextIconMine itemIconTextIconRule;

    @AfterViews
    void afterView(){
        initView();
        initData();
    }

    public void initView() {
        setSupportActionBar(mNavbar);
        // The left menu button closes this screen. No right-menu handler is set, so only the left
        // button has an effect here.
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener(){
            @Override
            public void onLeftMenuClick(View view) {
                super.onLeftMenuClick(view);
                MyCenterPlatformRuleActivity.this.finish();
            }
        });
        itemIconTextIconAbout.setTitle(getString(R.string.tab_mine_about_us));
        // Both rows get the same left width, the value Utils.dip2px returns for 15 with this
        // activity, so the two rows line up.
        itemIconTextIconAbout.setLeftWidth(Utils.dip2px(getActivity(), 15));
        itemIconTextIconRule.setTitle(getString(R.string.tab_mine_rule));
        itemIconTextIconRule.setLeftWidth(Utils.dip2px(getActivity(), 15));
    }

    public void initData() {
    }

    /**
     * The listeners for these two rows are attached in
     * MyCenterPlatformRuleActivity_.onViewChanged. The switch chooses the target screen by view
     * id, and any other id falls through without starting anything.
     */
    @Click({R.id.itemIconTextIcon11,R.id.itemIconTextIcon8})
    public void clickmethod(View v) {
        switch (v.getId()) {
            case R.id.itemIconTextIcon11:
                startActivity(new Intent(getActivity(), RuleActivity_.class));
                break;
            case R.id.itemIconTextIcon8:
                startActivity(new Intent(getActivity(), AboutusActivity_.class));
                break;
        }
    }
}
