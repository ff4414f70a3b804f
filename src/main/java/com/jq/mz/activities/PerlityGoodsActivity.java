/*
 * Shows goods grouped by category as swipeable pages under a tab strip. Once views are bound,
 * initView wires the header and refresh text, requests the category list through InterfaceManager
 * and starts a one-second ticker. A non-empty result goes to setup, which builds one
 * PerlityGoodsFragment per category, fills fragmentList and the adapter, and labels the tabs. An
 * empty or failed result instead shows the empty layout with the opaque header style. The ticker
 * in mRunnable walks the pages each second until onDestroy clears the handler queue.
 */
package com.jq.mz.activities;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.ComFragmentAdapter;
import com.jq.mz.fragments.PerlityGoodsFragment;
import com.jq.mz.fragments.PerlityGoodsFragment_;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.GetProductCategoryManageRequest;
import com.jq.mz.network.models.responses.GetProductCategoryManageListResponse;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.utils.StatusBarUtil;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.widget.NavBarDaily;
import com.jq.mz.views.widget.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_pelitygoods)
public class PerlityGoodsActivity extends BaseActivity {

    /**
     * TYPE_GOODS is both the category kind sent in the request and the DAILY_TYPE value put into
     * each page fragment's arguments.
     */
    public static final int TYPE_GOODS = 1;
    public static final int TYPE_SHOPS = 2;
    /**
     * Argument key under which each page fragment receives the goods type.
     */
    public static final String DAILY_TYPE = "daily_type";
    /**
     * Category id from the launching intent; setup uses it to pick the page that opens first. Null
     * or empty means no match is searched.
     */
    private String productType1Id;

