/*
 * Shows flash-sale time slots as tabs over a pager of per-slot list pages, with an optional banner
 * carousel above them. afterView wires the listeners and starts getSeckillTimeTab. Each non-empty
 * response that arrives while the view exists replaces timeTabMode, records a clock base and
 * restarts a one-second runnable that calls initScrollTabAndDes. That tick advances each slot's
 * current time, rebuilds pages and tabs when refreshData is set, hands the chosen slot to the
 * visible page and fetches again when a countdown ends or a slot's state changes. selectTab,
 * cachTimeSelect and the slots' selected flags are shared by the tab listeners, the pager listener
 * and the tick, so the chosen slot carries across fetches.
 */
package com.jq.mz.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jq.mz.R;
import com.jq.mz.activities.HuaweiReceiveActivity;
import com.jq.mz.activities.JupshReceiveActivity;
import com.jq.mz.activities.OppoReceiveActivity;
import com.jq.mz.activities.SeckillActivity;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.ComFragmentAdapter;
import com.jq.mz.adapters.SeckillPicAdapter;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.ResponseResultExtendListener;
import com.jq.mz.interfaces.SeckillListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.models.AdBrandListModel;
import com.jq.mz.models.SeckillListMode;
import com.jq.mz.models.SeckillTimeTab;
import com.jq.mz.models.SeckillTimeTabMode;
import com.jq.mz.utils.IntentMethod;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.widget.MyRollPagerView;
import com.jq.mz.views.widget.NavBarSeckill;
import com.jq.mz.views.widget.NoScrollViewPager;
import com.jq.mz.views.widget.SlidingTabLayout;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 *新版秒杀列表页面
 */
