/*
 * Shows the "断码特惠" products as one tab per category. initView styles the window and nav bar, and
 * initData fetches the categories for the daily type. setup then builds one
 * BreakCodePreferentialFragment per category into a ViewPager tied to the TabLayout. A Handler
 * ticks every second and calls setCurturnTimePlu on each page until onDestroy clears its queue. An
 * empty result shows the empty layout; a failed request shows it with a retry text that runs
 * initData again.
 */
package com.jq.mz.activities;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.fragments.BreakCodePreferentialFragment;
import com.jq.mz.fragments.BreakCodePreferentialFragment_;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.GetProductCategoryManageRequest;
import com.jq.mz.network.models.responses.GetProductCategoryManageListResponse;
import com.jq.mz.utils.StatusBarUtil;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.widget.NavBar2;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_break_code_preferential)
public class BreakCodePreferentialActivity extends BaseActivity {
    /**
     * This intent key is read for the daily type, and the same string is the bundle key each page
     * fragment receives.
     */
    public static final String DAILY_TYPE = "daily_type";

    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;
    @ViewById(R.id.mSlidingTabLayout)
    TabLayout mTab;
    @ViewById(R.id.pager)
    ViewPager mPager;
    /**
     * Stays 6 when the intent has no daily_type extra, because of the default passed to
     * getIntExtra in initView.
     */
    private int dailyType = 6;

    @ViewById(R.id.emptyLayout)
    View emptyView;

    @ViewById(R.id.txtGoshopping)
    TextView txtGoshopping;
    /**
     * Null until the first successful load; the timer checks for null, so ticks before then do
     * nothing.
     */
    TabFragmentAdapter fragmetAdapter;

    /**
     * The Handler is created while the activity is constructed on the main thread, so the ticks
     * run on the main thread and may touch the fragments directly.
     */
    Handler mHandle = new Handler();