    @ViewById(R.id.mNavbar)
    NavBarDaily mNavbar;
    @ViewById(R.id.pager)
    ViewPager mPager;
    @ViewById(R.id.mSlidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;
    @ViewById(R.id.emptyLayout)
    View emptyView;
    @ViewById(R.id.txtGoshopping)
    TextView txtGoshopping;
    @ViewById(R.id.viewTop)
    View viewTop;
    /**
     * Index of the page to open first. Because it is a field, when the id is absent or matches
     * nothing it keeps the value from the previous load, which is 0 on the first load.
     */
    int loadParentPosition = 0;
    /**
     * Pairs a page fragment with its tab title so both stay in the same order while setup builds
     * the pages and tabs.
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
     * Fragments in page order; setup refills it on each load and mRunnable reads it on each tick.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    ComFragmentAdapter fragmetAdapter;

    @AfterViews
    public void initView(){
        // Read before initData so that setup can compare it against the returned categories.
        productType1Id = getIntent().getStringExtra("productType1Id");
        txtGoshopping.setVisibility(View.VISIBLE);
        txtGoshopping.setText("点击刷新");
        // Tapping the refresh text reruns the whole category request; setup clears fragmentList
        // first, so a retry does not stack pages.
        txtGoshopping.setOnClickListener(view->initData());
        mNavbar.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Moves the indicator along with the swipe. position is the left page and
                // positionOffset is the fraction scrolled toward the next page.
                mSlidingTabLayout.redrawIndicator(position, positionOffset);
            }
            @Override
            public void onPageSelected(int i) {

            }
            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        initData();
        isTopTitleViewTransparent(true);

        // mHandle is assigned at its declaration, so the ticker is always scheduled here; after
        // the first run it reposts itself every 1000 ms.
        if (mHandle != null) {
            mHandle.postDelayed(mRunnable, 1000);
        }
    }

    private void initData() {
        showProgress("正在加载...");
        // The category kind is sent as the string form of TYPE_GOODS, that is "1".
        GetProductCategoryManageRequest request = new GetProductCategoryManageRequest(String.valueOf(TYPE_GOODS));
        InterfaceManager manager = new InterfaceManager();
        addSubscription(manager.getProductCategoryManage(request, new ResultResponseListener<List<GetProductCategoryManageListResponse>>() {
            @Override
            public void success(List<GetProductCategoryManageListResponse> mResultResponse, String errCode, String errMsg, String logId) {
                closeProgress();
                // Only a non-empty list builds pages; with zero categories the header switches to
                // the opaque style and the empty layout is shown.
                if (mResultResponse.size() > 0) {
                    setup(mResultResponse);
                    emptyView.setVisibility(View.GONE);
                } else {
                    isTopTitleViewTransparent(false);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void fialed(String errMsg, String errCode, boolean isNetworkError) {
                // Failures get the same empty layout as an empty list, whatever errCode, errMsg or
                // network flag arrives.
                closeProgress();
                isTopTitleViewTransparent(false);
                emptyView.setVisibility(View.VISIBLE);
            }
        }));
    }

    private void setup(List<GetProductCategoryManageListResponse> mResultResponse) {
        fragmentList.clear();

        ArrayList<TabInfo> mTabList = new ArrayList<>();

        int size = mResultResponse.size();
        // If several categories share the id, the last one wins because the loop does not stop on
        // a match. Example: ids A, B, C with productType1Id "B" gives loadParentPosition 1.
        for (int i = 0; i < size; i++) {
            GetProductCategoryManageListResponse response = mResultResponse.get(i);

            if (!TextUtils.isEmpty(productType1Id) && productType1Id.equals(response.getProductType1Id())) {
                    loadParentPosition = i;
            }
        }
        // A second pass so loadFromParent is computed against the final index; in the example
        // above only page 1 receives true.
        for (int i = 0; i < size; i++) {



            setDailyFragment(mTabList, mResultResponse.get(i), loadParentPosition == i);
        }

        for (TabInfo mTabInfo : mTabList) {
            fragmentList.add(mTabInfo.fragment);
        }

        fragmetAdapter = new ComFragmentAdapter(getSupportFragmentManager(), fragmentList);
        this.mPager.setAdapter(fragmetAdapter);
        // Setting the limit to the page count keeps every page's fragment alive instead of letting
        // the pager release pages that are far from the current one.
        this.mPager.setOffscreenPageLimit(mTabList.size());
        setupTabLayout(mTabList);
        // Opens the pager on the chosen category; in the example above page 1 is shown and its tab
        // is selected through the linked tab layout.
        setCurturnPage(loadParentPosition);
    }

    /**
     * Builds one page from a category: the arguments carry the goods type, the category's
     * sourceProductTypeId and whether this is the preselected page, and the tab title is the
     * category's source name.
     */
    private void setDailyFragment(ArrayList<TabInfo> mTabList, GetProductCategoryManageListResponse response, boolean loadFromParent) {

        PerlityGoodsFragment mPerlityGoodsFragment = PerlityGoodsFragment_.builder().build();
        Bundle args = new Bundle();
        args.putInt(DAILY_TYPE, TYPE_GOODS);
        args.putString("sourceProductTypeId", response.getSourceProductTypeId());
        args.putBoolean("loadFromParent", loadFromParent);
        mPerlityGoodsFragment.setArguments(args);

        mTabList.add(new TabInfo(mPerlityGoodsFragment, response.getSourceProductTypeName()));
    }

    public void setTabLayoutTabMode(int size) {
    }

    public void setupTabLayout(List<TabInfo> mTabList) {
        // Clears tabs left from an earlier load before linking the pager again.
        if (mSlidingTabLayout != null)
            mSlidingTabLayout.removeAllTabs();
        setTabLayoutTabMode(mTabList.size());
        mSlidingTabLayout.setupWithViewPager(mPager);//将SlidingTabLayout和ViewPager关联起来。
        // The indicator sizes are given in dp and converted to pixels for the current screen
        // density.
        mSlidingTabLayout.setSlideHeightAndWidhth(Utils.dip2px(getActivity(), 30), Utils.dip2px(getActivity(), 2));
        for (int i = 0; i < mSlidingTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mSlidingTabLayout.getTabAt(i);
            if (tab != null) {
                int temp_i = i;
                // Titles are matched by index; this relies on the linked pager producing one tab
                // per adapter page, in the same order as mTabList.
                tab.setCustomView(getTabView(i, mTabList.get(temp_i).title));
            }
        }

        mSlidingTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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
        mSlidingTabLayout.setRealTablayoutWidth();
    }

    public void setTabView(int selectPosition) {
    }

    public View getTabView(int currentPosition, String tile) {
        // Each tab gets its own inflated view; its homeTitle TextView is the one
        // setTbalayoutSizeandColor later recolors.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_select_coupon, null);
        TextView textView = view.findViewById(R.id.homeTitle);
        textView.setText(tile);
        return view;
    }

    public void setCurturnPage(int UnSignleInstype) {
        mPager.setCurrentItem(UnSignleInstype);
    }

    /**
     * Recolors every tab title with a color state list: selector_tab_home for the transparent
     * header, selector_tab_red otherwise. Tabs without a custom view are skipped.
     */
    private void setTbalayoutSizeandColor(boolean istransparent) {
        int resId = R.color.selector_tab_home;
        if (!istransparent)
            resId = R.color.selector_tab_red;
        for (int i = 0; i < mSlidingTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mSlidingTabLayout.getTabAt(i);
            if (tab != null) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView textView = customView.findViewById(R.id.homeTitle);
                    textView.setTextColor(getResources().getColorStateList(resId));
                }
            }
        }
    }

    /**
     * Switches the header between two styles: transparent with the white icon set and a white
     * indicator, or white with the black icon set and a colorPrimary indicator. The status-bar
     * helper receives false in the transparent case and true in the white case.
     */
    public synchronized void isTopTitleViewTransparent(boolean isTransparent) {
        setTbalayoutSizeandColor(isTransparent);
        if (isTransparent) {
            StatusBarUtil.setStatusTextColor(false, this, true);

            if (mNavbar != null) {
                mNavbar.setBackgroundColor(getResources().getColor(R.color.transparent));
                mNavbar.setLeftImageView(R.drawable.back_icon);
                mNavbar.setMiddleImageView(R.drawable.icon_havegoods_white);
            }
            if (mSlidingTabLayout != null) {
                mSlidingTabLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                mSlidingTabLayout.setIndicationColor(R.color.white);
            }
        } else {
            StatusBarUtil.setStatusTextColor(true, this, true);

            if (mNavbar != null) {
                mNavbar.setBackgroundColor(getResources().getColor(R.color.white));
                mNavbar.setLeftImageView(R.drawable.ico_right_arrow_black);
                mNavbar.setMiddleImageView(R.drawable.icon_havegoods_black);
            }
            if (mSlidingTabLayout != null) {
                mSlidingTabLayout.setIndicationColor(R.color.colorPrimary);
                mSlidingTabLayout.setBackgroundColor(getResources().getColor(R.color.white));
            }
        }
    }

    // Ticks every second so each goods fragment can advance its countdown
    Handler mHandle = new Handler();
    /**
     * On each tick, every page that is a PerlityGoodsFragment gets setCurturnTimePlu. The type is
     * checked in fragmentList, but the call goes through the adapter's getItem at the same index.
     * The runnable then reposts itself for one second later.
     */
    Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
            if (fragmentList != null && fragmentList.size() > 0) {
                for (int i = 0; i < fragmentList.size(); i++) {
                    if(fragmentList.get(i) instanceof PerlityGoodsFragment)
                        ((PerlityGoodsFragment)fragmetAdapter.getItem(i)).setCurturnTimePlu();

                }
            }

            if (mHandle!=null)
                mHandle.postDelayed(this, 1000);
        }
    };

    /**
     * Shows viewTop when hasCoupons is true and hides it otherwise, logging which branch ran.
     */
    public synchronized void setFragmentBelowTablayout(boolean hasCoupons){
        if(hasCoupons){
            LogUtil.E("setFragmentBelowTablayout1",hasCoupons);
            viewTop.setVisibility(View.VISIBLE);
        }else {
            LogUtil.E("setFragmentBelowTablayout2",hasCoupons);
            viewTop.setVisibility(View.GONE);
        }
    }

    /**
     * Combined pixel height of the nav bar and the tab strip; it is 0 until layout has measured
     * both views.
     */
    public int getTablayoutHeight(){
        return mNavbar.getHeight()+mSlidingTabLayout.getHeight();
    }

    @Override
    protected void onDestroy() {

        // Removing every pending callback stops the self-reposting ticker; without it the runnable
        // would keep firing and reaching into fragments after the activity is gone.
        if (mHandle!=null){
            mHandle.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