@EFragment(R.layout.fragment_seckill_new)
public class SeckillFragmentNew extends BaseFragment {
    @ViewById(R.id.collapse)
    CollapsingToolbarLayout collapse;
    @ViewById(R.id.view_pager)
    NoScrollViewPager viewPager;
    @ViewById(R.id.mSlidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;
    @ViewById(R.id.roll_view_pager)
    MyRollPagerView mRollPagerView;
    @ViewById(R.id.txtGoshopping)
    TextView txtGoshopping;//点击重新加载
    @ViewById(R.id.mNavbar)
    NavBarSeckill mNavbar;//标题
    @ViewById(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;//下拉刷新布局
    private ComFragmentAdapter comFragmentAdapter;
    private List<Fragment> fragmentList = new ArrayList<>();
    private SeckillTimeTabMode timeTabMode;
    @ViewById(R.id.rl_activity)
    RelativeLayout rlActivity;
    @ViewById(R.id.relaTimeLabel)
    RelativeLayout relaTimeLabel;//倒计时布局
    @ViewById(R.id.relaEmpty)
    FrameLayout relaEmpty;//无数据

    @ViewById(R.id.mViewStub)
    ViewStub mViewStub;

    private View mFloatMunuView;
    private SlidingTabLayout mFloatMenuSlidingTabLayout;

    private int toolBarPositionY = 0;
    /**
     * Set by each successful fetch and cleared once the next tick has rebuilt the adapter and
     * tabs, so that setup runs once per response; a failed fetch clears it.
     */
    private boolean refreshData = false;
    /**
     * Elapsed-realtime reading in milliseconds, taken with each accepted response; the tick
     * measures how far the clock has moved since then to advance each slot's current time.
     */
    private long currentTimeFromSystemClock = -1000;
    /**
     * Page index shown after a fetch: the last slot whose beginTime equals cachTimeSelect, or,
     * while nothing is cached, the last slot flagged selected; it keeps the previous value when no
     * slot matches.
     */
    private int firstSelectTab = 0;
    /**
     * Index last chosen by a tab click or a pager scroll; while it is -1 or out of range, the tick
     * adopts the flagged slot's index.
     */
    private int selectTab = -1;
    /**
     * beginTime of the slot under the pager's last scrolled position, 0 until the pager scrolls;
     * lets a later fetch find the same slot even if its index has changed.
     */
    private long cachTimeSelect = 0;
    private SeckillPicAdapter picAdapter;

    /**
     * 每个秒杀时间段默认的次数
     */
    private int defaultLoadTimes = 10;

    /**
     * 秒杀过期的时间段缓存
     */
    private HashMap<Long, Integer> loadTimeCache = new HashMap<>();

    Handler handler = new Handler();
    /**
     * The next run is posted only after the tick has finished, so each post starts a single chain;
     * initTimeBar removes any pending run before posting, and onDestroy removes it for good.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (timeTabMode == null) {
                return;
            }
            //每1秒执行一次runnable.
            initScrollTabAndDes();
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Views are configured and listeners attached before the first fetch is started.
     */
    @AfterViews
    void afterView() {
        initView();
        initEvent();
        initData();
    }

    /**
     * When the host is one of the push receive activities or SeckillActivity, the back menu closes
     * the whole activity; in any other host only this fragment is finished through the base class.
     */
    void finishActivity() {
        if (getActivity() instanceof JupshReceiveActivity
                || getActivity() instanceof HuaweiReceiveActivity
                || getActivity() instanceof OppoReceiveActivity || getActivity() instanceof SeckillActivity) {
            getActivity().finish();
        } else {
            this.finishFragment();
        }
    }

    private void initEvent() {
        mNavbar.setOnMenuClickListener(new NavBarSeckill.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View view) {
                super.onLeftMenuClick(view);
                finishActivity();
            }
        });
        // Tapping the reload text repeats the whole slot fetch, the same one that runs after a
        // failure.
        txtGoshopping.setOnClickListener(view -> initData());
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (viewPager == null) {
                    return;
                }
                int currentItem = viewPager.getCurrentItem();
                if (comFragmentAdapter == null) {
                    return;
                }
                // finishRefresh(5000) closes the pull indicator after five seconds at the latest,
                // while the current page reloads its own list; finishLoadmore can close the
                // indicator sooner.
                refreshlayout.finishRefresh(5000);
                SeckillListFragment seckillListFragment = ((SeckillListFragment) comFragmentAdapter.getItem(currentItem));
                seckillListFragment.refreshData();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // During a drag, position is the page left of the offset, so selectTab and
                // cachTimeSelect follow the page being scrolled; both tab strips redraw their
                // indicator with the same offset so they stay in step.
                selectTab = position;
                cachTimeSelect = timeTabMode.getData().get(selectTab).getBeginTime();
                mSlidingTabLayout.redrawIndicator(position, positionOffset);
                if (mFloatMenuSlidingTabLayout != null) {
                    mFloatMenuSlidingTabLayout.redrawIndicator(position, positionOffset);
                }
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        mSlidingTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selection is marked by beginTime, so every slot sharing the chosen slot's
                // beginTime gets the flag; the tick reads these flags to pick the position whose
                // countdown it checks.
                int position = tab.getPosition();
                selectTab = position;
                List<SeckillTimeTab> data = timeTabMode.getData();
                SeckillTimeTab seckillTimeTab = timeTabMode.getData().get(position);
                for (SeckillTimeTab tab1 : data) {
                    if (tab1.getBeginTime() == seckillTimeTab.getBeginTime()) {
                        tab1.setSelected(true);
                    } else {
                        tab1.setSelected(false);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Closes the pull-to-refresh indicator at once; does nothing before the views are bound.
     */
    public void finishLoadmore() {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
    }

    private void initView() {
        // Keeps up to four pages on each side of the current one alive, so switching slots does
        // not rebuild their lists.
        viewPager.setOffscreenPageLimit(4);
        hideViewStub();
    }

    private void initData() {
        getSeckillTimeTab();
    }

    /**
     * Shows progress, then loads the slot list asynchronously; both callbacks hide the progress,
     * and only a non-empty success replaces timeTabMode and restarts the tick.
     */
    private void getSeckillTimeTab() {
        showProgress();
        UserManager.getNewSeckillTimeTab(new ResponseResultExtendListener<SeckillTimeTabMode>() {
            @Override
            public void success(SeckillTimeTabMode result, String msg, String code, String other) {
                // Set even when the view is already gone; the early return then leaves timeTabMode
                // and the tick untouched.
                refreshData = true;
                if (getView() == null) {
                    return;
                }
                // An empty slot list shows the empty view and returns before timeTabMode is
                // replaced, so the previous slots and the running tick stay as they were.
                if (result.getData().size() == 0) {
                    relaEmpty.setVisibility(View.VISIBLE);
                    mSlidingTabLayout.setVisibility(View.GONE);
                    hideProgress();
                    return;
                } else {
                    mSlidingTabLayout.setVisibility(View.VISIBLE);
                    relaEmpty.setVisibility(View.GONE);
                }
                // With banner pictures, the inline tab strip under the carousel is used; without
                // them, the carousel and the inline strip are hidden and the floating strip from
                // the view stub takes their place.
                if (result.getTopPic().size() > 0) {
                    mRollPagerView.setVisibility(View.VISIBLE);
                    mSlidingTabLayout.setVisibility(View.VISIBLE);
                    hideViewStub();
                } else {
                    mRollPagerView.setVisibility(View.GONE);
                    mSlidingTabLayout.setVisibility(View.GONE);
                    showViewStub();
                }

                // The base for the elapsed-time calculation is taken when this response replaces
                // timeTabMode. It must pair with the currentCopyTime values set from this same
                // response.
                currentTimeFromSystemClock = SystemClock.elapsedRealtime();
                timeTabMode = result;

                // currentCopyTime keeps the server's current time for each slot; the tick adds
                // elapsed seconds to this copy rather than to currentTime, so the offset is never
                // added twice.
                for (int n = 0; n < timeTabMode.getData().size(); n++) {
                    SeckillTimeTab seckillTimeTab = timeTabMode.getData().get(n);
                    seckillTimeTab.setCurrentCopyTime(seckillTimeTab.getCurrentTime());
                    // Example: with cachTimeSelect 0 and the slot at index 2 flagged,
                    // firstSelectTab becomes 2; once the user has scrolled to the slot beginning
                    // at T, the slot with beginTime T wins regardless of flags.
                    if (cachTimeSelect == 0) {
                        if (seckillTimeTab.isSelected()) {
                            firstSelectTab = n;
                        }
                    } else {
                        if (seckillTimeTab.getBeginTime() == cachTimeSelect) {
                            firstSelectTab = n;
                        }
                    }
                }
                // The banner is set up, then the tick restarts immediately, so tabs and pages
                // reflect the new response without waiting a second.
                initRoolBar();
                initTimeBar();
                hideProgress();
            }

            @Override
            public void fialed(String msg, String detailMsg) {
                if (relaEmpty != null) {
                    relaEmpty.setVisibility(View.VISIBLE);
                }
                refreshData = false;
                hideProgress();

            }
        });
    }

    private void initTimeBar() {
        if (timeTabMode == null) {
            return;
        }
        if (handler != null) {
            // Removing before posting keeps a single tick chain even when fetches complete back to
            // back; post runs the first tick without delay.
            handler.removeCallbacks(runnable);
            handler.post(runnable);
        }
    }

    /**
     * One tick: it trims and checks pages, advances slot clocks, rebuilds the adapter and tabs
     * when refreshData is set, then hands the chosen slot to the visible page and re-fetches for
     * ended or changed slots. It is called each second and directly on a banner tab click.
     */
    private void initScrollTabAndDes() {
        if (timeTabMode == null) {
            return;
        }
        List<SeckillTimeTab> data = timeTabMode.getData();
        // Pages beyond the slot count are dropped from the end.
        while (fragmentList.size() > data.size()) {
            fragmentList.remove(fragmentList.size() - 1);
        }
        // A page keeps the products of the slot it was built for. When a fetch puts another slot,
        // or its slot in another state, at a page's place, all pages are built anew below.
        for (int i = 0; i < fragmentList.size(); i++) {
            Bundle arguments = fragmentList.get(i).getArguments();
            if (arguments.getLong("beginTime") != data.get(i).getBeginTime() || arguments.getInt("type") != data.get(i).getType()) {
                // Clearing ends the loop, since the size it checks drops to zero, and makes the
                // build step below append one page per slot in order.
                fragmentList.clear();
            }
        }
        int position = 0;
        for (int i = 0; i < data.size(); i++) {
            SeckillTimeTab seckillTimeTab = data.get(i);
            long systemNow = SystemClock.elapsedRealtime();

            // Both readings are cut to whole seconds before subtracting, so slot clocks move in
            // one-second steps. Example: a base of 12,345 ms and a now of 15,999 ms give 15 - 12 =
            // 3, so 3,000 ms are added to the copied server time.
            long advanced = systemNow / 1000 - currentTimeFromSystemClock / 1000;
            //远程时间+往前走的时间
            seckillTimeTab.setCurrentTime(seckillTimeTab.getCurrentCopyTime() + advanced * 1000);
            // For the flagged slot, a valid selectTab becomes the position; otherwise the flagged
            // index is adopted into selectTab. If no slot is flagged, position stays 0.
            if (seckillTimeTab.isSelected()) {
                if (selectTab >= 0 && selectTab < data.size()) {
                    position = selectTab;
                } else {
                    selectTab = i;
                    position = i;
                }
            }

            // Page fragments are only built while the list size differs from the tab count. Once
            // the counts match, existing fragments keep the beginTime and type arguments they were
            // built with, unless the check above cleared them for other slots.
            if (fragmentList.size() != data.size()) {
                // Each page learns its slot through the beginTime and type arguments, which the
                // check above compares on later ticks.
                SeckillListFragment seckillListFragment = SeckillListFragment_.builder().build();

                Bundle bundle = new Bundle();
                bundle.putLong("beginTime", seckillTimeTab.getBeginTime());
                bundle.putInt("type", seckillTimeTab.getType());
                seckillListFragment.setArguments(bundle);

                fragmentList.add(seckillListFragment);
            }
        }

        // Runs on the first tick and on the first tick after each successful fetch, since
        // refreshData is cleared at the end of this block.
        if (comFragmentAdapter == null || refreshData) {
            if (comFragmentAdapter == null) {
                comFragmentAdapter = new ComFragmentAdapter(getChildFragmentManager(), fragmentList);
                viewPager.setAdapter(comFragmentAdapter);
                mSlidingTabLayout.setupWithViewPager(viewPager);
                mSlidingTabLayout.setLastTabVisible(false);
                mSlidingTabLayout.setTabVisibleCount(timeTabMode.getData().size());
                mSlidingTabLayout.setSlideHeightAndWidhth(Utils.dip2px(getActivity(), 30), Utils.dip2px(getActivity(), 4));
            } else {
                // Pages built anew above replace the pager's pages.
                if (comFragmentAdapter.getItem(0) != fragmentList.get(0)) {
                    comFragmentAdapter.removeAllFragment(fragmentList);
                }
                // Tabs are regenerated from the pager so their count matches the new slots before
                // custom labels are applied.
                mSlidingTabLayout.setupWithViewPager(viewPager);
                mSlidingTabLayout.setLastTabVisible(false);
                mSlidingTabLayout.setTabVisibleCount(timeTabMode.getData().size());
                mSlidingTabLayout.setSlideHeightAndWidhth(Utils.dip2px(getActivity(), 30), Utils.dip2px(getActivity(), 4));

            }
            if (mFloatMenuSlidingTabLayout != null) {
                mFloatMenuSlidingTabLayout.setupWithViewPager(viewPager);
                mFloatMenuSlidingTabLayout.setLastTabVisible(false);
                mFloatMenuSlidingTabLayout.setTabVisibleCount(timeTabMode.getData().size());
                mFloatMenuSlidingTabLayout.setSlideHeightAndWidhth(Utils.dip2px(getActivity(), 30), Utils.dip2px(getActivity(), 4));
            }
            // Each tab gets a freshly inflated label from getTabView, and the view holding it is
            // tagged with its index; index i is filled in both strips, so the floating and inline
            // tabs show the same slot.
            for (int i = 0; i < mSlidingTabLayout.getTabCount(); i++) {
                TabLayout.Tab tub = mSlidingTabLayout.getTabAt(i);
                TabLayout.Tab floatMenuTub = null;
                if (mFloatMenuSlidingTabLayout != null) {
                    floatMenuTub = mFloatMenuSlidingTabLayout.getTabAt(i);
                    if (floatMenuTub != null) {
                        floatMenuTub.setCustomView(getTabView(i));
                        if (floatMenuTub.getCustomView() != null) {
                            ((View) floatMenuTub.getCustomView().getParent()).setTag(i);
                        }
                    }
                }
                if (tub != null) {
                    tub.setCustomView(getTabView(i));
                    if (tub.getCustomView() != null) {
                        ((View) tub.getCustomView().getParent()).setTag(i);
                    }
                }

            }
            mSlidingTabLayout.setRealTablayoutWidth(Tool.getScreenWidth(getActivity()));
            refreshData = false;

            // The page that is current before the jump is reset, then the pager moves to the
            // firstSelectTab chosen during the fetch.
            BaseFragment baseFragment = (BaseFragment) comFragmentAdapter.getItem(viewPager.getCurrentItem());
            if (baseFragment instanceof SeckillListFragment) {
                ((SeckillListFragment) baseFragment).resertData();
            }
            viewPager.setCurrentItem(firstSelectTab);
        }

        // Covers a floating strip inflated after the adapter was set up: it is filled once, while
        // it has no tabs, and its indicator is drawn at position.
        if (mFloatMenuSlidingTabLayout != null && mFloatMenuSlidingTabLayout.getTabCount() == 0) {
            mFloatMenuSlidingTabLayout.setupWithViewPager(viewPager);
            mFloatMenuSlidingTabLayout.setLastTabVisible(false);
            mFloatMenuSlidingTabLayout.setTabVisibleCount(timeTabMode.getData().size());
            mFloatMenuSlidingTabLayout.setSlideHeightAndWidhth(Utils.dip2px(getActivity(), 30), Utils.dip2px(getActivity(), 4));
            for (int i = 0; i < mFloatMenuSlidingTabLayout.getTabCount(); i++) {
                TabLayout.Tab floatMenuTub = null;
                if (mFloatMenuSlidingTabLayout != null) {
                    floatMenuTub = mFloatMenuSlidingTabLayout.getTabAt(i);
                    if (floatMenuTub != null) {
                        floatMenuTub.setCustomView(getTabView(i));
                        if (floatMenuTub.getCustomView() != null) {
                            ((View) floatMenuTub.getCustomView().getParent()).setTag(i);
                            if (position == i) {
                                mFloatMenuSlidingTabLayout.redrawIndicator(position, 0);
                            }
                        }
                    }
                }
            }
        }

        // position is the selected slot found above, or 0. The slot sharing its beginTime is
        // checked on the position slot's countdown and state, while every other slot is checked on
        // its own values.
        for (SeckillTimeTab tab : data) {
            if (tab.getBeginTime() == data.get(position).getBeginTime()) {

                // Integer division makes any remaining time under 1000 ms read as 0, which counts
                // as an ended countdown below.
                long recLen = data.get(position).getLastTime().getRecLen() / 1000;

                data.get(position).getLastTime().getType();

                String curturnType = data.get(position).getLastTime().getCurturnType();

                // The slot is handed to whichever page the pager currently shows.
                int currentItem = viewPager.getCurrentItem();
                ((SeckillListFragment) comFragmentAdapter.getItem(currentItem)).refreshTimeTab(tab);
                // 倒计时结束或状态变化时重新拉取时间段
                if (recLen == 0 || !curturnType.contains(tab.getResourceType())) {
                    // loadTimeCache counts re-fetches per beginTime. Example: counts 0 through 10
                    // each start a fetch and counts from 11 on do not, so this loop starts at most
                    // 11 fetches for one beginTime; while a slot stays ended or changed, it asks
                    // again on each one-second tick until then.
                    if (!loadTimeCache.containsKey(tab.getBeginTime())) {
                        loadTimeCache.put(tab.getBeginTime(), 0);
                    }

                    int loadInt = loadTimeCache.get(tab.getBeginTime());

                    if (loadInt <= defaultLoadTimes) {
                        refreshData = true;
                        getSeckillTimeTab();
                    }
                    // The count grows on every tick that meets the condition, even after the limit
                    // is reached, and entries are never removed, so a beginTime's budget lasts as
                    // long as this fragment instance.
                    loadInt++;
                    loadTimeCache.put(tab.getBeginTime(), loadInt);
                }
            } else {
                // Same check as above, on the slot's own countdown and state, sharing the
                // per-beginTime counter.
                long recLen = tab.getLastTime().getRecLen() / 1000;
                tab.getLastTime().getType();
                String curturnType = tab.getLastTime().getCurturnType();
                if (recLen == 0 || !curturnType.contains(tab.getResourceType())) {
                    if (!loadTimeCache.containsKey(tab.getBeginTime())) {
                        loadTimeCache.put(tab.getBeginTime(), 0);
                    }

                    int loadInt = loadTimeCache.get(tab.getBeginTime());

                    if (loadInt <= defaultLoadTimes) {
                        refreshData = true;
                        getSeckillTimeTab();
                    }
                    loadInt++;
                    loadTimeCache.put(tab.getBeginTime(), loadInt);
                }
            }
        }
    }

    /**
     * Builds the carousel only while picAdapter is null, so later fetches neither resize it nor
     * replace its pictures.
     */
    private void initRoolBar() {
        if (timeTabMode == null) {
            return;
        }
        if (picAdapter == null) {
            picAdapter = new SeckillPicAdapter(getActivity(), adapterListener);
            // Height is the screen width divided by 2.7, cut to whole pixels through its decimal
            // string. Example: a width of 720 gives 266.666…, which is cut at the dot to 266.
            String mSwidth = Tool.getScreenWidth(getActivity()) / 2.7 + "";
            if (mSwidth.indexOf(".") > 0) {
                mSwidth = mSwidth.substring(0, mSwidth.indexOf("."));
            }
            mRollPagerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Integer.valueOf(mSwidth)));
            //设置播放时间间隔
            mRollPagerView.setPlayDelay(2000);
            //设置切换动画时长
            mRollPagerView.setAnimationDurtion(1000);
            //设置适配器
            mRollPagerView.setAdapter(picAdapter);
            mRollPagerView.setHintView(new ColorPointHintView(getActivity(), Color.RED, Color.WHITE));

            //TopPic
            List<AdBrandListModel> topPic = timeTabMode.getTopPic();

            picAdapter.setPicture(topPic);
        }
    }

    /**
     * Callbacks for the banner adapter; only tab clicks and banner clicks act, and the other
     * callbacks do nothing.
     */
    SeckillListener adapterListener = new SeckillListener() {
        @Override
        public void setItemClickListener(SeckillListMode model) {

        }

        @Override
        public void setITemClickBrandGroupListener(String brandGroupId) {

        }

        // Flags only the slot at position as selected and runs a tick at once, so position and the
        // countdown check follow it before the next timed tick.
        @Override
        public void tabClickListener(int position) {
            if (timeTabMode == null) {
                return;
            }
            List<SeckillTimeTab> data = timeTabMode.getData();

            for (int i = 0; i < data.size(); i++) {
                SeckillTimeTab tab = data.get(i);
                tab.setSelected(false);
                if (i == position) {
                    tab.setSelected(true);
                }
            }
            initScrollTabAndDes();
        }

        @Override
        public void bundleClickListener(AdBrandListModel model) {
            if (TextUtils.isEmpty(model.getLinkType())) return;
            // An empty link type is ignored; otherwise it is parsed as an integer and passed with
            // the link value to open the banner's target.
            new IntentMethod().intentResourceBannerMethod((BaseActivity) getActivity(), Integer.valueOf(model.getLinkType()), model.getLinkValue());
        }

        @Override
        public void refreshCurPageData() {

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the tick chain so no run stays pending after the fragment is destroyed.
        handler.removeCallbacks(runnable);
    }

    /**
     * Inflates a new tab label for slot position with its begin time text and start hour-minute;
     * needs timeTabMode loaded and position within its data.
     */
    public View getTabView(int position) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_seelct_seckill_textview, null);
        TextView homeTitle = (TextView) view.findViewById(R.id.homeTitle);
        TextView tv_starthoursmin = (TextView) view.findViewById(R.id.tv_starthoursmin);
        homeTitle.setText(timeTabMode.getData().get(position).getBeginTimeStr());
        tv_starthoursmin.setText(timeTabMode.getData().get(position).getStartHoursMin());
        return view;
    }