    /**
     * Posts itself again at the end of each run, so once started it ticks each second until
     * onDestroy removes its callbacks.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // 每秒通知各页面更新时间
            if ((fragmetAdapter != null) && (fragmetAdapter.tabInfos != null)) {
                if (fragmetAdapter.tabInfos.size() > 0) {
                    for (int i = 0; i < fragmetAdapter.tabInfos.size(); i++) {
                        // The type is checked on the tabInfos entry, and the fragment is then
                        // fetched through getItem, which returns that same entry. instantiateItem
                        // may have swapped it for the instance the FragmentManager really holds.
                        if (fragmetAdapter.tabInfos.get(i).fragment instanceof BreakCodePreferentialFragment) {
                            BreakCodePreferentialFragment fragment = (BreakCodePreferentialFragment) fragmetAdapter.getItem(i);
                            fragment.setCurturnTimePlu();
                        }
                    }
                }
            }
            // The next tick is scheduled whether or not any pages exist, so the timer keeps
            // running while the page is loading or empty.
            if (mHandle != null)
                mHandle.postDelayed(mRunnable, 1 * 1000);
        }
    };

    @AfterViews
    public void initView() {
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

        dailyType = getIntent().getIntExtra(DAILY_TYPE, 6);
        mNavbar.setMiddleTitle("断码特惠");
        mNavbar.setTitleTextColor(getResources().getColor(R.color.color_333333));
        mNavbar.setTopBackGround(R.color.white);
        mNavbar.setLeftMenuIcon(R.drawable.ico_right_arrow_black);
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View view) {
                super.onLeftMenuClick(view);
                finish();
            }
        });


        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                super.onPageSelected(i);
                // Keeps the selected tab in step with the page the user swipes to.
                mTab.getTabAt(i).select();
            }
        });
        // Runs before any adapter exists. setupTabLayout later clears the tabs and adds them again
        // with the loaded category titles.
        mTab.setupWithViewPager(mPager);
        txtGoshopping.setText("点击刷新");
        // Retrying runs the whole fetch again and, on success, replaces the adapter and all the
        // pages.
        txtGoshopping.setOnClickListener(view -> initData());

        initData();
        // The first tick comes one second after the views are set up, whatever state the load is
        // in.
        if (mHandle != null)
            mHandle.postDelayed(mRunnable, 1 * 1000);
    }

    private void initData() {
        showProgress();
        // The daily type is sent as a string, so with the default it is sent as "6".
        GetProductCategoryManageRequest request = new GetProductCategoryManageRequest(String.valueOf(dailyType));
        addSubscription(new InterfaceManager().getProductCategoryManage(request, new ResultResponseListener<List<GetProductCategoryManageListResponse>>() {
            @Override
            public void success(List<GetProductCategoryManageListResponse> getProductCategoryManageListResponses, String message, String code, String extra) {
                closeProgress();
                // An empty list shows the empty page without the retry text. Only a failed
                // request, below, passes true and shows it.
                if (getProductCategoryManageListResponses.size() > 0) {
                    hideEmptyPage();
                    setup(getProductCategoryManageListResponses);
                } else {
                    showEmptyPage(false);
                }
            }

            @Override
            public void fialed(String message, String code, boolean isNetWorkError) {
                closeProgress();
                showEmptyPage(true);
            }
        }));
    }

    private void setup(List<GetProductCategoryManageListResponse> getProductCategoryManageListResponses) {
        ArrayList<TabInfo> infos = new ArrayList<>();
        int len = getProductCategoryManageListResponses.size();
        for (int i = 0; i < len; i++) {
            // Only the first category's fragment gets loadFromParent true; every other page gets
            // false.
            setDailyFragment(infos, getProductCategoryManageListResponses.get(i), i == 0 ? true : false);
        }
        fragmetAdapter = new TabFragmentAdapter(infos);
        mPager.setAdapter(fragmetAdapter);
        // With the offscreen limit at least the page count, all pages stay created and all of them
        // get the timer ticks. For example, 4 categories give a limit of 4.
        mPager.setOffscreenPageLimit(infos.size());
        setupTabLayout(infos);
    }

    /**
     * Makes one page for a category: its bundle carries the daily type, the category id and the
     * loadFromParent flag, and the category name becomes the tab title.
     */
    private void setDailyFragment(ArrayList<TabInfo> pagers, GetProductCategoryManageListResponse getProductCategoryManageListResponse, boolean loadFromParent) {
        BreakCodePreferentialFragment dailyFragment = BreakCodePreferentialFragment_.builder().build();
        Bundle dailtBundle = new Bundle();
        dailtBundle.putInt("daily_type", dailyType);
        dailtBundle.putString("sourceProductTypeId", getProductCategoryManageListResponse.getSourceProductTypeId());
        dailtBundle.putBoolean("loadFromParent", loadFromParent);
        dailyFragment.setArguments(dailtBundle);
        TabInfo tabInfo = new TabInfo(dailyFragment, getProductCategoryManageListResponse.getSourceProductTypeName());
        pagers.add(tabInfo);
    }

    /**
     * Pages come from a list the adapter keeps, not from new fragments, so the timer can reach the
     * fragment for each tab by position.
     */
    private class TabFragmentAdapter extends FragmentPagerAdapter {

        private ArrayList<TabInfo> tabInfos;

        public TabFragmentAdapter(ArrayList<TabInfo> tabInfos) {
            super(getSupportFragmentManager());
            this.tabInfos = tabInfos;
        }


        public String getTitle(int position) {
            return tabInfos.get(position).title;
        }

        private TabInfo getTabInfo(int position) {
            return tabInfos.get(position);
        }


        @Override
        public int getCount() {
            return tabInfos.size();
        }

        @Override
        public Fragment getItem(int position) {
            return getTabInfo(position).fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            if (item instanceof Fragment) {
                // Stores whichever fragment the FragmentManager returns. After recreation this can
                // be a restored instance rather than the one built in setDailyFragment, and
                // storing it keeps the timer ticking the fragment that is shown.
                getTabInfo(position).fragment = (Fragment) item;
            }
            return item;
        }

