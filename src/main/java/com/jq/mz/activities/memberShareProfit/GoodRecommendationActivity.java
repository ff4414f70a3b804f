/*
 * Shows recommended products as tabbed pages, one page per category returned by the server. When
 * the views are bound, the activity styles the status bar and nav bar, links the pager to the tabs
 * and requests the categories. It also starts a one-second tick. Each category becomes a
 * GoodRecommendationFragment page, and the tab strip is rebuilt with shortened titles and widths
 * sized to the text. The tick calls setCurturnTimePlu on every page fragment and reposts itself
 * until onDestroy clears the handler.
 */
package com.jq.mz.activities.memberShareProfit;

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
import com.jq.mz.fragments.memberShareProfit.GoodRecommendationFragment;
import com.jq.mz.fragments.memberShareProfit.GoodRecommendationFragment_;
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

@EActivity(R.layout.activity_good_recommendation)
public class GoodRecommendationActivity extends BaseActivity {


    /**
     * Key used both for the Intent extra and for the fragment arguments, so each page gets the
     * same type the activity got.
     */
    public static final String DAILY_TYPE = "daily_type";
    /**
     * Default type when the Intent has no extra. It is the only type that sets a title.
     */
    public static final int TYPE_GOODS = 3;//商品
    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;

    @ViewById(R.id.pager)
    ViewPager mPager;
    TabFragmentAdapter fragmetAdapter;

    @ViewById(R.id.mSlidingTabLayout)
    TabLayout mTab;//切换指示器
    private int dailyType;
    @ViewById(R.id.emptyLayout)
    View emptyView;

    @AfterViews
    public void initView() {
        // Above KitKat, the layout is drawn under a status bar that is not translucent. From
        // Lollipop on, that bar is also made transparent.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {

            getActivity().getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getActivity().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //android 5.0变色
                getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
            }

