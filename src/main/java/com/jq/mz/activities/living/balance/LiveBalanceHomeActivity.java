/*
 * Hosts four tabs of live-stream earnings for one live scene: a summary, then pending, settleable
 * and expired orders. initSetData reads liveSceneId, builds the menu entries in tab order and
 * calls initViewPager. initViewPager creates one fragment and one presenter per entry and wires
 * the fragments into the pager and tab strip. It then replaces each tab's view with a custom title
 * view. The presenters are kept so onDestroy can detach them, and a page listener keeps the
 * sliding indicator in step with scrolling.
 */
package com.jq.mz.activities.living.balance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.ComFragmentAdapter;
import com.jq.mz.base.BasePresenterImpl;
import com.jq.mz.fragments.living.LiveBalanceFragment;
import com.jq.mz.fragments.living.LiveBalanceSummaryFragment;
import com.jq.mz.models.LiveBalanceMenuModel;
import com.jq.mz.presenterimpl.living.balance.BalanceImpl;
import com.jq.mz.presenterimpl.living.balance.BalanceSummaryImpl;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.widget.EaseCommonTitleBar;
import com.jq.mz.views.widget.NoScrollViewPager;
import com.jq.mz.views.widget.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播收益订单明细
 */
public class LiveBalanceHomeActivity extends BaseActivity {

    private SlidingTabLayout mSlidingTabLayout;
    private NoScrollViewPager mViewpager;

    /**
     * These three lists run in parallel: index i of listMenu, fragmentList and balanceImpllist,
     * and tab position i, all describe the same page.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<LiveBalanceMenuModel> listMenu = new ArrayList<>();
    private List<BasePresenterImpl> balanceImpllist = new ArrayList<>();
    private String liveSceneId;

    @Override
    protected void creatView() {
        EaseCommonTitleBar mEaseCommonTitleBar = (EaseCommonTitleBar) findViewById(R.id.mEaseCommonTitleBar);
        mSlidingTabLayout = (SlidingTabLayout) findViewById(R.id.mSlidingTabLayout);
        mViewpager = (NoScrollViewPager) findViewById(R.id.view_pager);
        setTitleBar(mEaseCommonTitleBar, "收益订单明细", true);
        super.creatView();
    }



    @Override
    protected void setViewClick() {
        super.setViewClick();

        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The indicator follows the swipe fractionally; for example, position 1 with
                // offset 0.5 places it halfway between the second and third tabs.
                mSlidingTabLayout.redrawIndicator(position, positionOffset);
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void initSetData() {
        // Read before the menus and pages are built so that every fragment's bundle carries the
        // same scene id.
        liveSceneId= getIntent().getStringExtra("liveSceneId");
        super.initSetData();
        LiveBalanceMenuModel balanceMenuModel1 = new LiveBalanceMenuModel();
        balanceMenuModel1.setMuneName("汇总");
        // The type numbers 1 to 4 travel to the fragments as "balanceTYPE"; tabs 2 to 4 share one
        // fragment class and differ only by this value.
        balanceMenuModel1.setType(1);
        listMenu.add(balanceMenuModel1);

        LiveBalanceMenuModel balanceMenuModel2 = new LiveBalanceMenuModel();
        balanceMenuModel2.setMuneName("待结算");
        balanceMenuModel2.setType(2);
        listMenu.add(balanceMenuModel2);

        LiveBalanceMenuModel balanceMenuModel3 = new LiveBalanceMenuModel();
        balanceMenuModel3.setMuneName("可结算");
        balanceMenuModel3.setType(3);
        listMenu.add(balanceMenuModel3);


        LiveBalanceMenuModel balanceMenuModel4 = new LiveBalanceMenuModel();
        balanceMenuModel4.setMuneName("已失效");
        balanceMenuModel4.setType(4);
        listMenu.add(balanceMenuModel4);

        initViewPager();
    }


    private void initViewPager() {
        for (int i = 0; i < listMenu.size(); i++) {
            // Only the first page gets the summary fragment and presenter, and only it gets
            // loaddingData set to true; the other three are built with false.
            if (i==0) {
                LiveBalanceSummaryFragment fragment = new LiveBalanceSummaryFragment();
                BalanceSummaryImpl balanceImpl = new BalanceSummaryImpl(fragment);
                Bundle bundle = new Bundle();
                bundle.putInt("balanceTYPE", listMenu.get(i).getType());
                bundle.putBoolean("loaddingData", true);
                bundle.putString("liveSceneId", liveSceneId);

                fragment.setArguments(bundle);
                balanceImpllist.add(balanceImpl);
                fragmentList.add(fragment);

            } else {
                LiveBalanceFragment fragment = new LiveBalanceFragment();
                BalanceImpl balanceImpl = new BalanceImpl(fragment);
                Bundle bundle = new Bundle();
                bundle.putInt("balanceTYPE", listMenu.get(i).getType());
                bundle.putBoolean("loaddingData", false);
                bundle.putString("liveSceneId", liveSceneId);
                fragment.setArguments(bundle);
                fragmentList.add(fragment);
                balanceImpllist.add(balanceImpl);
            }
        }

        // With four pages, a limit of 4 keeps every other page within range from any position, so
        // no page fragment is torn down by swiping.
        mViewpager.setOffscreenPageLimit(4);
        ComFragmentAdapter fragmentAdapter = new ComFragmentAdapter(getSupportFragmentManager(), fragmentList);
        mViewpager.setAdapter(fragmentAdapter);
        mSlidingTabLayout.setupWithViewPager(mViewpager);
        // Sets the indicator's two size values to 80dp and 2dp, converted to pixels for this
        // screen.
        mSlidingTabLayout.setSlideHeightAndWidhth(Utils.dip2px(getActivity(), 80), Utils.dip2px(getActivity(), 2));

        // Tabs exist only after setupWithViewPager, so custom views can be applied only after it,
        // in the same order as listMenu.
        for (int i = 0; i < mSlidingTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mSlidingTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
                if (tab.getCustomView() != null) {
                    ((View) tab.getCustomView().getParent()).setTag(i);
                }
            }
        }

        // The tab strip is told its real width is the full screen width.
        mSlidingTabLayout.setRealTablayoutWidth(Tool.getScreenWidth(getActivity()));
    }

    public View getTabView(int position) {
        // The view is inflated without a parent, so it picks up no layout params from a container.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_select_coupon, null);
        TextView homeTitle = (TextView) view.findViewById(R.id.homeTitle);
        homeTitle.setText(listMenu.get(position).getMuneName());
        return view;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each presenter is detached after the fragments' host is destroyed; null entries are
        // skipped, and clearing the list drops the references.
        for (BasePresenterImpl basePresenterImpl : balanceImpllist) {
            if (basePresenterImpl != null)
                basePresenterImpl.detachView();
        }
        balanceImpllist.clear();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_balance_home;
    }



}
