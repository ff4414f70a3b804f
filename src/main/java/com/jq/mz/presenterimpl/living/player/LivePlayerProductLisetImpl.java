/*
 * Presents the paged product list of a live scene and turns product picks into cart, order and SKU
 * requests, sending results and errors back to the list view. Paging state lives in curturnPage
 * and isLoadAll: refhreshData resets both, loadMoreProductList moves forward one page, and the
 * shared fetch reads the page when it builds the request. Adding to the cart with isPayNow chains
 * into gerPayOrderInfo, and the loading indicator stays up across both calls. SKU lookups rewrite
 * the price, picture, item id and option enablement of the LivePlayerProductResponse that was
 * passed in, then ask the view to redraw that position.
 */
package com.jq.mz.presenterimpl.living.player;

import android.text.TextUtils;

import com.jq.mz.base.BasePresenterImpl;
import com.jq.mz.contract.living.LivePlayerProductListContract;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.ColorModle;
import com.jq.mz.models.StandardMapModle;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.AddShopCarRequest;
import com.jq.mz.network.models.requests.PayOrderInfoRequset;
import com.jq.mz.network.models.requests.SkuRequest;
import com.jq.mz.network.models.requests.living.PlayerProductRequest;
import com.jq.mz.network.models.responses.PayOrderInfoResponse;
import com.jq.mz.network.models.responses.SkuModel;
import com.jq.mz.network.models.responses.living.LivePlayerProductResponse;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.ToastUtil;

import java.util.HashMap;
import java.util.List;

public class LivePlayerProductLisetImpl extends BasePresenterImpl<LivePlayerProductListContract.ProductListView> implements LivePlayerProductListContract.ProductListPresenter {
    /**
     * Set only by getView, because the constructor passes the view only to the base class, so
     * getView must run before any request method is called or the view calls here fail.
     */
    LivePlayerProductListContract.ProductListView mView;
    /**
     * Set to true once a page comes back short; after that it stays true until refhreshData clears
     * it.
     */
    private boolean isLoadAll = false;
    /**
     * Zero-based page sent with every list request. It moves forward before the request is sent
     * and is moved back in the failure callback.
     */
    private int curturnPage = 0;

    public LivePlayerProductLisetImpl(LivePlayerProductListContract.ProductListView mView) {
        super(mView);
    }

    @Override
    public void getView(LivePlayerProductListContract.ProductListView view) {
        mView = view;
    }

    @Override
    public boolean isLoadAll() {
        return isLoadAll;
    }

    /**
     * Builds the comma-joined prop ids and selected value ids, writes them into both the request
     * and sourceData, and returns the same request object. For example, props p1 and p2 with
     * values v1 and v3 selected give propIds "p1,p2" and propValIds "v1,v3". If no value is
     * selected, propValIds is the empty string. Every prop id is included, whether or not one of
     * its values is selected.
     */
    @Override
    public SkuRequest computeData(LivePlayerProductResponse sourceData, SkuRequest request, boolean isset) {
        String propid = "";
        String propvalid = "";
        // Joins all prop ids and the selected prop value ids with commas
        for (LivePlayerProductResponse.PropListBean v1 : sourceData.getPropList()) {
            if (!"".equals(propid)&&!TextUtils.isEmpty(propid)) {
                propid = propid + "," + v1.getPropId();
            } else {
                propid = propid + v1.getPropId();
            }
            for (LivePlayerProductResponse.PropListBean.ValueListBean bean : v1.getValueList()) {
                if (bean.isSelect()) {
                    if (!"".equals(propvalid)&&!TextUtils.isEmpty(propvalid)) {
                        propvalid = propvalid + "," + bean.getPropvalueId();
                    } else {
                        propvalid = propvalid + bean.getPropvalueId();
                    }
                }
            }
        }
        // The product keeps the same selected value ids as the request, so later reads of the
        // product match what was sent.
        sourceData.setPropValIds(propvalid);
        request.setPropIds(propid);
        request.setPropValIds(propvalid);
        return request;
    }


