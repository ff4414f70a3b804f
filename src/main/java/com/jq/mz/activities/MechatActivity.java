/*
 * Shows one merchant's shop. The screen has a collapsing header with the shop name, the collect
 * label and three review scores, a top tab strip bound to a pager of shop pages, and a four-tab
 * bottom bar. It is the view side of MechatContract: afterView reads the Intent extras, builds the
 * MatchPresenterImpl and starts the shop info request, and the header and pager are then filled
 * through the View callbacks such as setMechatView, setBannerBack and initViewPager. The app bar's
 * collapse fraction is kept in fractionHome, so the scroll, page and bottom-tab listeners can all
 * decide whether the home tab shows the shop logo. The search and shop info screens are started
 * for results, which feed back into the product page or the collect state.
 */
package com.jq.mz.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.activities.customservice.ChatListActivity;
import com.jq.mz.adapters.ComFragmentAdapter;
import com.jq.mz.contract.MechatContract;
import com.jq.mz.fragments.MechatActiveFragment;
import com.jq.mz.fragments.MechatActiveFragment_;
import com.jq.mz.fragments.MechatAdvanceFragment;
import com.jq.mz.fragments.MechatAdvanceFragment_;
import com.jq.mz.fragments.MechatHomeFragment;
import com.jq.mz.fragments.MechatHomeFragment_;
import com.jq.mz.fragments.MechatProductFragment;
import com.jq.mz.fragments.MechatProductFragment_;
import com.jq.mz.fragments.MechatStoryFragment;
import com.jq.mz.fragments.MechatStoryFragment_;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.EventBusNormal;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.MechtShopCouponListModel;
import com.jq.mz.network.models.responses.MchtShopInfoResponse;
import com.jq.mz.network.models.responses.ShopDecorateInfoResponse;
import com.jq.mz.presenterimpl.MatchPresenterImpl;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.StatusBarUtil;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.widget.NoScrollViewPager;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.CallAlertDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifImageView;

@EActivity(R.layout.activity_mechat)
public class MechatActivity extends BaseActivity implements MechatContract.View {

