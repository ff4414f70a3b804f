/*
 * Builds a scrolling store page whose rows mix a picture carousel, decoration modules (images,
 * flash sales, navigation, bulletins, popular brands) and paged activity entries, and sends taps
 * on those rows to other screens. Loading is a fixed chain: getBundlePicture puts the carousel
 * into the shared list, getCustomAdPageDecorateInfo appends the kept modules and hands them to the
 * adapter, and getAdInfoActivityList fetches one product page. Each step calls the next whether it
 * succeeds or fails. The isLoadding flag and the CURTURNPAGE counter are shared by
 * pull-to-refresh, load-more, the empty-view retry and the flash-sale countdown, and refreshData
 * and load-more check the flag before starting. Flash-sale product pages and popular-brand pages
 * are fetched separately, driven by adapter callbacks.
 */
package com.jq.mz.fragments;

import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.jq.mz.R;
import com.jq.mz.activities.NewUserShareActivity_;
import com.jq.mz.activities.ProductDetailActivity_;
import com.jq.mz.activities.SeckillActivity_;
import com.jq.mz.activities.ShopMallListActivity_;
import com.jq.mz.activities.SingleExplosionNewActivity_;
import com.jq.mz.activities.TrailerItemActivity_;
import com.jq.mz.activities.TrailerItemNewActivity_;
import com.jq.mz.activities.WebActivity_;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.XgselfrproductPageAdapter;
import com.jq.mz.base.common.BaseCommonFragment;
import com.jq.mz.interfaces.HomeAdapterListener;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.interfaces.XgselfproductGroupListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.AdBrandListModel;
import com.jq.mz.models.AdTwoMapModel;
import com.jq.mz.models.DecorateAreaListModel;
import com.jq.mz.models.DecorateModuleListModel;
import com.jq.mz.models.DecorateModuleNavigationModel;
import com.jq.mz.models.DecorateModuleSeckillProductInfoModel;
import com.jq.mz.models.DecorateModuleSeckillTimeModel;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.models.HomeBundleList;
import com.jq.mz.models.HomeSeeMoreView;
import com.jq.mz.models.HomeXsqgAdModel;
import com.jq.mz.models.ModuleMapListModel;
import com.jq.mz.models.NewUserEnjou;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.BundlePictureResquest;
import com.jq.mz.network.models.requests.CustomAdPageDecorateInfoRequest;
import com.jq.mz.network.models.requests.FindHotBrandResquest;
import com.jq.mz.network.models.requests.GetTopSecKillProductListRequest;
import com.jq.mz.network.models.requests.XgselfproductAdinfoRequest;
import com.jq.mz.network.models.responses.BundlePictureResponse;
import com.jq.mz.network.models.responses.CustomListResponse;
import com.jq.mz.network.models.responses.GetTopSecKillProductListResponse;
import com.jq.mz.network.models.responses.HomeDataResponse;
import com.jq.mz.network.models.responses.HomeDecorateInfoResponse;
import com.jq.mz.network.models.responses.MainCategoryId;
import com.jq.mz.network.models.responses.MainCategoryResponse;
import com.jq.mz.network.models.responses.NewUserEnjoyResponse;
import com.jq.mz.network.models.responses.XgselfproductAdinfoResponse;
import com.jq.mz.utils.IntentMethod;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.smartRefreshLayout.WrapContentLinearLayoutManager;
import com.jq.mz.views.widget.EaseCommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class XgSelfProductFragment extends BaseCommonFragment {

    /**
     * Handle of the last flash-sale product request; getSeckillProduct unsubscribes it before
     * starting a new one, so the answer to a superseded session or page is dropped.
     */
    private Subscription getTopSecKillProductListSubscription;
    private EaseCommonTitleBar mTitleBar;
    private View emptyView;
    private ViewStub stubEmpty;
    private SmartRefreshLayout rerefreshLayout;
    /**
     * Shared buffer of mixed row objects, given to the adapter at construction and on each setData
     * or updateProduct call; each step of the load chain clears or appends to it, so its contents
     * depend on which step ran last.
     */
    private List<Object> mListObject = new ArrayList<>();
    private int countdownTime = -1;//距下一场秒杀开始的秒数，-1 表示没有待开始的场次
    /**
     * Zero-based index of the product page to request; 0 marks the first page, which also triggers
     * the adapter resets and the empty-page handling. Pull-to-refresh and the countdown set it
     * back to 0, and load-more increments it.
     */
    private int CURTURNPAGE = 0;

    /**
     * Expected entry count per product page, kept as a string; each successful product response
     * overwrites it with the response code, which is then read with Integer.parseInt, so that code
     * must be numeric.
     */
    private String pageSize = String.valueOf(10);
    private Object lock = new Object();
    /**
     * Holds the number of entries in the most recent product page, which is compared with pageSize
     * to decide whether more pages exist.
     */
    private int totalPage = 0;
    /**
     * Busy flag for the load chain: set by refreshData and load-more, cleared in both product
     * callbacks and in showEmptyView; while it is true, refreshData and load-more do nothing.
     */
    private boolean isLoadding = false;
    /**
     * Running sum of vertical scroll deltas in pixels, used to show the back-to-top button and to
     * decide whether to jump to the products after a load; it is reset to 0 when that button is
     * tapped.
     */
    private int scrollY = 0;
    /**
     * True from refreshData until the next product response, which then skips the jump to the
     * product start.
     */
    private boolean isRefresh = false;
    private RelativeLayout gototop;
    private RecyclerView mAutoLoadRecycler;
    private XgselfrproductPageAdapter adapter_homepage;
    private boolean isListHasdata=false; //列表是否已加载到数据
    private boolean seckillProductCanLoadMore=true;//秒杀商品是否有更多数据可加载
    /**
     * Page of popular brands to request next; it starts at 1, advances after each successful brand
     * fetch and is reset to 1 by refreshData. Example: two taps on change ask for pages 1 and then
     * 2.
     */
    public int currentPopularBrandPage = 1;
    private WrapContentLinearLayoutManager linearLayoutManager;

    /**
     * Handler passed to the adapter; onDestroy clears everything queued on it.
     */
    private Handler handler = new Handler();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs a refresh on any visibility change, since isVisibleToUser is not checked, provided
        // the view exists, no product data has arrived yet and initView has already built the
        // adapter.
        if (getView() != null) {
            if(!isListHasdata) {
                if (adapter_homepage != null) {
                    refreshData();
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_xgselfproduct;
    }

    @Override
    protected void initView(View mContentView) {
        mAutoLoadRecycler = mContentView.findViewById(R.id.mAutoLoadRecycler);
        gototop = mContentView.findViewById(R.id.gototop);
        stubEmpty = mContentView.findViewById(R.id.emptyView);
        rerefreshLayout = mContentView.findViewById(R.id.refreshLayout);
        mTitleBar = mContentView.findViewById(R.id.mTitleBar);
        gototop.setVisibility(View.GONE);
        setTitleBar(mTitleBar, "示例自营", false);
        // The screen width in pixels goes to the adapter together with the shared list, both
        // listeners, the handler and the banner listener.
        int widthScreen = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        linearLayoutManager= new WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mAutoLoadRecycler.setLayoutManager(linearLayoutManager);
        adapter_homepage = new XgselfrproductPageAdapter((BaseActivity) getActivity(),
                mListObject, widthScreen, homeAdapterListener, newBrandGroupListener, handler, onBannerListener);
        mAutoLoadRecycler.setAdapter(adapter_homepage);

        // 关闭 item change 动画，避免局部刷新时闪烁
        RecyclerView.ItemAnimator animator = mAutoLoadRecycler.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        // Sets the change duration to zero on whatever animator is installed, which also covers
        // animators that are not a SimpleItemAnimator.
        mAutoLoadRecycler.getItemAnimator().setChangeDuration(0);
        mAutoLoadRecycler.setNestedScrollingEnabled(true);

        //把缓存先加满
        mAutoLoadRecycler.setItemViewCacheSize(30);
        //设置缓存池
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        //自定义各类型的最大缓存个数
        recycledViewPool.setMaxRecycledViews(1, 1);
        // View types 1 to 7 keep at most one recycled holder each, while type 8 keeps up to 30;
        // the pool is newly created for this list.
        recycledViewPool.setMaxRecycledViews(2, 1);
        recycledViewPool.setMaxRecycledViews(3, 1);
        recycledViewPool.setMaxRecycledViews(4, 1);
        recycledViewPool.setMaxRecycledViews(5, 1);
        recycledViewPool.setMaxRecycledViews(6, 1);
        recycledViewPool.setMaxRecycledViews(7, 1);
        recycledViewPool.setMaxRecycledViews(8, 30);
        //设置到recyclerview中
        mAutoLoadRecycler.setRecycledViewPool(recycledViewPool);
        //刷新与加载事件
        rerefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Closes the refresh header after 5000 ms at the latest; refreshFinish closes it
                // sooner once the product response arrives.
                refreshlayout.finishRefresh(5000);
                // The page counters are reset even when refreshData then does nothing because a
                // load is still running.
                CURTURNPAGE = 0;
                totalPage = 0;
                refreshData();
                //每次刷新秒杀页要重置下当前页为秒杀第一页
                seckillProductCurrentPage = 1;
                seckillProductCanLoadMore = true;
            }
        });
        rerefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            //加载更多 增加判断本次加载更多回调没有执行完就不能进行下次加载
            if (!isLoadding) {
                // The list is emptied so that, once getAdInfoActivityList adds this page's
                // entries, it holds only them when passed to updateProduct with false; the
                // carousel and decoration steps are not rerun for later pages.
                mListObject.clear();
                CURTURNPAGE++;
                isLoadding = true;
                getAdInfoActivityList();
            }

            // Runs whether or not a request was started, so a load-more ignored because of
            // isLoadding still closes its footer after 5000 ms.
            refreshlayout.finishLoadMore(5000);
        });
        mAutoLoadRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when scrolling toward the end, so scrollY tracks the distance
                // from the top. Example: on a 2000 px screen, scrolling down 2100 px shows the
                // button, and scrolling back up 200 px hides it again.
                scrollY = scrollY + dy;
                if (scrollY > Tool.getScreenHeight(getActivity())) {
                    gototop.setVisibility(View.VISIBLE);
                } else {
                    gototop.setVisibility(View.GONE);
                }
            }
        });
        gototop.setOnClickListener(view -> {
            scrollY = 0;
            // stopScroll after the jump halts a fling still in progress so it does not carry the
            // list on from the top.
            mAutoLoadRecycler.scrollToPosition(0);
            mAutoLoadRecycler.stopScroll();
        });

    }

    @Override
    protected void initData() {
        // The first load of the page starts the chain at the carousel request.
        getBundlePicture();
    }

    private void showEmptyView() {
        // Clears the busy flag so the retry button and later refreshes are not blocked.
        isLoadding = false;
        // When the adapter already has rows, the empty view is hidden instead, so it appears only
        // for a list with no rows at all.
        if (adapter_homepage.getItemCount() > 0) {
            hideEmptyView();
        } else {
            // ViewStub.inflate can run only once, so the inflated view is kept in emptyView and
            // later calls just make it visible again; without a stub nothing is shown.
            if (null == emptyView) {
                if (null == stubEmpty) {
                    return;
                }
                if (mAutoLoadRecycler != null) {
                    mAutoLoadRecycler.setVisibility(View.INVISIBLE);
                }
                emptyView = stubEmpty.inflate();
                ImageView imageView = emptyView.findViewById(R.id.imageView50);

                TextView txt_go_shipping = emptyView.findViewById(R.id.txtGoshopping);
                txt_go_shipping.setVisibility(View.VISIBLE);
                txt_go_shipping.setText("点击刷新");
                imageView.setImageResource(R.drawable.icon_empty_order);
                // The retry shows a progress dialog and reruns the load chain; the product
                // callbacks call hideProgress when the answer arrives.
                txt_go_shipping.setOnClickListener(v -> {
                    showProgress("正在加载...");
                    refreshData();
                });

            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void hideEmptyView() {
        // Restores the list that showEmptyView made invisible and hides the inflated empty view,
        // if there is one.
        if (mAutoLoadRecycler != null) {
            mAutoLoadRecycler.setVisibility(View.VISIBLE);

        }
        if (emptyView != null) {

            emptyView.setVisibility(View.GONE);
        }
    }

    private void refreshData() {
        // Does nothing while a load is in flight; otherwise it marks a refresh, resets the page
        // counters and the brand page to 1 and restarts the chain from the carousel. CURTURNPAGE
        // is left as it is here; callers set it.
        if (!isLoadding) {
            isLoadding = true;
            totalPage = 0;
            isRefresh = true;
            currentPopularBrandPage = 1;
            getBundlePicture();
        }
    }

    //获取秒杀商品
    private long seckillProductCurrentPage=1;//秒杀商品的当前页
    /**
     * Requests one page of products for the flash-sale session in timeModel, keyed by its begin
     * time and seckillProductCurrentPage, and passes them to the adapter; a null session is
     * ignored.
     */
    private void getSeckillProduct(DecorateModuleSeckillTimeModel timeModel){
        if (timeModel == null) {
            return;
        }

        if(getTopSecKillProductListSubscription!=null && !getTopSecKillProductListSubscription.isUnsubscribed()){
            getTopSecKillProductListSubscription.unsubscribe();
        }
        // Set to false while the request is pending, so seckillProductBottom cannot start another
        // page until the answer arrives.
        seckillProductCanLoadMore = false;
        GetTopSecKillProductListRequest request=new GetTopSecKillProductListRequest(
                String.valueOf(timeModel.getBeginTime()),
                String.valueOf(seckillProductCurrentPage));

        // 第一页清除
        if(adapter_homepage != null && seckillProductCurrentPage == 0){
            // Page 0 is the first page after a session tap, so the adapter's products are cleared
            // before the new ones arrive.
            adapter_homepage.clearSeckillProducts();
        }
        getTopSecKillProductListSubscription = new InterfaceManager().getTopSecKillProductList(request, new ResultResponseListener<GetTopSecKillProductListResponse>() {
            @Override
            public void success(GetTopSecKillProductListResponse response, String code, String message, String pageSize) {
                List<DecorateModuleSeckillProductInfoModel> infoModels = response.getProductInfoList();
                if(adapter_homepage!=null) {
                    // The page goes to the adapter, and more pages are allowed only when exactly
                    // 10 items came back. Example: 10 items permit the next bottom fetch, while 7
                    // end paging for this session.
                    adapter_homepage.setSeckillProducts(infoModels);
                }
                // 控制是否需要页面加载更多
                seckillProductCanLoadMore = infoModels.size() == 10;
            }

            @Override
            public void fialed(String code, String message, boolean isShowDialog) {
                // A failed request reopens paging so a later bottom event can request again.
                seckillProductCanLoadMore = true;
            }
        });
    }

    // 请求套图数据接口
    private void getBundlePicture() {
        // Reads the member id from the cached login response; it is sent with the carousel
        // request.
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        if (TextUtils.isEmpty(memberId)) {
            memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        }
        BundlePictureResquest bundlePictureResquest = new BundlePictureResquest();
        bundlePictureResquest.setMemberId(memberId);
        bundlePictureResquest.setType("1");
        // Fixed request parameters; catalog "33" matches the adCatalog sent by
        // getAdInfoActivityList.
        bundlePictureResquest.setCatalog("33");
        bundlePictureResquest.setPosition("1");
        new InterfaceManager().getBundlePicture(bundlePictureResquest, new ResultResponseListener<List<BundlePictureResponse>>() {
            @Override
            public void success(List<BundlePictureResponse> data, String code, String message, String loadNextPage) {
                // The list is rebuilt from scratch here, with the carousel as its first row only
                // when it has at least one picture.
                mListObject.clear();
                HomeBundleList homeBundleList = new HomeBundleList(data);
                if (homeBundleList.getMlistBundle().size() > 0) {
                    mListObject.add(homeBundleList);
                }

                // The next step runs on success and on failure alike, so a missing carousel does
                // not stop the page from loading.
                getCustomAdPageDecorateInfo();

            }

            @Override
            public void fialed(String code, String message, boolean isShowDialog) {
                LogUtil.E("getFlashAdinfo", "fialed");
                getCustomAdPageDecorateInfo();
            }
        });
    }

    // OnBannerListener 套图点击回调
    OnBannerListener onBannerListener = new OnBannerListener() {
        @Override
        public void OnBannerClick(int position) {
            // The carousel data is read from the adapter rather than from mListObject, and a
            // position beyond its size is ignored.
            HomeBundleList bundleList = adapter_homepage.getBundleList();
            if (null == bundleList) {
                return;
            }
            List<BundlePictureResponse> mlistBundle = bundleList.getMlistBundle();
            if (mlistBundle.size() > position) {
                BundlePictureResponse _Info = mlistBundle.get(position);
                new IntentMethod().intentResourceBannerMethod(
                        (BaseActivity) getActivity(),
                        _Info.getLinkType(),
                        _Info.getLinkValue());

            }

        }
    };


    /**
     * 获取装修页面数据
     */
    private void getCustomAdPageDecorateInfo() {
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        if (TextUtils.isEmpty(memberId)) {
            memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        }
        CustomAdPageDecorateInfoRequest customAdPageDecorateInfoRequest = new CustomAdPageDecorateInfoRequest();
        customAdPageDecorateInfoRequest.setMemberId(memberId);
        customAdPageDecorateInfoRequest.setPageType("28");
        InterfaceManager interfaceManager = new InterfaceManager();
        interfaceManager.getCustomAdPageDecorateInfo(customAdPageDecorateInfoRequest, new ResultResponseListener<HomeDataResponse>() {
            @Override
            public void success(HomeDataResponse data, String code, String message, String loadNextPage) {
                if (data != null) {
                    HomeDecorateInfoResponse decorateInfo = data.getDecorateInfo();
                    if (decorateInfo != null) {    // 获取装修页信息列表
                        List<DecorateAreaListModel> decorateAreaListModels = decorateInfo.getDecorateAreaList();
                        if (decorateAreaListModels != null && decorateAreaListModels.size() > 0) {
                            // Only the first decoration area is read; its modules are added in
                            // server order, but only those of the six kept types, and null modules
                            // are dropped.
                            DecorateAreaListModel decorateAreaListModel = decorateAreaListModels.get(0);
                            if (decorateAreaListModel != null) {
                                List<DecorateModuleListModel> moduleListModels = decorateAreaListModel.getDecorateModuleList();
                                int size = moduleListModels.size();
                                for (int index = 0; index < size; index++) {
                                    DecorateModuleListModel decorateModuleListModel = moduleListModels.get(index);
                                    if (decorateModuleListModel != null && (
                                            // 只保留图片、秒杀、导航、秒杀与新人、快报、热门品牌模块
                                            DecorateModuleListModel.MODULETYPE_IMAGE.equals(decorateModuleListModel.getModuleType()) ||
                                                    DecorateModuleListModel.MODULETYPE_SECKILL.equals(decorateModuleListModel.getModuleType()) ||
                                                    DecorateModuleListModel.MODULETYPE_NAVIGATION.equals(decorateModuleListModel.getModuleType())
                                            || DecorateModuleListModel.MODULETYPE_SECKILL_AND_NEW_USER.equals(decorateModuleListModel.getModuleType())
                                            || DecorateModuleListModel.MODULETYPE_BULLETIN.equals(decorateModuleListModel.getModuleType())
                                            || DecorateModuleListModel.MODULETYPE_POPULAR_BRAND.equals(decorateModuleListModel.getModuleType()))) {
                                        // Each kept module becomes one row, placed after the
                                        // carousel if one was added.
                                        mListObject.add(decorateModuleListModel);
                                        // 计算距下一场秒杀开始的倒计时秒数
                                        if (decorateModuleListModel.getModuleType()!=null
                                                &&decorateModuleListModel.getModuleType().equals(DecorateModuleListModel.MODULETYPE_SECKILL)
                                                &&decorateModuleListModel.getSecKillMap()!=null) {
                                            // For a flash-sale module, the first session whose
                                            // begin time is still ahead of the server's current
                                            // time sets the countdown in whole seconds, with the
                                            // remainder dropped. Example: begin 1000090500 ms and
                                            // current 1000000000 ms give 90500 / 1000 = 90
                                            // seconds. A later flash-sale module overwrites it,
                                            // and if no session is ahead the earlier value stays.
                                            List<DecorateModuleSeckillTimeModel> seckillList = decorateModuleListModel.getSecKillMap().getSeckillList();
                                            for(int j=0;j<seckillList.size();j++){
                                                DecorateModuleSeckillTimeModel decorateModuleSeckillTimeModel=seckillList.get(j);
                                                if (decorateModuleSeckillTimeModel!=null
                                                        && decorateModuleSeckillTimeModel.getCurrentTime()<decorateModuleSeckillTimeModel.getBeginTime()){
                                                    countdownTime= (int) ((decorateModuleSeckillTimeModel.getBeginTime()-decorateModuleSeckillTimeModel.getCurrentTime())/1000);
                                                    break;
                                                }
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }
                    // 记录获取数据时的系统时钟，用于倒计时计算
                    adapter_homepage.setCurrentTimeFromSystemClock(SystemClock.elapsedRealtime());
                    // The sign-in URL is stored only when present, and the current date is saved
                    // as the sign time when the response reports no red dot.
                    if (!TextUtils.isEmpty(data.getSignInUrl())) {
                        UserSpreManager.getInstance().setSignUrl(data.getSignInUrl());
                    }
                    if (!data.isRedDot()) {
                        UserSpreManager.getInstance().setSignTime(data.getCurrentDate());
                    }
                }
                // 首页加载时重置适配器状态
                if (CURTURNPAGE == 0 && adapter_homepage != null) {
                    adapter_homepage.setInitTable(true);
                    adapter_homepage.clearCach();
                    adapter_homepage.setMenuPosition(-1);
                    adapter_homepage.setCanReload(true);
                    adapter_homepage.setHidePPTJhide(true);
                }
                if (adapter_homepage != null) {
                    // The carousel and modules reach the adapter before the product request, which
                    // then clears mListObject at page 0.
                    adapter_homepage.setData(mListObject);
                }

                // Continues with the product request even when no decoration data came back.
                getAdInfoActivityList();
            }

            @Override
            public void fialed(String code, String message, boolean isShowDialog) {
                LogUtil.E("getFlashAdinfo", "fialed");
                getAdInfoActivityList();
            }
        });
    }


    /**
     * 获取商品列表
     */
    private void getAdInfoActivityList() {
        // At page 0 the buffer is emptied before the request, so the rows already handed over by
        // setData are not added a second time and the list then holds only what this method
        // appends.
        if (CURTURNPAGE == 0) {
            mListObject.clear();
        }
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        XgselfproductAdinfoRequest getTrailerRequest = new XgselfproductAdinfoRequest();
        getTrailerRequest.setAdCatalog("33");
        // CURTURNPAGE is sent as the page number, so the first page is requested as 0.
        getTrailerRequest.setCurrentPage(CURTURNPAGE);
        getTrailerRequest.setMemberId(memberId);
        new InterfaceManager().getAdInfoActivityList(getTrailerRequest, new ResultResponseListener<XgselfproductAdinfoResponse>() {
            @Override
            public void success(XgselfproductAdinfoResponse data, String code, String message, String loadNextPage) {
                // The callback body runs while holding lock; the busy flag is cleared first,
                // before any early return.
                synchronized (lock) {
                    isLoadding = false;
                    // isListHasdata ends up true only for a non-null response with at least one
                    // entry, which stops setUserVisibleHint from refreshing again.
                    isListHasdata=data != null && data.getActivityCustomList().size()>0;
                    // The response code becomes the page size used in the comparisons below.
                    pageSize = code;
                    // A null recycler means the view is gone; returning here also skips the scroll
                    // jump and leaves isRefresh as it was.
                    if (null == mAutoLoadRecycler) {
                        return;
                    }
                    hideProgress();
                    if (data != null) {
                        //记录本页条数
                        totalPage = data.getActivityCustomList().size();
                        //第一次加载
                        if (CURTURNPAGE == 0) {
                            if (adapter_homepage != null) {
                                adapter_homepage.setHidePPTJhide(true);
                                if (!TextUtils.isEmpty(data.getAspectRatio())) {
                                    adapter_homepage.setAspectRatio(data.getAspectRatio());
                                }
                                // An empty first page adds an EmptyPage row; the full-screen empty
                                // view appears only when the adapter has no rows at all.
                                if (data.getActivityCustomList().size() <= 0) {
                                    mListObject.add(new EmptyPage());
                                    if (adapter_homepage.getItemCount() <= 0) {
                                        showEmptyView();
                                    } else {
                                        hideEmptyView();
                                    }
                                } else {
                                    hideEmptyView();
                                }
                            }
                        }
                        mListObject.addAll(data.getActivityCustomList());

                        // The first page is passed to updateProduct with true, and later pages
                        // with false.
                        if (CURTURNPAGE == 0) {
                            if (adapter_homepage != null) {
                                adapter_homepage.updateProduct(mListObject, true);
                            }
                        } else {
                            // On later pages a short page marks the end and gets a HomeSeeMoreView
                            // row. Example: with pageSize "10" and 4 entries, 4 < 10, so the row
                            // is added and load-more is closed with no more data.
                            if (totalPage < Integer.parseInt(pageSize)) {
                                HomeSeeMoreView homeSeeMoreView = new HomeSeeMoreView();
                                mListObject.add(homeSeeMoreView);
                            }
                            if (adapter_homepage != null) {
                                adapter_homepage.updateProduct(mListObject, false);
                            }
                        }
                        // The same comparison chooses the refreshFinish mode: a short page closes
                        // load-more for good, while a full page (10 of 10) only stops the spinner
                        // and keeps load-more open.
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


                // Only loads not started by refreshData can jump, such as load-more; on the very
                // first load scrollY is still 0, so no jump happens then.
                if (!isRefresh) {
                    //只有在滚动位置大于一屏幕高度并且存在商品起始位置时才需要跳转
                    if (adapter_homepage.getProductTopPosition() != -1 && scrollY > Tool.getScreenHeight(getActivity())) {
                        linearLayoutManager.scrollToPositionWithOffset
                                (adapter_homepage.getProductTopPosition(), 0);
                    }
                }
                // Clears the flag after one response, so the next load-more can jump again.
                if (isRefresh) {
                    isRefresh = false;
                }


            }

            @Override
            public void fialed(String code, String message, boolean isShowDialog) {
                // Nothing is updated once the recycler is gone.
                if (null == mAutoLoadRecycler) {
                    return;
                }
                hideProgress();
                // A failed first page marks the list as having no data, so the next visibility
                // change refreshes again, and it shows the empty view only when the adapter has no
                // rows.
                if (CURTURNPAGE == 0) {
                    isListHasdata=false;
                    if (adapter_homepage.getItemCount() <= 0) {
                        showEmptyView();
                    }
                } else {
                    hideEmptyView();
                }
                isLoadding = false;
                // Any failure closes load-more with no more data.
                refreshFinish(true);
            }
        });

    }

    /**
     * Opens the activity detail screen for a tapped product entry, passing its name and id; the
     * collect callback does nothing.
     */
    XgselfproductGroupListener newBrandGroupListener = new XgselfproductGroupListener() {
        @Override
        public void setItemClickListener(XgselfproductAdinfoResponse.ActivityCustomListDTO data) {
            Intent intent = new Intent(getActivity(), TrailerItemNewActivity_.class);
            intent.putExtra("activityName", data.getName());
            intent.putExtra("activityId", data.getActivityId());
            startActivity(intent);
        }

        @Override
        public void setCollectListener(XgselfproductAdinfoResponse.ActivityCustomListDTO data, int position) {

        }
    };
    /**
     * Sends adapter row events to screens; several callbacks are empty and ignore their events.
     */
    HomeAdapterListener homeAdapterListener = new HomeAdapterListener() {

        @Override
        public void bundleClickListener(BundlePictureResponse bundlePicture) { // 套图点击
            if (bundlePicture == null) {
                return;
            }
            new IntentMethod().intentResourceBannerMethod((BaseActivity) getActivity(), bundlePicture.getLinkType(), bundlePicture.getLinkValue());
        }

        @Override
        public void setOnItemClick(int position, CustomListResponse item) {
            String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
            // source 1 打开网页活动，2 打开活动商品列表
            if (item.getSource().equals("1")) {
                Intent intent = new Intent(getActivity(), WebActivity_.class);
                intent.putExtra("activityAreaId", "" + item.getActivityAreaId());
                intent.putExtra("show_share", "1");
                intent.putExtra("ActionbarTitle", "");
                intent.putExtra("URL", item.getAreaUrl() + memberId);
                startActivity(intent);
            } else if (item.getSource().equals("2")) {
                Intent intent = new Intent(getActivity(), TrailerItemActivity_.class);
                intent.putExtra("activityName", item.getName());
                intent.putExtra("activityId", item.getActivityId());
                startActivity(intent);
            }
        }

        @Override
        public void setOnNewUserItemClick(MainCategoryResponse item) { // 新人专享点击
            Intent intent = new Intent(getActivity(), NewUserShareActivity_.class);
            startActivity(intent);
        }

        @Override
        public void setOnSecKillListener(HomeXsqgAdModel homeXsqgAdModel) {
            Intent intent = new Intent(getActivity(), SeckillActivity_.class);
            startActivity(intent);
        }

        @Override
        public void setSingleBKListener(HomeXsqgAdModel homeXsqgAdModel) {
            Intent intent = new Intent(getActivity(), SingleExplosionNewActivity_.class);
            startActivity(intent);
        }

        @Override
        public void setADOneListener(HomeXsqgAdModel data) {
            AdTwoMapModel AdClearanceMap = data.getAdClearanceMap();
            new IntentMethod().intentResourceBannerMethod((BaseActivity) getActivity(), AdClearanceMap.getLinkType(), AdClearanceMap.getLinkvalue());
        }

        @Override
        public void setADSecondListener(HomeXsqgAdModel data) {
            AdTwoMapModel AdIntegralMallList = data.getAdIntegralMallList();
            // A missing integral-mall map ignores the tap.
            if (AdIntegralMallList == null) {
                return;
            }
            new IntentMethod().intentResourceBannerMethod((BaseActivity) getActivity(), AdIntegralMallList.getLinkType(), AdIntegralMallList.getLinkvalue());
        }

        @Override
        public void setPPTJListener(AdBrandListModel data) {
            // The link type arrives as a string and is parsed to an integer; an empty value
            // ignores the tap, and a non-numeric one makes Integer.valueOf throw.
            if (TextUtils.isEmpty(data.getLinkType())) return;
            new IntentMethod().intentResourceBannerMethod((BaseActivity) getActivity(), Integer.valueOf(data.getLinkType()), data.getLinkValue());
        }

        @Override
        public void selectAreaClick(ModuleMapListModel model) {  //点击区域的具体跳转地址
            String linkType = model.getLinkType();
            String linkValue = model.getLinkValue();
            String linkUrl = model.getLinkUrl();
            // Taps with no link type are ignored; otherwise the type is parsed to an integer and
            // the model travels along with the link value and URL.
            if (TextUtils.isEmpty(linkType)) {
                return;
            }
            new IntentMethod().intentResourceStateDecorationMethod((BaseActivity) getActivity(), Integer.valueOf(linkType), linkValue, linkUrl, model);
        }

        @Override
        public void navigationClick(DecorateModuleNavigationModel navigationModel) { // 导航点击跳转
            if (navigationModel != null) {
                // Passes a fresh map model whose only set field is the message type "-999", with
                // the navigation model's own link type, value and URL.
                ModuleMapListModel mapListModel = new ModuleMapListModel();
                mapListModel.setMsgType("-999");
                new IntentMethod().intentResourceStateDecorationMethod(
                        (BaseActivity) getActivity(),
                        navigationModel.getLinkType(),
                        navigationModel.getLinkValue(),
                        navigationModel.getLinkUrl(),
                        mapListModel);
            }
        }

        // 秒杀点击事件
        @Override
        public void seckillTimeClick(DecorateModuleSeckillTimeModel timeModel) {
            // A session tap restarts paging at page 0, which makes getSeckillProduct clear the
            // adapter's products, and it reopens paging.
            seckillProductCurrentPage = 0;
            seckillProductCanLoadMore = true;
            getSeckillProduct(timeModel);
        }

        @Override
        public void setOnCrazyItemClick(int position,NewUserEnjoyResponse data) { // 新人疯抢点击

        }

        @Override
        public void seckillTimeSelectModel(DecorateModuleSeckillTimeModel timeModel) {

            // Unlike seckillTimeClick, this leaves seckillProductCanLoadMore as it is;
            // getSeckillProduct then closes it until the answer comes.
            seckillProductCurrentPage=0;
            getSeckillProduct(timeModel);
        }

        @Override
        public void seckillViewMoreClick() {
            Intent intent = new Intent(getActivity(), SeckillActivity_.class);
            getActivity().startActivity(intent);
        }

        @Override
        public void seckillProductClick(DecorateModuleSeckillProductInfoModel productInfoModel) {
            Intent intent = new Intent(getActivity(), ProductDetailActivity_.class);
            intent.putExtra("propValId",productInfoModel.getProductId());
            startActivity(intent);
        }

        @Override
        public void seckillProductBottom(DecorateModuleSeckillTimeModel timeModel) {
            // Reaching the end of the flash-sale products fetches the next page only when the last
            // answer was a full page and no request is pending.
            if (seckillProductCanLoadMore && timeModel!=null) {
                seckillProductCurrentPage++;
                getSeckillProduct(timeModel);
            }
        }

        @Override
        public void onBulletinListenerClick(Object ExpressNewsModel, int postion) {
            // Only ExpressNewsView items are handled; their message and record types go into a new
            // map model, and the IntentMethod is tagged as coming from the home bulletin before it
            // navigates.
            if (ExpressNewsModel instanceof DecorateModuleListModel.ExpressNewsView){

                    DecorateModuleListModel.ExpressNewsView expressNewsModel =(DecorateModuleListModel.ExpressNewsView) ExpressNewsModel;
                    ModuleMapListModel moduleMapListModel = new ModuleMapListModel();
                    moduleMapListModel.setMsgType(expressNewsModel.getMsgType());
                    moduleMapListModel.setRecType(expressNewsModel.getRecType());
                IntentMethod intentMethod = new IntentMethod();
                intentMethod.setFromType("from_home_express_news");
                intentMethod.intentResourceStateDecorationMethod(
                        (BaseActivity) getActivity(),
                        expressNewsModel.getLinkType(),
                        expressNewsModel.getLinkValue(),
                        expressNewsModel.getLinkUrl(),
                        moduleMapListModel);
            }
        }

        @Override
        public void onSkillAndNewUserCountDownUpdate(Object SkillAndNewModel, int position) {

        }

        @Override
        public void onPopularBrandOnClick(Object expressNewsModels) {
            // A BrandView tap opens the mall list searching for the brand's keyword.
            if (expressNewsModels instanceof DecorateModuleListModel.BrandView) {
                DecorateModuleListModel.BrandView expressNewsModel =(DecorateModuleListModel.BrandView) expressNewsModels;
                showShoppingmallSearchFragment( expressNewsModel.getKeyword());
            }
        }

        @Override
        public void onChangePopularBrandOnClick(int position) {
            // position identifies the popular-brand row that the adapter should update.
            findHotBrand(position);
        }

        @Override
        public void onSeeMoreOnClick() {

        }

        @Override
        public void setOnItemClickListener(int position, NewUserEnjou newUserEnjou) {

        }

        @Override
        public void setOnItemClickListener(int position, MainCategoryId mainCategoryId) {

        }

        @Override
        public void setOnViewClickListener(NewUserEnjou newUserEnjou) {

        }

        @Override
        public void setOnViewClickListener(MainCategoryId mainCategoryId) {

        }

        @Override
        public void selectAreaClick(ModuleMapListModel model, DecorateModuleListModel data) {

        }

        @Override
        public void setProductListener(String skuVal) {

        }

        @Override
        public void specialRecommendedMenuClick(Object decorateModuleListModel, int selectionIndex, boolean isPaging) {

        }
    };

    /**
     * 秒杀的倒计时控制自增
     */
    public void setsetCurturnTimePlu() {
        //定时刷新秒杀
        if (adapter_homepage!=null){
            // Each call is one tick: the adapter advances its own countdown, then the next-session
            // countdown drops by one, and at exactly 0 the product page is reset and a refresh is
            // requested, which refreshData skips if a load is running. Example: from 2, calls give
            // 1, then 0 with a refresh, then -1, after which counting stops until a decoration
            // response sets a new value.
            adapter_homepage.setCurturnTimePlu();
        }
        if (countdownTime>-1){
            countdownTime--;
        }
      if (countdownTime==0){
          CURTURNPAGE=0;
          refreshData();
      }


    }


    /**
     * 停止刷新与加载
     *
     * @param nomore 是否已没有更多数据
     */
    public void refreshFinish(boolean nomore) {
        // Does nothing before initView has found the layout; only the animation matching the
        // current state is closed, and with nomore the footer switches to its no-more-data state
        // so load-more is no longer triggered.
        if (null == rerefreshLayout) {
            return;
        }
        if (rerefreshLayout.getState() == RefreshState.Refreshing) {
            rerefreshLayout.finishRefresh();
        }
        if (rerefreshLayout.getState() == RefreshState.Loading) {
            rerefreshLayout.finishLoadMore();
        }
        if (nomore) {
            rerefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    void showShoppingmallSearchFragment(String searchKey) {
    // Opens the mall list with searchKey as its query.
    Intent intent=new Intent(getActivity(), ShopMallListActivity_.class);
        intent.putExtra("searchKey",searchKey);
        startActivity(intent);
    }

    /**
     * 查询品牌
     */
    private void findHotBrand(int position) {
        // Requests currentPopularBrandPage; on success the adapter replaces the brands of the row
        // at position, unless position is -1, and the page advances, while a failure only closes
        // the progress dialog and keeps the page.
        showProgress();
        FindHotBrandResquest findHotBrandResquest = new FindHotBrandResquest();
        findHotBrandResquest.setCurrentPage(String.valueOf(currentPopularBrandPage));
        new InterfaceManager().findHotBrand(findHotBrandResquest, new ResultResponseListener<List<DecorateModuleListModel.BrandView>>() {
            @Override
            public void success(List<DecorateModuleListModel.BrandView> data, String code, String message, String loadNextPage) {
                if (adapter_homepage != null && position != -1) {
                    adapter_homepage.updatePopularBrand(position, data);
                }
                hideProgress();
                currentPopularBrandPage++;
            }

            @Override
            public void fialed(String code, String message, boolean isShowDialog) {
                hideProgress();
            }
        });
    }
    /**
     * Switches pull-to-refresh on or off; turning it off first ends any refresh in progress.
     */
    public void setFreshEnable(boolean flag) {
        if (null == rerefreshLayout) {
            return;
        }
        if (flag) {
            rerefreshLayout.setEnableRefresh(true);
        } else {
            rerefreshLayout.finishRefresh();
            rerefreshLayout.setEnableRefresh(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler is shared with the adapter, and passing null removes every callback and
        // message queued on it, so none of them runs after destruction.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

    }
}