    @Override
    public void refhreshData(String liveSceneId) {
        // Both fields are reset before the fetch, so the request asks for page 0 and paging is
        // allowed again.
        curturnPage = 0;
        isLoadAll = false;
        liveSccenePlayerProductList(liveSceneId);
    }

    @Override
    public void loadMoreProductList(String liveSceneId) {
        // The page is bumped before the fetch, so the request asks for the next page. A failure
        // moves it back.
        curturnPage++;
        liveSccenePlayerProductList(liveSceneId);
    }

    @Override
    public void liveSccenePlayerProductList(String liveSceneId) {
        mView.showLoading();
        final PlayerProductRequest request = new PlayerProductRequest();
        request.setCurrentPage(curturnPage);
        // Captures the page this request is for, so the failure callback can tell whether a later
        // refresh or load has already changed curturnPage.
        final int requestPage = curturnPage;
        request.setLiveSceneId(liveSceneId);
        new InterfaceManager().liveSccenePlayerProductList(request, new ResultResponseListener<List<LivePlayerProductResponse>>() {
            @Override
            public void success(List<LivePlayerProductResponse> response, String errorCode, String message, String userMsage) {
                // A page shorter than the page size counts as the last one. Only refhreshData sets
                // isLoadAll back to false.
                if (response.size() < request.getPageSize()) {
                    isLoadAll = true;
                    mView.loadAll();
                }
                // The view gets the current page number with the rows, which lets it choose
                // between replacing the list and appending to it.
                mView.setLiveplayerProductAdapter(curturnPage, response);
                mView.hideLoading();
                mView.refhreshCompelete();
            }

            @Override
            public void fialed(String errorCode, String message, boolean isJqErrorMessage) {
                // Moves a failed load-more back one page so the next load asks for the same page
                // again. For example, if page 2 fails while curturnPage is still 2, it returns to
                // 1 and the next loadMore asks for 2 again. A failed page 0, or a failure after a
                // refresh has already reset the page, leaves curturnPage unchanged.
                if (requestPage > 0 && curturnPage == requestPage) {
                    curturnPage = requestPage - 1;
                }
                mView.hideLoading();
                mView.refhreshCompelete();
                mView.handleErrorMsg(isJqErrorMessage, errorCode, message);
            }
        });
    }