        /**
         * The empty body means pages are never detached, so fragments stay alive when scrolled out
         * of view, alongside the offscreen limit set in setup.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }

    private class TabInfo {
        private Fragment fragment;
        private String title;

        public TabInfo(Fragment f, String t) {
            fragment = f;
            title = t;
        }
    }

    /**
     * More than 5 tabs scroll; up to 5 share the width. For example, 6 categories give
     * MODE_SCROLLABLE and 5 give MODE_FIXED.
     */
    public void setTabLayoutTabMode(int size) {
        if (size > 5) {
            mTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            mTab.setTabMode(TabLayout.MODE_FIXED);
        }
    }

    public void setupTabLayout(List<TabInfo> tablist) {
        mTab.removeAllTabs();
        setTabLayoutTabMode(tablist.size());
        for (int i = 0; i < tablist.size(); i++) {
            String title = tablist.get(i).title;
            // Titles longer than 5 characters are cut to their first 5, so a 7-character category
            // name shows only its first 5 characters.
            if (title.length() > 5)
                title = title.substring(0, 5);
            TabLayout.Tab item = mTab.newTab().setText(title);
            // Only the first tab is added as selected.
            mTab.addTab(item, i == 0 ? true : false);
        }
        // Scrolling tabs get an 8dp margin on each side; fixed tabs get no margin.
        if (tablist.size() > 5) {
            setTabWidth(mTab, Utils.dip2px(this, 8));
        } else {
            setTabWidth(mTab, Utils.dip2px(this, 0));
        }
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public void setTabWidth(TabLayout tabLayout, int padding) {
        // Posted so that it runs after the tabs are laid out. It depends on the TabLayout's first
        // child being a LinearLayout strip and on each tab view having a field named textView. A
        // missing field is caught and leaves the tabs unstyled.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的textView属性  tab的字数不固定一定用反射取textView
                        Field mTextViewField = tabView.getClass().getDeclaredField("textView");

                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        int textColorPurple = BreakCodePreferentialActivity.this.getActivity().getResources().getColor(R.color.color_ff5050);
                        int textColorPurple2 = BreakCodePreferentialActivity.this.getActivity().getResources().getColor(R.color.color_ff5050);
                        int textColorGray = BreakCodePreferentialActivity.this.getActivity().getResources().getColor(R.color.color_333333);
                        // ColorStateList picks the first state set that matches. A checked or
                        // selected tab gets color_ff5050. The empty set in the last place matches
                        // any state, so every other tab gets color_333333.
                        int[] colors = {textColorPurple, textColorPurple2, textColorGray};
                        int[][] states = new int[3][];
                        states[0] = new int[]{android.R.attr.state_checked};
                        states[1] = new int[]{android.R.attr.state_selected};
                        states[2] = new int[]{};
                        ColorStateList colorState = new ColorStateList(states, colors);
                        mTextView.setTextColor(colorState);

                        // Padding is cleared so that the tab width set below comes only from the
                        // text width plus 8, and the margins.
                        tabView.setPadding(0, 0, 0, 0);
                        int width = 0;
                        width = mTextView.getWidth();
                        // A width of 0 means the text has not been laid out yet. measure(0, 0)
                        // passes UNSPECIFIED specs, so the measured width is the text's natural
                        // width.
                        if (width == 0) {

                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        //tab宽度与文字宽度相同，左右间距用margin设置
                        width = width + 8;
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = padding;
                        params.rightMargin = padding;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void setCurturnPage(int position) {
        mPager.setCurrentItem(position);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every pending tick along with any other queued message, so the runnable stops
        // posting itself once the activity is destroyed.
        if (mHandle != null) mHandle.removeCallbacksAndMessages(null);
    }

    /**
     * showText is true only on a request failure, and then the retry text is shown; for an empty
     * result it is hidden.
     */
    private void showEmptyPage(boolean showText) {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
            if (showText && (txtGoshopping != null)) {
                txtGoshopping.setVisibility(View.VISIBLE);
            } else {
                txtGoshopping.setVisibility(View.GONE);
            }
        }
    }

    private void hideEmptyPage() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }
}