    @ViewById(R.id.bar_back)
    ImageView bar_back;
    @ViewById(R.id.tv_mechat_name)
    TextView tv_mechat_name;
    @ViewById(R.id.tv_savemechat)
    TextView tv_savemechat;
    @ViewById(R.id.tv_manage_self)
    TextView tvManageSelf;
    @ViewById(R.id.img_more)
    ImageView img_more;
    @ViewById(R.id.tv_product_introduct)
    TextView tvProductIntroduct;
    @ViewById(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @ViewById(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @ViewById(R.id.mCollapsingToolbarLayout)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @ViewById(R.id.searchIcon)
    ImageView searchIcon;
    @ViewById(R.id.mViewpager)
    NoScrollViewPager mViewpager;
    @ViewById(R.id.bottom_tablayout)
    TabLayout bottom_tablayout;
    @ViewById(R.id.mSlidingTabLayout)
    TabLayout mSlidingTabLayout;
    @ViewById(R.id.mToolbar)
    Toolbar mToolbar;
    @ViewById(R.id.mNavbar)
    ImageView mNavbar;
    @ViewById(R.id.fl_empty)
    FrameLayout fl_empty;
    @ViewById(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * Holds the error text that showEmptyPage writes under the empty layout.
     */
    @ViewById(R.id.textView191)
    TextView tv_empty_des;

    /**
     * Created only in initViewPager, after the presenter has answered. onRefresh checks it for
     * null. setCollectView, setMechatHomeLoadData, notifyChildMechatStatu, requestProductData and
     * the tab reselect handler all assume initViewPager has already run.
     */
    private ComFragmentAdapter comFragmentAdapter;
    /**
     * Pages in pager order: home, product, advance, and story only when the shop has one. The
     * fixed indices used elsewhere, 0 for home and 1 for product, depend on this order.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Titles for the top tabs. They are appended in initViewPager before the adapter is set,
     * because getTabView looks them up by the same index as the tab.
     */
    List<String> listMenu = new ArrayList<>();
    private String mchtId;
    /**
     * These values are meant for the viewpagerSetCurrentItem extra, which goes straight to
     * mViewpager.setCurrentItem. Without the extra the pager opens on page 0.
     */
    public static final int VIEWPAGERSETCURRENTITEM_HOME = 0;//默认店铺为首页
    public static final int VIEWPAGERSETCURRENTITEM_PRODUCT = 1;//默认为商品
    public static final int VIEWPAGERSETCURRENTITEM_ACTIVE = 2;//上新
    public static final int VIEWPAGERSETCURRENTITEM_ADVANCE = 3;//钜惠
    public static final int VIEWPAGERSETCURRENTITEM_STORY = 4;//故事
    /**
     * Holds "1" for collected and "0" for not collected. It stays empty until the shop info or a
     * collect result arrives. isCollectMecht compares it with "1", so the empty start reads as not
     * collected. onDestroy may post this value on the event bus.
     */
    private String collectStatus = "";

    /**
     * Read from the Intent in afterView, but applied only at the end of initViewPager, once the
     * adapter exists.
     */
    private int viewpagerSetCurrentItem;
    /**********
     * 刷新传值时用*********
     ****************/
    private String brandId, classId, productTypeId, searchName, searchNameDes;
    /**
     * The popup last built by showPopupWindow; canclePopWindows dismisses it.
     */
    PopupWindow popupWindow;
    /**
     * Set by the public collectuonShop and consumed once by the next setCollectView, which then
     * calls getCoupon on the home page. A collect started from the header label in clickListener
     * leaves this false.
     */
    private boolean fromHomePage;
    /**
     * Name of the calling screen from the "from" extra. It is null when the extra is absent, which
     * is why onDestroy checks it before comparing.
     */
    private String from = "";

    @AfterViews
    void afterView() {
        // 沉浸状态栏
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            // Clearing the translucent flag and requesting a fullscreen layout lets content draw
            // under the status bar; the bar itself is made transparent on Lollipop and later.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            StatusBarUtil.setStatusBar(getActivity(), false, false);
        }
        StatusBarUtil.setStatusTextColor(false, MechatActivity.this, true);
        // The app bar and collapsing layout are sized to the status bar height plus 110dp, so the
        // header content stays below the status bar the layout now draws under. Example: with
        // 110dp scaled to 330px at density 3 and a 72px status bar, both become 402px high.
        int height = Utils.getStatusBarHeight(this);
        android.view.ViewGroup.LayoutParams linearParams = mAppBarLayout.getLayoutParams();
        linearParams.width = Tool.getScreenWidth(this);
        linearParams.height = height + Utils.dip2px(this, 110);
        mAppBarLayout.setLayoutParams(linearParams);
        ViewGroup.LayoutParams linearParams2 = mCollapsingToolbarLayout.getLayoutParams();
        linearParams2.width = Tool.getScreenWidth(this);
        linearParams2.height = height + Utils.dip2px(this, 110);
        mCollapsingToolbarLayout.setLayoutParams(linearParams2);
        // mchtId and mchtCode come from the Intent and are null when missing. Both go to the
        // presenter through initDatapara, and later lookups use presenter.getMchtId().
        mchtId = getIntent().getStringExtra("mchtId");
        String mchtCode = getIntent().getStringExtra("mchtCode");
        viewpagerSetCurrentItem = getIntent().getIntExtra("viewpagerSetCurrentItem", VIEWPAGERSETCURRENTITEM_HOME);
        // presenter is assigned only in setPresenter, and the next line already calls it, so
        // constructing MatchPresenterImpl must have delivered it by then. mechatPreIml is kept so
        // onDestroy can detach the view.
        mechatPreIml = new MatchPresenterImpl(this);
        presenter.initDatapara(mchtId, mchtCode);
        from = getIntent().getStringExtra("from");
        // While collapsed, the status bar area is painted with the same top background that the
        // toolbar takes when fully collapsed.
        mCollapsingToolbarLayout.setStatusBarScrim(getResources().getDrawable(R.drawable.ico_mechat_top_bg));
        // initData only starts the shop info request, so the pager does not exist yet when the
        // listeners are attached. initEvent runs before initBottomMenu, so the bottom-tab listener
        // is already registered when the tabs are added.
        initData();
        initEvent();
        initBottomMenu();
    }

    /**
     * Builds the four bottom tabs from TabInfo pairs; only the first is added in the selected
     * state. Positions 0 to 3 are the cases handled by the tab listener in initEvent: home page,
     * product page, search and customer service.
     */
    private void initBottomMenu() {
        List<TabInfo> tabInfoList = new ArrayList<>();
        tabInfoList.add(new TabInfo(R.drawable.tab_mechat_home, R.string.tab_home));
        tabInfoList.add(new TabInfo(R.drawable.tab_mechat_product, R.string.tab_mechat_product));
        tabInfoList.add(new TabInfo(R.drawable.tab_mechat_fenlei, R.string.tab_mechat_fenlei));
        tabInfoList.add(new TabInfo(R.drawable.tab_mechat_server, R.string.tab_mechat_server));

        for (int i = 0; i < tabInfoList.size(); i++) {
            TabInfo tabInfo = tabInfoList.get(i);
            TabLayout.Tab tab = bottom_tablayout.newTab().setCustomView(createTabView(tabInfo.iconResId, tabInfo.titleResId));
            bottom_tablayout.addTab(tab, i == 0);
        }
    }

    /**
     * Called after a collect toggle and from onActivityResult with the info page's result. It
     * stores "1" or "0" and swaps the label. When the toggle came through collectuonShop, it also
     * asks page 0 for coupons once, and only if that page is a MechatHomeFragment.
     */
    @Override
    public void setCollectView(boolean isCollect) {
        collectStatus = isCollect ? "1" : "0";
        String collectLab = isCollect ? "已收藏" : "收藏";
        tv_savemechat.setText(collectLab);
        if (fromHomePage) {
            fromHomePage = false;
            BaseFragment baseFragment = (BaseFragment) comFragmentAdapter.getItem(0);
            if (baseFragment instanceof MechatHomeFragment) {
                ((MechatHomeFragment) baseFragment).getCoupon();
            }
        }
    }

    /**
     * Fills the header from the shop info: the name, the collect label and status, the self-run
     * tag (shown only when getManageSelf is "1"), and one line with the three average scores.
     */
    @Override
    public void setMechatView(MchtShopInfoResponse mchtShopInfoResponse) {
        tv_mechat_name.setText(mchtShopInfoResponse.getShopName());
        String collectLab = mchtShopInfoResponse.isCollectuonShop() ? "已收藏" : "收藏";
        collectStatus = mchtShopInfoResponse.isCollectuonShop() ? "1" : "0";
        tv_savemechat.setText(collectLab);

        if ("1".equals(mchtShopInfoResponse.getManageSelf())) {//平台自营
            tvManageSelf.setVisibility(View.VISIBLE);
        } else {
            tvManageSelf.setVisibility(View.GONE);
        }

        // An empty score is replaced by "5.00". Every score is followed by three spaces.
        // With all scores empty the text is "商品描述：5.00   卖家服务：5.00   物流服务：5.00   ".
        StringBuffer sb = new StringBuffer();
        sb.append("商品描述：");
        if (!TextUtils.isEmpty(mchtShopInfoResponse.getProductAvgScore())) {
            sb.append(mchtShopInfoResponse.getProductAvgScore()).append("   ");
        } else {
            sb.append("5.00   ");
        }
        sb.append("卖家服务：");
        if (!TextUtils.isEmpty(mchtShopInfoResponse.getMchtAvgScore())) {
            sb.append(mchtShopInfoResponse.getMchtAvgScore()).append("   ");
        } else {
            sb.append("5.00   ");
        }
        sb.append("物流服务：");
        if (!TextUtils.isEmpty(mchtShopInfoResponse.getWuliuAvgScore())) {
            sb.append(mchtShopInfoResponse.getWuliuAvgScore()).append("   ");
        } else {
            sb.append("5.00   ");
        }

        tvProductIntroduct.setText(sb);
    }

    /**
     * A non-empty background value is loaded onto the app bar by ImageLoader, with the default
     * header drawable as the fallback. An empty or null value sets that default drawable directly.
     */
    @Override
    public void setBannerBack(String realBackResouse) {
        if (!TextUtils.isEmpty(realBackResouse)) {
            ImageLoader.loadRealBackresouse(realBackResouse, mAppBarLayout, R.drawable.ico_mechat_default_top_bg);
        } else {
            mAppBarLayout.setBackgroundResource(R.drawable.ico_mechat_default_top_bg);
        }
    }

    /**
     * Called with the shop's story flag. Each page gets the presenter's mchtId as its "mchtId"
     * argument. The story page and its title are added only when hasStory is exactly "1".
     */
    @Override
    public void initViewPager(String hasStory) {
        listMenu.add("首页");
        listMenu.add("商品");
        listMenu.add("上新");
        //增加fragment
        MechatHomeFragment mechatHomeFragment = MechatHomeFragment_.builder().build();
        Bundle arguments = new Bundle();
        arguments.putString("mchtId", presenter.getMchtId());
        mechatHomeFragment.setArguments(arguments);

        MechatProductFragment mechatProductFragment = MechatProductFragment_.builder().build();
        Bundle arguments1 = new Bundle();
        arguments1.putString("mchtId", presenter.getMchtId());
        mechatProductFragment.setArguments(arguments1);

        MechatActiveFragment mechatActiveFragment = MechatActiveFragment_.builder().build();
        Bundle activeBundle = new Bundle();
        activeBundle.putString("mchtId", presenter.getMchtId());
        mechatActiveFragment.setArguments(activeBundle);

        MechatAdvanceFragment mechatAdvanceFragment = MechatAdvanceFragment_.builder().build();
        Bundle advanceBundle = new Bundle();
        advanceBundle.putString("mchtId", presenter.getMchtId());
        mechatAdvanceFragment.setArguments(advanceBundle);

        fragmentList.add(mechatHomeFragment);
        fragmentList.add(mechatProductFragment);
        fragmentList.add(mechatAdvanceFragment);
        //判断是否有故事数据
        if (!TextUtils.isEmpty(hasStory) && "1".equals(hasStory)) {
            listMenu.add("故事");
            MechatStoryFragment mechatStoryFragment = MechatStoryFragment_.builder().build();
            Bundle storyBundle = new Bundle();
            storyBundle.putString("mchtId", presenter.getMchtId());
            mechatStoryFragment.setArguments(storyBundle);
            fragmentList.add(mechatStoryFragment);
        }
        // With the offscreen limit equal to the page count (3 without a story, 4 with one), the
        // pager keeps every page when the user moves away.
        mViewpager.setOffscreenPageLimit(fragmentList.size());
        comFragmentAdapter = new ComFragmentAdapter(getSupportFragmentManager(), fragmentList);
        mViewpager.setAdapter(comFragmentAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter. That is why the custom title
        // views are set afterwards, one per tab, each taking its text from listMenu at the same
        // index.
        mSlidingTabLayout.setupWithViewPager(mViewpager);
        mSlidingTabLayout.setTabMode(TabLayout.MODE_FIXED);//不滑动
        for (int i = 0; i < mSlidingTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mSlidingTabLayout.getTabAt(i);
            if (tab != null)
                tab.setCustomView(getTabView(i));
        }
        //设置进入展示哪个fragment
        mViewpager.setCurrentItem(viewpagerSetCurrentItem);
    }

    /**
     * Only triggers the presenter's shop info request with this activity as the context; the
     * header and pager are built by the View callbacks, not here.
     */
    private void initData() {
        presenter.getMchtShopInfo(getActivity());
    }

    /**
     * Opens the in-shop result list for one keyword, with every other filter empty. Unlike
     * intentMechatSearch, it does not wait for a result, and it uses this activity's mchtId field
     * rather than the presenter's.
     */
    public void searchProductbySearchName(String searchName) {
        Intent intent = new Intent(getActivity(), MechatSearchMallListActivity_.class);
        intent.putExtra("repStatus", presenter.getRepStatus());
        intent.putExtra("mchtId", mchtId);
        intent.putExtra("brandId", "");
        intent.putExtra("classId", "");
        intent.putExtra("productTypeId", "");
        intent.putExtra("searchName", searchName);
        intent.putExtra("searchNameDes", "");
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void setMechatHomeLoadData(boolean loadError, ShopDecorateInfoResponse shopDecorateInfoResponse) {
        if (loadError) {
            // Forwards only when loadError is true, to the adapter's page 0 (after a restore, the
            // page the pager shows). The cast relies on index 0 always being MechatHomeFragment.
            MechatHomeFragment homeFragment = (MechatHomeFragment) comFragmentAdapter.getItem(0);
            homeFragment.setAdapterNotify(shopDecorateInfoResponse);
        }
    }

    /**
     * Passes the merchant status code and text to every page in the adapter. The dispatch is by
     * type, because each fragment class declares its own notifyChildMechatStatu. A page of any
     * other type is skipped.
     */
    @Override
    public void notifyChildMechatStatu(String status, String statusStr) {
        for (int i = 0; i < comFragmentAdapter.getCount(); i++) {
            Fragment fragment = comFragmentAdapter.getItem(i);
            if (fragment instanceof MechatProductFragment) {
                MechatProductFragment mechatFragment = (MechatProductFragment) fragment;
                mechatFragment.notifyChildMechatStatu(status, statusStr);
            } else if (fragment instanceof MechatAdvanceFragment) {
                MechatAdvanceFragment mechatAdvanceFragment = (MechatAdvanceFragment) fragment;
                mechatAdvanceFragment.notifyChildMechatStatu(status, statusStr);
            } else if (fragment instanceof MechatActiveFragment) {
                MechatActiveFragment mechatActiveFragment = (MechatActiveFragment) fragment;
                mechatActiveFragment.notifyChildMechatStatu(status, statusStr);
            } else if (fragment instanceof MechatHomeFragment) {
                MechatHomeFragment mechatHomeFragment = (MechatHomeFragment) fragment;
                mechatHomeFragment.notifyChildMechatStatu(status, statusStr);
            } else if (fragment instanceof MechatStoryFragment) {
                MechatStoryFragment mechatStoryFragment = (MechatStoryFragment) fragment;
                mechatStoryFragment.notifyChildMechatStatu(status, statusStr);
            }
        }
    }

    /**
     * Lets pages read the presenter's stored decoration data through the activity, without holding
     * the presenter themselves.
     */
    public ShopDecorateInfoResponse getShopDecorateInfoResponse() {
        return presenter.getShopDecorateInfoResponse();
    }

    /**
     * Lets pages read the presenter's stored coupon list through the activity.
     */
    public List<MechtShopCouponListModel> getMechtShopCouponList() {
        return presenter.getMechtShopCouponList();
    }

    /**
     * The last collapse fraction, from 0 when expanded to 1 when fully collapsed. It is kept so
     * page and tab changes can restore the home tab's look without waiting for a new offset event.
     */
    private float fractionHome = 0;

    //初始
    private void initEvent() {
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset runs from 0 down to minus the total scroll range. For example,
                // -150 over a range of 300 gives 0.5. Only exactly 1 counts as collapsed, which
                // switches the toolbar to the header image; any other value makes it transparent.
                float fraction = Math.abs(verticalOffset * 1.f) / appBarLayout.getTotalScrollRange();
                if (fraction == 1) {
                    mToolbar.setBackgroundResource(R.drawable.ico_mechat_top_bg);
                } else {
                    mToolbar.setBackgroundResource(R.color.transparent);
                }
                fractionHome = fraction;
                changeHomeItemView(fraction);
            }
        });

        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the page at the left edge of the current scroll. On page 0 the
                // stored fraction decides the home tab's look; any other page restores its icon
                // and title.
                if (position == 0) {
                    changeHomeItemView(fractionHome);
                } else {
                    changeHomeItemView(0f);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Pull-to-refresh is forwarded to whichever page is current, by type. Nothing happens
        // before initViewPager has built the adapter. finishLoadmore is the method in this class
        // that ends the refresh state.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                int currentItem = mViewpager.getCurrentItem();
                if (comFragmentAdapter == null) return;
                BaseFragment baseFragment = (BaseFragment) comFragmentAdapter.getItem(currentItem);
                if (baseFragment instanceof MechatHomeFragment) {
                    MechatHomeFragment fragment = (MechatHomeFragment) baseFragment;
                    fragment.refreshData();
                } else if (baseFragment instanceof MechatProductFragment) {
                    MechatProductFragment fragment = (MechatProductFragment) baseFragment;
                    fragment.refreshData();
                } else if (baseFragment instanceof MechatActiveFragment) {
                    MechatActiveFragment fragment = (MechatActiveFragment) baseFragment;
                    fragment.refreshData();
                } else if (baseFragment instanceof MechatAdvanceFragment) {
                    MechatAdvanceFragment fragment = (MechatAdvanceFragment) baseFragment;
                    fragment.refreshData();
                } else if (baseFragment instanceof MechatStoryFragment) {
                    MechatStoryFragment fragment = (MechatStoryFragment) baseFragment;
                    fragment.refreshData();
                }
            }
        });

