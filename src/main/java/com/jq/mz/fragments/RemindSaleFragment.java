/*
 * Shows a nav bar titled 我的收藏 above a ViewPager that holds four child list fragments under a
 * TabLayout, all set up in initView once the annotated views are bound. Back, from either the nav
 * bar or the system, calls finishFragment. Because the pager keeps every page alive, each child's
 * visible hint decides when it loads, and the first page's hint is sent again after layout.
 */
package com.jq.mz.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jq.mz.R;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.views.widget.NavBar2;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 我的收藏: the member's subscriptions (goods, sales, shops, videos), one tab each.
 */
@EFragment(R.layout.fragment_footprint)
public class RemindSaleFragment extends BaseFragment {

    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;
    @ViewById(R.id.tab)
    TabLayout mTab;
    @ViewById(R.id.pager)
    ViewPager mPager;

    @AfterViews
    void initView() {
        mNavbar.setMiddleTitle("我的收藏");
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);
                finishFragment();
            }
        });
        // fragments and titles are read by the same position, so both arrays must keep the same
        // length and order. getCount takes its value from fragments alone.
        final Fragment[] fragments = {SingleGoodsFragment_.builder().build(), ActiviteFragment_.builder().build(),
                RemindShopmallFragment_.builder().build(), RemindVideoFragment_.builder().build()};
        final String[] titles = {"单品", "特卖", "店铺", "视频"};
        // The children load in setUserVisibleHint, which this adapter calls as pages are selected.
        mPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // With four pages, a limit of four keeps every child attached, so switching tabs does not
        // make the pager destroy and rebuild a page's view.
        mPager.setOffscreenPageLimit(fragments.length);
        // setupWithViewPager builds one tab per page from getPageTitle and keeps tab selection and
        // page selection in step.
        mTab.setupWithViewPager(mPager);
        // The first page gets its visible hint before its view exists; hand it over again once it does.
        mPager.post(() -> fragments[mPager.getCurrentItem()].setUserVisibleHint(true));
    }

    @Override
    public boolean onBackPressed() {
        finishFragment();
        return super.onBackPressed();
    }
}
