/*
 * Hosts a tabbed pager of brand-group category pages, one NewBrandGroupFragment per category
 * fetched from the server, plus a drop-down grid menu for jumping between categories. After the
 * views are bound, afterView sets up the nav bar, starts a one-second tick, wires paging and
 * requests the categories. A successful response replaces mTbList and rebuilds the tabs and pages
 * in setupTabLayout. mTbList is shared by the tabs, the pages and the popup menu, and selectTabId
 * holds the category to highlight in the menu. A failed load with no categories shows a retry page
 * that repeats the request.
 */
package com.jq.mz.fragments;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jq.mz.R;
import com.jq.mz.adapters.BrandGroupMenuAdapter;
import com.jq.mz.adapters.ComFragmentAdapter;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.responses.MainCategoryId;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.NoScrollViewPager;
import com.jq.mz.views.widget.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_newhomebrandgroup_parent)
public class NewBrandGroupParentFragment extends BaseFragment {

    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;
    @ViewById(R.id.mSlidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;
    @ViewById(R.id.mViewpager)
    NoScrollViewPager mViewpager;
    private List<MainCategoryId> mTbList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private ComFragmentAdapter comFragmentAdapter;
    PopupWindow mPopWindow;
    BrandGroupMenuAdapter brandGroupMenuAdapter;
    @ViewById(R.id.emptyView)
    ViewStub emptyViewStub;
    private View emptyView;
    private TextView txtGoshopping;
    private String selectBrandTeamTypeId;

    private String selectTabId = "";

    /**
     * Drives the once-per-second tick below. onDestroy removes its pending callbacks, which ends
     * the self-rescheduling.
     */
    Handler mHandle = new Handler();

    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (comFragmentAdapter != null) {
                for (int i = 0; i < comFragmentAdapter.getCount(); i++) {
                    // Only NewBrandGroupFragment pages receive the tick. The adapter holds the pages
                    // the pager shows, which after a restore are the restored ones.
                    if (comFragmentAdapter.getItem(i) instanceof NewBrandGroupFragment) {
                        ((NewBrandGroupFragment) comFragmentAdapter.getItem(i)).setsetCurturnTimePlu();
                    }
                }
            }
            // Reposts itself, so after the post from initView it runs every 1000 ms until the
            // handler's callbacks are removed.
            if (mHandle != null) {
                mHandle.postDelayed(mRunnable, 1000);
            }
        }
    };
    @AfterViews
    void afterView() {
        initView();
        initEvent();
        getBrandGroupCategoryTop();
    }

    private void initView() {
        // Category id to open first, read from the arguments. setupTabLayout compares it with each
        // category id and falls back to the first tab when it is empty or matches nothing.
        selectBrandTeamTypeId = getArguments().getString("brandTeamTypeId");
        mNavbar.setTopBackGround(R.color.white);
        mNavbar.setLeftMenuIcon(R.drawable.icon_mechat_bar_back);
        mNavbar.setTitleTextColor(getResources().getColor(R.color.color_333333));
        mNavbar.setMiddleTitle("品牌团");
        if (mHandle != null) {
            mHandle.postDelayed(mRunnable, 1000);
        }
    }

    private void initEvent() {
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);
                getActivity().finish();
            }

            @Override
            public void onRightMenuIconClick(View v) {
                super.onRightMenuIconClick(v);

            }
        });

        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mSlidingTabLayout.redrawIndicator(position, positionOffset);
                // ViewPager passes the index of the leftmost page currently visible, so
                // selectTabId follows that page; showPopupWindow later reads it to highlight the
                // menu entry.
                selectTabId = mTbList.get(position).getId();
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


    }

    private void getBrandGroupCategoryTop() {
        //获取品牌团的顶部标题
        InterfaceManager interfaceManager = new InterfaceManager();
        interfaceManager.getBrandGroupCategoryTop(new ResultResponseListener<List<MainCategoryId>>() {
            @Override
            public void success(List<MainCategoryId> brandGroupCategoryIds, String status, String attachStatus, String attachMsg) {
                // The response replaces the list instead of appending to it, so a retry or a
                // repeated load does not duplicate tabs. setupTabLayout then filters the list in
                // place.
                hideProgress();
                hideErrorPage();
                mTbList.clear();
                mTbList.addAll(brandGroupCategoryIds);
                setupTabLayout();
            }

            @Override
            public void fialed(String error, String msg, boolean isNetConnect) {
                hideProgress();
                // The error page appears only while mTbList is empty; after a successful load, a
                // later failure leaves the existing tabs showing.
                if (mTbList.size() == 0) {
                    showErrorPage();
                }
            }
        });

    }

    /**
     * 配置TabLayout,
     */
    private void setupTabLayout() {
        // Clears the old tabs and drops any popup built from the old list, so the next
        // showPopupWindow rebuilds the popup from the new categories.
        if (mSlidingTabLayout != null) {
            mSlidingTabLayout.removeAllTabs();
        }
        if (mPopWindow != null) {
            mPopWindow.dismiss();
            mPopWindow = null;
        }
        if (comFragmentAdapter != null) {
            fragmentList.clear();
        }
        // Drops categories whose type is empty or "1". For example, types ["", "1", "2", "3"] give
        // indexList [0, 1]; removing index 1 and then 0 leaves ["2", "3"], and the type "3" page
        // gets istrail true. Every remaining type is non-null and non-empty, so the
        // getType().equals call below always has a value.
        List<Integer> indexList=new ArrayList<>();
        for (int i = 0; i < mTbList.size(); i++) {
            if(TextUtils.isEmpty(mTbList.get(i).getType())){
                indexList.add(i);
            }else {
                if(mTbList.get(i).getType().equals("1")){
                    indexList.add(i);
                }
            }
        }
        // remove from the end so earlier removals do not shift the remaining indices
        for (int j = indexList.size() - 1; j >= 0; j--) {
            mTbList.remove((int) indexList.get(j));
        }
        indexList.clear();
        // Position of the preselected category. It stays 0 when selectBrandTeamTypeId is empty or
        // matches nothing; an id matching the third category sets it to 2.
        int index=0;
        for (int i = 0; i < mTbList.size(); i++) {
            // Each page comes from the builder, so it is the view-binding subclass. Its arguments
            // carry the category id, the product type id and the trail flag.
            NewBrandGroupFragment newBrandGroupFragment = NewBrandGroupFragment_.builder().build();
            Bundle b = new Bundle();
            b.putString("brandTeamTypeId", mTbList.get(i).getId());
            b.putString("productTypeId", mTbList.get(i).getProductTypeId());
            b.putBoolean("istrail", mTbList.get(i).getType().equals("3"));
            newBrandGroupFragment.setArguments(b);
            if (!TextUtils.isEmpty(selectBrandTeamTypeId)) {
                if (selectBrandTeamTypeId.equals(mTbList.get(i).getId())) {
                    selectTabId = mTbList.get(i).getId();
                    newBrandGroupFragment.setIsloadFirst();
                    index=i;
                }

            }
            fragmentList.add(newBrandGroupFragment);
        }
        // With no match, the first page is marked to load first and its id becomes the highlighted
        // one, provided at least one category survived the filter.
        if (index == 0) {
            if(fragmentList.size()>0){
                selectTabId = mTbList.get(0).getId();
                if(fragmentList.get(0) instanceof NewBrandGroupFragment){
                    ((NewBrandGroupFragment) fragmentList.get(0)).setIsloadFirst();
                }
            }
        }
        // A limit equal to the page count keeps every page attached rather than destroyed when it
        // is off screen.
        mViewpager.setOffscreenPageLimit(mTbList.size());
        // The adapter is created once, bound to fragmentList. Later loads keep the same adapter
        // and hand it the refilled list.
        if (comFragmentAdapter != null) {
            comFragmentAdapter.removeAllFragment(fragmentList);
        } else {
            comFragmentAdapter = new ComFragmentAdapter(getChildFragmentManager(), fragmentList);
            mViewpager.setAdapter(comFragmentAdapter);
        }
        mSlidingTabLayout.setupWithViewPager(mViewpager);

        mSlidingTabLayout.setIndicationColor(R.color.colorPrimaryDark);
        mSlidingTabLayout.setSlideHeightAndWidhth(Utils.dip2px(getActivity(), 30.0f), Utils.dip2px(getActivity(), 2.0f));
        // Tab i shows mTbList entry i because the pages, and so the tabs set up from the pager,
        // were built in that same order.
        for (int i = 0; i < mSlidingTabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = mSlidingTabLayout.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(getTabView(i));
            }
        }
        // Sets the tab strip width to the screen width minus 45 dp.
        mSlidingTabLayout.setRealTablayoutWidth(Tool.getScreenWidth(getActivity()) - Utils.dip2px(getActivity(), 45.0f));
        if (comFragmentAdapter != null && mViewpager != null && mSlidingTabLayout != null) {
            if (comFragmentAdapter.getCount() > index) {
                // Jumps to the page only when the adapter holds a page at index.
                mViewpager.setCurrentItem(index);
                if (mSlidingTabLayout.getChildAt(index) != null) {
                    mSlidingTabLayout.getChildAt(index).setSelected(true);
                }
            }
        }
    }

    public View getTabView(int position) {
        // The view is inflated without a parent. The selector color list switches the title color
        // with the tab's selected state.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_select_coupon, null);
        TextView homeTitle = v.findViewById(R.id.homeTitle);
        homeTitle.setTextColor(getResources().getColorStateList(R.color.selector_tab_red));
        homeTitle.setText(mTbList.get(position).getName());
        return v;
    }


    @Click(R.id.iv_tab_more)
    public void clickListener() {
        showPopupWindow();
    }

    public void showPopupWindow() {
        // The popup is created once per category load and reused. Each show refreshes the highlighted entry from
        // selectTabId.
        if (mPopWindow == null) {
            initPopupWindow();
        }
        brandGroupMenuAdapter.setSelectId(selectTabId);
        brandGroupMenuAdapter.notifyDataSetChanged();
        mPopWindow.showAsDropDown(mNavbar, 0, 0);
    }

    private void initPopupWindow() {
        View popview = LayoutInflater.from(getActivity()).inflate(R.layout.view_recyclerview, null);
        popview.findViewById(R.id.iv_tab_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mPopWindow) {

                    mPopWindow.dismiss();
                }
            }
        });
        RecyclerView homeCategory = (RecyclerView) popview.findViewById(R.id.mRecyclerView);
        // A four-column grid lists the same filtered categories as the tabs, in the same order, so
        // a menu position equals a pager position.
        homeCategory.setLayoutManager(new GridLayoutManager(getContext(), 4));
        brandGroupMenuAdapter = new BrandGroupMenuAdapter(itemClickListener);
        homeCategory.setAdapter(brandGroupMenuAdapter);
        brandGroupMenuAdapter.addAll(mTbList);
        mPopWindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(popview);
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopWindow.setFocusable(true);
        mPopWindow.setOutsideTouchable(true);
        // The transparent ColorDrawable set just below replaces this background.
        mPopWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.select_main_item));
        ColorDrawable dw = new ColorDrawable(getActivity().getResources().getColor(R.color.transparent));
        mPopWindow.setBackgroundDrawable(dw);
        mPopWindow.setClippingEnabled(false);
        mPopWindow.setTouchable(true);
        // Tapping the bottom area, like tapping the more-icon inside the popup, only dismisses the
        // popup.
        popview.findViewById(R.id.rela_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mPopWindow) {
                    mPopWindow.dismiss();
                }
            }
        });
    }


    BrandGroupMenuAdapter.MyItemClickListener itemClickListener = new BrandGroupMenuAdapter.MyItemClickListener() {
        @Override
        public void setOnItemClickListener(MainCategoryId item, int position) {
            // Position indexes the menu list, which was filled from mTbList, so it maps straight
            // onto the matching pager page.
            selectTabId = item.getId();
            mViewpager.setCurrentItem(position);
            if (null != mPopWindow) {
                mPopWindow.dismiss();
            }
        }
    };

    @Override
    public void onDestroy() {
        if (mHandle != null) {
            // Passing null removes every pending tick, so the runnable stops rescheduling once the
            // fragment is destroyed.
            mHandle.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * 显示空白页面
     */
    private void showErrorPage() {

        // A ViewStub can be inflated only once, so later calls just make the already inflated view
        // visible again.
        if (emptyViewStub == null)
            return;
        if (null != emptyView) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        emptyView = emptyViewStub.inflate();
        txtGoshopping = emptyView.findViewById(R.id.txtGoshopping);

            if (null != txtGoshopping) {
                txtGoshopping.setVisibility(View.VISIBLE);
            }
        txtGoshopping.setText("点击刷新");
            // Retry shows the loading indicator and repeats the request; a success then hides this
            // page through hideErrorPage.
            txtGoshopping.setOnClickListener(view -> {
                showProgress("正在加载...");
                getBrandGroupCategoryTop();
            });
        }
    /**
     * 隐藏空白页面
     */
    private void hideErrorPage() {
        if (null != emptyView) {
            emptyView.setVisibility(View.GONE);
        }
    }
}
