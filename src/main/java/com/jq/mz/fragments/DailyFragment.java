/*
 * Shows one tab of daily items: a header of banner and decoration rows, followed by a paged list
 * that comes from the product-list request when dailyType is 1 or the shop-list request when it is
 * 2. getProductCategoryAdManage rebuilds the header in topObjectList and the adapter, and then
 * always calls refreshListData to fetch a list page. The list callbacks append that page's rows
 * after the header and advance CURTURPAGE. Pull-to-refresh, load-more, the adapter's refresh
 * callback and the empty-page button all share that page counter and the two lists. The first load
 * starts from whichever of afterView (when the parent asks for it) or setUserVisibleHint runs
 * first, and isLoadFirst keeps the other from loading again.
 */
package com.jq.mz.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.jq.mz.R;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.ProductDetailActivity_;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.DailyAdapter;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.DailyClickListener;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.AdBrandListModel;
import com.jq.mz.models.DecorateAreaListModel;
import com.jq.mz.models.DecorateModuleListModel;
import com.jq.mz.models.GoodsProductModel;
import com.jq.mz.models.ModuleMapListModel;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.GetGoodEveryDayProductList;
import com.jq.mz.network.models.requests.GetGoodEveryDayShopList;
import com.jq.mz.network.models.requests.GetProductCategoryAdManageRequest;
import com.jq.mz.network.models.requests.UpdateSourceNicheSupportQuantity;
import com.jq.mz.network.models.responses.GetGoodEveryDayProductListDataBean;
import com.jq.mz.network.models.responses.GetGoodEveryDayProductListResponse;
import com.jq.mz.network.models.responses.GetGoodEveryDayShopListDataBean;
import com.jq.mz.network.models.responses.GetGoodEveryDayShopListResponse;
import com.jq.mz.network.models.responses.GetProductCategoryAdManageResponse;
import com.jq.mz.utils.IntentMethod;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;
import com.jq.mz.views.autorefresh.MyPtrClassicListener;
import com.jq.mz.views.widget.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_daily_child)
public class DailyFragment extends BaseFragment {
    /**
     * Holds the header rows first and the list rows after them, so index topObjectList.size() is
     * where list rows begin; the list callbacks rely on this when they call removeFrom.
     */
    DailyAdapter adapter;

    /**
     * Argument key for the category id that is sent with every request; setUserVisibleHint will
     * not load while it is empty.
     */
    public static final String DAILY_FRAGMENT_TYPE_ID = "sourceProductTypeId";
    /**
     * Argument key for a boolean that asks afterView to load as soon as the views are bound,
     * without waiting for the tab to become visible.
     */
    public static final String DAILY_FRAGMENT_LOADFROMPARENT = "loadFromParent";

    /**
     * Read from the "daily_type" argument; only 1 and 2 start a list request, and any other value
     * makes refreshListData do nothing.
     */
    private int dailyType;//1是每日分享，2是每日团购

    private String sourceProductTypeId;//分类id

    /**
     * Zero-based page index sent with each list request. Refresh paths reset it to 0, and a page-0
     * response replaces the old list rows; it advances only after a successful list response, so a
     * failed load-more asks for the same page again.
     */
    private int CURTURPAGE = 0; //当前页码

    /**
     * Decoded in initView, handed to the adapter each time the header loads, and released in
     * recycleBitmap from onDestroy.
     */
    private Bitmap bitmapAlreadyReceived = null;//已领取小图

    private Bitmap bitmapNoStock = null;//获取已经抢完小图

