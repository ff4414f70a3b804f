/*
 * Shows one product category as a list with pull-to-refresh and load-more, with banner ads and
 * decoration modules at the top and pages of recommended products below them. Loading runs as a
 * chain. getAdInfos rebuilds the top rows from banner data, getProductCategoryAdManage appends
 * decoration modules and resets the adapter to the top rows, and refreshListData then fetches a
 * product page when the daily type is 3. The adapter always holds topObjectList first and product
 * rows after it, so product rows are replaced from index topObjectList.size(). isLoadFirst lets
 * either visibility or view setup start the first load, but not both.
 */
package com.jq.mz.fragments.memberShareProfit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.jq.mz.R;
import com.jq.mz.activities.ProductDetailActivity_;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.GoodRecommendationAdapter;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.DailyClickListener;
import com.jq.mz.interfaces.ResponseResultExtendListener;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.AdBrandListModel;
import com.jq.mz.models.DecorateAreaListModel;
import com.jq.mz.models.DecorateModuleListModel;
import com.jq.mz.models.GoodsProductModel;
import com.jq.mz.models.ModuleMapListModel;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.GetGoodEveryDayProductList;
import com.jq.mz.network.models.requests.GetProductCategoryAdManageRequest;
import com.jq.mz.network.models.responses.AdInfosResponse;
import com.jq.mz.network.models.responses.BundlePictureResponse;
import com.jq.mz.network.models.responses.GetGoodEveryDayProductListDataBean;
import com.jq.mz.network.models.responses.GetGoodEveryDayProductListResponse;
import com.jq.mz.network.models.responses.GetProductCategoryAdManageResponse;
import com.jq.mz.utils.IntentMethod;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;
import com.jq.mz.views.autorefresh.MyPtrClassicListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_daily_child)
public class GoodRecommendationFragment extends BaseFragment {

    //区分页面用的
    public static final String DAILY_FRAGMENT_TYPE_ID = "sourceProductTypeId";
    /**
     * Argument key for a boolean. When it is true, afterView starts the first load itself instead
     * of waiting for setUserVisibleHint.
     */
    public static final String DAILY_FRAGMENT_LOADFROMPARENT = "loadFromParent";

    @ViewById(R.id.mAutoLoadRecycler)
    AutoLoadMoreRecyclerView mAutoLoadRecycler;
    /**
     * Inflated from emptyViewStub the first time the empty page is shown, and null until then.
     */
    private View emptyView;

    @ViewById(R.id.emptyView)
    ViewStub emptyViewStub;

    @ViewById(R.id.viewstub_gotop)
    ViewStub viewstub_gotop;

    GoodRecommendationAdapter adapter;

    /**
     * Zero-based page index sent with the product request. Page 0 shows progress, replaces the
     * product rows and may show the empty page. It goes up by one after each successful page.
     */
    private int CURTURPAGE = 0;

    /**
     * Rows above the products: at most one element that is a list of banner models, followed by
     * the decoration modules. Its size is the adapter index where product rows begin.
     */
    private List<Object> topObjectList = new ArrayList<Object>();

    /**
     * Holds only the products of the latest page request, because it is cleared before every
     * refresh and load-more. adapter.addAll(objectList) therefore appends only that page.
     */
    private List<Object> objectList = new ArrayList<Object>();

    //是否是第一次加载
    private boolean isLoadFirst = true;

    private String sourceProductTypeId;
    /**
     * Read from the "daily_type" argument and sent with both requests. refreshListData fetches
     * products only when it is 3.
     */
    private int dailyType;

