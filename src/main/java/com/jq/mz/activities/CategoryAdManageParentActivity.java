/*
 * Shows a category ad page: a top section of ads and decorated modules, followed by a paged
 * product list, with pull-to-refresh, load-more, a go-to-top button and a one-second tick for the
 * adapter. afterView reads the type and source id extras, then initView sets up the list and
 * starts the tick, initData loads the top section, and initEvent attaches listeners. Every
 * top-section load ends by calling getGoodEveryDayProductList, on success and on failure, so the
 * product list follows it. topObjectList, objectList and CURTURPAGE are shared by both requests
 * and the listeners, and CURTURPAGE == 0 marks a fresh first page.
 */
package com.jq.mz.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.CategoryManagerAdapter;
import com.jq.mz.interfaces.DailyClickListener;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.AdBrandListModel;
import com.jq.mz.models.DecorateAreaListModel;
import com.jq.mz.models.DecorateModuleListModel;
import com.jq.mz.models.EmptyLinePage;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.models.GoodsProductModel;
import com.jq.mz.models.ModuleMapListModel;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.GetGoodEveryDayProductList;
import com.jq.mz.network.models.requests.GetProductCategoryAdManageRequest;
import com.jq.mz.network.models.responses.GetGoodEveryDayProductListDataBean;
import com.jq.mz.network.models.responses.GetGoodEveryDayProductListResponse;
import com.jq.mz.network.models.responses.GetProductCategoryAdManageResponse;
import com.jq.mz.utils.IntentMethod;
import com.jq.mz.utils.StatusBarUtil;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;
import com.jq.mz.views.autorefresh.MyPtrClassicListener;
import com.jq.mz.views.widget.NavBar2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 专场二级页面
 */
@EActivity(R.layout.activity_perlitygoods_seondclass)
public class CategoryAdManageParentActivity extends BaseActivity {


    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;

    @ViewById(R.id.mAutoLoadRecycler)
    AutoLoadMoreRecyclerView mAutoLoadRecycler;
    @ViewById(R.id.emptyView)
    ViewStub emptyViewStub;
    private View emptyView;
    @ViewById(R.id.viewstub_gotop)
    ViewStub viewstub_gotop;

    // 商品分类广告位-潮流捕手
    private String sourceProductTypeId;
    /**
     * Read from the category_manager_type extra and sent in both requests, alongside
     * sourceProductTypeId from the category_manager_sourceProductTypeId extra.
     */
    private String categoryAdType;
    // CATEGORYADMANAGE_TYPE_TREND_ADVANCE - 精选好物
    public static final String CATEGORYADMANAGE_TYPE_TREND_ADVANCE = "4";
    // CATEGORYADMANAGE_TYPE_TREND_MENS_WEAR - 原创男装
    public static final String CATEGORYADMANAGE_TYPE_TREND_MENS_WEAR = "5";
    // CATEGORYADMANAGE_TYPE_TREND_SPORT - 颜值尚品
    public static final String CATEGORYADMANAGE_TYPE_TREND_SPORT = "7";
    // CATEGORYADMANAGE_TYPE_TREND_BEAUTY_MAKEUP - 匠心美妆
    public static final String CATEGORYADMANAGE_TYPE_TREND_BEAUTY_MAKEUP = "8";
    // CATEGORYADMANAGE_TYPE_TREND_FOOD_STORE - 美味食铺
    public static final String CATEGORYADMANAGE_TYPE_TREND_FOOD_STORE = "9";
    private View viewGotoTop;//回到顶部
    /**
     * Next page number to request, starting at 0; each successful list load increments it, and
     * refresh resets it to 0. Zero also selects first-page behaviour: clearing the adapter,
     * showing progress, adding the divider row and the empty page.
     */
    private int CURTURPAGE = 0;
    private CategoryManagerAdapter perlityGoodsAdapter;
    /**
     * topObjectList holds the top-section rows (the ad response and each decorated module),
     * objectList the product rows of the current load; both are passed to the adapter's addAll.
     */
    private List<Object> topObjectList = new ArrayList<Object>();
    private List<Object> objectList = new ArrayList<Object>();

    /**
     * Decoded once in initView, handed to the adapter after each top-section success, and recycled
     * and nulled in onDestroy.
     */
    private Bitmap bitmapAlreadyReceived;
    private Bitmap bitmapNoStock;