    /**
     * A ViewStub can be inflated only once, so the first call inflates it and gives the floating
     * strip a selection listener that marks slots like the inline strip; later calls just show the
     * kept view.
     */
    void showViewStub() {
        if (mFloatMunuView != null) {
            mFloatMunuView.setVisibility(View.VISIBLE);
        } else {
            mFloatMunuView = mViewStub.inflate();
            mFloatMenuSlidingTabLayout = (SlidingTabLayout) mFloatMunuView.findViewById(R.id.mSlidingTabLayout);
            mFloatMenuSlidingTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int position = tab.getPosition();
                    selectTab = position;
                    List<SeckillTimeTab> data = timeTabMode.getData();
                    SeckillTimeTab seckillTimeTab = timeTabMode.getData().get(position);

                    for (SeckillTimeTab tab1 : data) {
                        if (tab1.getBeginTime() == seckillTimeTab.getBeginTime()) {
                            tab1.setSelected(true);
                        } else {
                            tab1.setSelected(false);
                        }
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            mFloatMunuView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Before the stub is inflated there is nothing to hide, so the call from initView does
     * nothing.
     */
    void hideViewStub() {
        if (mFloatMunuView != null) {
            mFloatMunuView.setVisibility(View.GONE);
        }
    }

    /**
     * Type of the slot under the current page, or 2 while no slot list has loaded.
     */
    public int getActivityStatuType() {
        if (timeTabMode != null) {
            return timeTabMode.getData().get(viewPager.getCurrentItem()).getType();
        }
        return 2;
    }

    /**
     * Returns the slot under the current page; without loaded data it starts a fetch marked for
     * rebuild and returns null, so callers must handle null and can ask again after the response.
     */
    public SeckillTimeTab getSeckillTimetabSeckill() {
        if (timeTabMode != null && timeTabMode.getData() != null) {
            return timeTabMode.getData().get(viewPager.getCurrentItem());
        } else {
            refreshData = true;
            getSeckillTimeTab();
        }
        return null;
    }

    public void hideLoadding() {
        hideProgress();
    }
}
