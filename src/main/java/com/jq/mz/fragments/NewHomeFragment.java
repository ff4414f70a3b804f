/*
 * Builds a shopping home page as one mixed list in a two-column staggered RecyclerView, first from
 * rows cached in greenDAO tables and then from the network. A background task opens the DAOs and
 * rebuilds the cached list, and its completion unlocks refreshData. refreshData chains three
 * requests: bundle pictures, then home category and decoration data, then recommended products.
 * Each step appends to the shared mListObject under lock and writes fresh cache rows on page 0.
 * Pull-to-refresh restarts the chain at page 0, and load-more fetches later product pages. A
 * sticky tab strip mirrors the recommended menus, and a one-second handler tick drives the
 * adapter's countdowns.
 */
package com.jq.mz.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.jq.greendao.BundlePictureResponseDao;
import com.jq.greendao.DecorateInfoDao;
import com.jq.greendao.MainCategoryIdDao;
import com.jq.greendao.MainCategoryResponseDao;
import com.jq.greendao.ThemePavilionModelDao;
import com.jq.mz.R;
import com.jq.mz.activities.MyCenterPlatformRuleActivity_;
import com.jq.mz.activities.NewUserShareActivity_;
import com.jq.mz.activities.ProductDetailActivity_;
import com.jq.mz.activities.SeckillActivity_;
import com.jq.mz.activities.WebActivity_;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.HomePageAdapter;
import com.jq.mz.adapters.viewholder.ShoppingMallItemViewHold;
import com.jq.mz.constants.Constant;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.EventBusNormal;
import com.jq.mz.interfaces.HomeAdapterListener;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.AdBrandListModel;
import com.jq.mz.models.AdTwoMapModel;
import com.jq.mz.models.DecorateAreaListModel;
import com.jq.mz.models.DecorateModuleListModel;
import com.jq.mz.models.DecorateModuleNavigationModel;
import com.jq.mz.models.DecorateModuleSeckillProductInfoModel;
import com.jq.mz.models.DecorateModuleSeckillTimeModel;
import com.jq.mz.models.DecorateModuleSkillAndNewPeopleModel;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.models.HomeBundleList;
import com.jq.mz.models.HomeSeeMoreView;
import com.jq.mz.models.HomeXsqgAdModel;
import com.jq.mz.models.ModuleMapListModel;
import com.jq.mz.models.NewUserEnjou;
import com.jq.mz.models.RecommendProductMenuBean;
import com.jq.mz.models.ThemePavilionModel;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.models.requests.EmptyResquest;
import com.jq.mz.network.models.requests.FindHotBrandResquest;
import com.jq.mz.network.models.requests.GetTopSecKillProductListRequest;
import com.jq.mz.network.models.requests.ProductRecommendRequest;
import com.jq.mz.network.models.responses.BundlePictureResponse;
import com.jq.mz.network.models.responses.CustomListResponse;
import com.jq.mz.network.models.responses.DecorateInfo;
import com.jq.mz.network.models.responses.GetTopSecKillProductListResponse;
import com.jq.mz.network.models.responses.HomeDataResponse;
import com.jq.mz.network.models.responses.HomeDecorateInfoResponse;
import com.jq.mz.network.models.responses.MainCategoryId;
import com.jq.mz.network.models.responses.MainCategoryResponse;
import com.jq.mz.network.models.responses.NewUserEnjoyResponse;
import com.jq.mz.network.models.responses.RecommendProductResponse;
import com.jq.mz.receivers.NetWorkChangReceiver;
import com.jq.mz.utils.ExecutorsUtil;
import com.jq.mz.utils.FileUtil;
import com.jq.mz.utils.GreenDaoUtils;
import com.jq.mz.utils.IntentMethod;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.widget.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.listener.OnBannerListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

@EFragment(R.layout.fragment_home_new)
public class NewHomeFragment extends BaseFragment {
    /**
     * Main list; initview gives it the staggered two-span layout manager, the spacing decoration
     * and the adapter.
     */
    @ViewById(R.id.mAutoLoadRecycler)
    RecyclerView mAutoLoadRecycler;
    /**
     * Sticky copy of the recommended-menu tabs. The scroll listener switches it between VISIBLE
     * and INVISIBLE, and setupTabLayout fills it.
     */
    @ViewById(R.id.mTabLayoutStatic)
    SlidingTabLayout mTabLayoutStatic;//静态菜单
    /**
     * Hosts both pull-to-refresh and load-more; refreshFinish and setFreshEnable both return early
     * while it is still unbound.
     */
    @ViewById(R.id.refreshLayout)
    SmartRefreshLayout rerefreshLayout;
    /**
     * Inflated at most once, by showEmptyView; the inflated view is then kept in emptyView.
     */
    @ViewById(R.id.emptyView)
    ViewStub stubEmpty;
    /**
     * Holds the two-span vertical StaggeredGridLayoutManager built in initview; the scroll
     * listener and the tab-driven scroll in getCustomData read positions from it.
     */
    StaggeredGridLayoutManager linearLayoutManager;//内容
    @ViewById(R.id.gototop)
    RelativeLayout gototop;//回到顶部
    /**
     * Created in initview; it receives the cached list from the background task and later the
     * network lists.
     */
    private HomePageAdapter adapter_homepage;
    /**
     * The five DAO fields stay null until GetGreeDaoSysTask assigns them, which is why the network
     * callbacks check each one before touching the cache.
     */
    private BundlePictureResponseDao bundlePictureResponseDao;
    private MainCategoryIdDao mainCategoryIdDao;
    private MainCategoryResponseDao mainCategoryResponseDao;
    private ThemePavilionModelDao themePavilionModelDao;
    private DecorateInfoDao decorateInfoDao;
    /**
     * Menus from the first product page; tab positions in listenerMenu index into this list to
     * find the menu id to request.
     */
    private List<RecommendProductMenuBean> productTypeList = new ArrayList<>();//栏目分类数据
    /**
     * Sent as productRecommendedMenuId. It is set to the first menu's id when page 0 returns
     * menus, replaced when a tab or the in-list menu is clicked, and blanked when page 0 has no
     * menus.
     */
    public String selectSpecialRecommendMenuId = "";//当前选中栏目属性
    /**
     * Index in mListObject of the product response added as the menu item, or -1 when page 0 had
     * no menus; it gates the empty-page item and is passed to updateTableItem.
     */
    public int specialRecommendMenuPosition = -1;//特别推荐
    /**
     * Becomes true only when page 0 returned menus, so the sticky tabs never appear for a page
     * without them.
     */
    boolean canShowTabStatic = false;//是否能显示静态菜单
    /**
     * When false, the next tab selection only restyles the tabs and skips the product request;
     * listenerMenu then sets it back to true.
     */
    boolean isNeedNotify = true;//是否需要刷新
    /**
     * Time of the last setupTabLayout call that got past the 200 ms debounce; -1 until the first
     * call.
     */
    long initTabTime = -1L;

    /**
     * Returns the running sum of vertical scroll deltas kept by the scroll listener.
     */
    public int getScrollY() {
        return scrollY;
    }

    public void setScrollY(int scrollY) {
        this.scrollY = scrollY;
    }

