/*
 * Shows two pages of coupons, one per tab, each a CouponOtherStatusFragment given a different
 * "couponStatus" argument ("2" and "3"). Once the views are bound, afterView adjusts the status
 * bar, and initView sets up the nav bar and calls setup. setup builds the pages, the adapter and
 * the tabs. The pager and the TabLayout keep each other in step through two listeners. Each tab's
 * custom view carries an indicator that is made visible for the selected tab and hidden when a tab
 * is unselected.
 */
package com.jq.mz.activities;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.fragments.CouponOtherStatusFragment;
import com.jq.mz.fragments.CouponOtherStatusFragment_;
import com.jq.mz.utils.StatusBarUtil;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.NoScrollViewPager;
import com.viewpagerindicator.IconPagerAdapter;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_coupon_ohter_status)
public class CouponOherStatusActivity extends BaseActivity {

    @ViewById(R.id.pager)
    NoScrollViewPager mPager;
    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;

    @ViewById(R.id.tab)
    TabLayout mTab;

    /**
     * Holds the page fragments with their title string ids in tab order. It is filled in setup and
     * shared with TabFragmentAdapter, so a list position is both the page index and the tab index.
     */
    private ArrayList<TabInfo> infos;


    @AfterViews
    void afterView() {
        // On API levels above KITKAT, the translucent-status flag is cleared and the layout
        // extends under the status bar. The transparent color needs LOLLIPOP, so it has its own
        // inner check.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            StatusBarUtil.setStatusBar(getActivity(), false, false);
        }

        // Runs on every API level, outside the version check.
        StatusBarUtil.setStatusTextColor(true, CouponOherStatusActivity.this, true);
    }


    @AfterViews
    public void initView() {
        mNavbar.setMiddleTitle("不可用优惠券");

        mNavbar.setLeftMenuIcon(R.drawable.icon_back_login);
        mNavbar.setTopBackGround(R.color.white);
        mNavbar.setRightTxtColor(this.getResources().getColor(R.color.color_333333));
        mNavbar.setTitleTextColor(this.getResources().getColor(R.color.color_333333));
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View view) {
                super.onLeftMenuClick(view);
                finish();
            }
        });
        // setup uses mPager and mTab, so it can only run after the views are bound.
        setup();
    }

    private void setup() {
        mPager.setNoScroll(true);
        infos = new ArrayList<>();
        // Both pages use the same fragment class; only the couponStatus argument differs between
        // them.
        CouponOtherStatusFragment fragment1 = CouponOtherStatusFragment_.builder().build();
        Bundle bundle1 = new Bundle();
        bundle1.putString("couponStatus", "2");
        fragment1.setArguments(bundle1);
        CouponOtherStatusFragment fragment2 = CouponOtherStatusFragment_.builder().build();
        Bundle bundle2 = new Bundle();
        bundle2.putString("couponStatus", "3");
        fragment2.setArguments(bundle2);
        TabInfo tab1 = new TabInfo(fragment1, R.string.coupon_userd);
        infos.add(tab1);
        TabInfo tab2 = new TabInfo(fragment2, R.string.coupon_timetout);
        infos.add(tab2);
        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), infos);
        mPager.setAdapter(adapter);
        // Adds one tab per adapter page, here two. The second addTab argument selects the tab at
        // index 0. createTabView shows that tab's indicator directly because the selection
        // listener below is not yet registered when this loop runs.
        for (int i = 0; i < adapter.getCount(); i++) {
            mTab.addTab(mTab.newTab().setCustomView(createTabView(adapter
                            .getTitleResId(i), i == 0)),
                    i == 0 ? true : false);
        }
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the tab in step with the page. When the change came from a tab click, that
                // tab is already selected, so select() leads to onTabReselected, which does
                // nothing. The two listeners therefore do not call each other in a loop.
                mTab.getTabAt(position).select();
            }

        });
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Trace: tapping tab 1 moves the pager to page 1 and shows tab 1's indicator,
                // while onTabUnselected hides tab 0's.
                mPager.setCurrentItem(tab.getPosition());
                View view = tab.getCustomView();
                // A tab without a custom view is skipped, since there is no indicator to change.
                if (view == null) {
                    return;
                }
                view.findViewById(R.id.tab_item_indicator).setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view == null) {
                    return;
                }
                view.findViewById(R.id.tab_item_indicator).setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Inflates one tab view with no parent and sets its title from the resource id. The indicator
     * is made visible only when isSelect is true; for false it keeps the visibility given in the
     * layout.
     */
    private View createTabView(int titleResId, boolean isSelect) {
        View view = getActivity().getLayoutInflater()
                .inflate(R.layout.item_textview_tab_title_indicator_fit_title,
                        null);
        TextView textView = (TextView) view.findViewById(R.id.homeTitle);
        textView.setText(titleResId);
        View indicator = view.findViewById(R.id.tab_item_indicator);
        if (isSelect) {
            indicator.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Serves the prebuilt fragments from the shared TabInfo list instead of creating them in
     * getItem, so the page count and order follow that list.
     */
    private class TabFragmentAdapter extends FragmentPagerAdapter implements IconPagerAdapter {

        private ArrayList<TabInfo> tabInfos;

        public TabFragmentAdapter(FragmentManager fm, ArrayList<TabInfo> tabInfos) {
            super(fm);
            this.tabInfos = tabInfos;
        }

        public int getTitleResId(int position) {
            return this.tabInfos.get(position).titleResId;
        }

        @Override
        public int getCount() {
            return tabInfos.size();
        }

        @Override
        public Fragment getItem(int position) {
            return this.tabInfos.get(position).fragment;
        }

        /**
         * The empty body skips the superclass call, so a fragment leaving the kept range is not
         * detached.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

        /**
         * Returns 0 for every index.
         */
        @Override
        public int getIconResId(int index) {
            return 0;
        }
    }

    /**
     * Pairs a page fragment with the string resource id of its tab title.
     */
    private class TabInfo {
        private Fragment fragment;
        private int titleResId;


        public TabInfo(Fragment fragment, int titleResId) {
            this.fragment = fragment;
            this.titleResId = titleResId;
        }
    }

}
