/*
 * Builds the home screen. It fetches the category list from the server, mirrors it into a local
 * greenDAO table, and turns each category into a child page of a view pager with a custom tab
 * strip above it. afterView first shows whatever categories the table already holds through
 * GetGreeDaoSysTask, then requests fresh data. A successful response rewrites the table, styles
 * the top bar and builds the tabs if none exist yet. The navbar shows rotating hot search words
 * that open a search fragment, and EventBus events drive the unread badge, the search-word refresh
 * and a red-bag-rain button that falls back to a floating ad; a one-second handler tick is
 * forwarded to the child pages.
 */
package com.jq.mz.fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jq.greendao.MainCategoryIdDao;
import com.jq.mz.R;
import com.jq.mz.activities.RedBagRainGameActivity_;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.ComFragmentAdapter;
import com.jq.mz.constants.Constant;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.interfaces.ChildFragmentGetHomeFragmentIsVisibleToUserEvent;
import com.jq.mz.interfaces.EventBusNormal;
import com.jq.mz.interfaces.HomeFragmentGetChildFragmentKeyEvent;
import com.jq.mz.interfaces.HomeToolbarListener;
import com.jq.mz.interfaces.MessageUnreadListener;
import com.jq.mz.interfaces.RedBagRainCountDownDialogCountDownEndListener;
import com.jq.mz.interfaces.RedBagsRainEvent;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.CouponRainInfoModel;
import com.jq.mz.models.CouponRainParticipateResponse;
import com.jq.mz.models.ImageDownLoadBean;
import com.jq.mz.network.GetImageCacheAsyncTask;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.CouponRainParticipateRequest;
import com.jq.mz.network.models.requests.HomeCategoryRequest;
import com.jq.mz.network.models.requests.RandomHotSearchWordRequest;
import com.jq.mz.network.models.requests.living.PushcodeRequest;
import com.jq.mz.network.models.responses.GetFloatingWindowAdResponse;
import com.jq.mz.network.models.responses.HomeDataResponse;
import com.jq.mz.network.models.responses.MainCategoryId;
import com.jq.mz.network.models.responses.RandomHotSearchWordResponse;
import com.jq.mz.utils.ExecutorsUtil;
import com.jq.mz.utils.FileUtil;
import com.jq.mz.utils.GreenDaoUtils;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.IntentMethod;
import com.jq.mz.utils.PermissionUtili;
import com.jq.mz.utils.StatusBarUtil;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.FloatingImageView;
import com.jq.mz.views.widget.NavBarHome;
import com.jq.mz.views.widget.NoScrollViewPager;
import com.jq.mz.views.widget.SlidingTabLayout;
import com.jq.mz.views.widget.dialog.RedBagRainCountDownDialog;
import com.jq.mz.views.widget.popwindows.HomeTablayoutPopwindow;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EFragment(R.layout.fragment_home_parent)
public class HomeParentFragment extends BaseFragment {