    /**
     * Copied from setupTabLayout's hascrollView. While it is true, a tab selection does not
     * request products; listenerMenu clears it after one selection event.
     */
    public boolean isChangePositon = false;//是否更改Position
    /**
     * Set by refreshData and cleared when the product request finishes. While true, setupTabLayout
     * rebuilds the tabs, tab events do not fetch, and the tab-driven scroll is skipped.
     */
    private boolean isRefresh = false;//页面是否刷新数据
    private NetWorkChangReceiver netWorkChangReceiver;//网络监听
    private boolean isCachDataCustumList = false;//历史数据是否有内容
    /**
     * Page sent by findHotBrand; refreshData resets it to 1 and each successful brand fetch
     * advances it.
     */
    public int currentPopularBrandPage = 1;//品牌
    /**
     * Reset for each decoration response and set when a recommended-menu module is present;
     * getCustomData sends it as "1" or "0".
     */
    private boolean isSetMenu = false;//是否设置自定义菜单

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();


    }

    /**
     * Registers the connectivity receiver and the EventBus subscriber. isRegistered stops a second
     * registration on the same instance, and onDestroy undoes both.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver listens for Wi-Fi state, Wi-Fi network state and connectivity change
        // broadcasts.
        if (!isRegistered) {
            netWorkChangReceiver = new NetWorkChangReceiver();
            IntentFilter mFilter = new IntentFilter();
            mFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
            mFilter.addAction("android.net.wifi.STATE_CHANGE");
            mFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            getActivity().registerReceiver(netWorkChangReceiver, mFilter);
            isRegistered = true;
            EventBus.getDefault().register(this);
        }

    }

    /**
     * Removing every pending callback from mHandle stops the self-reposting one-second tick after
     * the fragment is gone; handler is also cleared because the adapter holds it.
     */
    @Override
    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (mHandle != null) {
            mHandle.removeCallbacksAndMessages(null);
        }
        // The receiver is unregistered only if it was registered, since unregistering an unknown
        // receiver throws IllegalArgumentException.
        if (isRegistered) {
            isRegistered = false;
            getActivity().unregisterReceiver(netWorkChangReceiver);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Grows by each dy in onScrolled and is reset to 0 by the go-to-top click; it decides when the
     * go-to-top button shows.
     */
    private int scrollY = 0;

    /**
     * Called by AndroidAnnotations once the views are bound. initview must run first because the
     * listeners set in initEvent use the adapter and layout manager it creates. The cache task
     * goes last; its onPostExecute starts the first network refresh.
     */
    @AfterViews
    void initView() {
        initview();
        initEvent();
        // Runs on the pool from ExecutorsUtil rather than the default serial AsyncTask executor.
        new GetGreeDaoSysTask().executeOnExecutor(ExecutorsUtil.getExecutorsThreadPool());
    }

    private void initEvent() {
        //刷新事件
        rerefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The header closes after 5000 ms at the latest, even if no callback calls
                // refreshFinish sooner.
                refreshLayout.finishRefresh(5000);
                // Page 0 makes the bundle callback clear the list and rewrite the caches, and
                // makes the category callback reset the adapter's menu state.
                CURTURNPAGE = 0;
                totalPage = 0;
                isCachDataCustumList = false;
                refreshData();
                seckillProductCurrentPage = 1;
                seckillProductCanLoadMore = true;
                // Posts an EventBusNormal of type "0017" to other subscribers; this fragment's own
                // netChange only acts on "0001".
                EventBus.getDefault().post(new EventBusNormal("0017", "", "0"));
            }
        });
        //加载事件
        rerefreshLayout.setOnLoadMoreListener(refreshLayout2 -> {
            if (!isLoadding) {
                // Later pages reach the adapter through updateProduct(..., false), so only the new
                // page's items may sit in the list.
                mListObject.clear();
                CURTURNPAGE++;
                isLoadding = true;
                getCustomData(false);
            }
            refreshLayout2.finishLoadMore(5000);
        });
        //滑动监听
        mAutoLoadRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollY = scrollY + dy;
                // Example: after 2000 px of scrolling on a 1920 px-high screen the go-to-top
                // button shows; scrolling back under 1920 px hides it.
                if (scrollY > Tool.getScreenHeight(getActivity())) {
                    gototop.setVisibility(View.VISIBLE);
                } else {
                    gototop.setVisibility(View.GONE);
                }
                // One position is returned per span; only the first span's top item is checked.
                int[] firstVisibleItem = linearLayoutManager.findFirstVisibleItemPositions(null);
                int i = firstVisibleItem[0];
                // The sticky tabs show only while that item has view type 5, 12 or 13 and page 0
                // returned menus. INVISIBLE rather than GONE keeps the tab strip's layout space.
                if (i >= 0 && adapter_homepage.getItemCount() > i && (adapter_homepage.getItemViewType(i) == 5 || adapter_homepage.getItemViewType(i) == 13 || adapter_homepage.getItemViewType(i) == 12) && canShowTabStatic) {
                    mTabLayoutStatic.setVisibility(View.VISIBLE);
                } else {
                    mTabLayoutStatic.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Spaces two-column product cells so the outer edges get a full space and the gap between the
     * columns also totals one space.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only item views that are ShoppingMallItemViewHold, with an adapter position that is
            // not view type 0, get offsets; every other view keeps zero offsets.
            if (view instanceof ShoppingMallItemViewHold) {
                if (adapter_homepage.getItemCount() > 0) {
                    // getChildAdapterPosition returns -1 for a view whose position is no longer
                    // known, so that case is skipped before the view type is looked up.
                    if (parent.getChildAdapterPosition(view) >= 0 && adapter_homepage.getItemViewType(parent.getChildAdapterPosition(view)) != 0) {
                        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                        // Span index 0 is the left column. With space = 30 px, a left cell gets
                        // left 30 and right 15 and a right cell gets left 15 and right 30, so the
                        // gap between them is 15 + 15 = 30.
                        int position_bottom = layoutParams.getSpanIndex();
                        outRect.top = space;
                        if (position_bottom == 0) {
                            outRect.left = space;
                            outRect.right = space / 2;
                        } else {
                            outRect.right = space;
                            outRect.left = space / 2;
                        }
                    }
                }
            }
        }
    }

    /**
     * 刷新结束与加载更多结束的方法
     *
     * @param NoMoreData
     */
    public void refreshFinish(boolean NoMoreData) {
        if (rerefreshLayout == null) {
            return;
        }
        if (rerefreshLayout.getState() == RefreshState.Refreshing) {
            rerefreshLayout.finishRefresh();
        }
        if (rerefreshLayout.getState() == RefreshState.Loading) {
            rerefreshLayout.finishLoadMore();
        }
        if (NoMoreData) {
            rerefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Disabling first finishes a running refresh, so the header is not left open after
     * pull-to-refresh is turned off.
     */
    public void setFreshEnable(boolean freshEnable) {
        if (rerefreshLayout == null) {
            return;
        }
        if (freshEnable) {
            rerefreshLayout.setEnableRefresh(true);
        } else {
            rerefreshLayout.finishRefresh();
            rerefreshLayout.setEnableRefresh(false);
        }
    }

    /**
     * scrollY is zeroed to match the jump to position 0; stopScroll then cancels any fling still
     * moving the list.
     */
    @Click(R.id.gototop)
    void setGototop() {
        scrollY = 0;
        mAutoLoadRecycler.scrollToPosition(0);
        mAutoLoadRecycler.stopScroll();
    }

    private void initview() {
        gototop.setVisibility(View.GONE);
        // The display width is passed to the adapter as the screen width.
        Display display = getActivity().getWindowManager().getDefaultDisplay();

        int screen_width = display.getWidth();
        linearLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // The dp_10 dimension, converted to pixels, is the gap used by SpacesItemDecoration.
        int space = getResources().getDimensionPixelSize(R.dimen.dp_10);
        mAutoLoadRecycler.addItemDecoration(new SpacesItemDecoration(space));
        mAutoLoadRecycler.setLayoutManager(linearLayoutManager);
        // The adapter receives the fragment's list, the listener that handles its clicks, the
        // handler cleared in onDestroy, and the banner click listener.
        adapter_homepage = new HomePageAdapter((BaseActivity) getActivity(), mListObject, screen_width, homeAdapterListener, handler,onBannerListener);
        mAutoLoadRecycler.setAdapter(adapter_homepage);
        RecyclerView.ItemAnimator itemAnimator = mAutoLoadRecycler.getItemAnimator();
        // With change animations off and a change duration of 0, notifyItemChanged rebinds a row
        // in place instead of cross-fading it, which matters for rows refreshed every second by
        // the countdown.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        mAutoLoadRecycler.getItemAnimator().setChangeDuration(0);
        mAutoLoadRecycler.setNestedScrollingEnabled(true);

        // Up to 30 off-screen views stay bound without going through the pool.
        mAutoLoadRecycler.setItemViewCacheSize(30);
        // The shared pool keeps at most one spare view for each of types 1 to 7 and up to 30 for
        // type 8.
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        pool.setMaxRecycledViews(1, 1);
        pool.setMaxRecycledViews(2, 1);
        pool.setMaxRecycledViews(3, 1);
        pool.setMaxRecycledViews(4, 1);
        pool.setMaxRecycledViews(5, 1);
        pool.setMaxRecycledViews(6, 1);
        pool.setMaxRecycledViews(7, 1);
        pool.setMaxRecycledViews(8, 30);
        mAutoLoadRecycler.setRecycledViewPool(pool);


        // Starts the one-second tick; mRunnable reposts itself until onDestroy clears mHandle.
        if (mHandle != null) {
            mHandle.postDelayed(mRunnable, 1000);
        }

    }


    /**
     * False until the cache task's onPostExecute. Until then refreshData does nothing, so reloads
     * asked for by the visibility hint or the network event before the DAOs exist are dropped, and
     * onPostExecute starts the first load itself.
     */
    private boolean doInBackgroundFinish;

    /**
     * Starts the chain bundle pictures, then getHomeCategory, then getCustomData. isLoadding stays
     * true until the product callback or showEmptyView clears it, so a second chain cannot start
     * on top of a running one.
     */
    private void refreshData() {
        if (isLoadding) {
            return;
        }
        if (!doInBackgroundFinish) {
            return;
        }
        isLoadding = true;
        totalPage = 0;
        isRefresh = true;
        currentPopularBrandPage = 1;
        getBundlePic();
    }

    private String memberId;

    /**
     * memberId is filled here if still empty because setOnItemClick later appends it to web URLs.
     */
    private void getBundlePic() {
        if (TextUtils.isEmpty(memberId)) {
            memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        }
        UserManager.getBundlePicture("1", "1", "1", new PostSubscriber<>().getSubscriber(callback_bundle));
    }

    /**
     * Shared monitor for callbacks that append to mListObject, so steps of the chain and product
     * pages do not interleave their changes to the list.
     */
    private Object lock = new Object();
    /**
     * First step of the refresh chain. Success and failure both continue to getHomeCategory, so a
     * failed banner request still lets the rest of the page load.
     */
    ResponseResultListener callback_bundle = new ResponseResultListener<List<BundlePictureResponse>>() {

        @Override
        public void success(List<BundlePictureResponse> bundlePictureResponses) {
            synchronized (lock) {
                // On page 0 the list starts empty, and the cached bundle rows are replaced with
                // the new response so the next launch's cache shows it.
                if (CURTURNPAGE == 0) {
                    mListObject.clear();
                    if (bundlePictureResponseDao != null) {
                        if (bundlePictureResponseDao.queryBuilder().count() > 0) {
                            bundlePictureResponseDao.deleteAll();
                        }
                        bundlePictureResponseDao.insertInTx(bundlePictureResponses);
                    }
                }
                HomeBundleList bundleList = new HomeBundleList(bundlePictureResponses);
                // An empty bundle list adds no item, so no empty banner row is shown.
                if (bundleList.getMlistBundle().size() > 0) {
                    mListObject.add(bundleList);
                }
                getHomeCategory();
            }
        }

        @Override
        public void fialed(String resultCode, String resultMsg) {
            if (CURTURNPAGE == 0) {
                mListObject.clear();
            }
            getHomeCategory();
        }
    };
    /**
     * Seconds until the next seckill session begins, or -1 when none is pending; getHomeCategory
     * sets it and setsetCurturnTimePlu counts it down.
     */
    private int countdownTime = -1;

    /**
     * Requests product page CURTURNPAGE for the selected menu. isfromOut is true only for tab
     * clicks, which may then scroll the list to the products. The previous product request is
     * cancelled first, so a stale page cannot arrive after a newer menu choice.
     */
    private void getCustomData(final boolean isfromOut) {
        synchronized (this) {
            // In the refresh chain getHomeCategory has already passed mListObject to setData
            // before calling here. From this point the list collects only the items handed to
            // updateProduct.
            mListObject.clear();
            if (TextUtils.isEmpty(memberId)) {
                memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
            }
            ProductRecommendRequest request = new ProductRecommendRequest();
            request.isSetMenu = isSetMenu ? "1" : "0";
            request.currentPage = CURTURNPAGE;
            request.productRecommendedMenuId = selectSpecialRecommendMenuId;

            if (productListSubscription != null && !productListSubscription.isUnsubscribed()) {
                productListSubscription.unsubscribe();
            }
            Subscription subscription = new InterfaceManager().getProductRecommendedMenuList(request, new ResultResponseListener<RecommendProductResponse>() {
                @Override
                public void success(RecommendProductResponse bean, String data, String resultCode, String resultMsg) {
                    synchronized (lock) {
                        // isLoadding is cleared before the early return below, so load-more works
                        // again even if the view is already gone.
                        isLoadding = false;
                        // The response's data string becomes the page size and is parsed with
                        // Integer.parseInt below, so it must be a decimal integer.
                        pageSize = data;
                        if (mAutoLoadRecycler == null) {
                            return;
                        }
                        hideProgress();
                        if (bean != null) {
                            // Holds the number of products in this page; compared with pageSize it
                            // shows whether more pages exist.
                            totalPage = bean.getRecommendedProducts().size();
                            if (CURTURNPAGE == 0 && adapter_homepage != null) {
                                // Only when the adapter reports a product top position below 0
                                // does page 0 insert the response itself as the menu item, select
                                // the first menu and build the tabs.
                                if (adapter_homepage.getProductTopPosition() < 0) {
                                    if (bean.getProductRecommendedMenus() != null && bean.getProductRecommendedMenus().size() > 0) {
                                        mListObject.add(bean);
                                        // Later pages and load-more then request this first menu
                                        // until a tab changes it.
                                        selectSpecialRecommendMenuId = bean.getProductRecommendedMenus().get(0).getProductRecommendedMenuId();
                                        specialRecommendMenuPosition = mListObject.size() - 1;
                                        canShowTabStatic = true;
                                        productTypeList = bean.getProductRecommendedMenus();
                                        setupTabLayout(bean.getProductRecommendedMenus(), 0, false, true);
                                    } else {
                                        specialRecommendMenuPosition = -1;
                                        canShowTabStatic = false;
                                        selectSpecialRecommendMenuId = "";
                                    }
                                }
                            }
                            //请求是初始化栏目值
                            if (CURTURNPAGE == 0 && adapter_homepage != null) {
                                if (TextUtils.isEmpty(selectSpecialRecommendMenuId)) {
                                    if (bean.getRecommendedProducts().size() == 0) {
                                        adapter_homepage.setHidePPTJhide(true);//隐藏推荐
                                    } else {
                                        adapter_homepage.setHidePPTJhide(false);
                                    }
                                } else {
                                    adapter_homepage.setHidePPTJhide(true);//隐藏推荐
                                }
                            }
                            if (null != adapter_homepage) {
                                adapter_homepage.updatePPThide();
                            }

                            mListObject.addAll(bean.getRecommendedProducts());
                            if (CURTURNPAGE == 0) {
                                // The empty-page item is added only when menus exist but this menu
                                // has no products; showEmptyView itself falls back to hiding when
                                // the adapter already has rows.
                                if (bean.getRecommendedProducts().size() <= 0 && specialRecommendMenuPosition != -1) {
                                    mListObject.add(new EmptyPage());
                                    showEmptyView();
                                } else {
                                    hideEmptyView();//隐藏空展位
                                }
                                // Example: pageSize "10" and 7 products gives 7 < 10, so the
                                // see-more footer is added, but only under a HomeParentFragment
                                // with more than one tab.
                                if (totalPage < Integer.parseInt(pageSize) && getParentFragment() instanceof HomeParentFragment && ((HomeParentFragment) getParentFragment()).getTabCount() > 1) {
                                    mListObject.add(new HomeSeeMoreView());
                                }
                                if (adapter_homepage != null) {
                                    // true replaces the product section for page 0; later pages
                                    // call it with false.
                                    adapter_homepage.updateProduct(mListObject, true);
                                }
                            } else {
                                if (totalPage < Integer.parseInt(pageSize) && getParentFragment() instanceof HomeParentFragment && ((HomeParentFragment) getParentFragment()).getTabCount() > 1) {
                                    mListObject.add(new HomeSeeMoreView());
                                }
                                if (adapter_homepage != null) {
                                    adapter_homepage.updateProduct(mListObject, false);
                                }
                            }
                            // A short page marks the end: 7 of 10 puts the footer into
                            // no-more-data, while a full 10 leaves load-more enabled.
                            if (totalPage < Integer.parseInt(pageSize)) {
                                if (mAutoLoadRecycler != null) {
                                    refreshFinish(true);
                                }
                            } else {
                                if (mAutoLoadRecycler != null) {
                                    refreshFinish(false);
                                }
                            }
                        }
                    }
                    // After a tab click outside a refresh, the list jumps to the product top only
                    // when the sticky tabs are showing, meaning the user had already scrolled into
                    // the products.
                    if (!isRefresh && isfromOut) {
                        if (adapter_homepage.getProductTopPosition() != -1 && mTabLayoutStatic.getVisibility() == View.VISIBLE) {
                            linearLayoutManager.scrollToPositionWithOffset(adapter_homepage.getProductTopPosition(), 0);
                        }
                    }
                    if (isRefresh) {
                        isRefresh = false;
                    }
                }

                @Override
                public void fialed(String resultCode, String resultMsg, boolean isTokenInvalid) {
                    // Failure on page 0 shows the empty view; on later pages the list stays and
                    // load-more is marked finished.
                    closeProgress();
                    hideProgress();
                    if (CURTURNPAGE == 0) {
                        showEmptyView();
                    } else {
                        hideEmptyView();//隐藏空展位
                    }
                    isLoadding = false;
                    isRefresh = false;
                    refreshFinish(true);
                }
            });
            productListSubscription = subscription;
            addSubscription(subscription);
        }
    }

    /**
     * Loads one page of products for the seckill session with the given begin time.
     * seckillProductCanLoadMore stays false while the request runs, so seckillProductBottom cannot
     * start a second one. Page 0 clears the adapter's seckill products first.
     */
    private void getSeckillProduct(DecorateModuleSeckillTimeModel timeModel) {
        if (timeModel != null) {
            if (getTopSecKillProductListSubscription != null && !getTopSecKillProductListSubscription.isUnsubscribed()) {
                getTopSecKillProductListSubscription.unsubscribe();
            }
            seckillProductCanLoadMore = false;
            GetTopSecKillProductListRequest request = new GetTopSecKillProductListRequest(String.valueOf(timeModel.getBeginTime()), String.valueOf(seckillProductCurrentPage));
            if (null != adapter_homepage && 0 == seckillProductCurrentPage) {
                adapter_homepage.clearSeckillProducts();
            }
            getTopSecKillProductListSubscription = new InterfaceManager().getTopSecKillProductList(request, new ResultResponseListener<GetTopSecKillProductListResponse>() {
                @Override
                public void success(GetTopSecKillProductListResponse bean, String data, String resultCode, String resultMsg) {
                    List<DecorateModuleSeckillProductInfoModel> productInfoList = bean.getProductInfoList();
                    if (null != adapter_homepage) {
                        adapter_homepage.setSeckillProducts(productInfoList);
                    }
                    // A full page of 10 allows another bottom fetch; 6 items mean the session's
                    // list is complete.
                    seckillProductCanLoadMore = productInfoList.size() == 10;
                }

                @Override
                public void fialed(String resultCode, String resultMsg, boolean isTokenInvalid) {
                    // The page number is stepped back so the next bottom event requests the same
                    // page again.
                    seckillProductCurrentPage--;
                    seckillProductCanLoadMore = true;
                }
            });
            addSubscription(getTopSecKillProductListSubscription);
        }
    }

    /**
     * Delivered on the main thread. Type "0001" reloads from page 0 only while the adapter has not
     * yet loaded its category data, and refreshData's own guards still apply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void netChange(EventBusNormal eventAction) {
        if (eventAction == null) {
            return;
        }
        //网络恢复
        if ("0001".equals(eventAction.getType())) {
            if (null != adapter_homepage && !adapter_homepage.isLoadMainCategoryResponseWebSuccess()) {//没有加载成功数据
                CURTURNPAGE = 0;
                refreshData();
            }
        }
    }

    /**
     * 分类数据
     */
    private void getHomeCategory() {
        UserManager.getHomeCategory(new ResponseResultListener<HomeDataResponse>() {
            @Override
            public void success(HomeDataResponse bean) {
                synchronized (lock) {
                    // Cached category ids are replaced only when the response has a non-empty
                    // list; otherwise the old rows are kept.
                    if (bean.getCategoryList() != null && bean.getCategoryList().size() > 0) {
                        if (mainCategoryIdDao != null) {
                            if (mainCategoryIdDao.queryBuilder().count() > 0) {
                                mainCategoryIdDao.deleteAll();
                            }
                            mainCategoryIdDao.insertInTx(bean.getCategoryList());
                        }
                    }
                    // On page 0 the seckill products are cleared because the seckill module is
                    // rebuilt from this response.
                    if (adapter_homepage != null && CURTURNPAGE == 0) {
                        adapter_homepage.clearSeckillProducts();
                    }

                    if (bean != null) {
                        //保存菜单数据
                        BaseFragment fragment = (BaseFragment) getParentFragment();
                        if (fragment instanceof HomeParentFragment) {
                            ((HomeParentFragment) fragment).setTopMenuStyle(bean);
                        }
                        //商品装饰
                        HomeDecorateInfoResponse decorateInfo = bean.getDecorateInfo();

                        if (decorateInfo != null) {
                            List<DecorateAreaListModel> areaList = decorateInfo.getDecorateAreaList();
                            if (areaList != null && areaList.size() > 0) {
                                // Only the first decoration area is read.
                                DecorateAreaListModel areaListModel = areaList.get(0);
                                if (areaListModel != null) {
                                    List<DecorateModuleListModel> moduleList = areaListModel.getDecorateModuleList();
                                    // The decoration cache is cleared before the loop writes the
                                    // supported modules again.
                                    if (decorateInfoDao != null && decorateInfoDao.queryBuilder().count() > 0) {
                                        decorateInfoDao.deleteAll();
                                    }
                                    isSetMenu = false;//是否设置自定义菜单
                                    for (int i = 0, len = moduleList.size(); i < len; i++) {
                                        DecorateModuleListModel moduleListModel = moduleList.get(i);
                                        // A null module ends the loop, so modules after it are
                                        // neither shown nor cached.
                                        if (moduleListModel == null) {
                                            break;
                                        } else if (DecorateModuleListModel.MODULETYPE_IMAGE.equals(moduleListModel.getModuleType()) ||
                                                DecorateModuleListModel.MODULETYPE_SECKILL.equals(moduleListModel.getModuleType()) ||
                                                DecorateModuleListModel.MODULETYPE_NAVIGATION.equals(moduleListModel.getModuleType()) ||
                                                DecorateModuleListModel.MODULETYPE_SECKILL_AND_NEW_USER.equals(moduleListModel.getModuleType()) ||
                                                DecorateModuleListModel.MODULETYPE_BULLETIN.equals(moduleListModel.getModuleType()) ||
                                                DecorateModuleListModel.MODULETYPE_POPULAR_BRAND.equals(moduleListModel.getModuleType())) {
                                            // Each module of the six shown types is stored as JSON
                                            // with its loop index as the key, and the cache task
                                            // parses it back. Modules of other types are not
                                            // shown; only the recommended-menu type sets
                                            // isSetMenu.
                                            String moduleInfo = Tool.getGson(moduleListModel);
                                            DecorateInfo decorate_info = new DecorateInfo(Long.valueOf(i), moduleInfo);
                                            if (decorateInfoDao != null) {
                                                decorateInfoDao.insert(decorate_info);
                                            }
                                            mListObject.add(moduleListModel);
                                            //是否有秒杀
                                            if (moduleListModel.getModuleType() != null && moduleListModel.getModuleType().equals(DecorateModuleListModel.MODULETYPE_SECKILL)) {
                                                if (moduleListModel.getSecKillMap() != null) {
                                                    List<DecorateModuleSeckillTimeModel> seckillList = moduleListModel.getSecKillMap().getSeckillList();
                                                    // The first session whose begin time is still ahead
                                                    // sets the countdown. Example: begin − current =
                                                    // 90,500 ms gives 90 seconds after integer division.
                                                    // Each seckill module that has such a session
                                                    // overwrites the value.
                                                    for (int m = 0; m < seckillList.size(); m++) {
                                                        DecorateModuleSeckillTimeModel model = seckillList.get(m);
                                                        if (model != null) {
                                                            if (model.getCurrentTime() < model.getBeginTime()) {
                                                                countdownTime = (int) ((model.getBeginTime() - model.getCurrentTime()) / 1000);
                                                                break;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        } else if (DecorateModuleListModel.MODULETYPE_RECOMMENDED_MENU_MODULE.equals(moduleListModel.getModuleType())) {
                                            //是否设置自定义菜单
                                            isSetMenu = true;
                                        }
                                    }
                                }
                            }
                        }
                        // Gives the adapter an elapsedRealtime base for its countdowns, so they
                        // are unaffected by wall-clock changes.
                        adapter_homepage.setCurrentTimeFromSystemClock(SystemClock.elapsedRealtime());

                        //新人活动
                        MainCategoryResponse mainCategoryResponse = new MainCategoryResponse();
                        mainCategoryResponse.setNewUserEnjoyPic(bean.getMarketing());
                        ThemePavilionModel themePavilionModel = new ThemePavilionModel();
                        themePavilionModel.setThemePavilions(bean.getThemePavilions());
                        //缓存数据
                        if (mainCategoryResponseDao != null) {
                            if (mainCategoryResponseDao.queryBuilder().count() > 0) {
                                mainCategoryResponseDao.deleteAll();
                            }
                            mainCategoryResponseDao.insert(mainCategoryResponse);
                        }
                        //添加新人专区
                        mListObject.add(mainCategoryResponse);

                        if (themePavilionModelDao != null) {
                            if (themePavilionModelDao.queryBuilder().count() > 0) {
                                themePavilionModelDao.deleteAll();
                            }
                            themePavilionModelDao.insert(themePavilionModel);
                        }
                        mListObject.add(themePavilionModel);

                        // A background picture URL goes to downLoadNewTitleBackGround; without one
                        // the stored local picture path is blanked.
                        if (!TextUtils.isEmpty(bean.getBgPic())) {
                            downLoadNewTitleBackGround(bean.getBgPic(), Constant.HOME_TITLE_PICTURE, "0001");
                        } else {
                            UserSpreManager.getInstance().setHomeTopLocalPicture("");
                        }

                        if (!TextUtils.isEmpty(bean.getSignInUrl())) {
                            UserSpreManager.getInstance().setSignUrl(bean.getSignInUrl());

                        }
                        // The current date is saved as the sign time only when the response has no
                        // red dot.
                        if (!bean.isRedDot()) {
                            UserSpreManager.getInstance().setSignTime(bean.getCurrentDate());
                        }
                    }
                }
                // Runs outside the lock. On page 0 the adapter's menu position, cache and reload
                // state are reset before setData, then getCustomData completes the chain with
                // isfromOut false.
                if (CURTURNPAGE == 0 && adapter_homepage != null) {
                    adapter_homepage.setInitTable(true);
                    adapter_homepage.clearCach();
                    adapter_homepage.setMenuPosition(-1);
                    adapter_homepage.setCanReload(true);
                    adapter_homepage.setHidePPTJhide(true);
                }
                if (null != adapter_homepage) {
                    adapter_homepage.setData(mListObject);
                }
                getCustomData(false);
            }

            // Same reset as success except setInitTable; the list then holds only what the bundle
            // step added.
            @Override
            public void fialed(String resultCode, String resultMsg) {
                if (CURTURNPAGE == 0 && null != adapter_homepage) {
                    adapter_homepage.clearCach();
                    adapter_homepage.setMenuPosition(-1);
                    adapter_homepage.setCanReload(true);
                    adapter_homepage.setHidePPTJhide(true);
                }
                if (null != adapter_homepage) {
                    adapter_homepage.setData(mListObject);
                }
                getCustomData(false);
            }
        });
    }
    //新版首页标题背景图
    private void downLoadNewTitleBackGround(String picPath, String filePtah, String home_top_style) {
        String cach_pic = "";
        if ("0001".equals(home_top_style)) {
            cach_pic = UserSpreManager.getInstance().getHomeTopLocalPicture();
        } else if ("0002".equals(home_top_style)) {
            cach_pic = UserSpreManager.getInstance().getTopLocalPicture();
        }

        if (TextUtils.isEmpty(picPath)) {

            return;
        } else if (!TextUtils.isEmpty(cach_pic)) {
            if ("0001".equals(home_top_style)) {
                FileUtil.deleteDir(new File(filePtah), cach_pic);
            }
            if (FileUtil.isFileExists(cach_pic)) {
                // lastIndexOf("/") <= 0 covers both "pic.png" (-1) and "/pic.png" (0); either one
                // blanks the stored path.
                int lastIndexOfcach_pic = cach_pic.lastIndexOf("/");
                int lastIndexOfPicPath = picPath.lastIndexOf("/");
                if (lastIndexOfcach_pic <= 0 || lastIndexOfPicPath <= 0) {

                    if ("0001".equals(home_top_style)) {
                        UserSpreManager.getInstance().setHomeTopLocalPicture("");
                    } else if ("0002".equals(home_top_style)) {
                        UserSpreManager.getInstance().setTopLocalPicture("");
                    }
                }
            } else {

                if ("0001".equals(home_top_style)) {
                    UserSpreManager.getInstance().setHomeTopLocalPicture("");
                } else if ("0002".equals(home_top_style)) {
                    UserSpreManager.getInstance().setTopLocalPicture("");
                }
            }

        }

    }

    /**
     * memberId is re-read each time the visibility changes. On becoming visible, an empty adapter
     * or a failed category load restarts the chain at page 0; before the adapter exists nothing is
     * loaded.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        if (isVisibleToUser && null != adapter_homepage) {
            if (adapter_homepage.getItemCount() <= 0 || !adapter_homepage.isLoadMainCategoryResponseWebSuccess()) {
                CURTURNPAGE = 0;
                refreshData();
            }
        }

    }

    @Click(R.id.freeRule)
    public void gotoRule() {
        startActivity(new Intent(getActivity(), MyCenterPlatformRuleActivity_.class));
    }


    /**
     * The banner index selects a bundle from the adapter's current bundle list; an index beyond
     * its size is ignored, and the link type and value decide the target screen.
     */
    OnBannerListener onBannerListener = new OnBannerListener() {
        @Override
        public void OnBannerClick(int position) {
            HomeBundleList bundleList = adapter_homepage.getBundleList();
            if (bundleList != null) {
                List<BundlePictureResponse> mlistBundle = bundleList.getMlistBundle();
                if (mlistBundle.size() > position) {
                    BundlePictureResponse bundlePictureResponse = mlistBundle.get(position);
                    Integer linkType = bundlePictureResponse.getLinkType();
                    String linkValue = bundlePictureResponse.getLinkValue();
                    new IntentMethod().intentResourceBannerMethod((BaseActivity) getActivity(), linkType, linkValue);
                }
            }
        }
    };

    /**
     * Working list that the chain's callbacks fill in order and hand to the adapter. Page 0 of the
     * bundle callback clears it, and so does each product request.
     */
    private List<Object> mListObject = new ArrayList<>();  //集合 用于设置设配器的数据模型
    /**
     * Filled on the cache task's background thread from the database and shown once in
     * onPostExecute, before the network data arrives.
     */
    private List<Object> mListCachObject = new ArrayList<Object>();//集合 用于设置缓存设配器的数据模型
    /**
     * Zero-based product page. 0 means a full rebuild: caches are rewritten and the adapter's menu
     * state is reset.
     */
    private int CURTURNPAGE = 0;//页数
    /**
     * Set to the size of the last product page and compared with pageSize to detect the end.
     */
    private int totalPage = 0;//总条数
    /**
     * Starts as "10" and is replaced by the data string of each product response.
     */
    private String pageSize = String.valueOf(10);

    /**
     * Guards both refreshData and load-more. It is set when a request starts and cleared by the
     * product callbacks or by showEmptyView.
     */
    private boolean isLoadding = false;
    private Handler handler = new Handler();

    /**
     * Both subscriptions are kept so a new request can cancel the one still in flight.
     */
    private Subscription getTopSecKillProductListSubscription;
    private Subscription productListSubscription;
    /**
     * Seckill paging: pull-to-refresh sets page 1, a session click sets page 0, and each bottom
     * event adds one while a full page allows more.
     */
    private boolean seckillProductCanLoadMore = true;
    private long seckillProductCurrentPage = 1;

    /**
     * Handles clicks and events from the adapter's rows. Most open screens through IntentMethod or
     * showFragment; the menu, seckill, brand and countdown events start requests in this fragment.
     */
    HomeAdapterListener homeAdapterListener = new HomeAdapterListener() {
        @Override
        public void setProductListener(String propValId) {
            Intent intent = new Intent(getActivity(), ProductDetailActivity_.class);
            intent.putExtra("propValId", propValId);
            startActivity(intent);
        }

        @Override
        public void bundleClickListener(BundlePictureResponse bundlePictureResponse) {
            if (bundlePictureResponse == null) {
                return;
            } else {
                Integer linkType = bundlePictureResponse.getLinkType();
                String linkValue = bundlePictureResponse.getLinkValue();
                new IntentMethod().intentResourceBannerMethod((BaseActivity) getActivity(), linkType, linkValue);
            }
        }

        @Override
        public void navigationClick(DecorateModuleNavigationModel bean) {
            if (bean != null) {

                ModuleMapListModel moduleMapListModel = new ModuleMapListModel();
                moduleMapListModel.setMsgType("-999");
                new IntentMethod().intentResourceStateDecorationMethod((BaseActivity) getActivity(), bean.getLinkType(), bean.getLinkValue(), bean.getLinkUrl(), moduleMapListModel);
            }
        }

        @Override
        public void selectAreaClick(ModuleMapListModel moduleMapListModel) {
            String linkType = moduleMapListModel.getLinkType();
            String linkValue = moduleMapListModel.getLinkValue();
            String linkUrl = moduleMapListModel.getLinkUrl();
            if (TextUtils.isEmpty(linkType)) {
                return;
            }
            new IntentMethod().intentResourceStateDecorationMethod((BaseActivity) getActivity(), Integer.valueOf(linkType), linkValue, linkUrl, moduleMapListModel);
        }

        @Override
        public void selectAreaClick(ModuleMapListModel moduleMapListModel, DecorateModuleListModel decorateModuleListModel) {
        }


        @Override
        public void setOnItemClickListener(int position, NewUserEnjou bean) {
        }

        @Override
        public void setOnViewClickListener(NewUserEnjou newUser_bean) {
        }

        @Override
        public void setOnCrazyItemClick(int position, NewUserEnjoyResponse name) {
        }


        // Source "1" opens a web page whose URL is the area URL with memberId appended; source "2"
        // opens the trailer fragment with the activity name and id; any other source does nothing.
        @Override
        public void setOnItemClick(int position, CustomListResponse name) {
            if (name.getSource().equals("1")) {
                Intent intent = new Intent(getActivity(), WebActivity_.class);
                intent.putExtra("activityAreaId", "" + name.getActivityAreaId());
                intent.putExtra("show_share", "1");
                intent.putExtra("ActionbarTitle", "");
                intent.putExtra("URL", name.getAreaUrl() + memberId);
                startActivity(intent);
            } else if (name.getSource().equals("2")) {
                TrailerItemNewFragment trailerItemFragment = TrailerItemNewFragment_.builder().build();
                Bundle mbundle = new Bundle();
                mbundle.putString("activityName", name.getName());//name
                mbundle.putString("activityId", name.getActivityId());//id
                trailerItemFragment.setArguments(mbundle);
                showFragment(getActivity(), trailerItemFragment);
            }
        }

        @Override
        public void setOnNewUserItemClick(MainCategoryResponse bean) {
            Intent intent = new Intent(getActivity(), NewUserShareActivity_.class);
            startActivity(intent);
        }

        @Override
        public void setOnViewClickListener(MainCategoryId bean) {
        }

        @Override
        public void setOnItemClickListener(int postion, MainCategoryId bean) {
        }

        @Override
        public void setOnSecKillListener(HomeXsqgAdModel adModel) {
            showFragment(getActivity(), SeckillFragmentNew_.builder().build());
        }

        @Override
        public void setSingleBKListener(HomeXsqgAdModel adModel) {
            showFragment(getActivity(), SingleExplosionNewFragment_.builder().build());
        }

        @Override
        public void setADOneListener(HomeXsqgAdModel adModel) {
            AdTwoMapModel adClearanceMap = adModel.getAdClearanceMap();
            new IntentMethod().intentResourceBannerMethod((BaseActivity) getActivity(), adClearanceMap.getLinkType(), adClearanceMap.getLinkvalue());
        }

        @Override
        public void setADSecondListener(HomeXsqgAdModel adModel) {
            // A missing integral-mall ad ignores the click.
            AdTwoMapModel adIntegralMallList = adModel.getAdIntegralMallList();
            if (adIntegralMallList == null) {
                return;
            }
            new IntentMethod().intentResourceBannerMethod((BaseActivity) getActivity(), adIntegralMallList.getLinkType(), adIntegralMallList.getLinkvalue());
        }


        @Override
        public void setPPTJListener(AdBrandListModel brandListModel) {
            // An empty link type ignores the click; otherwise it must parse as an integer.
            if (TextUtils.isEmpty(brandListModel.getLinkType())) return;
            new IntentMethod().intentResourceBannerMethod((BaseActivity) getActivity(), Integer.valueOf(brandListModel.getLinkType()), brandListModel.getLinkValue());
        }

        // Raised by the in-list menu. Unless isRefresh is set, it requests page 0 for the chosen
        // menu and selects the same sticky tab with hascrollView true, so the resulting tab
        // selection restyles the tabs without a second request.
        @Override
        public void specialRecommendedMenuClick(Object object, int current, boolean isRefresh) {
            if (!isRefresh) {
                CURTURNPAGE = 0;
                if (object instanceof RecommendProductMenuBean) {
                    selectSpecialRecommendMenuId = ((RecommendProductMenuBean) object).getProductRecommendedMenuId();
                }
                getCustomData(false);//请求商品
                setupTabLayout(productTypeList, current, true, false);
            }
        }

        @Override
        public void onBulletinListenerClick(Object object, int position) {
            if (object instanceof DecorateModuleListModel.ExpressNewsView) {
                DecorateModuleListModel.ExpressNewsView view = (DecorateModuleListModel.ExpressNewsView) object;
                ModuleMapListModel moduleMapListModel = new ModuleMapListModel();
                moduleMapListModel.setMsgType(view.getMsgType());
                moduleMapListModel.setRecType(view.getRecType());
                IntentMethod intentMethod = new IntentMethod();
                intentMethod.setFromType("from_home_express_news");
                intentMethod.intentResourceStateDecorationMethod((BaseActivity) getActivity(), view.getLinkType(), view.getLinkValue(), view.getLinkUrl(), moduleMapListModel);
            }
        }


        @Override
        public void seckillTimeClick(DecorateModuleSeckillTimeModel timeModel) {
            seckillProductCurrentPage = 0;
            seckillProductCanLoadMore = true;
            getSeckillProduct(timeModel);
        }

        @Override
        public void seckillTimeSelectModel(DecorateModuleSeckillTimeModel selectModel) {
            seckillProductCurrentPage = 0;
            getSeckillProduct(selectModel);
        }

        @Override
        public void seckillViewMoreClick() {
            Intent intent = new Intent(getActivity(), SeckillActivity_.class);
            getActivity().startActivity(intent);
        }

        @Override
        public void seckillProductClick(DecorateModuleSeckillProductInfoModel productInfoModel) {
            Intent intent = new Intent(getActivity(), ProductDetailActivity_.class);
            intent.putExtra("propValId", productInfoModel.getProductId());
            startActivity(intent);
        }

        @Override
        public void seckillProductBottom(DecorateModuleSeckillTimeModel selectModel) {
            if (seckillProductCanLoadMore && selectModel!=null) {
                seckillProductCurrentPage++;
                getSeckillProduct(selectModel);
            }
        }

        @Override
        public void onSkillAndNewUserCountDownUpdate(Object value, int position) {
            getDecorateSeckillInfo();
        }

        @Override
        public void onPopularBrandOnClick(Object value) {
            if (value instanceof DecorateModuleListModel.BrandView) {
                DecorateModuleListModel.BrandView view = (DecorateModuleListModel.BrandView) value;
                showShoppingmallSearchFragment(view.getKeyword());
            }
        }

        @Override
        public void onSeeMoreOnClick() {
            if (getParentFragment() instanceof HomeParentFragment) {
                ((HomeParentFragment) getParentFragment()).gotoSeeMore();
            }
        }

        @Override
        public void onChangePopularBrandOnClick(int position) {
            findHotBrand(position);
        }
    };

    /**
     * Opens the shopping-mall list in search mode with the brand keyword; a null or empty name is
     * sent as "" so searchName is always present.
     */
    void showShoppingmallSearchFragment(String name) {
        ShopMallListFragment fragment = ShopMallListFragment_.builder().build();
        Bundle bundle = new Bundle();
        bundle.putString("fromtype", "101");
        bundle.putBoolean("isLoadSearchName", true);
        if (TextUtils.isEmpty(name)) {
            bundle.putString("searchName", "");
        } else {
            bundle.putString("searchName", name);
        }
        fragment.setArguments(bundle);
        showFragment(getActivity(), fragment);
    }

    /**
     * Runs the one-second tick started in initview and is cleared in onDestroy.
     */
    Handler mHandle = new Handler();

    /**
     * Counts countdownTime down and reloads from page 0 when it reaches 0. Example: 2 → 1 → 0
     * triggers one refresh; the next call takes it to -1, after which it stays there.
     */
    public void setsetCurturnTimePlu() {//倒计时减一秒
        if (countdownTime > -1) {
            countdownTime--;
        }
        if (countdownTime == 0) {
            CURTURNPAGE = 0;
            refreshData();
        }
    }

    /**
     * Each run advances the adapter's countdowns by one tick and reposts itself one second later,
     * so it runs until onDestroy removes its callbacks.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (adapter_homepage != null) {
                adapter_homepage.setCurturnTimePlu();
            }
            if (mHandle != null) {
                mHandle.postDelayed(mRunnable, 1000);
            }
        }
    };


    private View emptyView;

    /**
     * Clears isLoadding so the retry button's refreshData is not blocked. If the adapter has rows
     * the empty view is hidden instead. The stub is inflated only once because a ViewStub cannot
     * be inflated a second time; later calls just show the saved view.
     */
    private void showEmptyView() {
        isLoadding = false;
        if (adapter_homepage.getItemCount() > 0) {
            hideEmptyView();
        } else {
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            } else if (stubEmpty == null) {
                return;
            } else {
                if (mAutoLoadRecycler != null) {
                    mAutoLoadRecycler.setVisibility(View.INVISIBLE);
                }
                emptyView = stubEmpty.inflate();
                ImageView iv_item = (ImageView) emptyView.findViewById(R.id.imageView50);
                TextView txtGoshopping = (TextView) emptyView.findViewById(R.id.txtGoshopping);
                txtGoshopping.setVisibility(View.VISIBLE);
                txtGoshopping.setText("点击刷新");
                iv_item.setImageResource(R.drawable.icon_empty_order);
                txtGoshopping.setOnClickListener(view -> {
                    showProgress("正在加载...");
                    refreshData();
                });
            }
        }

    }


    /**
     * Shows the list again and hides the empty view if it was ever inflated.
     */
    private void hideEmptyView() {
        if (mAutoLoadRecycler != null) {
            mAutoLoadRecycler.setVisibility(View.VISIBLE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Refetches seckill and new-user info and updates the adapter only if it has that module
     * (position not -1); the progress dialog closes on both outcomes.
     */
    private void getDecorateSeckillInfo() {
        showProgress();
        EmptyResquest request = new EmptyResquest();
        Subscription subscription = new InterfaceManager().getDecorateSeckillInfo(request, new ResultResponseListener<DecorateModuleSkillAndNewPeopleModel.SeckillInfo>() {
            @Override
            public void success(DecorateModuleSkillAndNewPeopleModel.SeckillInfo bean, String data, String resultCode, String resultMsg) {
                if (null != adapter_homepage && adapter_homepage.getPositionSkillAndNewUser() != -1) {
                    adapter_homepage.updateSkillAndNewUser(bean);
                }
                closeProgress();
            }

            @Override
            public void fialed(String resultCode, String resultMsg, boolean isTokenInvalid) {
                closeProgress();
            }
        });

        addSubscription(subscription);

    }

    /**
     * Requests brand page currentPopularBrandPage and replaces the brands of the module at
     * position. The page advances only on success, so a failed fetch retries the same page next
     * time.
     */
    private void findHotBrand(int position) {
        showProgress();
        FindHotBrandResquest request = new FindHotBrandResquest();
        request.setCurrentPage(String.valueOf(currentPopularBrandPage));
        Subscription subscription = new InterfaceManager().findHotBrand(request, new ResultResponseListener<List<DecorateModuleListModel.BrandView>>() {
            @Override
            public void success(List<DecorateModuleListModel.BrandView> list, String data, String resultCode, String resultMsg) {
                if (null != adapter_homepage && position != -1) {
                    adapter_homepage.updatePopularBrand(position, list);
                }
                closeProgress();
                currentPopularBrandPage++;
            }

            @Override
            public void fialed(String resultCode, String resultMsg, boolean isTokenInvalid) {
                closeProgress();
            }
        });

        addSubscription(subscription);

    }

    /**
     * Builds the sticky tabs from the menu list and can select tab current. Calls within 200 ms of
     * the last accepted call are dropped, e.g. accepted at 1000 ms, dropped at 1150 ms, accepted
     * again at 1250 ms. During a refresh the old tabs are removed so they are rebuilt from the new
     * list.
     */
    public synchronized void setupTabLayout(List<RecommendProductMenuBean> customProductDataList, int current, boolean hascrollView, boolean isNeedNotify) {
        long millis = System.currentTimeMillis();
        //200毫秒内的重复调用直接忽略
        if (initTabTime != -1) {
            if ((millis - initTabTime) < 200) {

                return;
            }
        }
        initTabTime = millis;

        // The flags are set only after the debounce check, so a dropped call leaves the listener's
        // state unchanged.
        this.isNeedNotify = isNeedNotify;
        this.isChangePositon = hascrollView;
        //需要重新刷新
        if (isRefresh) {
            if (mTabLayoutStatic.getTabCount() > 0) {
                mTabLayoutStatic.removeAllTabs();
            }
        }
        // Tabs are built only when the strip is empty and menus exist. On the first build the
        // listener is added after the loop, so selecting the first tab does not reach it and no
        // request starts.
        if (mTabLayoutStatic.getTabCount() <= 0 && customProductDataList.size() > 0) {
            //首次进入添加菜单
            for (int i = 0; i < customProductDataList.size(); i++) {
                View tabView = getTabView(i, customProductDataList.get(i));
                TabLayout.Tab tab = mTabLayoutStatic.newTab().setCustomView(tabView);
                boolean isfrist = false;
                if (i == 0) {
                    isfrist = true;
                }
                mTabLayoutStatic.addTab(tab, isfrist);
            }
            mTabLayoutStatic.setSlideHeightAndWidhth(Utils.dip2px(getActivity(), 0), Utils.dip2px(getActivity(), 0));
            mTabLayoutStatic.addOnTabSelectedListener(listenerMenu);
            mTabLayoutStatic.setRealTablayoutWidth(Tool.getScreenWidth(getActivity()));
        }
        // Selecting a tab here reaches listenerMenu with isChangePositon true, so it restyles the
        // tabs without requesting products.
        if (isChangePositon && mTabLayoutStatic.getTabCount() > current) {
            mTabLayoutStatic.getTabAt(current).select();
        }
    }

    /**
     * Restyles the tabs and, for a user tap, loads that menu's products. Selections caused by
     * setupTabLayout or a refresh are not loaded; the skipped selection restores isNeedNotify, and
     * isChangePositon is cleared after each event.
     */
    TabLayout.BaseOnTabSelectedListener listenerMenu = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The selected tab gets white text on the highlight drawable and the others dark text
            // on transparent; indexes beyond the tab count are skipped.
            for (int i = 0; i < productTypeList.size(); i++) {
                TextView txt_home_title;
                if (i == tab.getPosition()) {
                    if (mTabLayoutStatic.getTabCount() > i) {
                        txt_home_title = mTabLayoutStatic.getTabAt(i).getCustomView().findViewById(R.id.homeTitle);
                        txt_home_title.setTextColor(getResources().getColor(R.color.white));
                        txt_home_title.setBackgroundResource(R.drawable.bg_home_static_table_menu);
                    }
                } else if (mTabLayoutStatic.getTabCount() > i) {
                    txt_home_title = mTabLayoutStatic.getTabAt(i).getCustomView().findViewById(R.id.homeTitle);
                    txt_home_title.setTextColor(getResources().getColor(R.color.color_222222));
                    txt_home_title.setBackgroundResource(R.color.transparent);
                }
            }

            if (isNeedNotify && !isChangePositon && !isRefresh) {
                //处理菜单点击
                if (productTypeList.size() > tab.getPosition()) {
                    // The in-list menu is moved to the same position, then page 0 is requested
                    // with isfromOut true so the list can jump to the products.
                    adapter_homepage.updateTableItem(tab.getPosition(), specialRecommendMenuPosition);
                    CURTURNPAGE = 0;
                    selectSpecialRecommendMenuId = productTypeList.get(tab.getPosition()).getProductRecommendedMenuId();
                    getCustomData(true);//请求商品
                }

            } else {
                isNeedNotify = true;
            }
            if (isChangePositon) {
                isChangePositon = false;
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        // Same load rule as onTabSelected, so tapping the selected tab again reloads its products.
        // Like onTabSelected, this method clears isChangePositon.
        @Override
        public void onTabReselected(TabLayout.Tab tab) {

            if (isNeedNotify && !isChangePositon && !isRefresh) {//如果为true，证明是上下滑动导致的选中效果改变，isnotify为false，证明手动点击menu导致的刷新
                //处理菜单点击
                if (productTypeList.size() > tab.getPosition()) {
                    adapter_homepage.updateTableItem(tab.getPosition(), specialRecommendMenuPosition);
                    CURTURNPAGE = 0;
                    selectSpecialRecommendMenuId = productTypeList.get(tab.getPosition()).getProductRecommendedMenuId();
                    getCustomData(true);//请求商品
                }
            } else {
                isNeedNotify = true;
            }
            if (isChangePositon) {
                isChangePositon = false;
            }

        }
    };


    /**
     * Inflates one tab without a parent and styles position 0 as selected, matching the first tab
     * being selected when added. Names longer than 4 chars are cut, e.g. "ABCDEFG" shows "ABCD".
     */
    public View getTabView(int position, RecommendProductMenuBean bean) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_special_recommended_menu_top, null);
        TextView txt_home_title = (TextView) view.findViewById(R.id.homeTitle);
        if (position == 0) {
            txt_home_title.setTextColor(getResources().getColor(R.color.white));
            txt_home_title.setBackgroundResource(R.drawable.bg_home_static_table_menu);
        }
        txt_home_title.setText("" + (bean.getMenuName().length() > 4 ? bean.getMenuName().substring(0, 4) : bean.getMenuName()));
        return view;
    }

    /**
     * Set when onCreate registers the receiver and cleared when onDestroy unregisters it.
     */
    private boolean isRegistered = false;

    /**
     * Off the main thread it gets the DAOs from the GreenDaoUtils session and, on page 0, rebuilds
     * the cached list as bundles, decoration modules, the first new-user row and the first theme
     * row. onPostExecute runs on the main thread, shows that list, opens the gate and starts the
     * network refresh.
     */
    @SuppressLint("StaticFieldLeak")
    class GetGreeDaoSysTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            bundlePictureResponseDao = GreenDaoUtils.getSingleTon().getmDaoSession().getBundlePictureResponseDao();
            mainCategoryIdDao = GreenDaoUtils.getSingleTon().getmDaoSession().getMainCategoryIdDao();
            mainCategoryResponseDao = GreenDaoUtils.getSingleTon().getmDaoSession().getMainCategoryResponseDao();
            themePavilionModelDao = GreenDaoUtils.getSingleTon().getmDaoSession().getThemePavilionModelDao();
            decorateInfoDao = GreenDaoUtils.getSingleTon().getmDaoSession().getDecorateInfoDao();
            if (CURTURNPAGE == 0) {
                mListCachObject.clear();
                List<BundlePictureResponse> list = bundlePictureResponseDao.queryBuilder().list();
                HomeBundleList bundleList = new HomeBundleList(list);
                if (bundleList.getMlistBundle().size() > 0) {
                    mListCachObject.add(bundleList);
                }
                //修饰模块缓存
                List<DecorateInfo> decorateInfoList = decorateInfoDao.queryBuilder().list();
                if (decorateInfoList.size() > 0) {
                    for (DecorateInfo decorateInfo : decorateInfoList
                    ) {
                        // Each stored JSON string is parsed back into a DecorateModuleListModel.
                        DecorateModuleListModel moduleListModel = Tool.parseJsonWithGson(decorateInfo.getDecorateInfo(), DecorateModuleListModel.class);
                        mListCachObject.add(moduleListModel);
                    }
                }
                List<MainCategoryResponse> mainCategoryResponseList = mainCategoryResponseDao.queryBuilder().list();
                List<ThemePavilionModel> themePavilionModelList = themePavilionModelDao.queryBuilder().list();

                if (mainCategoryResponseList.size() > 0) {
                    mListCachObject.add(mainCategoryResponseList.get(0));
                }
                if (themePavilionModelList.size() > 0) {
                    mListCachObject.add(themePavilionModelList.get(0));
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(String homeDataList) {
            super.onPostExecute(homeDataList);
            // The adapter is reset the same way as for a page-0 network load, and its countdowns
            // get a fresh elapsedRealtime base before the cached list is set.
            adapter_homepage.setCurrentTimeFromSystemClock(SystemClock.elapsedRealtime());
            adapter_homepage.clearCach();
            adapter_homepage.setMenuPosition(-1);
            adapter_homepage.setCanReload(true);
            adapter_homepage.setData(mListCachObject);
            // Set before refreshData, because refreshData does nothing while it is false.
            doInBackgroundFinish = true;
            refreshData();
        }
    }
}