    @AfterViews
    void afterView() {
        // Above KitKat the translucent flag is cleared and content is laid out beneath the status
        // bar; the transparent colour call needs Lollipop. The status text colour is set on all
        // versions.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            StatusBarUtil.setStatusBar(getActivity(), false, false);
        }
        StatusBarUtil.setStatusTextColor(true, this, true);
        // getStringExtra returns null for a missing extra, and that null is then sent in both
        // requests.
        categoryAdType = getIntent().getStringExtra("category_manager_type");
        sourceProductTypeId = getIntent().getStringExtra("category_manager_sourceProductTypeId");


        // initView must come first because it creates the adapter that the request callbacks
        // started by initData fill.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        bitmapAlreadyReceived = BitmapFactory.decodeResource(getResources(), R.drawable.icon_coupon_already_receive);
        bitmapNoStock = BitmapFactory.decodeResource(getResources(), R.drawable.icon_coupon_no_stock);
        mNavbar.setLeftMenuIcon(R.drawable.icon_back_login);
        mNavbar.setTopBackGround(R.color.white);
        mNavbar.setTitleTextColor(getResources().getColor(R.color.color_333333));
        mAutoLoadRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // dailyClickListener is a field initialised at construction, before afterView runs, so it
        // is already set here.
        perlityGoodsAdapter = new CategoryManagerAdapter(dailyClickListener);
        mAutoLoadRecycler.setAdapter(perlityGoodsAdapter);
        // Starts the one-second loop run by mRunnable; it reposts itself until onDestroy removes
        // it.
        if (mHandle != null) {
            mHandle.postDelayed(mRunnable, 1000);
        }
    }

    private void initData() {
        getProductCategoryAdManage();
    }

    private void initEvent() {
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {

            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);
                finish();
            }
        });
        mAutoLoadRecycler.setOnRefreshListener(new MyPtrClassicListener() {
            @Override
            public void onRefreshBegin() {
                // Refresh restarts at page 0 and re-enables load-more; reloading the top section
                // then reloads the product list.
                CURTURPAGE = 0;
                if (mAutoLoadRecycler != null) {
                    mAutoLoadRecycler.setLoadAll(false);
                }
                getProductCategoryAdManage();
            }

            @Override
            public void onLoadMoreBegin() {
                // Cleared before each further page so that objectList holds only the rows of the
                // page being loaded when it is passed to addAll.
                objectList.clear();
                getGoodEveryDayProductList();
            }

            @Override
            public void setScrollY(float y) {
                // The go-to-top button appears once the scroll offset reaches one screen height
                // and hides below it.
                if (y >= Tool.getScreenHeight(getActivity())) {
                    showGoTop();
                } else {
                    hideGoTop();
                }
            }
        });
    }

    /**
     * 刷新数据
     */
    private void refreshListData() {
        getGoodEveryDayProductList();
    }

    /**
     * 商品分类广告位-潮流捕手
     */
    private void getProductCategoryAdManage() {
        showProgress();
        String memId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        GetProductCategoryAdManageRequest cRequest = new GetProductCategoryAdManageRequest(sourceProductTypeId, categoryAdType, memId);
        InterfaceManager interfaceManager = new InterfaceManager();
        addSubscription(interfaceManager.getProductCategoryAdManage(cRequest, new ResultResponseListener<GetProductCategoryAdManageResponse>() {
            @Override
            public void success(GetProductCategoryAdManageResponse response, String statusCode, String statusMsg, String details) {
                // Rebuilt on every response, success or failure, so the page-0 empty check in the
                // list callbacks sees only the latest top section.
                topObjectList.clear();
                if (response != null) {
                    // Only a first-page load clears the adapter and objectList; a null response
                    // skips this, leaving earlier rows in the adapter.
                    if (CURTURPAGE == 0) {
                        perlityGoodsAdapter.clear();
                        objectList.clear();
                    }
                    // The whole response object becomes a single row when it carries at least one
                    // ad.
                    if (response.getAdList() != null && response.getAdList().size() > 0) {
                        topObjectList.add(response);
                    }
                    // Modules are flattened area by area, in order; the area list and each module
                    // list are iterated without null checks, so they must be present whenever the
                    // map is. Example: two areas with 2 and 3 modules add 5 rows after the
                    // optional ad row.
                    if (response.getDecorateInfoMap() != null) {
                        DecorateAreaListModel decorateAreaListModel;
                        DecorateModuleListModel decorateModuleListModel;
                        List<DecorateAreaListModel> decorateAreaList = response.getDecorateInfoMap().getDecorateAreaList();
                        for (Iterator<DecorateAreaListModel> iterator = decorateAreaList.iterator(); iterator.hasNext(); ) {
                            decorateAreaListModel = iterator.next();
                            List<DecorateModuleListModel> decorateModuleList = decorateAreaListModel.getDecorateModuleList();
                            for (Iterator<DecorateModuleListModel> decorateModuleListModelIterator = decorateModuleList.iterator(); decorateModuleListModelIterator.hasNext(); ) {
                                decorateModuleListModel = decorateModuleListModelIterator.next();
                                topObjectList.add(decorateModuleListModel);
                            }
                        }
                    }
                }
                // These are null only if decoding failed or after recycleBitmap has run.
                if (bitmapAlreadyReceived != null) {
                    perlityGoodsAdapter.setBitmapAlreadyReceived(bitmapAlreadyReceived);
                }
                if (bitmapNoStock != null) {
                    perlityGoodsAdapter.setBitmapNoStock(bitmapNoStock);
                }
                // Each top-section load hands the adapter the current elapsed-realtime value;
                // separately, mRunnable calls setCurturnTimePlu every second.
                perlityGoodsAdapter.setCurrentTimeFromSystemClock(SystemClock.elapsedRealtime());
                perlityGoodsAdapter.addAll(topObjectList);
                // The product list is requested only after the top rows are added, so product rows
                // are appended below them.
                refreshListData();
            }

            @Override
            public void fialed(String statusCode, String statusMsg, boolean isNetError) {
                topObjectList.clear();
                if (CURTURPAGE == 0) {
                    perlityGoodsAdapter.clear();
                    objectList.clear();
                }
                // Closed here because getGoodEveryDayProductList shows progress again for page 0.
                closeProgress();
                refreshListData();
            }
        }));
    }

    /**
     * 精选好物分页列表
     */
    private void getGoodEveryDayProductList() {
        // Progress is shown only for the first page.
        if (CURTURPAGE == 0) {
            showProgress();
        }
        String memId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        // The page is sent as the decimal string of CURTURPAGE: "0" for the first request, "1"
        // after one success.
        GetGoodEveryDayProductList cRequest = new GetGoodEveryDayProductList(sourceProductTypeId, String.valueOf(CURTURPAGE), memId, categoryAdType);
        InterfaceManager interfaceManager = new InterfaceManager();
        addSubscription(interfaceManager.getGoodEveryDayProductList(cRequest, new ResultResponseListener<GetGoodEveryDayProductListResponse>() {
            @Override
            public void success(GetGoodEveryDayProductListResponse response, String statusCode, String statusMsg, String details) {
                closeProgress();
                // The title comes from each list response, and response is dereferenced without a
                // null check.
                mNavbar.setMiddleTitle(response.getTitle());
                if (mAutoLoadRecycler != null) {
                    mAutoLoadRecycler.refreshCompleted();
                }
                List<GetGoodEveryDayProductListDataBean> list = response.getDataList();
                if (list != null && list.size() > 0) {
                    // The divider row is inserted only on the first page, and only when that page
                    // has products.
                    if (CURTURPAGE == 0) {
                        objectList.add(new EmptyLinePage());
                    }
                    objectList.addAll(list);
                }
                // The empty page is shown only when page 0 brought neither products nor any top
                // row; otherwise the footer view is shown.
                if (CURTURPAGE == 0 && objectList.size() == 0 && topObjectList.size() == 0) {
                    objectList.add(EmptyPage.getEmptyInstance());
                    // 设置footView
                    mAutoLoadRecycler.showFootView(false);
                } else {
                    // 设置footView
                    mAutoLoadRecycler.showFootView(true);
                }
                // Only this load's rows are appended; the adapter already holds the top rows from
                // the preceding top-section load.
                perlityGoodsAdapter.addAll(objectList);
                // 是否启用加载更多
                if (list != null && list.size() == 10 && mAutoLoadRecycler != null) {
                    // Load-more stays enabled only when exactly 10 items arrived, which counts as
                    // a full page; 9 items, 11 items or none mark everything as loaded. Example:
                    // pages of 10, 10 and 4 items leave load-more on twice and stop it after the
                    // third.
                    mAutoLoadRecycler.setLoadAll(false);
                } else {
                    mAutoLoadRecycler.setLoadAll(true);
                }
                // Advanced after every success, even an empty page, so the next request asks for
                // the following page.
                CURTURPAGE++;
            }

            @Override
            public void fialed(String statusCode, String statusMsg, boolean isNetError) {
                // A failure stops further loading and leaves CURTURPAGE unchanged; only a first
                // page with no rows at all shows the error page.
                closeProgress();
                if (mAutoLoadRecycler != null) {
                    mAutoLoadRecycler.refreshCompleted();
                    mAutoLoadRecycler.setLoadAll(true);
                }
                if (CURTURPAGE == 0 && objectList.size() == 0 && topObjectList.size() == 0) {
                    objectList.add(EmptyPage.getEroorInstance());
                    perlityGoodsAdapter.addAll(objectList);
                    mAutoLoadRecycler.showFootView(false);
                }
            }
        }));
    }

    /**
     * 展示回到顶部
     */
    private void showGoTop() {
        // The view is inflated from its stub on first need and reused afterwards; a ViewStub can
        // be inflated only once, hence the null check.
        if (viewGotoTop != null) {
            viewGotoTop.setVisibility(View.VISIBLE);
        } else {
            viewGotoTop = viewstub_gotop.inflate();
            viewGotoTop.findViewById(R.id.gototop).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    mAutoLoadRecycler.scrollTop();
                }
            });
        }
    }

    /**
     * 隐藏回到顶部
     */
    private void hideGoTop() {
        if (viewGotoTop != null) {
            viewGotoTop.setVisibility(View.GONE);
        }
    }

    DailyClickListener dailyClickListener = new DailyClickListener() {

        @Override
        public void onSelectAreaClickListener(ModuleMapListModel model) {
            // The link type selects the navigation target and must parse as an integer for
            // Integer.valueOf; an empty type ignores the click.
            String methodType = model.getLinkType();
            String resourceId = model.getLinkValue();
            String showType = model.getLinkUrl();
            if (TextUtils.isEmpty(methodType))
                return;
            new IntentMethod().intentResourceStateDecorationMethod(getActivity(), Integer.valueOf(methodType), resourceId, showType, model);
        }

        @Override
        public void onAdsPicClickListener(AdBrandListModel model) {
            if (TextUtils.isEmpty(model.getLinkType()))
                return;
            new IntentMethod().intentResourceBannerMethod(getActivity(), Integer.valueOf(model.getLinkType()), model.getLinkValue());
        }

        @Override
        public void onProductClick(GetGoodEveryDayProductListDataBean model) {
            Intent intent = new Intent(CategoryAdManageParentActivity.this, ProductDetailActivity_.class);
            // The product id goes as a string extra under propValId, with an empty activityAreaId.
            intent.putExtra("propValId", String.valueOf(model.getProductId()));
            intent.putExtra("activityAreaId", "");
            startActivity(intent);
        }

        @Override
        public void onGoodsProductClick(GoodsProductModel model) {
            Intent intent = new Intent(CategoryAdManageParentActivity.this, ProductDetailActivity_.class);
            intent.putExtra("propValId", String.valueOf(model.getProductId()));
            startActivity(intent);
        }

        @Override
        public void onGoodsProducVipClick(GetGoodEveryDayProductListDataBean model) {
            String memId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
            String type = UserSpreManager.getInstance().getLoginResponseCache().getType();
            // Users with no member id, or whose cached type is "4", are sent to login instead of
            // the VIP screen.
            if (TextUtils.isEmpty(memId) || "4".equals(type)) {
                Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                intent.putExtra("resultLogin", true);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), SuperVIPActivity_.class);
                getActivity().startActivity(intent);
            }
        }

        @Override
        public void refreshCurData() {
            // Performs the same reset as pull-to-refresh: page 0, load-more re-enabled, and the
            // top section reloaded first.
            CURTURPAGE = 0;
            objectList.clear();
            if (mAutoLoadRecycler != null) {
                mAutoLoadRecycler.setLoadAll(false);
            }
            getProductCategoryAdManage();
        }

        @Override
        public void onDianZanClick(GetGoodEveryDayProductListDataBean model, int position) {

        }
    };
    Handler mHandle = new Handler();
    /**
     * Runs every second while the activity lives: it calls the adapter's setCurturnTimePlu, then
     * reposts itself; removeCallbacksAndMessages in onDestroy ends the loop.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (perlityGoodsAdapter != null) {
                perlityGoodsAdapter.setCurturnTimePlu();
            }
            if (mHandle != null) {
                mHandle.postDelayed(mRunnable, 1000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Bitmaps are recycled and nulled first, so any later success callback skips handing them
        // to the adapter; handler callbacks are removed so the tick no longer reaches the adapter.
        recycleBitmap();
        if (mHandle != null) {
            mHandle.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    public void recycleBitmap() {
        // Any exception from recycling is caught and ignored, so onDestroy still reaches
        // super.onDestroy.
        try {
            if (bitmapAlreadyReceived != null) {
                bitmapAlreadyReceived.recycle();
                bitmapAlreadyReceived = null;
            }
            if (bitmapNoStock != null) {
                bitmapNoStock.recycle();
                bitmapNoStock = null;
            }
        } catch (Exception e) {

        }
    }
}