        bottom_tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Positions 0 and 1 move the pager to the same index and update the home tab's
                // look first. Position 2 opens search, and position 3 starts the chat list for
                // this shop.
                switch (position) {
                    case 0:
                    case 1:
                        if (position == 0) {
                            changeHomeItemView(fractionHome);
                        } else {
                            changeHomeItemView(0f);
                        }
                        mViewpager.setCurrentItem(position);
                        break;
                    case 2:
                        //搜索
                        intentMechatSearch();
                        break;
                    case 3:
                        //客服
                        ChatListActivity.start(mchtId);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting home or product scrolls back to the top: the app bar is expanded through
            // its behavior, then the page's own scrollToTop runs. Reselecting 2 or 3 repeats their
            // action, because a tab that stays selected gets no second onTabSelected.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                switch (position) {
                    case 0:
                    case 1:
                        //置顶
                        AppBarLayout appBarLayout = mAppBarLayout;
                        CoordinatorLayout.Behavior<AppBarLayout> behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
                        //确定AppBarLayout起码是以Behavior存在，而不是CoordinatorLayout（FrameLayout没有behavior
                        if (behavior instanceof AppBarLayout.Behavior) {
                            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                            // An offset of 0 is the fully expanded position, so only a bar that is
                            // partly or fully collapsed is moved.
                            if (appBarLayoutBehavior.getTopAndBottomOffset() != 0) {
                                appBarLayoutBehavior.setTopAndBottomOffset(0);
                            }
                        }
                        // position is used as the adapter index here, so tab 0 reaches the home
                        // page and tab 1 the product page.
                        BaseFragment baseFragment = (BaseFragment) comFragmentAdapter.getItem(position);
                        if (baseFragment instanceof MechatHomeFragment) {
                            MechatHomeFragment fragment = (MechatHomeFragment) baseFragment;
                            fragment.scrollToTop();
                        } else if (baseFragment instanceof MechatProductFragment) {
                            MechatProductFragment fragment = (MechatProductFragment) baseFragment;
                            fragment.scrollToTop();
                        } else if (baseFragment instanceof MechatActiveFragment) {
                            MechatActiveFragment fragment = (MechatActiveFragment) baseFragment;
                            fragment.scrollToTop();
                        } else if (baseFragment instanceof MechatAdvanceFragment) {
                            MechatAdvanceFragment fragment = (MechatAdvanceFragment) baseFragment;
                            fragment.scrollToTop();
                        } else if (baseFragment instanceof MechatStoryFragment) {
                            MechatStoryFragment fragment = (MechatStoryFragment) baseFragment;
                            fragment.scrollToTop();
                        }
                        mViewpager.setCurrentItem(position);
                        break;
                    case 2:
                        //搜索
                        intentMechatSearch();
                        break;
                    case 3:
                        //客服
                        ChatListActivity.start(mchtId);
                        break;
                }
            }
        });
    }

    /**
     * Ends the pull-to-refresh state, and returns without effect if the views have not been bound
     * yet.
     */
    public void finishLoadmore() {
        if (refreshLayout == null) return;
        refreshLayout.finishRefresh();
    }

    /**
     * Replaces the shop with the empty layout and the error text, hides the header, and makes the
     * empty layout's nav bar icon close the activity.
     */
    @Override
    public void showEmptyPage(String errorMsg) {
        fl_empty.setVisibility(View.VISIBLE);
        mNavbar.setOnClickListener(view -> finish());
        tv_empty_des.setText(errorMsg);
        mAppBarLayout.setVisibility(View.GONE);
    }

    /**
     * The shop name and the imgRight view both open the shop info page. The collect label toggles
     * through the presenter directly, without setting fromHomePage, so no coupon reload follows.
     */
    @Click({R.id.bar_back, R.id.tv_mechat_name, R.id.ll_search, R.id.tv_savemechat, R.id.imgRight, R.id.img_more})
    public void clickListener(View v) {
        switch (v.getId()) {
            case R.id.bar_back:
                finish();
                break;
            case R.id.tv_mechat_name://店铺名称
            case R.id.imgRight://店铺详情
                intentShopInfoPage();
                break;
            case R.id.ll_search://搜索
                intentMechatSearch();
                break;
            case R.id.img_more://更多
                showPopupWindow(img_more);
                break;
            case R.id.tv_savemechat://收藏店铺
                presenter.collectuonShop();
                break;
        }
    }

    /**
     * Builds a top tab's title view from item_select_coupon, with white text. i must be a valid
     * index into listMenu, which initViewPager fills before calling this.
     */
    public View getTabView(int i) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_select_coupon, null);
        TextView textView = (TextView) v.findViewById(R.id.homeTitle);
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setText(listMenu.get(i));
        return v;
    }

    /**
     * Created on the first showServerNotopenDialog and kept for later calls.
     */
    CallAlertDialog callAlertDialog;

    /**
     * Shows a call prompt for a shop without customer service. A kept dialog that is not showing
     * is shown again as it was built. In every other case a new dialog is created, shown and then
     * filled with the platform hotline and working hours from UserSpreManager; a null value
     * becomes empty text.
     */
    @Override
    public void showServerNotopenDialog() {
        if (callAlertDialog != null && !callAlertDialog.isShowing()) {
            callAlertDialog.show();
        } else {
            callAlertDialog = new CallAlertDialog(getActivity(), true);
            callAlertDialog.show();
            callAlertDialog.setTitle("商家未开通客服，请联系平台热线");
            callAlertDialog.setTitleStyle(Typeface.NORMAL);
            Drawable drawable = getResources().getDrawable(R.drawable.ic_danger_tip);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            callAlertDialog.setTitleDrawable(drawable, null, null, null, getResources().getDimensionPixelOffset(R.dimen.dp_10));
            callAlertDialog.setTitleTextSize(16);//设置标题字体大小
            callAlertDialog.setRightText("拨打");
            callAlertDialog.setLeftColor(R.color.color_333333);
            callAlertDialog.setRightColor(R.color.color_333333);
            callAlertDialog.setContent(UserSpreManager.getInstance().getCustomerServiceMobile() == null ? "" : UserSpreManager.getInstance().getCustomerServiceMobile());
            callAlertDialog.setSubContent(UserSpreManager.getInstance().getCustomerServiceWorkTime() == null ? "" : UserSpreManager.getInstance().getCustomerServiceWorkTime());

            callAlertDialog.setOnPositiveListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The number is read again from UserSpreManager at click time, not taken from
                    // the dialog's text.
                    Tool.intentPhone(getActivity(), UserSpreManager.getInstance().getCustomerServiceMobile());
                    callAlertDialog.dismiss();
                }
            });
        }
    }

    /**
     * Pairs one bottom tab's icon and title resources for initBottomMenu.
     */
    private class TabInfo {
        public TabInfo(@DrawableRes int iconResId, @StringRes int titleResId) {
            this.iconResId = iconResId;
            this.titleResId = titleResId;
        }

        @DrawableRes
        private int iconResId;

        @StringRes
        private int titleResId;
    }

    /**
     * Inflates item_seelct_mechat. Besides homeIcon and homeTitle, this layout holds img_shoplogo,
     * which changeHomeItemView toggles on the first tab.
     */
    private View createTabView(@DrawableRes int drawableResId, @StringRes int titleResId) {
        View v = getLayoutInflater().inflate(R.layout.item_seelct_mechat, null);
        ImageView imageView = (ImageView) v.findViewById(R.id.homeIcon);
        imageView.setImageResource(drawableResId);
        TextView textView = (TextView) v.findViewById(R.id.homeTitle);
        textView.setText(titleResId);
        return v;
    }

    /**
     * 首页页签在顶部栏完全折叠且位于首页时显示店铺logo
     */
    private void changeHomeItemView(float alpha) {
        // Tab 0 must already exist, so this relies on initBottomMenu having added the bottom tabs.
        TabLayout.Tab tabAt = bottom_tablayout.getTabAt(0);
        View customView = tabAt.getCustomView();
        if (customView != null) {

            ImageView imageView = (ImageView) customView.findViewById(R.id.homeIcon);
            TextView textView = (TextView) customView.findViewById(R.id.homeTitle);
            GifImageView shopLogo = (GifImageView) customView.findViewById(R.id.img_shoplogo);

            if (alpha == 1 && mViewpager.getCurrentItem() == 0) {
                imageView.setVisibility(View.GONE);
                textView.setVisibility(View.GONE);
                shopLogo.setVisibility(View.VISIBLE);
                if (presenter.getMchtShopInfoResponse() != null) {
                    ImageLoader.loadImageRadio(presenter.getMchtShopInfoResponse().getShopLogo(), shopLogo, 50, R.drawable.comment_shop_logo);
                }
            } else {
                customView.findViewById(R.id.homeIcon).setVisibility(View.VISIBLE);
                textView.setVisibility(View.VISIBLE);
                shopLogo.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Opens the login screen with resultLogin set to true, for the presenter to call through the
     * View contract.
     */
    @Override
    public void intentLogin() {
        Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
        intent.putExtra("resultLogin", true);
        startActivity(intent);
    }

    /**
     * Opens the search screen with the last returned filters and the presenter's shop id and
     * repStatus. The reply arrives in onActivityResult under 12018.
     */
    private void intentMechatSearch() {
        Intent intent = new Intent(getActivity(), MechatSearchActivity_.class);
        intent.putExtra("brandId", brandId);
        intent.putExtra("mchtId", presenter.getMchtId());
        intent.putExtra("repStatus", presenter.getRepStatus());
        intent.putExtra("classId", classId);
        intent.putExtra("productTypeId", productTypeId);
        intent.putExtra("searchName", searchName);
        intent.putExtra("searchNameDes", searchNameDes);
        startActivityForResult(intent, 12018);
    }

    /**
     * Passes the cached shop info, which may be null before it loads, and the shop id to the info
     * screen. Its result under 12019 carries the collect state back.
     */
    private void intentShopInfoPage() {
        Intent intent = new Intent(getActivity(), MechatInfoActivity_.class);
        intent.putExtra("ShopInfoResponse", presenter.getMchtShopInfoResponse());
        intent.putExtra("mchtId", presenter.getMchtId());
        startActivityForResult(intent, 12019);
    }

    /**
     * 展示pop窗口
     **/
    private void showPopupWindow(View clickView) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_mechat_popwindow, null);
        LinearLayout llPop = (LinearLayout) view.findViewById(R.id.ll_pop);
        RelativeLayout relaHome = (RelativeLayout) view.findViewById(R.id.rela_home);
        RelativeLayout relaMessage = (RelativeLayout) view.findViewById(R.id.rela_message);
        RelativeLayout relaShopcar = (RelativeLayout) view.findViewById(R.id.rela_shopcar);
        RelativeLayout relaCollect = (RelativeLayout) view.findViewById(R.id.rela_collect);
        RelativeLayout relaMechatInfo = (RelativeLayout) view.findViewById(R.id.rela_mechatinfo);
        if (presenter != null && presenter.getMchtShopInfoResponse() != null && !"1".equals(presenter.getMchtShopInfoResponse().getManageSelf())) {
            relaMechatInfo.setVisibility(View.VISIBLE);
        } else {
            relaMechatInfo.setVisibility(View.GONE);
        }

        RelativeLayout relaShare = (RelativeLayout) view.findViewById(R.id.rela_sahre);
        llPop.setBackgroundResource(R.drawable.bg_macht_popwindow_center);

        // The checks run in order. A type "3" member without a bound phone goes to phone binding
        // with hindeRegist false. A missing user id goes to login. Any other unbound user goes to
        // binding with hindeRegist true. Only a bound user reaches messages, and only that branch
        // closes the popup.
        relaMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String userId = UserSpreManager.getInstance().getUserId();
                String memberType = UserSpreManager.getInstance().getMemberType();
                boolean isBindPosition = UserSpreManager.getInstance().getLoginResponseCache().isBingMobile();
                if (!isBindPosition && memberType.equals("3")) {
                    Intent intent = new Intent(getActivity(), BindPhoneActivity_.class);
                    intent.putExtra("resultLogin", true);
                    intent.putExtra("visitor", true);
                    intent.putExtra("hindeRegist", false);
                    startActivity(intent);
                } else if (TextUtils.isEmpty(userId)) {
                    Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                    startActivity(intent);
                } else if (!isBindPosition) {
                    Intent intent = new Intent(getActivity(), BindPhoneActivity_.class);
                    intent.putExtra("isFromMain", true);
                    intent.putExtra("visitor", true);
                    intent.putExtra("hindeRegist", true);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), MessageActivity_.class);
                    startActivity(intent);
                    canclePopWindows();
                }
            }
        });
        //首页
        relaHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 跳转到首页
                startMainAndSetTabPosition(0);
                canclePopWindows();
            }
        });
        //购物车
        relaShopcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String memberType = UserSpreManager.getInstance().getMemberType();
                if (memberType.equals("3")) {
                    Intent intent = new Intent(getActivity(), BindPhoneActivity_.class);
                    intent.putExtra("resultLogin", true);
                    intent.putExtra("visitor", true);
                    intent.putExtra("hindeRegist", false);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), ShoppingcarActivity_.class);
                    intent.putExtra("nothome", true);
                    startActivity(intent);
                    canclePopWindows();
                }
            }
        });
        //我的收藏
        relaCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CollectActivity_.class);
                startActivity(intent);
                canclePopWindows();
            }
        });
        //商户信息
        relaMechatInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentShopInfoPage();
                canclePopWindows();
            }
        });
        //分享店铺
        relaShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.shareMechat(getActivity());
                canclePopWindows();
            }
        });

        // The popup is 115dp by 210dp and focusable. It drops below the clicked view, shifted 35dp
        // to the left. The transparent ColorDrawable set last replaces the earlier background.
        int width = Utils.dip2px(getActivity(), 115);
        int height = Utils.dip2px(getActivity(), 210);
        popupWindow = new PopupWindow(view, width, height, true);
        popupWindow.setTouchable(true);
        // Returning false leaves every touch to the popup's normal handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.select_main_item));
        ColorDrawable drawable = new ColorDrawable(getActivity().getResources().getColor(R.color.transparent));
        popupWindow.setBackgroundDrawable(drawable);
        int mPopWindowRight = Utils.dip2px(getActivity(), 35);
        popupWindow.showAsDropDown(clickView, -mPopWindowRight, 0);

    }

    /**
     * Collect toggle for callers other than the header label. It marks the request so the next
     * setCollectView also reloads the home page's coupons.
     */
    public void collectuonShop() {
        fromHomePage = true;
        presenter.collectuonShop();
    }

    /**
     * True only for "1"; both "0" and the initial empty status read as not collected.
     */
    public boolean isCollectMecht() {
        return collectStatus.equals("1");
    }

    private void canclePopWindows() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Waits 100ms, posted on the app bar, then sends a local broadcast with action
     * android.intent.action.SetTab. Its curturnPage extra names the main tab: 0 home, 1 shop mall,
     * 2 messages, 3 cart, 4 mine. Any other value sends the broadcast without the extra. This
     * class passes only 0.
     */
    private void startMainAndSetTabPosition(int postion) {
        mAppBarLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent("android.intent.action.SetTab");
                switch (postion) {
                    case 0:
                        //首页
                        intent.putExtra("curturnPage", "homefragment");
                        break;
                    case 1:
                        //商城分类
                        intent.putExtra("curturnPage", "shopmallfragment");
                        break;
                    case 2:
                        //我的消息
                        intent.putExtra("curturnPage", "messagefragment");
                        break;
                    case 3:
                        //购物车
                        intent.putExtra("curturnPage", "shopcarfragment");
                        break;
                    case 4:
                        intent.putExtra("curturnPage", "minefragment");
                        break;
                }
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            }
        }, 100);
    }

    /**
     * A null data Intent is ignored entirely. Under 12018, the search filters are stored and the
     * product page is reloaded. Under 12019, the info page's collect state is written into the
     * cached response, the presenter and the header.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null)
            return;
        if (requestCode == 12018) {
            brandId = data.getStringExtra("brandId");
            classId = data.getStringExtra("classId");
            productTypeId = data.getStringExtra("productTypeId");
            searchName = data.getStringExtra("searchName");
            searchNameDes = data.getStringExtra("searchNameDes");
            requestProductData();
        } else if (requestCode == 12019) {
            boolean isCollect = data.getBooleanExtra("isCollect", false);
            // The cached response is updated as well, so a later intentShopInfoPage passes the new
            // state.
            presenter.getMchtShopInfoResponse().setCollectuonShop(isCollect);
            presenter.setCollect(isCollect);
            setCollectView(isCollect);
        }
    }

    /**
     * Applies one filter to the product page, in priority order: brand id, then class id, product
     * type id and search name. For example, a result with both a class id and a keyword filters by
     * class only. With all of them empty the page clears its conditions. The pager switches to
     * page 1 in every case.
     */
    private void requestProductData() {
        Fragment fragment = comFragmentAdapter.getItem(1);
        if (fragment instanceof MechatProductFragment) {
            if (!TextUtils.isEmpty(brandId)) {
                ((MechatProductFragment) fragment).requestBrandId(brandId);
            } else if (!TextUtils.isEmpty(classId)) {
                ((MechatProductFragment) fragment).requestClassId(classId);
            } else if (!TextUtils.isEmpty(productTypeId)) {
                ((MechatProductFragment) fragment).requestproductTypeId(productTypeId);
            } else if (!TextUtils.isEmpty(searchName)) {
                ((MechatProductFragment) fragment).requestSearchName(searchName);
            } else {
                ((MechatProductFragment) fragment).clearSearchCondition();
            }
        }
        mViewpager.setCurrentItem(1);

    }


    //--------------------------Presenter 层-----------------------------
    MechatContract.MatchPresenter presenter;
    @Override
    public void setPresenter(MechatContract.MatchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        closeProgress();
    }

    /**
     * Tells the presenter whether the view may still be updated; it becomes false once finish has
     * been called.
     */
    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showToast(getActivity(), message);
    }

    /**
     * Held only so onDestroy can detach the view from the presenter.
     */
    MatchPresenterImpl mechatPreIml;

    /**
     * When the screen was opened from DynamicShopDetailActivity, posts an EventBusNormal with code
     * "0013", the shop id and the final collect status. It then detaches the presenter after the
     * base onDestroy.
     */
    @Override
    protected void onDestroy() {
        if (!TextUtils.isEmpty(from) && from.equals("DynamicShopDetailActivity")) {
            EventBus.getDefault().post(new EventBusNormal("0013", mchtId, collectStatus));
        }
        super.onDestroy();
        mechatPreIml.detachView();
    }

}
