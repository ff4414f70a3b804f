/*
 * Pages through a shop's activity list and hands each page to the view's adapter; page 0 clears
 * the adapter and later pages are appended. Paging state is curturnPge together with isLoadding,
 * isLoadAll and isEmptyPage. refreshData resets all of them and starts at page 0, refreshCurData
 * resets the flags but keeps the page, and loadMore advances one page only when nothing is in
 * flight and the list is neither complete nor empty. While repStatus is "2", every load is
 * replaced by a single EmptyPage carrying repMsg. getView must be called first, because every
 * callback uses mView.
 */
package com.jq.mz.presenterimpl;

import android.content.Context;
import android.text.TextUtils;

import com.jq.mz.base.BasePresenterImpl;
import com.jq.mz.contract.MechatActiveContract;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.models.NomoreData;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.GetPlaceRequestModel;
import com.jq.mz.network.models.requests.MechatActiviteRequest;
import com.jq.mz.network.models.responses.GetPlaceResponseModel;
import com.jq.mz.network.models.responses.MechatActiviteResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class MechatActivePresenterImpl extends BasePresenterImpl<MechatActiveContract.View> implements MechatActiveContract.MechatActivePresenter {

    MechatActiveContract.View mView;
    private String mchtId;
    private String repStatus;
    private String repMsg;
    /**
     * Zero-based page index sent as currentPage. loadMore increments it before the request, and a
     * failure steps it back.
     */
    private int curturnPge = 0;
    private boolean isLoadding = false;
    private boolean isLoadAll = false;
    private boolean isEmptyPage = false;
    /**
     * Page size the server reports as the success message on page 0. A page shorter than this
     * marks the list as fully loaded.
     */
    private int pageSize = 0;
    /**
     * Reused buffer that holds only the rows for the current adapter update, not the whole list;
     * it is cleared before each fill.
     */
    private List<Object> objects = new ArrayList<>();

    public MechatActivePresenterImpl(MechatActiveContract.View view) {
        super(view);
    }

    @Override
    public boolean isLoadding() {
        return this.isLoadding;
    }

    @Override
    public void getView(MechatActiveContract.View v) {
        this.mView = v;
    }

    @Override
    public void setRepStatusAndReqmsg(String repStatus, String repMsg) {
        this.repStatus = repStatus;
        this.repMsg = repMsg;
        // repStatus must not be null here, because equals is called on it directly, unlike the
        // empty check in getShopActivityList.
        if (repStatus.equals("2")) {//专题暂停
            setMechatPause();
        }
    }

    @Override
    public void refreshData(Context context) {
        isLoadding = false;
        isLoadAll = false;
        isEmptyPage = false;
        curturnPge = 0;
        getShopActivityList();
    }

    @Override
    public void refreshCurData(Context context) {
        // Keeps curturnPge, so a reload of a later page appends its rows instead of clearing the
        // adapter first.
        isLoadding = false;
        isLoadAll = false;
        isEmptyPage = false;
        getShopActivityList();
    }

    @Override
    public void loadMore(Context context) {
        // Blocks overlapping requests and any paging after the last page, an empty page or the
        // pause page.
        if (!isLoadding && !isLoadAll && !isEmptyPage) {
            curturnPge++;
            getShopActivityList();
        }
    }

    @Override
    public void setMechId(String mchtId) {
        this.mchtId = mchtId;
    }

    @Override
    public void getShopActivityList() {
        // A paused shop gets the pause page at once and no request is sent.
        if (!TextUtils.isEmpty(repStatus) && repStatus.equals("2")) {
            setMechatPause();
            return;
        }
        // Once all pages have loaded, nothing is requested. Both refresh methods clear isLoadAll
        // first, so they always reach the request.
        if (isLoadAll) {
            return;
        } else {
            isLoadding = true;
        }
        MechatActiviteRequest requestModel = new MechatActiviteRequest();
        requestModel.setCurrentPage(String.valueOf(curturnPge));
        requestModel.setMchtId(mchtId);
        Subscription subscription = new InterfaceManager().getShopActivityList(requestModel, new ResultResponseListener<MechatActiviteResponse>() {
            @Override
            public void success(MechatActiviteResponse o, String message, String resultKey, String extra) {
                mView.finishLoad();
                // The status can change to "2" while a request is in flight, so it is checked
                // again when the reply arrives.
                if (!TextUtils.isEmpty(repStatus) && repStatus.equals("2")) {
                    setMechatPause();
                    return;
                }
                isLoadding = false;
                objects.clear();
                // Page 0 parses the page size from the message string and clears the adapter;
                // later pages reuse that size.
                if (curturnPge == 0) {
                    pageSize = Integer.valueOf(message);
                    mView.clearAdapterData();
                }
                objects.addAll(o.getBrandRecommendMapList());
                // Example with pageSize 20: a page 2 reply of 7 items adds a NomoreData row (7 <
                // 10), and isLoadAll stops further loadMore calls. A reply of 15 items also ends
                // paging, but without that row. A page 0 reply of 0 items shows one EmptyPage and
                // sets isEmptyPage.
                if (o.getBrandRecommendMapList().size() < pageSize && !isLoadAll) {
                    if (curturnPge == 0 && objects.size() == 0) {
                        isEmptyPage = true;
                        objects.add(new EmptyPage());
                    } else if (objects.size() < 10) {
                        objects.add(new NomoreData());
                    }
                    isLoadAll = true;
                }

                mView.setAdapterData(objects);
                isLoadding = false;
                mView.finishLoad();
            }


            @Override
            public void fialed(String message, String resultKey, boolean isPrompt) {
                isLoadding = false;
                if (mView.isActive()) {
                    mView.finishLoad();
                    if (!TextUtils.isEmpty(repStatus) && repStatus.equals("2")) {
                        setMechatPause();
                    } else {
                        // Only a failure on page 0 replaces the list with the error page; a
                        // failure on a later page keeps the rows already shown.
                        if (curturnPge == 0) {
                            isEmptyPage = true;
                            objects.clear();
                            mView.clearAdapterData();
                            objects.add(EmptyPage.getEroorInstance());
                            mView.setAdapterData(objects);
                        }
                    }

                }
                // Stepping back means the next loadMore asks for the same page again.
                if (curturnPge > 0) {
                    curturnPge--;
                }
            }
        });
        mView.addSubscription(subscription);
    }

    @Override
    public void getActivityUrl(final String activityAreaId) {
        GetPlaceRequestModel requestModel = new GetPlaceRequestModel();
        requestModel.setActivityAreaId(activityAreaId);

        Subscription subscription = new InterfaceManager().getActivityUrl(requestModel, new ResultResponseListener<GetPlaceResponseModel>() {
            @Override
            public void success(GetPlaceResponseModel model, String message, String resultKey, String extra) {
                // A null or empty URL is treated as an error: a toast is shown and no navigation
                // happens.
                if (model.getAreaUrl() == null || model.getAreaUrl().isEmpty()) {
                    mView.showToast("哎呀服务器出错了，稍后再试试...");
                    return;
                }
                mView.intentWebView(model.getAreaUrl(), activityAreaId);
            }

            @Override
            public void fialed(String message, String resultKey, boolean isPrompt) {

            }
        });
        mView.addSubscription(subscription);
    }

    //店铺已暂停//专题暂停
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
