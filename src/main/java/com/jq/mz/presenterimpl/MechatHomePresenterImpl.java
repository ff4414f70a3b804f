/*
 * Drives the paged list on a merchant's home tab. It requests product pages for the merchant, and
 * on a first page it can also fetch the shop's decoration layout. It then builds one mixed list of
 * a coupon row, decoration modules and products, and hands that list to the view. Flags shared
 * between the public entry points and the async callbacks decide whether another page may be
 * requested and whether decoration info must be loaded again. A repStatus of "2" overrides
 * everything and replaces the list with one pause page that carries repMsg. getView and
 * initDataPara must run before any load, since every request and callback uses mView and mchtId.
 */
package com.jq.mz.presenterimpl;

import android.content.Context;
import android.text.TextUtils;

import com.jq.mz.base.BasePresenterImpl;
import com.jq.mz.contract.MechatHomeContract;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.DecorateAreaListModel;
import com.jq.mz.models.DecorateModuleListModel;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.models.MechtShopCouponListModel;
import com.jq.mz.models.MechtShopCouponModel;
import com.jq.mz.models.NomoreData;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.CouponByIdRequest;
import com.jq.mz.network.models.requests.ShopDecorateInfoRequest;
import com.jq.mz.network.models.requests.ShopProductRequest;
import com.jq.mz.network.models.responses.ReceiveCouponResponse;
import com.jq.mz.network.models.responses.ShopDecorateInfoResponse;
import com.jq.mz.network.models.responses.ShopProductResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class MechatHomePresenterImpl extends BasePresenterImpl<MechatHomeContract.View> implements MechatHomeContract.MechatHomePresenter {

    /**
     * Assigned only in getView; the constructor hands iView to the base class instead, and every
     * callback below dereferences this field.
     */
    MechatHomeContract.View mView;

    private String mchtId;

    /**
     * Sent as the type of every product request from this presenter; the product tab's presenter
     * sends "2" instead.
     */
    private String requestType="1";

    /**
     * Zero-based page index. loadMore increments it before the request, and the failure callback
     * decrements it again, so a failed page is retried with the same number.
     */
    private int curturnPage = 0;

    /**
     * Set once decoration info has been requested, whether that succeeded or failed. A later first
     * page with no decoration info then goes straight to products instead of requesting the layout
     * again.
     */
    private boolean idDecorateInfoLoad = false;

    private boolean isLoadding = false;

    /**
     * When true, the next successful product page re-fetches decoration info before the list is
     * built; the success callback clears it.
     */
    private boolean refreshData = false;
    // 数据源
    private List<Object> objects = new ArrayList<>();

    private ShopDecorateInfoResponse decorateInfo;

    /**
     * Holds the totalRow value from the last product response; setListData treats a page with
     * fewer items than this as the last one.
     */
    private int pageSize = 0;

    private String repStatus;
    private String repMsg;

    /**
     * Both flags block loadMore. isEmptyPage is set whenever an empty, error or pause placeholder
     * replaces the list.
     */
    private boolean isLoadAll = false;
    private boolean isEmptyPage = false;

    public MechatHomePresenterImpl(MechatHomeContract.View iView) {
        super(iView);
    }

    @Override
    public boolean isLoadding(){
        return isLoadding;
    }


    @Override
    public void getView(MechatHomeContract.View view) {
        this.mView = view;
    }

    /**
     * 初始化数据
     * */
    @Override
    public void initDataPara(String mchtId) {
        this.mchtId = mchtId;
    }

    /**
     * 设置装修信息
     * */
    @Override
    public void setDecorateInfoResponse(ShopDecorateInfoResponse decorateInfoResponse) {
        this.decorateInfo = decorateInfoResponse;
    }

    /**
     * 设置停业状态
     * */
    @Override
    public void setRepStatusAndReqmsg(String repStatus, String repMsg) {
        this.repStatus = repStatus;
        this.repMsg = repMsg;
        // repStatus must not be null here. Status "2" switches the list to the pause page at once,
        // and the same check in getShopProductList stops any later request.
        if(repStatus.equals("2")){
            setMechatPause();
        }
    }

    /**
     * 下拉后清除所有数据，重新加载
     * */
    @Override
    public void refreshData(Context context) {
        isLoadding = false;
        isLoadAll = false;
        isEmptyPage = false;
        // Going back to page 0 makes setListData clear the adapter and rebuild the header rows,
        // and refreshData forces the layout to be fetched again.
        curturnPage = 0;
        refreshData = true;
        getShopProductList(context);
    }

    /**
     * 刷新当前状态数据
     * */
    @Override
    public void refreshCurData(Context context) {
        isLoadding = false;
        isLoadAll = false;
        isEmptyPage = false;
        // The page number is kept, so on a later page only that page is requested again.
        // Decoration info is reloaded only when the current page is 0.
        if(curturnPage == 0){
            refreshData = true;
        }
        getShopProductList(context);
    }

    @Override
    public void loadMore(Context context) {
        // No call is made while a request is in flight, after the last page, or while a
        // placeholder is shown, so no page is requested twice or past the end.
        if (isLoadding || isLoadAll || isEmptyPage) {
            return;
        }
        curturnPage++;
        getShopProductList(context);
    }

    @Override
    public void getShopProductList(Context context) {

        // A paused shop makes no network call; isLoadding is left unchanged in that case.
        if(!TextUtils.isEmpty(repStatus)&&repStatus.equals("2")){
            setMechatPause();
            return;
        }

        // Set before the request so loadMore rejects further calls until setListData or the
        // failure callback clears it.
        isLoadding = true;
        String memberId = UserSpreManager.getInstance().getUserId();

        ShopProductRequest shopProductRequest = new ShopProductRequest();
        shopProductRequest.setMchtId(mchtId);
        shopProductRequest.setMemberId(memberId);
        shopProductRequest.setCurrentPage(String.valueOf(curturnPage));
        shopProductRequest.setType(requestType);

        InterfaceManager interfaceManager = new InterfaceManager();
        final Subscription subscription = interfaceManager.getShopProductList(shopProductRequest, new ResultResponseListener<ShopProductResponse>() {

            @Override
            public void success(final ShopProductResponse shopProductResponse, String totalRow , String code, String msg) {
                // finishLoad runs before the pause check, so the view is told the load ended even
                // when the method returns early.
                mView.finishLoad();
                if(!TextUtils.isEmpty(repStatus)&&repStatus.equals("2")){
                    setMechatPause();
                    return;
                }
                // totalRow must be numeric text; otherwise Integer.valueOf throws
                // NumberFormatException.
                pageSize = Integer.valueOf(totalRow);
                // After a pull refresh, decoration info is always fetched again, and the list is
                // built in that request's callback.
                if (refreshData) {
                    refreshData = false;
                    getShopDecorateInfo(shopProductResponse);
                } else {
                    if (decorateInfo != null) {
                        setListData(shopProductResponse);
                    } else {// 第一次加载数据如果是刷新页面所有数据
                        // Otherwise it falls back to layout data the view already holds. The
                        // network is asked only if the view has none and no request was made yet.
                        // Example: on a first load with no cached layout this calls
                        // getShopDecorateInfo, and on a later first page it shows products only.
                        decorateInfo = mView.getShopDecorateInfoResponse();
                        if (decorateInfo == null) {
                            if (!idDecorateInfoLoad) {
                                getShopDecorateInfo(shopProductResponse);
                            } else {//直接显示产品
                                setListData(shopProductResponse);
                            }
                        } else {
                            setListData(shopProductResponse);
                        }
                    }
                }
            }

            @Override
            public void fialed(String code, String repMsg, boolean isCon) {
                // The view is updated only while it is active, but the loading flag and the page
                // number are restored in every case.
                if (mView.isActive()) {
                    mView.finishLoad();
                    if (!TextUtils.isEmpty(repStatus) && repStatus.equals("2")) {
                        setMechatPause();
                    } else {
                        // Only a failed first page replaces the list with the error placeholder,
                        // which also stops loadMore; a failed later page keeps what is shown.
                        if (curturnPage == 0) {
                            objects.clear();
                            mView.clearAdapterData();
                            isEmptyPage = true;
                            objects.add(EmptyPage.getEroorInstance());
                            mView.setAdapterData(objects);
                        }
                    }
                }
                isLoadding = false;
                // This undoes loadMore's increment. Example: page 3 fails, curturnPage goes back
                // to 2, and the next loadMore asks for page 3 again.
                if (curturnPage > 0) {
                    curturnPage--;
                }
            }
        });
        mView.addSubscription(subscription);
    }

    /**
     * Fetches the layout for mchtId, then builds the list from the product page already received.
     * Success and failure both continue to setListData, on failure without decoration rows, so a
     * layout error never holds back the products.
     */
    private void getShopDecorateInfo(final ShopProductResponse shopProductResponse) {
        isLoadding = true;
        ShopDecorateInfoRequest decorateInfoRequest = new ShopDecorateInfoRequest();
        decorateInfoRequest.setMchtId(mchtId);
        InterfaceManager interfaceManager = new InterfaceManager();
        Subscription subscription = interfaceManager.getShopDecorateInfo(decorateInfoRequest, new ResultResponseListener<ShopDecorateInfoResponse>() {
            @Override
            public void success(ShopDecorateInfoResponse response, String code, String msg, String cmdCode) {
                // Marked as loaded on both outcomes, so the first-page path in getShopProductList
                // does not request the layout a second time.
                idDecorateInfoLoad = true;
                decorateInfo = response;
                setListData(shopProductResponse);
            }

            @Override
            public void fialed(String code, String repMsg, boolean isCon) {
                idDecorateInfoLoad = true;
                if (mView.isActive()) {
                    setListData(shopProductResponse);
                }
            }
        });
        mView.addSubscription(subscription);
    }

    @Override
    public void getcouponByid(MechtShopCouponListModel shopCoupon) {
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        CouponByIdRequest request = new CouponByIdRequest();
        request.setType("0");
        request.setCouponId(shopCoupon.getCouponId());
        request.setMemberId(memberId);
        request.setReceiveType("1");

        InterfaceManager interfaceManager = new InterfaceManager();
        Subscription subscription = interfaceManager.addReceiveCoupon(request, new ResultResponseListener<ReceiveCouponResponse>() {
            @Override
            public void success(ReceiveCouponResponse receiveCouponResponse, String code, String resule, String extra) {
                if (!mView.isActive()) {
                    return;
                }
                mView.refreshCouponAdater(receiveCouponResponse,shopCoupon);
                if (receiveCouponResponse.isMark()) {//成功
                    if (receiveCouponResponse.isCanReceive()) {
                        mView.showToast("优惠券领取成功");
                    } else {
                        mView.showToast(receiveCouponResponse.getContent());
                    }
                } else {//失败
                    mView.showToast(receiveCouponResponse.getContent());
                }

            }

            @Override
            public void fialed(String code, String resule, boolean needToast) {
                // resule must not be null. When it equals "重复请求", no failure toast is shown, so a
                // repeated tap produces no second message.
                if (mView.isActive()&&!resule.equals("重复请求")) {
                    mView.showToast("优惠券领取失败");
                }
            }
        });
        mView.addSubscription(subscription);
    }

    // 设置List数据源
    private void setListData(ShopProductResponse shopProductResponse) {
        // objects holds only the rows built in this call, since it is cleared each time. The
        // adapter is cleared only for page 0, so on later pages the view's earlier rows are not
        // cleared here.
        objects.clear();
        if (curturnPage == 0) {
            mView.clearAdapterData();
            // Page 0 order: one coupon row that wraps the view's coupon list (only if the list is
            // non-empty), then every module of every decoration area in order, then the products.
            List<MechtShopCouponListModel> shopConponList = mView.getMechtShopCouponList();
            if (shopConponList != null && shopConponList.size() > 0) {
                MechtShopCouponModel mechtShopCouponModel = new MechtShopCouponModel();
                mechtShopCouponModel.setShopCouponList(shopConponList);

                objects.add(mechtShopCouponModel);
            }
            if(decorateInfo!=null){
                // getDecorateAreaList and each area's getDecorateModuleList must be non-null for
                // these loops.
                for (DecorateAreaListModel decorateAreaListModel : decorateInfo.getDecorateAreaList()) {
                    List<DecorateModuleListModel> decorateModuleList = decorateAreaListModel.getDecorateModuleList();
                    for (DecorateModuleListModel moduleListModel : decorateModuleList) {
                        objects.add(moduleListModel);
                    }
                }
                objects.addAll(shopProductResponse.getDataList());
            }else {
                objects.addAll(shopProductResponse.getDataList());
            }

        } else {
            objects.addAll(shopProductResponse.getDataList());
        }
        // Example: totalRow 20 and 12 items returned marks the last page, while 20 items means
        // more may follow. The isLoadAll check makes the end handling run only once.
        if (shopProductResponse.getDataList().size() < pageSize) {
            if (!isLoadAll) {
                isLoadAll = true;
                // An empty first page becomes the empty placeholder. Otherwise a no-more footer is
                // added only when this call produced fewer than 10 rows, and on page 0 that count
                // includes the coupon and decoration rows.
                if (curturnPage == 0 && objects.size() == 0) {
                    isEmptyPage = true;
                    objects.add(new EmptyPage());
                } else {
                    if (objects.size()<10) {
                        objects.add(new NomoreData());
                    }
                }
            }
        }
        mView.setAdapterData(objects);
        // Cleared only after the view has the rows, so loadMore is allowed again only once this
        // page has been handed over.
        isLoadding = false;
    }

    /**
     * 商铺暂停营业的回调
     */
    private void setMechatPause() {
        // Replaces everything, including coupon and decoration rows, with one EmptyPage that
        // carries repMsg; isEmptyPage then stops loadMore.
        objects.clear();
        mView.clearAdapterData();
        isEmptyPage = true;
        EmptyPage emptyPage = new EmptyPage();
        emptyPage.setRepMsg(repMsg);
        objects.add(emptyPage);
        mView.setAdapterData(objects);
    }
}