    /**
     * The whole ad list goes in as a single element, followed by each decoration module as its own
     * element; its size is the header's row count in the adapter.
     */
    private List<Object> topObjectList = new ArrayList<>();//头部列表
    /**
     * List rows of the current request only, because load-more clears it before asking for the
     * next page.
     */
    private List<Object> objectList = new ArrayList<>();
    /**
     * Shared by the two first-load triggers so that only one of them fires; once it is false, only
     * the refresh paths reload.
     */
    private boolean isLoadFirst = true;//是否加载

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Arguments are read here, before afterView, because initView passes dailyType into the
        // adapter's constructor.
        Bundle bundle = getArguments();
        dailyType = bundle.getInt("daily_type");
        sourceProductTypeId = bundle.getString(DAILY_FRAGMENT_TYPE_ID);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //用户可见且尚未加载过数据时请求数据
        if (isVisibleToUser
                && getView() != null
                && !TextUtils.isEmpty(sourceProductTypeId)
                && objectList.size() == 0
                && topObjectList.size() == 0
                && isLoadFirst) {
            isLoadFirst = false;
            getProductCategoryAdManage();
        }
    }

    @AfterViews
    protected void afterView() {
        initView();
        initEvent();
        Bundle arg = getArguments();
        boolean isLoad = arg.getBoolean(DailyFragment.DAILY_FRAGMENT_LOADFROMPARENT);
        // When the parent did not ask for an immediate load, the first request waits for
        // setUserVisibleHint.
        if (isLoadFirst && isLoad) {
            //请求数据
            isLoadFirst = false;
            getProductCategoryAdManage();
        }
    }

    /**
     * Chooses which paged request to run by dailyType; the header request calls this after it
     * finishes.
     */
    private void refreshListData() {
        if (dailyType == 1) {
            getGoodEveryDayProductList();
        } else if (dailyType == 2) {
            getGoodEveryDayShopList();
        }
    }

    private void initEvent() {
        mAutoLoadRecycler.setOnRefreshListener(new MyPtrClassicListener() {
            @Override
            public void setScrollY(float scrollY) {

            }

            @Override
            public void onRefreshBegin() {
                // Restarts at the first page, so the list callback clears the old list rows before
                // adding new ones.
                CURTURPAGE = 0;
                //刷新才去掉所有加载完成的状态，loadmore的时候因为加载不了所以就不刷新了
                if (null != mAutoLoadRecycler) {
                    mAutoLoadRecycler.setLoadAll(false);
                }
                // If the header never arrived (a failed or empty response), fetch it again; that
                // request goes on to the list by itself.
                if (topObjectList.size() == 0) {
                    getProductCategoryAdManage();
                } else {
                    refreshListData();
                }
            }

            @Override
            public void onLoadMoreBegin() {
                // The success handler appends all of objectList to the adapter, so clearing it
                // here limits that to the new page; without it, earlier pages would be added a
                // second time.
                objectList.clear();
                refreshListData();
            }
        });
    }

    protected void initView() {
        // Decoded once per view setup; getProductCategoryAdManage passes them to the adapter only
        // if they are not null.
        bitmapAlreadyReceived = BitmapFactory.decodeResource(getResources(), R.drawable.icon_coupon_already_receive);

        bitmapNoStock = BitmapFactory.decodeResource(getResources(), R.drawable.icon_coupon_no_stock);

        // The listener lets the adapter's rows trigger a reload, a like, or navigation, all of
        // which run against this fragment's state.
        adapter = new DailyAdapter(dailyType, new DailyClickListener() {
            @Override
            public void refreshCurData() {
                //1.设置页码为0
                CURTURPAGE = 0;
                // Unlike pull-to-refresh, this also empties objectList at once, although a page-0
                // response would clear it anyway.
                objectList.clear();
                //2.去掉上拉加载按钮
                if (null != mAutoLoadRecycler) {
                    mAutoLoadRecycler.setLoadAll(false);
                }
                //如果大轮播图为0，需要重新请求
                if (topObjectList.size() == 0) {
                    getProductCategoryAdManage();
                } else {
                    //3.刷新数据
                    refreshListData();
                }
            }

            @Override
            public void onGoodsProductClick(GoodsProductModel goodsProductModel) {

            }

            @Override
            public void onDianZanClick(GetGoodEveryDayProductListDataBean bean, int postion) {
                // An empty member id from the cached login counts as logged out, so the login
                // screen opens instead of sending the like.
                String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
                if (!TextUtils.isEmpty(memberId)) {
                    updateSourceNicheSupportQuantity(bean, memberId, postion);
                } else {
                    Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                    intent.putExtra("resultLogin", true);
                    startActivity(intent);
                }
            }

            @Override
            public void onProductClick(GetGoodEveryDayProductListDataBean bean) {
                Intent intent = new Intent(getActivity(), ProductDetailActivity_.class);
                // The product id is passed as text under "propValId", with an empty activity area
                // id.
                intent.putExtra("propValId", String.valueOf(bean.getProductId()));
                intent.putExtra("activityAreaId", "");
                getActivity().startActivity(intent);
            }

            @Override
            public void onGoodsProducVipClick(GetGoodEveryDayProductListDataBean goodEveryDayProductListDataBean) {

            }

            @Override
            public void onSelectAreaClickListener(ModuleMapListModel moduleMapListModel) {
                String linkType = moduleMapListModel.getLinkType();
                String linkValue = moduleMapListModel.getLinkValue();
                String linkUrl = moduleMapListModel.getLinkUrl();

                // With no link type the tap does nothing; otherwise the type must be numeric text
                // because Integer.valueOf parses it.
                if (TextUtils.isEmpty(linkType)) {
                    return;
                }

                IntentMethod intentMethod = new IntentMethod();
                intentMethod.intentResourceStateDecorationMethod((BaseActivity) getActivity(), Integer.valueOf(linkType), linkValue, linkUrl, moduleMapListModel);
            }

            @Override
            public void onAdsPicClickListener(AdBrandListModel adBrandListModel) {
                // Same rule as the decoration rows: an empty link type means no navigation, and a
                // present one is parsed as an integer.
                if (TextUtils.isEmpty(adBrandListModel.getLinkType())) {
                    return;
                }
                IntentMethod intentMethod = new IntentMethod();
                intentMethod.intentResourceBannerMethod((BaseActivity) getActivity(), Integer.valueOf(adBrandListModel.getLinkType()), adBrandListModel.getLinkValue());

            }
        });

        ((SimpleItemAnimator) mAutoLoadRecycler.getRecycleView().getItemAnimator()).setSupportsChangeAnimations(false);
        // Change animations are turned off first, and the animator is then removed completely
        // below, so a row replaced after a like is redrawn without animation.
        mAutoLoadRecycler.getRecycleView().getItemAnimator().setChangeDuration(0);

        mAutoLoadRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAutoLoadRecycler.setAdapter(adapter);

        // Nested scrolling is off, so the list does not pass its scroll on to an enclosing
        // scrolling parent.
        mAutoLoadRecycler.getRecycleView().setNestedScrollingEnabled(false);
        mAutoLoadRecycler.getRecycleView().setItemAnimator(null);
    }

    @Override
    public boolean onBackPressed() {
        // The fragment finishes itself first, then the base class decides the return value.
        finishFragment();
        return super.onBackPressed();
    }

    /**
     * Shows progress and requests the header for this category and type. On both success and
     * failure it then calls refreshListData, so the list loads even without a header. On success
     * the progress is closed by the list callbacks, not here.
     */
    private void getProductCategoryAdManage() {
        showProgress();
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        GetProductCategoryAdManageRequest getProductCategoryAdManageRequest = new GetProductCategoryAdManageRequest(sourceProductTypeId, String.valueOf(dailyType), memberId);
        addSubscription(new InterfaceManager().getProductCategoryAdManage(getProductCategoryAdManageRequest, new ResultResponseListener<GetProductCategoryAdManageResponse>() {
            @Override
            public void success(GetProductCategoryAdManageResponse getProductCategoryAdManageResponse, String responseCode, String responseMessage, String responesTimeStamp) {
                // Cleared on every response so a repeated call replaces the header rows instead of
                // stacking them.
                topObjectList.clear();

                if (getProductCategoryAdManageResponse != null) {
                    // Only at page 0 is the adapter emptied of header and list rows together;
                    // otherwise the new header rows are appended to what the adapter already
                    // holds.
                    if (CURTURPAGE == 0) {
                        //下拉刷新的时候清除所有数据
                        topObjectList.clear();
                        adapter.clear();
                    }

                    //添加大轮播图
                    if (getProductCategoryAdManageResponse.getAdList() != null && getProductCategoryAdManageResponse.getAdList().size() > 0) {
                        // The entire ad list becomes one element, so all banners take a single
                        // row.
                        topObjectList.add(getProductCategoryAdManageResponse.getAdList());
                    }

                    if (getProductCategoryAdManageResponse.getDecorateInfoMap() != null) {
                        List<DecorateAreaListModel> decorateInfoMapDecorateAreaList = getProductCategoryAdManageResponse.getDecorateInfoMap().getDecorateAreaList();

                        // Flattens areas into rows: every module of every area is added in order,
                        // so 2 areas with 3 and 1 modules add 4 rows.
                        for (DecorateAreaListModel decorateInfoMapDecorateAreaListModel : decorateInfoMapDecorateAreaList) {
                            List<DecorateModuleListModel> decorateAreaListDecorateModuleList = decorateInfoMapDecorateAreaListModel.getDecorateModuleList();

                            for (DecorateModuleListModel decorateAreaListDecorateModuleListModel : decorateAreaListDecorateModuleList) {
                                topObjectList.add(decorateAreaListDecorateModuleListModel);
                            }
                        }
                    }

                    if (bitmapAlreadyReceived != null) {
                        adapter.setBitmapAlreadyReceived(bitmapAlreadyReceived);
                    }

                    if (bitmapNoStock != null) {
                        adapter.setBitmapNoStock(bitmapNoStock);
                    }

                    // Gives the adapter an elapsed-realtime reference taken when the header
                    // arrives; unlike wall-clock time, this value does not change if the device
                    // clock is changed.
                    adapter.setCurrentTimeFromSystemClock(SystemClock.elapsedRealtime());
                    //将数据放在adapter中
                    adapter.addAll(topObjectList);
                }
                // Reached even when the response object is null, so the list request still runs.
                refreshListData();
            }

            @Override
            public void fialed(String responseCode, String responseMessage, boolean islogin) {
                // Progress is closed here because no list callback has run yet to close it.
                closeProgress();
                refreshListData();
            }
        }));
    }

    /**
     * 获取每日分享
     */
    private void getGoodEveryDayProductList() {
        // Progress is shown only for the first page.
        if (CURTURPAGE == 0) {
            showProgress();
        }
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        // The page number is sent as text together with the category, member id and type.
        GetGoodEveryDayProductList getGoodEveryDayProductList = new GetGoodEveryDayProductList(sourceProductTypeId, String.valueOf(CURTURPAGE), memberId, String.valueOf(dailyType));
        addSubscription(new InterfaceManager().getGoodEveryDayProductList(getGoodEveryDayProductList, new ResultResponseListener<GetGoodEveryDayProductListResponse>() {
            @Override
            public void success(GetGoodEveryDayProductListResponse getGoodEveryDayProductListResponse, String responseCode, String responseMessage, String responesTimeStamp) {
                closeProgress();

                if (null != mAutoLoadRecycler) {
                    // Ends the refresh or load-more indicator, whichever started this request.
                    mAutoLoadRecycler.refreshCompleted();
                }

                if (CURTURPAGE == 0) {
                    //下拉刷新的时候清除所有底部数据
                    objectList.clear();
                    // Removes every adapter row from the header's size onward; with 3 header rows,
                    // removeFrom(3) keeps rows 0 to 2 and drops the old list rows.
                    adapter.removeFrom(topObjectList.size());
                }

                List<GetGoodEveryDayProductListDataBean> getGoodEveryDayProductListDataBean = getGoodEveryDayProductListResponse.getDataList();
                if (getGoodEveryDayProductListDataBean != null && getGoodEveryDayProductListDataBean.size() > 0) {
                    objectList.addAll(getGoodEveryDayProductListDataBean);
                }
                // objectList holds only this page here, either because page 0 just cleared it or
                // because load-more cleared it before the request.
                adapter.addAll(objectList);

                //小于10项不继续加载
                if (getGoodEveryDayProductListDataBean != null
                        && getGoodEveryDayProductListDataBean.size() == 10
                        && mAutoLoadRecycler != null) {
                    //去掉加载完成后布局的显示
                    mAutoLoadRecycler.setLoadAll(false);
                } else if (mAutoLoadRecycler != null) {
                    mAutoLoadRecycler.setLoadAll(true);
                }

                // The empty page appears only when the first page and the header are both empty;
                // false hides its retry text because the request itself succeeded.
                if (CURTURPAGE == 0 && objectList.size() == 0 && topObjectList.size() == 0) {
                    showEmptyPage(false);
                } else {
                    hideEmptyPage();
                }

                // Advanced only here, after the rows were added, so a load-more that fails does
                // not skip a page.
                CURTURPAGE++;
            }

            @Override
            public void fialed(String responseCode, String responseMessage, boolean islogin) {
                closeProgress();

                if (null != mAutoLoadRecycler) {
                    mAutoLoadRecycler.refreshCompleted();
                    // After a failure, load-more is switched off until a refresh calls
                    // setLoadAll(false) again.
                    mAutoLoadRecycler.setLoadAll(true);
                }

                // When nothing at all is shown, the empty page appears with its retry text
                // visible.
                if (CURTURPAGE == 0 && objectList.size() == 0 && topObjectList.size() == 0) {
                    showEmptyPage(true);
                }
            }
        }));
    }

    /**
     * 获取每日团购
     */
    private void getGoodEveryDayShopList() {
        // Runs the same flow as the product list, but its request carries no dailyType.
        if (CURTURPAGE == 0) {
            showProgress();
        }
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        GetGoodEveryDayShopList getGoodEveryDayShopList = new GetGoodEveryDayShopList(sourceProductTypeId, String.valueOf(CURTURPAGE), memberId);
        addSubscription(new InterfaceManager().getGoodEveryDayShopList(getGoodEveryDayShopList, new ResultResponseListener<GetGoodEveryDayShopListResponse>() {
            @Override
            public void success(GetGoodEveryDayShopListResponse getGoodEveryDayShopListResponse, String responseCode, String responseMessage, String responesTimeStamp) {
                closeProgress();
                if (null != mAutoLoadRecycler) {
                    mAutoLoadRecycler.refreshCompleted();
                }

                if (CURTURPAGE == 0) {
                    //下拉刷新的时候清除所有底部数据
                    objectList.clear();
                    // Keeps the header rows and drops only the old list rows, as in the product
                    // list.
                    adapter.removeFrom(topObjectList.size());
                }

                List<GetGoodEveryDayShopListDataBean> getGoodEveryDayShopListDataBean = getGoodEveryDayShopListResponse.getDataList();
                if (getGoodEveryDayShopListDataBean != null && getGoodEveryDayShopListDataBean.size() > 0) {
                    objectList.addAll(getGoodEveryDayShopListDataBean);
                }
                adapter.addAll(objectList);

                //小于10项不继续加载
                if (getGoodEveryDayShopListDataBean != null
                        && getGoodEveryDayShopListDataBean.size() == 10
                        && mAutoLoadRecycler != null) {
                    //去掉加载完成后布局的显示
                    mAutoLoadRecycler.setLoadAll(false);
                } else if (mAutoLoadRecycler != null) {
                    mAutoLoadRecycler.setLoadAll(true);
                }

                if (CURTURPAGE == 0 && objectList.size() == 0 && topObjectList.size() == 0) {
                    showEmptyPage(false);
                } else {
                    hideEmptyPage();
                }

                // Counts the page only after a success.
                CURTURPAGE++;
            }

            @Override
            public void fialed(String responseCode, String responseMessage, boolean islogin) {
                closeProgress();
                if (null != mAutoLoadRecycler) {
                    mAutoLoadRecycler.refreshCompleted();
                    // A failure stops load-more until the next refresh.
                    mAutoLoadRecycler.setLoadAll(true);
                }

                if (CURTURPAGE == 0 && objectList.size() == 0 && topObjectList.size() == 0) {
                    showEmptyPage(true);
                }
            }
        }));
    }

    /**
     * 点赞
     */
    private void updateSourceNicheSupportQuantity(GetGoodEveryDayProductListDataBean goodEveryDayProductListDataBean, String memberId, int position) {
        // On success, the count is raised by one on the local bean instead of being fetched again.
        // The row at position is then replaced by removing and re-adding the same bean so the
        // adapter redraws it, which means position must be that row's index in the adapter.
        showProgress();
        UpdateSourceNicheSupportQuantity updateSourceNicheSupportQuantity = new UpdateSourceNicheSupportQuantity(goodEveryDayProductListDataBean.getSourceNicheId(), memberId);
        addSubscription(new InterfaceManager().updateSourceNicheSupportQuantity(updateSourceNicheSupportQuantity, new ResultResponseListener<String>() {
            @Override
            public void success(String s, String responseCode, String responseMessage, String responesTimeStamp) {
                closeProgress();
                int supportQuantity = goodEveryDayProductListDataBean.getSupportQuantity();
                goodEveryDayProductListDataBean.setSupportQuantity(supportQuantity + 1);
                adapter.remove(position);
                adapter.add(position, goodEveryDayProductListDataBean);
            }

            @Override
            public void fialed(String responseCode, String responseMessage, boolean islogin) {
                // The server's message is shown as a toast and the count stays unchanged.
                ToastUtil.showToast(responseMessage);
                closeProgress();
            }
        }));
    }

    /**
     * Inflated from the stub on the first showEmptyPage call and kept afterwards, because a
     * ViewStub can only be inflated once.
     */
    private View emptyView;

    @ViewById(R.id.emptyView)
    ViewStub emptyViewStub;

    private TextView txtGoshopping;

    /**
     * Disables and hides the list and shows the empty view, inflating it on first use; isShow
     * decides whether the retry text is visible.
     */
    private void showEmptyPage(boolean isShow) {
        if (null != mAutoLoadRecycler) {
            mAutoLoadRecycler.setEnabled(false);
            mAutoLoadRecycler.setVisibility(View.GONE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
            if (txtGoshopping != null) {
                if (isShow) {
                    txtGoshopping.setVisibility(View.VISIBLE);
                } else {
                    txtGoshopping.setVisibility(View.GONE);
                }
            }
        } else {
            emptyView = emptyViewStub.inflate();
            txtGoshopping = ((TextView) (emptyView.findViewById(R.id.txtGoshopping)));
            if (txtGoshopping != null) {
                if (isShow) {
                    txtGoshopping.setVisibility(View.VISIBLE);
                } else {
                    txtGoshopping.setVisibility(View.GONE);
                }
            }
            // Text and click handler are set only on the first inflation; a click reruns the
            // header request, which goes on to the list.
            txtGoshopping.setText("点击刷新");
            txtGoshopping.setOnClickListener(v -> getProductCategoryAdManage());
        }
    }

    /**
     * Undoes showEmptyPage: the list is enabled and shown again and the empty view is hidden, if
     * it was ever inflated.
     */
    private void hideEmptyPage() {
        if (null != mAutoLoadRecycler) {
            mAutoLoadRecycler.setEnabled(true);
            mAutoLoadRecycler.setVisibility(View.VISIBLE);
        }

        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Inflated from its stub on first use, like the empty view, and then only shown or hidden.
     */
    private View viewGotoTop;

    @ViewById(R.id.viewstub_gotop)
    ViewStub viewstub_gotop;

    /**
     * The first call inflates the button, which starts out visible, and wires it to scroll the
     * list to the top; later calls only make it visible again.
     */
    private void showGoTop() {
        if (viewGotoTop != null) {
            viewGotoTop.setVisibility(View.VISIBLE);
        } else {
            viewGotoTop = viewstub_gotop.inflate();
            viewGotoTop.findViewById(R.id.gototop).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAutoLoadRecycler.scrollTop();
                }
            });
        }
    }

    private void hideGoTop() {
        if (viewGotoTop != null) {
            viewGotoTop.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // The bitmaps are released before the base class tears down.
        recycleBitmap();
        super.onDestroy();
    }

    /**
     * Passes the time tick to the adapter only while this tab is visible to the user, so hidden
     * tabs do not advance.
     */
    public void setCurturnTimePlu() {
        if (adapter != null && getUserVisibleHint()) {
            adapter.setCurturnTimePlu();
        }
    }

    @ViewById(R.id.mAutoLoadRecycler)
    AutoLoadMoreRecyclerView mAutoLoadRecycler;

    /**
     * Each bitmap is recycled and then set to null, so a second call skips it; any exception from
     * recycling is ignored.
     */
    public void recycleBitmap() {
        try {
            if (bitmapAlreadyReceived != null) {
                bitmapAlreadyReceived.recycle();
                bitmapAlreadyReceived = null;
            }

            if (bitmapNoStock != null) {
                bitmapNoStock.recycle();
                bitmapNoStock = null;
            }
        } catch (Exception es) {
        }
    }
}