            StatusBarUtil.setStatusBar(getActivity(), false, false);
        }
        StatusBarUtil.setStatusTextColor(true, this, true);
        // Also sent to the server as the category filter in initData.
        dailyType = getIntent().getIntExtra(DAILY_TYPE, TYPE_GOODS);
        if (dailyType == TYPE_GOODS) {
            mNavbar.setMiddleTitle("好货推荐");
        }
        mNavbar.setTitleTextColor(getResources().getColor(R.color.color_333333));
        mNavbar.setTopBackGround(R.color.white);
        mNavbar.setLeftMenuIcon(R.drawable.ico_right_arrow_black);
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);
                finish();
            }


        });
        // Keeps the selected tab in step when the user swipes between pages.
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mTab.getTabAt(position).select();
            }
        });
        // These tabs are replaced later by setupTabLayout, which removes them all and adds its
        // own.
        mTab.setupWithViewPager(mPager);

        initData();
        // The tick starts before any category data arrives. The runnable skips its work while
        // fragmetAdapter is still null.
        if (mHandle != null) {
            mHandle.postDelayed(mRunnable, 1000);
        }
    }

    /**
     * Created when the activity is constructed, on the main thread, so the tick and its fragment
     * calls run on the UI thread.
     */
    Handler mHandle = new Handler();

    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // A page fragment receives setCurturnTimePlu only while it is a
            // GoodRecommendationFragment. getItem returns the same fragment held in tabInfos.
            if (fragmetAdapter != null && fragmetAdapter.tabInfos != null && fragmetAdapter.tabInfos.size() > 0) {
                for (int i = 0; i < fragmetAdapter.tabInfos.size(); i++) {
                    if (fragmetAdapter.tabInfos.get(i).fragment instanceof GoodRecommendationFragment)
                        ((GoodRecommendationFragment) fragmetAdapter.getItem(i)).setCurturnTimePlu();
                }
            }
            // Each run schedules the next one, 1000 ms later. The chain ends only when onDestroy
            // removes all callbacks.
            if (mHandle != null) {
                mHandle.postDelayed(mRunnable, 1000);
            }
        }
    };

    private void initData() {
        showProgress();
        // The type goes to the server as a string, for example 3 becomes "3".
        GetProductCategoryManageRequest request = new GetProductCategoryManageRequest(String.valueOf(dailyType));
        addSubscription(new InterfaceManager().getProductCategoryManage(request, new ResultResponseListener<List<GetProductCategoryManageListResponse>>() {
            @Override
            public void success(List<GetProductCategoryManageListResponse> categoryList, String returnSize, String message, String timestamp) {
                closeProgress();
                // An empty category list and a failed request both show the empty view, and no
                // pager adapter is set.
                if (categoryList.size() > 0) {
                    setup(categoryList);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void fialed(String status, String respMsg, boolean isSuccess) {
                closeProgress();
                emptyView.setVisibility(View.VISIBLE);
            }
        }));
    }

    private void setup(List<GetProductCategoryManageListResponse> result) {
        ArrayList<TabInfo> tabInfos = new ArrayList<>();
        int size = result.size();
        GetProductCategoryManageListResponse response;
        for (int i = 0; i < size; i++) {
            response = result.get(i);
            // Only the first category's fragment is told loadFromParent = true.
            setDailyFragment(tabInfos, response, i == 0);
        }
        fragmetAdapter = new TabFragmentAdapter(tabInfos);
        mPager.setAdapter(fragmetAdapter);
        // The offscreen limit equals the page count, so every page is kept alive and keeps getting
        // ticks.
        mPager.setOffscreenPageLimit(tabInfos.size());

        // The tab strip is rebuilt from the same list, so the tab order matches the page order.
        setupTabLayout(tabInfos);
    }

    /**
     * 加载fragment
     *
     * @param infoFragments list
     * @param response      response
     */
    private void setDailyFragment(ArrayList<TabInfo> infoFragments, GetProductCategoryManageListResponse response, boolean loadFromParent) {
        GoodRecommendationFragment dailyPagerFragment = GoodRecommendationFragment_.builder().build();
        Bundle bundle = new Bundle();
        bundle.putInt(DAILY_TYPE, dailyType);
        bundle.putString("sourceProductTypeId", response.getSourceProductTypeId());
        bundle.putBoolean("loadFromParent", loadFromParent);
        dailyPagerFragment.setArguments(bundle);
        infoFragments.add(new TabInfo(dailyPagerFragment, response.getSourceProductTypeName()));
    }

    /**
     * Pairs a page fragment with its full category name, which is used as the tab title.
     */
    private class TabInfo {
        private Fragment fragment;
        private String title;

        public TabInfo(Fragment fragment, String title) {
            this.fragment = fragment;
            this.title = title;
        }
    }

    /**
     * Serves pages from the tabInfos list it was built with.
     */
    private class TabFragmentAdapter extends FragmentPagerAdapter {
        private ArrayList<TabInfo> tabInfos;

        public TabFragmentAdapter(ArrayList<TabInfo> tabInfos) {
            super(getSupportFragmentManager());
            this.tabInfos = tabInfos;
        }

        public String getTitle(int index) {
            return tabInfos.get(index).title;
        }

        @Override
        public int getCount() {
            return tabInfos.size();
        }

        @Override
        public Fragment getItem(int position) {
            return tabInfos.get(position).fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The fragment manager may return a fragment instance other than the one built in
            // setup. Storing it here makes the tick reach the fragment that is actually attached.
            Object item = super.instantiateItem(container, position);
            if (item instanceof Fragment) {
                tabInfos.get(position).fragment = (Fragment) item;
            }
            return item;
        }

        /**
         * Left empty, so pages that leave the offscreen range are never detached.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

    /**
     * More than five tabs scroll. Up to five share the width. For example, 6 categories give a
     * scrollable strip.
     */
    public void setTabLayoutTabMode(int size) {
        if (size > 5) {
            mTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            mTab.setTabMode(TabLayout.MODE_FIXED);
        }
    }

    public void setupTabLayout(List<TabInfo> mTabs) {
        // Clears the tabs that setupWithViewPager created before adding the truncated ones.
        mTab.removeAllTabs();
        setTabLayoutTabMode(mTabs.size());
        String title;
        for (int i = 0; i < mTabs.size(); i++) {
            // Titles longer than five characters keep only the first five. A seven-character name
            // shows its first five.
            title = mTabs.get(i).title.length() > 5 ? mTabs.get(i).title.substring(0, 5) : mTabs.get(i).title;
            TabLayout.Tab tab = mTab.newTab().setText(title);
            // Only the first tab is added as selected.
            mTab.addTab(tab, i == 0);
        }
        // Scrollable strips get an 8dp margin on each side of every tab. Fixed strips get none.
        if (mTabs.size() > 5) {
            setTabWidth(mTab, Utils.dip2px(this, 8));
        } else {
            setTabWidth(mTab, Utils.dip2px(this, 0));
        }
    }

    public void setTabWidth(final TabLayout tabLayout, final int padding) {

        // Posted, so it runs after the tabs added above are attached and can be laid out.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The first child of the TabLayout is taken as the strip that holds one view
                    // per tab.
                    LinearLayout llTab = (LinearLayout) tabLayout.getChildAt(0);
                    for (int i = 0; i < llTab.getChildCount(); i++) {
                        View child = llTab.getChildAt(i);
                        Class<?> aClass = child.getClass();
                        // Reads the tab view's private textView field by reflection. If the field
                        // is missing, the exception is only logged and the loop stops, so the
                        // remaining tabs keep their default style.
                        Field textView = aClass.getDeclaredField("textView");
                        textView.setAccessible(true);
                        TextView mTextView = (TextView) textView.get(child);
                        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        // Text is color_ff5050 when checked or selected, and color_333333
                        // otherwise. The empty state array is the fallback, so it must come last.
                        int[] colors = {getActivity().getResources().getColor(R.color.color_ff5050),
                                getActivity().getResources().getColor(R.color.color_ff5050),
                                getActivity().getResources().getColor(R.color.color_333333),};
                        int[][] states = {{android.R.attr.state_checked},
                                {android.R.attr.state_selected},
                                new int[]{}
                        };
                        mTextView.setTextColor(new ColorStateList(states, colors));
                        child.setPadding(0, 0, 0, 0);

                        int width = 0;
                        int textWidth = mTextView.getWidth();
                        width = textWidth;

                        // Before layout the text has no width yet. measure(0, 0) measures it
                        // unconstrained instead.
                        if (textWidth == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) child.getLayoutParams();
                        // Each tab is 8 pixels wider than its text. A 40px label gives a 48px tab,
                        // with the margin from padding added on each side.
                        width += 8;
                        layoutParams.width = width;
                        layoutParams.leftMargin = padding;
                        layoutParams.rightMargin = padding;
                        child.setLayoutParams(layoutParams);
                        child.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    public void setCurturnPage(int postion) {
        // Switches to the given page. The page listener then selects the matching tab.
        mPager.setCurrentItem(postion);
    }

    @Override
    protected void onDestroy() {
        // Stops the one-second tick, so no further calls reach the page fragments after
        // destruction.
        if (mHandle != null) {
            mHandle.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
