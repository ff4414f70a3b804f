/*
 * Loads the merchant's product list page by page, with optional brand, class, product type and
 * search filters. Each page goes to the view as products, plus an empty or no-more placeholder
 * where needed. requestDatabyParam stores a new filter set and restarts from page 0. loadMore
 * moves to the next page only while no request is in flight and the end has not been reached. A
 * repStatus of "2" shows a pause page with repMsg instead of making a request.
 */
package com.jq.mz.presenterimpl;

import android.text.TextUtils;

import com.jq.mz.base.BasePresenterImpl;
import com.jq.mz.contract.MechatProductContract;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.models.NomoreData;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.ShopProductRequest;
import com.jq.mz.network.models.responses.ShopProductResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class MechatProductPresenterImpl extends BasePresenterImpl<MechatProductContract.View> implements MechatProductContract.MechatProductPresenter {

    MechatProductContract.View mView;

    private String mchtId;

    /**
     * Zero-based page index; loadMore increments it first, and a failed request decrements it
     * again.
     */
    private int curturnPage = 0;

    /**
     * Request type for this tab; the home tab's presenter sends "1".
     */
    private String requestType="2";

    private boolean isLoadding = false;

    // 数据源
    private List<Object> objects = new ArrayList<>();

    private int pageSize = 0;

    //商铺搜索参数
    private String brandId;//品牌id
    /**
     * These fields and brandId go with every page request, so loadMore keeps the filters from the
     * last requestDatabyParam call.
     */
    private String classId;//商品分类id
    private String productTypeId;//商品类型
    private String searchName;//商品搜索参数

    private String repStatus;
    private String repMsg;

    private boolean isLoadAll = false;
    private boolean isEmptyPage = false;


    public MechatProductPresenterImpl(MechatProductContract.View iView) {
        super(iView);
    }

    @Override
    public void getView(MechatProductContract.View view) {
        this.mView = view;
    }

    @Override
    public void setMchtId(String mchtId) {
        this.mchtId = mchtId;
    }

    @Override
    public void setRepStatusAndReqmsg(String repStatus, String repMsg) {
        this.repStatus = repStatus;
        this.repMsg = repMsg;
        // repStatus must not be null here; "2" shows the pause page at once.
        if(repStatus.equals("2")){
            setMechatPause();
        }
    }

    /**
     * 通过筛选参数请求数据
     * */
    @Override
    public void requestDatabyParam(String brandId, String classId, String productTypeId, String searchName) {
        // Filters are stored before the reload, so page 0 and all later pages use them; null
        // values go to the request as they are.
        this.brandId = brandId;
        this.classId = classId;
        this.productTypeId = productTypeId;
        this.searchName = searchName;
        refreshData();
    }

    /**
     * 刷新后重新加载数据
     * */
    @Override
    public void refreshData() {
        isLoadding = false;
        isLoadAll = false;
        isEmptyPage = false;
        curturnPage = 0;
        getShopProductList();
    }

    /**
     * 刷新当前数据
     */
    @Override
    public void refreshCurData() {
        isLoadding = false;
        isLoadAll = false;
        isEmptyPage = false;
        // The page number is kept, so this asks for the current page again. Because isLoadAll was
        // reset, the isLoadAll guard in getShopProductList does not block it.
        getShopProductList();
    }

    @Override
    public boolean isLoadding() {
        return isLoadding;
    }

    @Override
    public void loadMore() {
        if (isLoadding) {
            return;
        }
        if(isLoadAll || isEmptyPage){
            return;
        }
        curturnPage++;
        getShopProductList();
    }

    @Override
    public void getShopProductList() {

        if(!TextUtils.isEmpty(repStatus)&&repStatus.equals("2")){
            setMechatPause();
            return;
        }
        // Once the end is reached, only the refresh paths that reset isLoadAll can load again.
        if(isLoadAll) return;
        isLoadding = true;
        String memberId = UserSpreManager.getInstance().getUserId();

        ShopProductRequest shopProductRequest = new ShopProductRequest();
        shopProductRequest.setMchtId(mchtId);
        shopProductRequest.setMemberId(memberId);
        shopProductRequest.setCurrentPage(String.valueOf(curturnPage));
        shopProductRequest.setType(requestType);
        shopProductRequest.setBrandId(brandId);
        shopProductRequest.setClassId(classId);
        shopProductRequest.setProductTypeId(productTypeId);
        shopProductRequest.setSearchName(searchName);

        InterfaceManager interfaceManager = new InterfaceManager();

        final Subscription subscription = interfaceManager.getShopProductList(shopProductRequest, new ResultResponseListener<ShopProductResponse>() {

            @Override
            public void success(final ShopProductResponse shopProductResponse, String totalRow , String code, String msg) {
                mView.finishLoad();
                if (!TextUtils.isEmpty(repStatus) && repStatus.equals("2")) {
                    setMechatPause();
                    return;
                }
                // totalRow must be numeric text, or Integer.valueOf throws NumberFormatException.
                pageSize = Integer.valueOf(totalRow);
                setListData(shopProductResponse);
            }

            @Override
            public void fialed(String code, String repMsg, boolean isCon) {
                if (mView.isActive()) {
                    mView.finishLoad();
                    if (!TextUtils.isEmpty(repStatus) && repStatus.equals("2")) {
                        setMechatPause();
                    } else {
                        // Only a failed first page shows the error placeholder; a failed later
                        // page keeps the list, and the page number is rolled back below.
                        if (curturnPage == 0) {
                            isEmptyPage = true;
                            objects.clear();
                            mView.clearAdapterData();
                            objects.add(EmptyPage.getEroorInstance());
                            mView.setAdapterData(objects);
                        }
                    }
                }
                isLoadding = false;
                if (curturnPage > 0) {
                    curturnPage--;
                }
            }
        });
        mView.addSubscription(subscription);
    }

    // 设置List数据源
    private void setListData(ShopProductResponse shopProductResponse) {
        // Rows here are only products plus at most one placeholder. The adapter is cleared only
        // for page 0, so appended pages pass just their own rows.
        objects.clear();
        if (curturnPage == 0) {
            mView.clearAdapterData();
        }
        objects.addAll(shopProductResponse.getDataList());
        // Example: totalRow 20 with 5 items returned marks the end. An empty page 0 gets the empty
        // placeholder; otherwise a no-more footer is added only when fewer than 10 rows came back.
        if (shopProductResponse.getDataList().size() < pageSize) {
            if (!isLoadAll) {
                if (curturnPage == 0 && objects.size() == 0) {
                    isEmptyPage = true;
                    objects.add(new EmptyPage());
                } else {
                    if (objects.size()<10) {
                        objects.add(new NomoreData());
                    }
                }
                isLoadAll = true;
            }
        }
        mView.setAdapterData(objects);
        isLoadding = false;
        // The list jumps to the top only for a first page, after a refresh or a new filter, and
        // not when a page is appended.
        if (curturnPage == 0) {
            mView.scrollToTop();
        }
    }

    /**
     * 商铺暂停营业的回调
     */
    private void setMechatPause() {
        // Pause path: one EmptyPage carrying repMsg replaces the list, and isEmptyPage stops
        // loadMore.
        objects.clear();
        mView.clearAdapterData();
        isEmptyPage = true;
        EmptyPage emptyPage = new EmptyPage();
        emptyPage.setRepMsg(repMsg);
        objects.add(emptyPage);
        mView.setAdapterData(objects);
    }

}