    /**
     * Categories behind the tabs. After setupTabLayout, index i here, page i in fragmentList and
     * tab i in mSlidingTabLayout all refer to the same category, and the page listener, the tab
     * listener and the popup rely on that. addTablayoutList refills it on the main thread, and
     * setupTabLayout removes entries with an empty type.
     */
    private List<MainCategoryId> mTbList = new ArrayList<>();
    @ViewById(R.id.mSlidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;

    @ViewById(R.id.relaTabStatic)
    RelativeLayout relaTabStatic;

    /**
     * Copied from the response in setTopMenuStyle. setAlpha compares it with "1", "2" and "3", and
     * every caller of setAlpha checks it for null first.
     */
    private String planType = "2";//1=滚动 2=固定 3=自动隐藏

    @ViewById(R.id.iv_top_bg)
    ImageView ivTopBg;

    @ViewById(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;

    @ViewById(R.id.mViewpager)
    NoScrollViewPager mViewpager;

    @ViewById(R.id.mNavbar)
    NavBarHome mNavbar;

    @ViewById(R.id.ivTablayoutMore)
    ImageView ivTablayoutMore;

    /**
     * Inflated at most once, by the first showEmptyView call; the inflated view is then kept in
     * emptyView.
     */
    @ViewById(R.id.emptyView)
    ViewStub stubEmpty;

    @ViewById(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;

    /**
     * Container of the red-bag-rain button. initRedbagrainView shows or hides it and swaps its
     * click handler for each rain state.
     */
    @ViewById(R.id.redBagRain)
    View redBagRain;

    @ViewById(R.id.iv_redbagrain)
    ImageView ivRedbagrain;

    @ViewById(R.id.tv_redbagrain)
    TextView tvRedbagrain;

    @ViewById(R.id.tv_redbagrain_text)
    TextView tvRedbagrainText;

    @ViewById(R.id.tv_redbagrain_click_text)
    TextView tv_redbagrainClickText;

    @ViewById(R.id.imgFloatingAd)
    FloatingImageView imgFloatingAd;

    /**
     * Created on the first setupTabLayout call and kept afterwards. Once it holds pages,
     * setupTabLayout returns without rebuilding anything.
     */
    private ComFragmentAdapter comFragmentAdapter;
    /**
     * Child pages in tab order. The same list object is handed to the adapter, so the tick
     * runnable and the offset listener index the adapter with this list's size.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    HomeTablayoutPopwindow homeTablayoutPopwindow;
    private int tabLoadTime = 0;
    /**
     * Only ever set to true, in onAttach. setUserVisibleHint needs it before refreshing anything.
     */
    private boolean isAttach = false;
    private MainCategoryIdDao mainCategoryIdDao;

    /**
     * Overwritten with the flipper's displayed child index every time the search page opens, so
     * the initial -1 is only seen before the first search.
     */
    private int searchKeySelectPosition = -1;//搜索选择的下标 -1 表示未选择
    /**
     * Words shown by the navbar flipper. Flipper child i is built from entry i, so the displayed
     * child index picks the word passed to the search page.
     */
    private List<RandomHotSearchWordResponse> searchKeyStrList = new ArrayList<>();//搜索关键字
    /**
     * True only after a successful hot-word request. setUserVisibleHint retries the request while
     * this is false and the list holds only the default word.
     */
    private boolean isLoadSearchKeySuccess = false;

    /**
     * Maps a category id to the key its brand page reported through
     * HomeFragmentGetChildFragmentKeyEvent. It is looked up when the pager scrolls onto that page.
     */
    private Map<String, String> newBrandFragmentKey = new HashMap<>();//保存新品牌的viewPagerKey
    private String newHomeFragmentKey;//保存新首页的viewPagerKey
    /**
     * Key of the page the pager is on, refreshed on every scroll callback. It is null for a brand
     * page that has not reported its key yet.
     */
    private String pvLastKey;//当前滑到的tab对应的key

    /**
     * Registering in onCreate means a sticky RedBagsRainEvent can be delivered during this call,
     * before the view exists. onMessageEvent then only stores the event, and onResume applies it
     * later. The matching unregister is in onDestroy.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

     /*
        在Fragment中，通过onAttach方法，使起跟Activity发生关联
     */

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Read only by setUserVisibleHint, which can be called before the fragment is attached.
        isAttach = true;
    }

    /**
     * 保存首页itemfragment key
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setChildFragmentKey(HomeFragmentGetChildFragmentKeyEvent event) {
        // An empty key marks the home page reporting its key, and that key also becomes the
        // current pvLastKey. A non-empty key is a category id: key "12" with child key "k" stores
        // "12" to "k" for that brand page. An event with an empty child key changes nothing.
        if (TextUtils.isEmpty(event.getKey())) {
            if (!TextUtils.isEmpty(event.getChildFragmentKey())) {
                newHomeFragmentKey = event.getChildFragmentKey();
                pvLastKey = newHomeFragmentKey;
            }
        } else if (!TextUtils.isEmpty(event.getKey()) && !TextUtils.isEmpty(event.getChildFragmentKey())) {
            newBrandFragmentKey.put(event.getKey(), event.getChildFragmentKey());
        }
    }


    @AfterViews
    void afterView() {

        // The DAO must be set before the task starts, because the task's background step reads the
        // table. The task started with false shows cached categories at once, getHomeCategory then
        // refreshes them from the server, and the handler starts the one-second tick that
        // mRunnable keeps rescheduling.
        mainCategoryIdDao = GreenDaoUtils.getSingleTon().getmDaoSession().getMainCategoryIdDao();
        new GetGreeDaoSysTask(false).execute("");
        initview();
        getHomeCategory();
        initHotSearchWord();
        initEvent();
        if (mHandle != null) {
            mHandle.postDelayed(mRunnable, 1000);
        }

    }


    /**
     * Handed to the navbar in initview. A search tap there opens the same search page as tapping a
     * flipper word.
     */
    HomeToolbarListener listener = new HomeToolbarListener() {
        @Override
        public void onSearchClick() {
            showShoppingmallSearchFragment();
        }
    };

    /**
     * Latest home response. getHomeCategory stores it before styling, and setTopMenuStyle replaces
     * it when it is given a different object.
     */
    private HomeDataResponse homeDataBean;

    /**
     * Reapplies the styling from the stored response. It does nothing before the first response
     * arrives or once the fragment has left its activity.
     */
    public void setTopMenuStyle() {
        if (getActivity() == null || homeDataBean == null) {
            return;
        }
        setTopMenuStyle(homeDataBean);
    }


    /**
     * Font type 1 switches to the black message icon, tab colours and dropdown icon and passes
     * true to StatusBarUtil.setStatusTextColor. Type 0 switches to the white variants and passes
     * false, and any other value leaves the colours as they were. The method then sets the sign
     * badge, the tab row through planType and the header background. Storing the argument first
     * lets the no-argument overload reapply the latest data later.
     */
    public void setTopMenuStyle(HomeDataResponse homeDataBean) {
        if (this.homeDataBean != homeDataBean) {
            this.homeDataBean = homeDataBean;
        }
        topmenuColor = this.homeDataBean.getFontType();
        if (topmenuColor == TOPMENU_COLOR_BLACK) {
            mNavbar.getItemIconMessage().setImageViewBackGround(R.drawable.icon_home_message_black);
            mNavbar.getItemIconMessage().setCicleBackGround(R.drawable.shape_cicle_red_point);
            StatusBarUtil.setStatusTextColor(true, getActivity(), true);
            mSlidingTabLayout.setSlideHeightAndWidhth(0, 0);
            ivTablayoutMore.setImageResource(R.drawable.icon_down_black);
            setTabViewColor(R.color.selector_tab_home_black);
        } else if (topmenuColor == TOPMENU_COLOR_WHITE) {
            mNavbar.getItemIconMessage().setImageViewBackGround(R.drawable.icon_home_message_black);
            mNavbar.getItemIconMessage().setCicleBackGround(R.drawable.shape_cicle_red_point);
            StatusBarUtil.setStatusTextColor(false, getActivity(), false);
            mSlidingTabLayout.setSlideHeightAndWidhth(0, 0);
            ivTablayoutMore.setImageResource(R.drawable.icon_down_white);
            setTabViewColor(R.color.selector_tab_home_white);
        }

        if (mNavbar.getItemIconSign() != null) {
            if (TextUtils.isEmpty(this.homeDataBean.getSignInUrl())) {
                mNavbar.getItemIconSign().setVisibility(View.GONE);
            } else {
                UserSpreManager.getInstance().setSignUrl(this.homeDataBean.getSignInUrl());
                mNavbar.getItemIconSign().setVisibility(View.VISIBLE);
            }
            mNavbar.getItemIconSign().setVisibility(View.GONE);
            // Without a red dot the badge is cleared and the response's current date is saved as
            // the sign time, which setSignIcon later compares with the clock. With a red dot the
            // badge is set to 99.
            if (!this.homeDataBean.isRedDot()) {
                mNavbar.setCicleText(0);
                UserSpreManager.getInstance().setSignTime(this.homeDataBean.getCurrentDate());
            } else {
                mNavbar.setCicleText(99);
            }
        }

        // Plan "2" shows the tab row fully opaque and plan "3" calls setAlpha(0). Other values,
        // including "1", leave the row untouched here.
        planType = this.homeDataBean.getPlanType();
        if (planType != null && planType.equals("2")) {
            setAlpha(1.0f);
        } else if (planType != null && planType.equals("3")) {
            setAlpha(0);
        }
        // A background URL goes to downLoadNewTitleBackGround with type "0001", which ties it to
        // the home picture path. Without one, the cached path is cleared, so initview falls back
        // to the primary colour on the next start.
        if (!TextUtils.isEmpty(this.homeDataBean.getBgPic())) {
        //顶部背景图地址
            downLoadNewTitleBackGround(this.homeDataBean.getBgPic(), Constant.HOME_TITLE_PICTURE, "0001");
        } else {
            UserSpreManager.getInstance().setHomeTopLocalPicture("");
            ivTopBg.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }

    }


    /**
     * Requests random hot search words for the home page. A successful reply with a null or empty
     * list and a failed request both leave the single default word. Only success sets
     * isLoadSearchKeySuccess, so after a failure setUserVisibleHint can retry.
     */
    private void initHotSearchWord() {
        RandomHotSearchWordRequest request = new RandomHotSearchWordRequest();
        request.setHostSearchPage("1");//接口中1是首页,0是其他页面
        addSubscription(new InterfaceManager().randomHotSearchWord(request, new ResultResponseListener<List<RandomHotSearchWordResponse>>() {

            @Override
            public void success(List<RandomHotSearchWordResponse> randomHotSearchWordResponses, String method, String responseId, String remoteLinkAddress) {
                isLoadSearchKeySuccess = true;
                if (randomHotSearchWordResponses == null || randomHotSearchWordResponses.size() == 0) {
                    searchKeyStrList.clear();
                    RandomHotSearchWordResponse randomHotSearchWordResponse = new RandomHotSearchWordResponse();
                    randomHotSearchWordResponse.setSearchName(getActivity().getString(R.string.search_key_default));
                    searchKeyStrList.add(randomHotSearchWordResponse);
                    addSearchKeyViewToNotify();
                } else {
                    searchKeyStrList.clear();
                    searchKeyStrList.addAll(randomHotSearchWordResponses);
                    addSearchKeyViewToNotify();
                }
            }

            @Override
            public void fialed(String method, String responseId, boolean stateByConnectType) {
                // If the navbar flipper is gone, a failure leaves the word list and the success
                // flag unchanged.
                if (mNavbar.getMarqueeView() == null) {
                    return;
                }
                isLoadSearchKeySuccess = false;
                //初始化为默认搜索词
                searchKeyStrList.clear();
                RandomHotSearchWordResponse randomHotSearchWordResponse = new RandomHotSearchWordResponse();
                randomHotSearchWordResponse.setSearchName(getActivity().getString(R.string.search_key_default));
                searchKeyStrList.add(randomHotSearchWordResponse);
                addSearchKeyViewToNotify();
            }

        }));
    }

    /**
     * Hides and empties the flipper at once. After 250 ms it rebuilds one child per word from the
     * list as it is at that moment and shows the flipper again. The runnable repeats the navbar
     * check because the view can be destroyed during the delay. Each child opens the search page
     * with the word of whichever child is displayed.
     */
    public synchronized void addSearchKeyViewToNotify() {
        if (mNavbar == null || mNavbar.getMarqueeView() == null) {
            return;
        }
        ViewFlipper viewFlipper = mNavbar.getMarqueeView();
        viewFlipper.setVisibility(View.INVISIBLE);

        // Dropping the old children first keeps flipper indexes aligned with the new word list.
        viewFlipper.removeAllViews();

        viewFlipper.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mNavbar == null || mNavbar.getMarqueeView() == null) {
                    return;
                }

                viewFlipper.setVisibility(View.VISIBLE);
                for (int i = 0; i < searchKeyStrList.size(); i++) {
                    View view = View.inflate(getActivity(), R.layout.noticelayout_home_search, null);
                    TextView tv_noticelayout_home = (TextView) view.findViewById(R.id.tv_noticelayout_home);
                    // String concatenation turns a null search name into the text "null".
                    tv_noticelayout_home.setText("" + searchKeyStrList.get(i).getSearchName());
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showShoppingmallSearchFragment();
                        }
                    });
                    viewFlipper.addView(view);
                }
            }
        }, 250);
    }

    /**
     * Wires three listeners. The app bar offset controls paging and pull-to-refresh, the pager
     * drives the indicator, the bold title and pvLastKey, and tab selection adjusts the collapsing
     * header and the title sizes.
     */
    private void initEvent() {
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // A zero scroll range is skipped, which avoids dividing by zero. The fraction is
                // the absolute offset over the range, so an offset of -90 with a range of 180
                // gives 0.5. Only 0, a fully expanded bar, turns refresh back on for home pages
                // and lets the pager swipe; any collapse blocks both.
                if (appBarLayout != null && appBarLayout.getTotalScrollRange() != 0) {
                    float percentage = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
                    int floatAdHeight = Utils.dip2px(getActivity(), 40f)/appBarLayout.getTotalScrollRange();
                    if (percentage == 0) {
                        for (int i = 0; i < fragmentList.size(); i++) {
                            if (comFragmentAdapter.getItem(i) instanceof NewHomeFragment) {
                                ((NewHomeFragment) comFragmentAdapter.getItem(i)).setFreshEnable(true);
                            }
                        }
                        mViewpager.setNoScroll(false);
                    } else {
                        mViewpager.setNoScroll(true);
                        for (int i = 0; i < fragmentList.size(); i++) {
                            if (comFragmentAdapter.getItem(i) instanceof NewHomeFragment) {
                                ((NewHomeFragment) comFragmentAdapter.getItem(i)).setFreshEnable(false);
                            }
                        }
                    }
                }

            }

        });
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                mSlidingTabLayout.redrawIndicator(position, positionOffset);
                // The key is only updated when the scrolled position has a category.
                if (mTbList.size() <= position) {
                    return;
                }
                /**
                 * 保存pvLastKey
                 */
                if (mTbList.get(position).getType().equals("1")) {
                    pvLastKey = newHomeFragmentKey;
                } else {
                    String categoryTitleId = mTbList.get(position).getId();
                    pvLastKey = newBrandFragmentKey.get(categoryTitleId);
                }

            }

            @Override
            public void onPageSelected(int position) {
                setSelectView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // For the selected tab, a home page lets the header scroll and collapse with its content,
        // and collapses it at once when the page is scrolled 45 dp or more. Any other page, or a
        // tab without a built page, expands the header and disables it. The selected title becomes
        // 15 sp and bold and the others 14 sp; onPageSelected clears their bold through
        // setSelectView. selectPosition is set in a posted runnable, so it still holds the
        // previous tab during this callback.
        mSlidingTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                for (int i = 0; i < mTbList.size(); i++) {
                    if (i == tab.getPosition()) {
                        // The size check covers a tab selected before its page exists, and such a
                        // tab takes the non-home branch.
                        if (fragmentList.size() > i && comFragmentAdapter.getItem(tab.getPosition()) instanceof NewHomeFragment) {
                            int scrollY = ((NewHomeFragment) comFragmentAdapter.getItem(tab.getPosition())).getScrollY();
                            if (scrollY >= Utils.dip2px(getActivity(), 45)) {
                                mAppBarLayout.setExpanded(false);
                            }
                            mAppBarLayout.setEnabled(true);
                            collapsingToolbarLayout.setEnabled(true);
                            AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) (collapsingToolbarLayout.getLayoutParams());
                            layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
                                    AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED |
                                    AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED);
                            collapsingToolbarLayout.setLayoutParams(layoutParams);
                        } else {
                            collapsingToolbarLayout.setTitleEnabled(false);
                            collapsingToolbarLayout.setEnabled(false);
                            mAppBarLayout.setExpanded(true);
                            mAppBarLayout.setEnabled(false);
                            AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) (collapsingToolbarLayout.getLayoutParams());
                            layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
                            collapsingToolbarLayout.setLayoutParams(layoutParams);
                        }
                        // Tabs without a custom view are skipped. Such tabs exist between
                        // setupWithViewPager and the getTabView loop in setupTabLayout.
                        if (mSlidingTabLayout.getTabCount() > i && mSlidingTabLayout.getTabAt(i) != null && mSlidingTabLayout.getTabAt(i).getCustomView() != null) {
                            View view = mSlidingTabLayout.getTabAt(i).getCustomView();
                            TextView textView = ((TextView) view.findViewById(R.id.homeTitle));
                            textView.getPaint().setFakeBoldText(true);
                            textView.setTextSize(15);
                        }

                    } else {
                        if (mSlidingTabLayout.getTabCount() > i && mSlidingTabLayout.getTabAt(i) != null && mSlidingTabLayout.getTabAt(i).getCustomView() != null) {
                            TextView textView = ((TextView) mSlidingTabLayout.getTabAt(i).getCustomView().findViewById(R.id.homeTitle));
                            textView.setTextSize(14);
                        }
                    }
                    if (selectPosition != tab.getPosition()) {
                        mSlidingTabLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                selectPosition = tab.getPosition();
                            }
                        });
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
     * Sends the member id from the login cache. A non-empty category list replaces the whole
     * table, so the table mirrors the last non-empty response, while an empty or missing list
     * keeps the previous rows. The task started with true loads the new rows only when no
     * categories are loaded yet; otherwise the tabs on screen stay as they are, because
     * setupTabLayout keeps existing pages.
     */
    private void getHomeCategory() {
        HomeCategoryRequest request = new HomeCategoryRequest(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
        addSubscription(new InterfaceManager().getHomeCategory(request, new ResultResponseListener<HomeDataResponse>() {

            @Override
            public void success(HomeDataResponse homeDataResponse, String method, String responseId, String remoteLinkAddress) {
                homeDataBean = homeDataResponse;
                hideEmptyView();
                hideProgress();
                if (homeDataResponse != null) {
                    if (homeDataResponse.getCategoryList() != null && homeDataResponse.getCategoryList().size() > 0) {
                        // Old rows are deleted before the new ones are inserted in one
                        // transaction, so stale categories do not remain beside new ones.
                        if (mainCategoryIdDao.queryBuilder().count() > 0) {
                            mainCategoryIdDao.deleteAll();
                        }
                        mainCategoryIdDao.insertInTx(homeDataResponse.getCategoryList());
                    }
                    setTopMenuStyle();
                    // The list is already filled when the earlier task found cached rows, so this
                    // load runs only when the cache was empty.
                    if (mTbList.size() <= 0) {
                        new GetGreeDaoSysTask(true).execute("");
                    }

                }
            }

            @Override
            public void fialed(String method, String responseId, boolean stateByConnectType) {
                hideProgress();
                // On failure the empty view appears only when no tab exists, so tabs built from
                // the table stay visible.
                if (mSlidingTabLayout.getTabCount() <= 0) {
                    showEmptyView();
                } else {
                    hideEmptyView();
                }
            }
        }));
    }

    /**
     * Reads the categories from the database off the main thread, then fills mTbList and builds
     * the tabs on the main thread. When the list is already filled it skips the database, but onPostExecute still runs
     * setupTabLayout, which then returns early if pages exist.
     */
    class GetGreeDaoSysTask extends AsyncTask<String, Void, String> {
        boolean fromInterger = false;

        public GetGreeDaoSysTask(boolean fromInterger) {
            this.fromInterger = fromInterger;
        }

        @Override
        protected String doInBackground(String... voids) {

            if (mTbList.size() > 0) {
                return "";
            }

            // An empty table leaves the list empty. setupTabLayout then builds an adapter with no
            // pages, which a later call can fill.
            if (mainCategoryIdDao.queryBuilder().count() > 0) {
                addTablayoutList();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Tab row visibility is applied only when categories were loaded and the view is still
            // bound.
            if ((mTbList.size() > 0) && (relaTabStatic != null)) {
                if (planType != null && planType.equals("2")) {
                    setAlpha(1.0f);
                } else if (planType != null && planType.equals("3")) {
                    setAlpha(0);
                }
            }
            setupTabLayout();

        }
    }

    /**
     * Index of the selected tab. setupTabLayout resets it to 0, and it is updated one main-thread
     * turn after each tab selection.
     */
    public int selectPosition = 0;

    /**
     * Returns without changes when the fragment is detached or pages already exist, so repeated
     * tasks build the pages only once. An adapter that exists but holds no pages, left by an
     * earlier call with an empty list, is cleared and refilled through setData. Categories with an
     * empty type are dropped first: for indices 1 and 3 of five items, removing 3 and then 1
     * removes the right items, while removing 1 first would shift the old item 4 into slot 3.
     */
    private synchronized void setupTabLayout() {
        if (!isAdded()) {
            return;
        }
        if (comFragmentAdapter != null && comFragmentAdapter.getCount() > 0) {
            return;
        }
        if (comFragmentAdapter != null) {
            comFragmentAdapter.removeAllFragment();
            fragmentList.clear();
        }
        if (mSlidingTabLayout != null) {
            mSlidingTabLayout.removeAllTabs();
        }
        // Indices of categories without a type are collected first, so the list is not changed
        // while it is being scanned.
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < mTbList.size(); i++) {
            if (TextUtils.isEmpty(mTbList.get(i).getType())) {
                list.add(i);
            }
        }
        //从后往前删除，避免下标错位
        for (int j = list.size() - 1; j >= 0; j--) {
            int i = list.get(j);
            if (i < mTbList.size()) {
                mTbList.remove(i);
            }
        }
        list.clear();

        // Type "1" gets a home page with an empty bundle. Every other type gets a brand page
        // carrying the category id and the product type id, with istrail true only for type "3".
        // Pages are added in category order, which keeps index i aligned with mTbList.
        for (int i = 0; i < mTbList.size(); i++) {
          if (mTbList.get(i).getType().equals("1")) {//home页面
                NewHomeFragment fragmentContent = NewHomeFragment_.builder().build();
                Bundle bundle = new Bundle();
                fragmentContent.setArguments(bundle);
                fragmentList.add(fragmentContent);
            } else {//品牌团
                NewBrandGroupFragment fragmentContent = NewBrandGroupFragment_.builder().build();
                Bundle bundle = new Bundle();
                bundle.putString("brandTeamTypeId", mTbList.get(i).getId());
                bundle.putString("productTypeId", mTbList.get(i).getProductTypeId());
                bundle.putBoolean("istrail", mTbList.get(i).getType().equals("3"));
                fragmentContent.setArguments(bundle);
                fragmentList.add(fragmentContent);
            }
        }


        // The adapter is built once, and later builds hand it the refilled list through setData.
        if (comFragmentAdapter == null) {
            comFragmentAdapter = new ComFragmentAdapter(getChildFragmentManager(), fragmentList);
            mViewpager.setAdapter(comFragmentAdapter);
        } else {
            comFragmentAdapter.setData(fragmentList);
        }
        mSlidingTabLayout.setIndicationBitmap(true);
        mSlidingTabLayout.setIndicatorBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_sliding_tab_bg));
        selectPosition = 0;
        // setupWithViewPager creates one tab per adapter page, so the loop below can index mTbList
        // by tab position in getTabView. selectPosition is reset just before, matching the bold
        // first tab that getTabView produces.
        mSlidingTabLayout.setupWithViewPager(mViewpager);
        mSlidingTabLayout.setSlideHeightAndWidhth(Utils.dip2px(getActivity(), 30), Utils.dip2px(getActivity(), 2));
        mSlidingTabLayout.setIndicationColor(R.color.translucent);
        for (int i = 0; i < mSlidingTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mSlidingTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }

        mSlidingTabLayout.setRealTablayoutWidth(Tool.getScreenWidth(getActivity()) - Utils.dip2px(getActivity(), 45));
    }

    /**
     * Plan "1" hides the static row and fades the tab strip by the given alpha. Plan "2" shows
     * both fully opaque when categories exist, and plan "3" hides the row. The final check then
     * sets the row's visibility: hidden when the only category is the home page (type "1"), shown
     * in every other case, including an empty list.
     */
    public void setAlpha(float alpha) {
        if (planType.equals("1")) {
            relaTabStatic.setVisibility(View.GONE);
            mSlidingTabLayout.setAlpha(alpha);
        } else if (planType.equals("2")) {
            if (mTbList.size() > 0) {
                relaTabStatic.setVisibility(mTbList.size() > 0 ? View.VISIBLE : View.GONE);
                relaTabStatic.setAlpha(1f);
                mSlidingTabLayout.setAlpha(1f);
            } else {
                relaTabStatic.setVisibility(View.GONE);
            }
        } else if (planType.equals("3")) {
            relaTabStatic.setVisibility(View.GONE);
        }
        if (mTbList.size() == 1 && mTbList.get(0).getType().equals("1")) {
            relaTabStatic.setVisibility(View.GONE);
        } else {
            relaTabStatic.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Titles longer than four characters are cut, so "abcdefg" becomes "abcd". The position must
     * be a valid mTbList index.
     */
    public View getTabView(int position) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_select_coupon, null);
        TextView textView = (TextView) view.findViewById(R.id.homeTitle);
        textView.setTextColor(getResources().getColor(R.color.selector_tab_home));
        String text = mTbList.get(position).getName();
        if(text.length() > 4){
            text = text.substring(0,4);
        }
        // The first tab starts bold at 15 sp and the others at 14 sp, the same styles the tab
        // listener gives to selected and unselected tabs.
        if (position == 0) {
            textView.getPaint().setFakeBoldText(true);
            textView.setTextSize(15);
        } else {
            textView.setTextSize(14);
        }
        textView.setText(text);

        return view;
    }


    /**
     * Only the paint's fake bold flag changes here; the tab listener sets the text size.
     */
    private void setSelectView(int position) {
        for (int i = 0; i < mTbList.size(); i++) {
            TabLayout.Tab tab = mSlidingTabLayout.getTabAt(i);
            if (tab == null) {
                continue;
            }
            View view = tab.getCustomView();
            if (view == null) {
                continue;
            }
            TextPaint textPaint = ((TextView) view.findViewById(R.id.homeTitle)).getPaint();
            if (i == position) {
                textPaint.setFakeBoldText(true);
            } else {
                textPaint.setFakeBoldText(false);
            }
        }
    }

    /**
     * Tabs that do not exist yet return null and are skipped, so tabs built later get the default
     * colour from getTabView. A colorId of -1 leaves the colours alone.
     */
    private void setTabViewColor(int colorId) {
        for (int i = 0; i < mTbList.size(); i++) {
            TabLayout.Tab tab = mSlidingTabLayout.getTabAt(i);
            if (tab == null) {
                continue;
            }
            View view = tab.getCustomView();
            if (view == null) {
                continue;
            }
            TextView textView = (TextView) view.findViewById(R.id.homeTitle);
            if (colorId != -1) {
                textView.setTextColor(getResources().getColor(colorId));
            }
        }
    }

    /**
     * Compared with the response's font type: 1 selects the black styling and 0 the white one.
     */
    private static int TOPMENU_COLOR_BLACK = 1;
    private static int TOPMENU_COLOR_WHITE = 0;
    private int topmenuColor = TOPMENU_COLOR_WHITE;

    /**
     * The sign icon is shown only when a sign URL was cached by an earlier setTopMenuStyle, with a
     * 99 badge when there is no user id. The header uses the cached home picture if its file still
     * exists and otherwise the primary colour; a later response can replace either.
     */
    private void initview() {
        mNavbar.getItemIconMessage().setBottomText("消息");

        mNavbar.setListener(listener);
        if (TextUtils.isEmpty(UserSpreManager.getInstance().getSignUrl())) {
            mNavbar.getItemIconSign().setVisibility(View.GONE);
        } else {
            mNavbar.getItemIconSign().setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(UserSpreManager.getInstance().getUserId())) {
                mNavbar.setCicleText(99);
            }
        }
        // Keeps one page on each side of the current page alive.
        mViewpager.setOffscreenPageLimit(1);
        mNavbar.getTxtSearchMsg().setFocusable(false);
        String localPath = UserSpreManager.getInstance().getHomeTopLocalPicture();
        if (TextUtils.isEmpty(localPath)) {
            ivTopBg.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        } else {
            // A stored path whose file no longer exists falls back to the primary colour.
            if(FileUtil.isFileExists(localPath)){
                ImageLoader.loadLocalImageHome(new File(localPath),ivTopBg,getResources().getColor(R.color.colorPrimary));
            }else{
                ivTopBg.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            }
        }

        deleteTitleOtherPicture();

        setUnreadCount();
    }


    /**
     * 更新未读消息数
     */
    public void setUnreadCount() {
        if (mNavbar.getItemIconMessage() != null) {
            mNavbar.getItemIconMessage().setUnreadCount();
        }
    }

    /**
     * A stored sign time of -1, or one that Tool.isSameData does not match with the current
     * millisecond time, gives a 99 badge, and a match clears the badge. A missing user id sets 99
     * at the end, overriding a match.
     */
    public void setSignIcon() {
        if (mNavbar.getItemIconSign() != null) {
            long signTime = UserSpreManager.getInstance().getSignTime();
            if (signTime != -1) {
                if (Tool.isSameData(String.valueOf(System.currentTimeMillis()), String.valueOf(signTime))) {
                    mNavbar.setCicleText(0);
                } else {
                    //未签到
                    mNavbar.setCicleText(99);
                }
            } else {
                //未签到
                mNavbar.setCicleText(99);
            }
            if (TextUtils.isEmpty(UserSpreManager.getInstance().getUserId())) {
                mNavbar.setCicleText(99);
            }
        }
    }

    /**
     * Keeps the picture at the getTopLocalPicture path, which is the type "0002" path in
     * downLoadNewTitleBackGround, not the home path that initview displays.
     */
    public void deleteTitleOtherPicture() {
        //判断有没有图，有的话删除其他除自己目录外的图片
        String localPath = UserSpreManager.getInstance().getTopLocalPicture();
        FileUtil.deleteDir(new File(Constant.OTHER_TITLE_PICTURE), localPath);
    }

    /**
     * AndroidAnnotations binds this method to clicks on ivTablayoutMore, and the id check matches
     * that binding.
     */
    @Click({R.id.ivTablayoutMore})
    public void gotoRule(View view) {
        if (view.getId() == R.id.ivTablayoutMore) {
            showTablayoutPopwindow();
        }
    }

    /**
     * The popup reports positions in mTbList order, and these equal pager indices.
     */
    AdapterClickListener<MainCategoryId> adapterClickListener = new AdapterClickListener<MainCategoryId>() {
        @Override
        public void setOnItemClickListener(int position, MainCategoryId categoryId) {

            mViewpager.setCurrentItem(position);
        }

        @Override
        public void setOnViewClickListener(MainCategoryId categoryId) {
        }
    };

    /**
     * The popup is created once, sized to the content area minus the navbar height and given
     * mTbList. Later calls only update the highlighted position before showing it anchored to the
     * navbar.
     */
    private void showTablayoutPopwindow() {
        if (homeTablayoutPopwindow == null) {
            FrameLayout content = (FrameLayout) ((BaseActivity) getContext()).findViewById(android.R.id.content);
            // A 2000 px content area with a 150 px navbar gives a height of 1850 px.
            homeTablayoutPopwindow = new HomeTablayoutPopwindow((BaseActivity) getActivity(), 0, content.getHeight() - mNavbar.getHeight(), adapterClickListener);
            homeTablayoutPopwindow.initPopwindow();
            homeTablayoutPopwindow.setPopAdapter(mTbList);
        }
        homeTablayoutPopwindow.setCurturnPosition(mViewpager.getCurrentItem());
        homeTablayoutPopwindow.showPopwindow(mNavbar, 0, 0);
    }

    /**
     * 商城搜索
     */
    void showShoppingmallSearchFragment() {
        // The search page is added over R.id.container in the fragment manager that holds this
        // fragment, with a back-stack entry, so back removes it. Its prefill is the word of the
        // flipper's displayed child, or "" when that index has no word, for example index 2 with
        // only the default word. commitAllowingStateLoss lets the commit run even after the state
        // has been saved.
        ShoppingmallSearchFragment childFragment = ShoppingmallSearchFragment_.builder().build();
        Bundle bundle = new Bundle();
        bundle.putString("fromtype", "101");
        bundle.putString("searchNameFromList", "");

        searchKeySelectPosition = mNavbar.getMarqueeView().getDisplayedChild();
        if (searchKeySelectPosition != -1&&searchKeyStrList.size()>searchKeySelectPosition) {
            bundle.putString("searchNameFromList", searchKeyStrList.get(searchKeySelectPosition).getSearchName() + "");
        }
        childFragment.setArguments(bundle);
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.add(R.id.container, childFragment, ShoppingmallSearchFragment.class.getName());
        ft.addToBackStack("ShoppingmallSearchFragment");
        ft.commitAllowingStateLoss();
    }

    /**
     * When the fragment becomes visible with a bound view and an attached activity, it refreshes
     * the badges, retries the categories if no tab exists, retries the hot words if only the
     * default word remains, and reapplies the red-bag-rain state. The visibility event is posted
     * in both directions, so child pages also learn when the home screen is hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null && isAttach) {
            setSignIcon();
            setUnreadCount();
            if (mSlidingTabLayout.getTabCount() <= 0) {
                getHomeCategory();
            }
            // Only a failed earlier request leaves this state, with the flag false and the one
            // entry equal to the default string.
            if (!isLoadSearchKeySuccess && searchKeyStrList != null && searchKeyStrList.size() == 1 && getString(R.string.search_key_default).equals(searchKeyStrList.get(0).getSearchName())) {
                initHotSearchWord();
            }
            if (redBagsRainEvent != null) {
                initRedbagrainView(redBagsRainEvent);
            }

        }
        EventBus.getDefault().post(new ChildFragmentGetHomeFragmentIsVisibleToUserEvent(isVisibleToUser));
    }




    /**
     * Runs the same badge and rain refresh as becoming visible, without the category and
     * search-word retries.
     */
    @Override
    public void onResume() {
        super.onResume();
        setSignIcon();
        setUnreadCount();
        if (redBagsRainEvent != null) {
            initRedbagrainView(redBagsRainEvent);
        }
    }


    /**
     * Bound to the looper of the thread that creates the fragment. mRunnable and the list update
     * in addTablayoutList both run through it.
     */
    Handler mHandle = new Handler();
    /**
     * Each tick calls setsetCurturnTimePlu on every page of the three listed types, then reposts
     * itself for one second later. The chain runs until onDestroy removes all callbacks.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (fragmentList != null && fragmentList.size() > 0) {
                for (int i = 0; i < fragmentList.size(); i++) {
                    if (comFragmentAdapter.getItem(i) instanceof NewBrandGroupFragment) {
                        ((NewBrandGroupFragment) comFragmentAdapter.getItem(i)).setsetCurturnTimePlu();
                    } else if (comFragmentAdapter.getItem(i) instanceof NewHomeFragment) {
                        ((NewHomeFragment) comFragmentAdapter.getItem(i)).setsetCurturnTimePlu();
                    } else if (comFragmentAdapter.getItem(i) instanceof XgSelfProductFragment) {
                        ((XgSelfProductFragment) comFragmentAdapter.getItem(i)).setsetCurturnTimePlu();
                    }
                }
            }
            if (mHandle != null) {
                mHandle.postDelayed(mRunnable, 1000);
            }
        }
    };

    /**
     * Removing every callback ends the tick chain. Stopping and emptying the flipper releases the
     * word views, and unregistering matches the register in onCreate.
     */
    @Override
    public void onDestroy() {
        if (mHandle != null) {
            mHandle.removeCallbacksAndMessages(null);
        }
        if (mNavbar != null && mNavbar.getMarqueeView() != null) {
            //停止滚动
            mNavbar.getMarqueeView().stopFlipping();
            mNavbar.getMarqueeView().removeAllViews();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * This subscriber has no thread mode, so it runs on the posting thread, and the badge update
     * is moved to the UI thread.
     */
    @Subscribe
    public void getUncount(MessageUnreadListener listener) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setUnreadCount();
            }
        });
    }


    /**
     * Reloads the hot words only for type "0017" with status "0".
     */
    @Subscribe
    public void updateSearchKey(EventBusNormal eventbus) {
        if ("0017".equals(eventbus.getType()) && "0".equals(eventbus.getStatus())) {
            initHotSearchWord();
        }
    }

    /**
     * 下载新更换的标题背景图
     *
     * @param url 图片地址
     */
    private void downLoadNewTitleBackGround(final String url, final String path, String type) {
        // The type picks the stored path: "0001" the home picture and "0002" the other top
        // picture. With no stored path the picture is downloaded. Otherwise the file names after
        // the last "/" are compared: a stored …/a.png against a URL ending /b.png starts a
        // download, while matching names keep the file that initview already shows. A missing
        // file, or a "/" that is absent or at index 0, clears the stored path and downloads.
        String hisTopLocalPicture = "";
        if ("0001".equals(type)) {
            hisTopLocalPicture = UserSpreManager.getInstance().getHomeTopLocalPicture();
        } else if ("0002".equals(type)) {
            hisTopLocalPicture = UserSpreManager.getInstance().getTopLocalPicture();
        }

        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (TextUtils.isEmpty(hisTopLocalPicture)) {
            //下载标题背景图
            downLoadTitlePicture(url, type, path);
        } else {
            if ("0001".equals(type)) {
                //删除该文件夹下除当前图片外的其他图片
                FileUtil.deleteDir(new File(path), hisTopLocalPicture);
            }


            // 判断是否存在
            if (FileUtil.isFileExists(hisTopLocalPicture)) {
                int hisIndexPot = hisTopLocalPicture.lastIndexOf("/");
                int nowIndexPot = url.lastIndexOf("/");
                if (hisIndexPot > 0 && nowIndexPot > 0) {
                    String nowPictureName = url.substring(nowIndexPot + 1);
                    String hisPictureName = hisTopLocalPicture.substring(hisIndexPot + 1);
                    if (!nowPictureName.equals(hisPictureName)) {
                        //如果从服务器获取的图片和本地不同，则下载
                        downLoadTitlePicture(url, type, path);
                    }
                } else {
                    //路径中没有文件名则重新下载
                    if ("0001".equals(type)) {
                        UserSpreManager.getInstance().setHomeTopLocalPicture("");
                    } else if ("0002".equals(type)) {
                        UserSpreManager.getInstance().setTopLocalPicture("");
                    }
                    downLoadTitlePicture(url, type, path);
                }
            } else {
                //本地文件不存在则下载
                if ("0001".equals(type)) {
                    UserSpreManager.getInstance().setHomeTopLocalPicture("");
                } else if ("0002".equals(type)) {
                    UserSpreManager.getInstance().setTopLocalPicture("");
                }
                downLoadTitlePicture(url, type, path);
            }
        }

    }

    /**
     * Runs only while attached and when PermissionUtili.checkPermission accepts both storage
     * permissions. The download runs on the shared pool. On success a "0001" picture is loaded
     * into ivTopBg if the file exists; other types are not displayed here.
     */
    public void downLoadTitlePicture(String PicUrl, String type, String path) {
        if (getActivity() == null) {
            return;
        }
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        //申请文件读取权限
        if (PermissionUtili.checkPermission(getActivity(), permissions, "需要设置手机权限", "需要获取读取手机文件权限，请到设置中设置应用权限。")) {

            ImageDownLoadBean infoBean = new ImageDownLoadBean();
            infoBean.setUrl(PicUrl);
            infoBean.setType(type);
            infoBean.setPath(path);
            new GetImageCacheAsyncTask(new GetImageCacheAsyncTask.DownLoadSuccessListener() {
                @Override
                public void downLoadSuccess(String type, String localPath) {
                    if ("0001".equals(type)) {
                        if (ivTopBg == null) {
                            return;
                        }
                        if (FileUtil.isFileExists(localPath)) {
                            ImageLoader.loadLocalImage(new File(localPath), ivTopBg, getResources().getColor(R.color.colorPrimary));
                        }
                    }
                }
            }).executeOnExecutor(ExecutorsUtil.getExecutorsThreadPool(), infoBean);
        }

    }

    /**
     * Called from the background task. It reads the database there and replaces the list contents
     * on the main thread, before the task's onPostExecute runs.
     */
    private synchronized void addTablayoutList() {
        // loadAll runs on the calling background thread, and only the list change is posted.
        final List<MainCategoryId> loaded = mainCategoryIdDao.loadAll();
        mHandle.post(new Runnable() {
            @Override
            public void run() {
                // Clearing before adding makes a repeated load replace the list instead of
                // appending to it.
                if (mTbList.size() > 0) {
                    mTbList.clear();
                }
                mTbList.addAll(loaded);
            }
        });
    }


    /**
     * Null until the stub is first inflated, then reused because a ViewStub can be inflated only
     * once.
     */
    private View emptyView;

    /**
     * With categories loaded, the empty view is hidden instead. Tapping the refresh text shows
     * progress and repeats getHomeCategory, whose callbacks hide the progress again.
     */
    private void showEmptyView() {
        if (mTbList.size() > 0) {
            hideEmptyView();
            return;
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        // ViewStub.inflate replaces the stub in the layout and returns the inflated root.
        emptyView = stubEmpty.inflate();
        ImageView imageView = (ImageView) emptyView.findViewById(R.id.imageView50);
        TextView textView = (TextView) emptyView.findViewById(R.id.txtGoshopping);
        textView.setVisibility(View.VISIBLE);
        textView.setText("点击刷新");
        imageView.setImageResource(R.drawable.icon_empty_order);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProgress("正在加载...");
                getHomeCategory();
            }
        });
    }

    private void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }


    /**
     * Needs at least two tabs. It expands the header and unlocks swiping before selecting the
     * second tab.
     */
    public void gotoSeeMore() {
        if (mSlidingTabLayout != null && mSlidingTabLayout.getTabCount() > 1 && mSlidingTabLayout.getTabAt(1) != null) {
            mAppBarLayout.setExpanded (true);
            mViewpager.setNoScroll(false);
            mSlidingTabLayout.getTabAt(1).select();
        }

    }

    public int getTabCount() {
        return mSlidingTabLayout.getTabCount();
    }

    /**
     * Last rain event received. It is reapplied on resume, when the fragment becomes visible and
     * on event type "0016".
     */
    private  RedBagsRainEvent redBagsRainEvent;

    /**
     * Sticky delivery replays the last posted event at registration, and main-thread mode keeps
     * the view work on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RedBagsRainEvent event) {
        redBagsRainEvent = event;
        initRedbagrainView(redBagsRainEvent);
    }

    /**
     * 初始化红包雨控件
     * @param event
     */
    private void initRedbagrainView(RedBagsRainEvent event) {
        // Before the rain starts, the animated button shows a countdown and tapping it does
        // nothing; with under one second left, for example 800 ms, the dialog opens. While the
        // rain runs, a tap opens the dialog, and it also opens automatically once if the replay
        // flag or the show flag is set. Each flag is cleared only while the fragment is visible,
        // so a hidden fragment tries again on the next call. Any other status hides the button and
        // asks for the floating ad.
        if (event != null && getView() != null) {
            if (RedBagsRainEvent.REDBAGSRAINSTATUS_COUNTDOWNSTART.equals(event.redbagsRainStatus)) {//红包雨还未开始,红包雨按钮展示,显示倒计时

                // The countdown animation is set only when the image is empty, so repeated
                // countdown events do not restart it.
                if(ivRedbagrain.getDrawable() == null) {
                    AnimationDrawable gifRedbagrain1 = (AnimationDrawable) getResources().getDrawable(R.drawable.gif_redbagrain);
                    ivRedbagrain.setImageDrawable(gifRedbagrain1);
                    if (!gifRedbagrain1.isRunning()) {
                        gifRedbagrain1.start();
                    }
                }
                redBagRain.setVisibility(View.VISIBLE);
                imgFloatingAd.setVisibility(View.GONE);
                setRedPacketCountDownTimeVisibility();
                // Tool.timeParse formats the remaining milliseconds for the label.
                tvRedbagrain.setText(Tool.timeParse(event.redbagsRainUnstartCountDownTime));

                //倒計時准备开始
                if (event.redbagsRainUnstartCountDownTime < 1000) {
                    showRedBagRainCountDownDialog(event);
                }
                redBagRain.setOnClickListener(v->{
                });
            } else if (RedBagsRainEvent.REDBAGSRAINSTATUS_STARTING.equals(event.redbagsRainStatus)) {//红包雨已开始,红包雨按钮展示,请点击
                // In the running state the animation is replaced on every call, unlike in the
                // countdown state.
                ivRedbagrain.clearAnimation();
                AnimationDrawable gifRedbagrain = (AnimationDrawable) getResources().getDrawable(R.drawable.gif_redbagrain);
                ivRedbagrain.setImageDrawable(gifRedbagrain);
                if (!gifRedbagrain.isRunning()) {
                    gifRedbagrain.start();
                }

                redBagRain.setVisibility(View.VISIBLE);
                imgFloatingAd.setVisibility(View.GONE);
                setRedPacketClickTextVisibility();

                redBagRain.setOnClickListener(view -> showRedBagRainCountDownDialog(event));
                //初始化再玩一局
                if (UserSpreManager.getInstance().getRedPacketgameAgainAble()) {
                    showRedBagRainCountDownDialog(event);
                    if (isVisible()) {
                        UserSpreManager.getInstance().setRedPacketgameAgainAble(false);
                    }
                } else {
                    //提示红包雨开始
                    if (UserSpreManager.getInstance().setIsShowRedRain()) {
                        showRedBagRainCountDownDialog(event);
                        if (isVisible()) {
                            UserSpreManager.getInstance().setIsShowRedRain(false);
                        }
                    }
                }
            } else {
                redBagRain.setVisibility(View.GONE);
                //去掉红包雨,恢复其他按钮
                redBagRain.setOnClickListener(v->{
                });
                getFloatingWindowAd();
            }
        }
    }

    /**
     * Created on first use and reused afterwards.
     */
    private RedBagRainCountDownDialog redBagDialog;

    /**
     * Does nothing while the fragment is not visible, and does not call show again on a dialog
     * that is already showing.
     */
    private void showRedBagRainCountDownDialog(RedBagsRainEvent event) {
        if (isVisible()) {
            if (redBagDialog == null) {
                redBagDialog = new RedBagRainCountDownDialog(getActivity(), event.couponRainInfoModel, redBagRainCountDownDialogCountDownEndListener);
            }
            // A rain with another id is pushed into the existing dialog instead of creating a new
            // one.
            if (!redBagDialog.getCouponRainInfoModel().getId().equals(event.couponRainInfoModel.getId())) {
                redBagDialog.setCouponRainInfoModel(event.couponRainInfoModel);
            }
            if (!redBagDialog.isShowing()) {
                redBagDialog.show();
            }
        }
    }


    /**
     * When the dialog's countdown ends, the user joins the rain through couponRainParticipate.
     */
    private RedBagRainCountDownDialogCountDownEndListener redBagRainCountDownDialogCountDownEndListener = couponRainInfoModel -> couponRainParticipate(couponRainInfoModel);


    /**
     * 参与红包雨活动
     */
    private void couponRainParticipate(CouponRainInfoModel couponRainInfoModel) {
        // On success the sticky end event is posted first, and this fragment also receives it
        // through onMessageEvent. The game screen opens only when a record id came back, and it
        // receives the rain model, the record id and the rain type. A failure only hides the
        // button.
        showProgress();
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        CouponRainParticipateRequest request = new CouponRainParticipateRequest(memberId, couponRainInfoModel.getId());
        addSubscription(new InterfaceManager().couponRainParticipate(request, new ResultResponseListener<CouponRainParticipateResponse>() {
            @Override
            public void success(CouponRainParticipateResponse couponRainParticipateResponse, String method, String responseId, String remoteLinkAddress) {
                closeProgress();

                EventBus.getDefault().postSticky(new RedBagsRainEvent(0, RedBagsRainEvent.REDBAGSRAINSTATUS_STARTEND, null));
                // A missing response or an empty record id skips the game screen, even though the
                // end event was already posted.
                if (couponRainParticipateResponse != null
                        && !TextUtils.isEmpty(couponRainParticipateResponse.getRecordId())) {
                    Intent intent = new Intent(getActivity(), RedBagRainGameActivity_.class);
                    intent.putExtra("CouponRainInfoModel", couponRainInfoModel);
                    intent.putExtra("recordId", couponRainParticipateResponse.getRecordId());
                    intent.putExtra("rainType", couponRainParticipateResponse.getRainType());
                    startActivity(intent);
                }
            }

            @Override
            public void fialed(String method, String responseId, boolean stateByConnectType) {
                closeProgress();
                redBagRain.setVisibility(View.GONE);
            }
        }));
    }

    /**
     * 只显示红包雨倒计时
     */
    private void setRedPacketCountDownTimeVisibility() {
        // Countdown layout: the time and its label are shown and the tap hint is hidden.
        // setRedPacketClickTextVisibility sets the opposite.
        tvRedbagrain.setVisibility(View.VISIBLE);
        tvRedbagrainText.setVisibility(View.VISIBLE);
        tv_redbagrainClickText.setVisibility(View.GONE);
    }

    /**
     * 只显示红包雨点击文字
     */
    private void setRedPacketClickTextVisibility() {
        tvRedbagrain.setVisibility(View.GONE);
        tvRedbagrainText.setVisibility(View.GONE);
        tv_redbagrainClickText.setVisibility(View.VISIBLE);
    }

    /**
     * Event type "0016" reapplies the last stored rain event, if there is one.
     */
    @Subscribe
    public void todoRedRain(EventBusNormal eventbus) {
        if (eventbus != null && "0016".equals(eventbus.getType())) {
            if(redBagsRainEvent != null){
                initRedbagrainView(redBagsRainEvent);
            }
        }
    }

    /**
     * 获取弹窗广告图/首页悬浮窗
     *
     */
    private void getFloatingWindowAd() {
        // A failed request leaves the ad's visibility as it was. The click handler keeps the
        // response and passes its parsed link type and link value to IntentMethod.
        PushcodeRequest request = new PushcodeRequest();
        addSubscription(new InterfaceManager().getFloatingWindowAd(request, new ResultResponseListener<GetFloatingWindowAdResponse>() {
            @Override
            public void success(GetFloatingWindowAdResponse response, String method, String responseId, String remoteLinkAddress) {
                // A position containing "1" shows the ad here. A tap on an ad without a link type
                // does nothing.
                if (response != null && response.getPosition() != null && response.getPosition().contains("1")) {
                    ImageLoader.loadImage(response.getPic(),imgFloatingAd);
                    imgFloatingAd.setVisibility(View.VISIBLE);
                    imgFloatingAd.setOnClickListener(view -> {
                        if (TextUtils.isEmpty(response.getLinkType())) return;
                        new IntentMethod().intentResourceBannerMethod((BaseActivity) getActivity(),Integer.parseInt(response.getLinkType()),response.getLinkValue());
                    });
                } else {
                    imgFloatingAd.setVisibility(View.GONE);
                }
            }

            @Override
            public void fialed(String method, String responseId, boolean stateByConnectType) {
            }
        }));
    }


}
