/*
 * Pages through a shop's product list of request type "3" for the current member and feeds each
 * page to the view's adapter. curturnPage and the isLoadding, isLoadAll and isEmptyPage flags gate
 * paging: refreshData restarts at page 0, refreshCurData reloads the current page, and loadMore
 * advances one page. Successful replies go through setListData, which clears the adapter only on
 * page 0 and marks the end on a short page. While repStatus is "2", every load shows one EmptyPage
 * carrying repMsg. getView must be called first, because every callback uses mView.
 */
package com.jq.mz.presenterimpl;

import android.content.Context;
import android.text.TextUtils;

import com.jq.mz.base.BasePresenterImpl;
import com.jq.mz.contract.MechatAdvanceContract;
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

public class MechatAdvancePresenterImpl extends BasePresenterImpl<MechatAdvanceContract.View> implements MechatAdvanceContract.MechatAdvancePresenter {

    MechatAdvanceContract.View mView;
    private String mchtId;
    private String repStatus;
    private String repMsg;
    /**
     * Sent unchanged as the request type on every product request; nothing in this class changes
     * it.
     */
    private String requestType = "3";
    private int curturnPage = 0;
    private boolean isLoadding = false;
    private List<Object> objects = new ArrayList<>();
    private int pageSize = 0;
    private boolean isEmptyPage = false;
    private boolean isLoadAll = false;

    public MechatAdvancePresenterImpl(MechatAdvanceContract.View view) {
        super(view);
    }

    @Override
    public void getView(MechatAdvanceContract.View v) {
        this.mView = v;
    }

    @Override
    public void setMchtId(String mchtId) {
        this.mchtId = mchtId;
    }

    @Override
    public void setRepStatusAndReqmsg(String repStatus, String repMsg) {
        this.repStatus = repStatus;
        this.repMsg = repMsg;
        // repStatus must not be null here, because equals is called on it directly.
        if (repStatus.equals("2")) {//专题暂停
            setMechatPause();
        }
    }

    @Override
    public boolean isLoadding() {
        return isLoadding;
    }

    @Override
    public void loadMore(Context context) {
        // loadMore does not check the context, unlike both refresh methods, which return early on
        // null without changing any state.
        if (!isLoadding && !isLoadAll && !isEmptyPage) {
            curturnPage++;
            getShopProductList(context);
        }
    }

    @Override
    public void refreshData(Context context) {
        if (context == null) {
            return;
        }
        isLoadding = false;
        isLoadAll = false;
        isEmptyPage = false;
        curturnPage = 0;
        getShopProductList(context);
    }

    @Override
    public void refreshCurData(Context context) {
        if (context == null) {
            return;
        }
        isLoadding = false;
        isLoadAll = false;
        isEmptyPage = false;
        getShopProductList(context);
    }

    @Override
    public void getShopProductList(Context context) {
        if (!TextUtils.isEmpty(repStatus) && repStatus.equals("2")) {
            setMechatPause();
            return;
        }
        // Once all pages have loaded, nothing is requested; both refresh methods clear isLoadAll
        // first.
        if (isLoadAll) {
            return;
        } else {
            isLoadding = true;
        }

        // The user id is sent as read, including when it is empty for a member who is not logged
        // in.
        String memberId = UserSpreManager.getInstance().getUserId();
        final ShopProductRequest requestModel = new ShopProductRequest();
        requestModel.setMchtId(mchtId);
        requestModel.setMemberId(memberId);
        requestModel.setCurrentPage(String.valueOf(curturnPage));
        requestModel.setType(requestType);
        Subscription subscription = new InterfaceManager().getShopProductList(requestModel, new ResultResponseListener<ShopProductResponse>() {
            @Override
            public void success(ShopProductResponse o, String message, String resultKey, String extra) {
                mView.finishLoad();
                // The pause status is checked again on reply, because setRepStatusAndReqmsg may
                // have set "2" while the request was in flight.
                if (!TextUtils.isEmpty(repStatus) && repStatus.equals("2")) {
                    setMechatPause();
                } else {
                    // Unlike the activity list, the page size is parsed from the message on every
                    // successful reply, not only on page 0.
                    pageSize = Integer.valueOf(message);
                    setListData(o);
                }

            }

            @Override
            public void fialed(String message, String resultKey, boolean isPrompt) {
                if (mView.isActive()) {
                    mView.finishLoad();
                    if (!TextUtils.isEmpty(repStatus) && repStatus.equals("2")) {
                        setMechatPause();
                    } else {
                        // Only a failure on page 0 swaps the list for the error page; a failure on
                        // a later page keeps the rows already shown.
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
                // isLoadding is cleared even when the view is inactive, and the page steps back so
                // the next loadMore retries the same page.
                if (curturnPage > 0) {
                    curturnPage--;
                }
            }
        });
        mView.addSubscription(subscription);
    }

    /**
     * Example with pageSize 20: page 0 with 0 items shows an EmptyPage and sets isEmptyPage. A
     * later page with 7 items gets a NomoreData row (7 < 10). A page with 15 items ends paging
     * without that row.
     */
    private void setListData(ShopProductResponse o) {
        objects.clear();
        if (curturnPage == 0) {
            mView.clearAdapterData();
        }
        objects.addAll(o.getDataList());
        if (o.getDataList().size() < pageSize && !isLoadAll) {
            if (curturnPage == 0 && objects.size() == 0) {
                isEmptyPage = true;
                objects.add(new EmptyPage());
            } else if (objects.size() < 10) {
                objects.add(new NomoreData());
            }
            isLoadAll = true;
        }
        mView.setAdapterData(objects);
        isLoadding = false;
    }

    //店铺已暂停，显示暂停提示页
    private void setMechatPause() {
        objects.clear();
        mView.clearAdapterData();
        isEmptyPage = true;
        EmptyPage emptyPage = new EmptyPage();
        emptyPage.setRepMsg(repMsg);
        objects.add(emptyPage);
        mView.setAdapterData(objects);
    }
}