    /**
     * Coupon state icons decoded once in initView, handed to the adapter after the top rows load,
     * and recycled in onDestroy.
     */
    private Bitmap bitmapAlreadyReceived, bitmapNoStock;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        Bundle mBundle = getArguments();
        // Read at attach time, so the category id and type are set before afterView or
        // setUserVisibleHint can start a load.
        dailyType = mBundle.getInt("daily_type");
        sourceProductTypeId = mBundle.getString(DAILY_FRAGMENT_TYPE_ID);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Needs an inflated view because the chain fills the adapter. It also needs a
            // non-empty category id and both lists empty. isLoadFirst then blocks a second start,
            // including one from afterView.
            if (getView() != null && !TextUtils.isEmpty(sourceProductTypeId) && objectList.size() == 0 && topObjectList.size() == 0) {
                if (isLoadFirst) {
                    isLoadFirst = false;
                    getAdInfos();
                }
            }
        }
    }

    @AfterViews
    protected void afterView() {
        initView();
        initEvent();
        Bundle bundle = getArguments();
        boolean isLoadFromParent = bundle.getBoolean(DAILY_FRAGMENT_LOADFROMPARENT);
        if (isLoadFirst && isLoadFromParent) {
            isLoadFirst = false;
            getAdInfos();
        }
    }

    private void refreshListData() {
        // For any value other than 3, no product request is made and the list shows only the top
        // rows.
        switch (dailyType) {
            case 3:
                getGoodEveryDayProductList();
                break;
        }
    }

    private void initEvent() {
        mAutoLoadRecycler.setOnRefreshListener(new MyPtrClassicListener() {
            @Override
            public void onRefreshBegin() {
                // Pull-to-refresh restarts at page 0 and reloads the top rows. setLoadAll(false)
                // turns load-more back on after an earlier short page.
                CURTURPAGE = 0;
                objectList.clear();
                if (mAutoLoadRecycler != null)
                    mAutoLoadRecycler.setLoadAll(false);
                getAdInfos();
            }

            @Override
            public void setScrollY(float tempY) {
            }

            @Override
            public void onLoadMoreBegin() {
                // Clearing first keeps adapter.addAll(objectList) from appending earlier pages
                // again. CURTURPAGE already holds the next page index.
                objectList.clear();
                refreshListData();

            }
        });
    }

    protected void initView() {
        // Decoded once here rather than for each item the adapter binds.
        bitmapAlreadyReceived = BitmapFactory.decodeResource(getResources(), R.drawable.icon_coupon_already_receive);
        bitmapNoStock = BitmapFactory.decodeResource(getResources(), R.drawable.icon_coupon_no_stock);
        adapter = new GoodRecommendationAdapter(dailyType, new DailyClickListener() {
            @Override
            public void onSelectAreaClickListener(ModuleMapListModel moduleMapListModel) {
                String linkType = moduleMapListModel.getLinkType();
                String linkValue = moduleMapListModel.getLinkValue();
                String linkUrl = moduleMapListModel.getLinkUrl();

                // An empty link type means the module has no target. Returning here also keeps
                // Integer.valueOf away from an empty string, which it cannot parse.
                if (TextUtils.isEmpty(linkType))
                    return;

                new IntentMethod().intentResourceStateDecorationMethod((BaseActivity) getActivity(), Integer.valueOf(linkType), linkValue, linkUrl, moduleMapListModel);
            }

            @Override
            public void onAdsPicClickListener(AdBrandListModel adBrandListModel) {
                if (TextUtils.isEmpty(adBrandListModel.getLinkType())) return;
                new IntentMethod().intentResourceBannerMethod((BaseActivity) getActivity(), Integer.valueOf(adBrandListModel.getLinkType()), adBrandListModel.getLinkValue());
            }

            @Override
            public void onProductClick(GetGoodEveryDayProductListDataBean item) {
                Intent mIntent = new Intent(getActivity(), ProductDetailActivity_.class);
                // The product id is sent as a string under "propValId", and "activityAreaId" is
                // left empty.
                mIntent.putExtra("propValId", String.valueOf(item.getProductId()));
                mIntent.putExtra("activityAreaId", "");
                getActivity().startActivity(mIntent);
            }

            @Override
            public void onDianZanClick(GetGoodEveryDayProductListDataBean item, int position) {
            }

            @Override
            public void refreshCurData() {
                // Same reset as pull-to-refresh, so the adapter can ask for a full reload from
                // page 0.
                CURTURPAGE = 0;
                objectList.clear();
                if (mAutoLoadRecycler != null)
                    mAutoLoadRecycler.setLoadAll(false);
                getAdInfos();
            }

            @Override
            public void onGoodsProductClick(GoodsProductModel item) {
            }

            @Override
            public void onGoodsProducVipClick(GetGoodEveryDayProductListDataBean item) {
            }
        });
        ((SimpleItemAnimator) mAutoLoadRecycler.getRecycleView().getItemAnimator()).setSupportsChangeAnimations(false);
        mAutoLoadRecycler.getRecycleView().getItemAnimator().setChangeDuration(0);
        mAutoLoadRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAutoLoadRecycler.setAdapter(adapter);
        // Nested scrolling is turned off for the inner RecyclerView.
        mAutoLoadRecycler.getRecycleView().setNestedScrollingEnabled(false);
        mAutoLoadRecycler.getRecycleView().setItemAnimator(null);
    }

    @Override
    public boolean onBackPressed() {
        finishFragment();
        return super.onBackPressed();
    }

    private void getAdInfos() {
        showProgress();
        // Both outcomes go on to getProductCategoryAdManage. A failed banner request leaves only
        // decoration modules above the products.
        UserManager.getAdInfos("34", "1", new ResponseResultExtendListener<AdInfosResponse>() {
            @Override
            public void success(AdInfosResponse adInfosResponse, String code, String msg, String transactionId) {
                topObjectList.clear();
                List<AdBrandListModel> adBrandListModels = new ArrayList<AdBrandListModel>();
                List<BundlePictureResponse> bundlePictures = adInfosResponse.getData();
                for (int i = 0; i < bundlePictures.size(); i++) {
                    BundlePictureResponse bundlePictureResponse = bundlePictures.get(i);
                    AdBrandListModel adBrandListModel = new AdBrandListModel();
                    adBrandListModel.setId(bundlePictureResponse.getId());
                    adBrandListModel.setLinkType(String.valueOf(bundlePictureResponse.getLinkType()));
                    adBrandListModel.setLinkValue(bundlePictureResponse.getLinkValue());
                    adBrandListModel.setLinkUrl(bundlePictureResponse.getLinkUrl());
                    adBrandListModel.setPic(bundlePictureResponse.getPic());
                    adBrandListModel.setLinkId(bundlePictureResponse.getLinkId());
                    adBrandListModel.setActivityAreaName(bundlePictureResponse.getActivityAreaName());
                    adBrandListModel.setActivityAreaType(bundlePictureResponse.getActivityAreaType());
                    adBrandListModel.setAreaUrl(bundlePictureResponse.getAreaUrl());
                    adBrandListModels.add(adBrandListModel);
                }
                // All banners go in as a single element, a list, so the adapter gets one banner
                // row. For example, three pictures give one row of three. With no pictures, no
                // banner row is added.
                if (adBrandListModels.size() > 0)
                    topObjectList.add(adBrandListModels);
                getProductCategoryAdManage();
            }

            @Override
            public void fialed(String code, String msg) {
                topObjectList.clear();
                getProductCategoryAdManage();
            }
        });
    }

    private void getProductCategoryAdManage() {
        // The member id comes from the cached login response.
        String userId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        GetProductCategoryAdManageRequest getProductCategoryAdManageRequest = new GetProductCategoryAdManageRequest(sourceProductTypeId, String.valueOf(dailyType), userId);
        InterfaceManager interfaceManager = new InterfaceManager();
        addSubscription(interfaceManager.getProductCategoryAdManage(getProductCategoryAdManageRequest, new ResultResponseListener<GetProductCategoryAdManageResponse>() {
            @Override
            public void success(GetProductCategoryAdManageResponse getProductCategoryAdManageResponse, String code, String msg, String transactionId) {
                if (getProductCategoryAdManageResponse != null && getProductCategoryAdManageResponse.getDecorateInfoMap() != null) {
                    // Appends the modules of each area in order after the banner row. For example,
                    // areas with 2 and 3 modules add 5 rows.
                    Iterator<DecorateAreaListModel> iterator = getProductCategoryAdManageResponse.getDecorateInfoMap().getDecorateAreaList().iterator();
                    while (iterator.hasNext()) {
                        List<DecorateModuleListModel> decorateModuleList = iterator.next().getDecorateModuleList();
                        for (int j = 0; j < decorateModuleList.size(); j++) {
                            topObjectList.add(decorateModuleList.get(j));
                        }
                    }
                }

                if (bitmapAlreadyReceived != null)
                    adapter.setBitmapAlreadyReceived(bitmapAlreadyReceived);
                if (bitmapNoStock != null)
                    adapter.setBitmapNoStock(bitmapNoStock);
                // elapsedRealtime counts from boot and does not change when the wall clock is
                // changed. It becomes the adapter's reference time.
                adapter.setCurrentTimeFromSystemClock(SystemClock.elapsedRealtime());
                // Replaces all adapter content with the top rows, which drops any product rows.
                // refreshListData then adds products again.
                adapter.clear();
                adapter.addAll(topObjectList);

                refreshListData();
            }

            @Override
            public void fialed(String code, String msg, boolean isValidResponse) {

                // On failure, the rows collected so far, such as banners, are still shown, and the
                // product load still runs.
                closeProgress();
                adapter.clear();
                adapter.addAll(topObjectList);
                refreshListData();
            }
        }));
    }

    private void getGoodEveryDayProductList() {
        // Progress is shown only for the first page. Load-more pages rely on the list's own
        // loading state.
        if (CURTURPAGE == 0)
            showProgress();
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        GetGoodEveryDayProductList getBundleList = new GetGoodEveryDayProductList(sourceProductTypeId, String.valueOf(CURTURPAGE), memberId, String.valueOf(dailyType));
        InterfaceManager interfaceManager = new InterfaceManager();
        addSubscription(interfaceManager.getGoodEveryDayProductList(getBundleList, new ResultResponseListener<GetGoodEveryDayProductListResponse>() {
            @Override
            public void success(GetGoodEveryDayProductListResponse getGoodEveryDayProductListResponse, String code, String msg, String transactionId) {
                closeProgress();
                if (mAutoLoadRecycler != null)
                    mAutoLoadRecycler.refreshCompleted();

                List<GetGoodEveryDayProductListDataBean> data = getGoodEveryDayProductListResponse.getDataList();
                if (data != null && data.size() > 0) {
                    objectList.addAll(data);
                }
                // On page 0, any product rows after the top rows are removed before appending. For
                // example, with 2 top rows, removeFrom(2) keeps only indexes 0 and 1.
                if (CURTURPAGE == 0) {
                    adapter.removeFrom(topObjectList.size());
                }

                adapter.addAll(objectList);
                // a full page of 10 means more pages may follow
                if (data != null && data.size() == 10 && mAutoLoadRecycler != null) {
                    mAutoLoadRecycler.setLoadAll(false);
                } else if (mAutoLoadRecycler != null) {
                    // A null or short page, meaning fewer than 10 items, marks the list as fully
                    // loaded and stops load-more.
                    mAutoLoadRecycler.setLoadAll(true);
                }
                // The empty page appears only when the first page brings no products and there are
                // no top rows either.
                if (CURTURPAGE == 0 && objectList.size() == 0 && topObjectList.size() == 0) {
                    showEmptyPage();
                }
                // Advances even when the page was empty or short, so the next load-more asks for
                // the following index.
                CURTURPAGE++;
            }

            @Override
            public void fialed(String code, String msg, boolean isValidResponse) {

                closeProgress();
                if (mAutoLoadRecycler != null) {
                    mAutoLoadRecycler.refreshCompleted();
                    // A failed page stops load-more and leaves CURTURPAGE unchanged.
                    // Pull-to-refresh starts again from page 0.
                    mAutoLoadRecycler.setLoadAll(true);
                }
                if (CURTURPAGE == 0 && objectList.size() == 0 && topObjectList.size() == 0) {
                    showEmptyPage();
                }
            }
        }));
    }

    /**
     * A ViewStub can inflate only once, so the inflated view is kept in emptyView and later calls
     * just make it visible.
     */
    private void showEmptyPage() {
        if (mAutoLoadRecycler != null) {
            mAutoLoadRecycler.setEnabled(false);
            mAutoLoadRecycler.setVisibility(View.GONE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView = emptyViewStub.inflate();
        }
    }

    /**
     * Reverses showEmptyPage. The inflated empty view is hidden, not removed, so it can be shown
     * again.
     */
    private void hideEmptyPage() {
        if (mAutoLoadRecycler != null) {
            mAutoLoadRecycler.setEnabled(true);
            mAutoLoadRecycler.setVisibility(View.VISIBLE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Recycled before super.onDestroy, and the fields are set to null so the icons are not
        // handed out again.
        recycleBitmap();
        super.onDestroy();
    }

    /**
     * Passes the tick to the adapter only while this fragment is visible to the user, so hidden
     * pages do not advance.
     */
    public void setCurturnTimePlu() {
        if (adapter != null) {
            if (getUserVisibleHint()) {
                adapter.setCurturnTimePlu();
            }
        }
    }

    public void recycleBitmap() {
        // Any exception from recycling is ignored, so destroying the fragment continues.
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