    @Override
    public void appAddshoppingcart(final AddShopCarRequest request, final boolean isPayNow, final String price) {
        mView.showLoading();
        new InterfaceManager().appAddshoppingcart(request, new ResultResponseListener<String>() {
            @Override
            public void success(String response, String errorCode, String message, String userMsage) {
                if (isPayNow) {
                    // Total is the unit price times the quantity, formatted to two places. For
                    // example, price "12.5" with quantity 2 gives 25.0 before formatting. The
                    // price string must parse as a number, because Double.valueOf throws
                    // otherwise.
                    String formatPrice = Tool.formatPrice(Double.valueOf(price) * Double.valueOf(request.getQuantity()), 2);
                    PayOrderInfoRequset infoRequset = new PayOrderInfoRequset();
                    infoRequset.setMemberId(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
                    // The add-to-cart response string is sent on as the shop card ids of the order
                    // lookup.
                    infoRequset.setShopCardIds(response);
                    infoRequset.setPayAmount(formatPrice);
                    // Loading is not hidden here; gerPayOrderInfo hides it when its own call
                    // finishes, and it does not show loading itself.
                    gerPayOrderInfo(infoRequset, request.getActivityType());
                } else {
                    mView.hideLoading();
                    mView.showProductPoint();
                    ToastUtil.showToast("已添加，别把我忘了哦");
                }
            }

            @Override
            public void fialed(String errorCode, String message, boolean isJqErrorMessage) {
                mView.hideLoading();
                mView.handleErrorMsg(isJqErrorMessage, errorCode, message);
                // After the usual error handling, error code "4005" also shows the server message
                // in an alert dialog.
                if (!TextUtils.isEmpty(errorCode)) {
                    if (errorCode.equals("4005")) {
                        mView.showAlertDialog(message);
                    }
                }
            }
        });

    }

    @Override
    public void gerPayOrderInfo(final PayOrderInfoRequset request, final String activitiType) {
        new InterfaceManager().appGerPayOrderInfo(request, new ResultResponseListener<PayOrderInfoResponse>() {
            @Override
            public void success(PayOrderInfoResponse response, String errorCode, String message, String userMsage) {
                mView.hideLoading();
                mView.intentSureorder(response, activitiType, request.getShopCardIds());
            }

            @Override
            public void fialed(String errorCode, String message, boolean isJqErrorMessage) {
                mView.hideLoading();
                mView.handleErrorMsg(isJqErrorMessage, errorCode, message);
            }
        });
    }

    /**
     * After fetching the SKU for the current selection, copies its price, picture and id into
     * sourceData and works out which option values stay enabled. Values of the prop just tapped
     * (propListBean) keep their current status. Values of every other prop are enabled only if the
     * SKU's standard map lists them.
     */
    @Override
    public void appGetProductSkuInfo(
            final LivePlayerProductResponse sourceData,
            final LivePlayerProductResponse.PropListBean propListBean,
            final int position, SkuRequest request) {
        mView.showLoading();
        new InterfaceManager().appGetProductSkuInfo(request, new ResultResponseListener<SkuModel>() {
            @Override
            public void success(SkuModel response, String errorCode, String message, String userMsage) {
                sourceData.setAmount(response.getSalePrice());//设置价格
                sourceData.setPic(response.getSkuPic());//设置配图
                sourceData.setProductItemId(response.getSkuId());//设置商品条码
                // Maps each value id to its new status. Values in the tapped prop keep their own
                // status, and all other values start as false.
                HashMap<String, Boolean> blackmaemap = new HashMap<>();
                for (LivePlayerProductResponse.PropListBean p : sourceData.getPropList()) {
                    for (LivePlayerProductResponse.PropListBean.ValueListBean v : p.getValueList()) {
                        if (p.getPropId().equals(propListBean.getPropId())) {
                            blackmaemap.put(v.getPropvalueId(), v.isStatus());
                        } else {
                            blackmaemap.put(v.getPropvalueId(), false);
                        }
                    }
                }
                List<StandardMapModle> standardMapList = response.getStandardMapList();
                // Only ids already in the map are switched on, so ids the server returns that are
                // not in this product's options are ignored. For example, with size values S and M
                // and a response listing only M, S ends disabled and M enabled.
                for (StandardMapModle m : standardMapList) {
                    for (ColorModle c : m.getPropValueMapList()) {
                        if (blackmaemap.containsKey(c.getPropValId())) {
                            blackmaemap.put(c.getPropValId(), true);
                        }
                    }
                }
                // Inside this loop the name propListBean is the loop variable, which hides the
                // method parameter of the same name. Values that are null or have an empty id are
                // skipped.
                for (LivePlayerProductResponse.PropListBean propListBean : sourceData.getPropList()) {
                    for (LivePlayerProductResponse.PropListBean.ValueListBean bean : propListBean.getValueList()) {
                        if (bean != null && !TextUtils.isEmpty(bean.getPropvalueId())) {
                            String key = bean.getPropvalueId();
                            if (blackmaemap.containsKey(key)) {
                                bean.setStatus(blackmaemap.get(key));
                            }
                        }
                    }
                }
                // The view redraws only the item at position, using the updated sourceData.
                mView.notifyAdapterBydata(sourceData, position);
                mView.hideLoading();
            }

            @Override
            public void fialed(String errorCode, String message, boolean isJqErrorMessage) {
                mView.hideLoading();
                mView.handleErrorMsg(isJqErrorMessage, errorCode, message);
            }
        });
    }

}
