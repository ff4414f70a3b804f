/*
 * Fetches a merchant's story details and gives the view a list of story items, or a single
 * placeholder page when the merchant is paused, the request fails, or no details arrive.
 * setRepStatusAndReqmsg records the merchant status and message. A status of "2" switches to the
 * paused placeholder carrying that message, whether it is set before the request or while it is
 * out. getshopStoryDetail sends the merchant id from setMchtId with the stored user id, and
 * setListData rebuilds the shared objects list from the response. isLoadding is raised when a
 * request is sent and lowered when it completes, for callers polling isLoadding().
 */
package com.jq.mz.presenterimpl;

import android.content.Context;
import android.text.TextUtils;

import com.jq.mz.base.BasePresenterImpl;
import com.jq.mz.contract.MechatStoryContract;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.models.MechatStoryMode;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.ShopStoryRequest;
import com.jq.mz.network.models.responses.ShopStoryResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * 展示故事页面
 */
public class MechatStoryPresenterImpl extends BasePresenterImpl<MechatStoryContract.View> implements MechatStoryContract.MechatStoryPresenter {

    MechatStoryContract.View mView;
    private String mchtId;
    /**
     * Status and message from setRepStatusAndReqmsg; repMsg is the text the paused placeholder
     * carries.
     */
    private String repMsg;
    private String repStatus;

    private boolean isLoadding = false;

    /**
     * The one list handed to the view; every path clears it and calls clearAdapterData before
     * refilling, so old rows never mix with new ones.
     */
    private List<Object> objects = new ArrayList<>();


    public MechatStoryPresenterImpl(MechatStoryContract.View view) {
        super(view);
    }

    @Override
    public void getView(MechatStoryContract.View view) {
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
        // This check has no empty guard, unlike those in getshopStoryDetail, so repStatus must not
        // be null here.
        if (repStatus.equals("2")) {
            setMechatPause();
        }
    }

    @Override
    public boolean isLoadding() {
        return isLoadding;
    }

    @Override
    public void refreshData(Context context) {
        // getshopStoryDetail does not check the flag itself, so this only resets what isLoadding()
        // reports before the new fetch.
        isLoadding = false;
        getshopStoryDetail(context);
    }

    /**
     * Holds totalCount of the last successful response, parsed as an integer; setListData uses it
     * to decide on the empty placeholder.
     */
    private int pageSize = 0;

    @Override
    public void getshopStoryDetail(Context context) {
        if (!TextUtils.isEmpty(repStatus) && repStatus.equals("2")) {
            setMechatPause();
            return;
        }
        isLoadding = true;
        String userId = UserSpreManager.getInstance().getUserId();
        ShopStoryRequest shopStoryRequest = new ShopStoryRequest();
        shopStoryRequest.setMchtId(mchtId);
        shopStoryRequest.setMemberId(userId);
        Subscription subscription = new InterfaceManager().getshopStoryDetail(shopStoryRequest, new ResultResponseListener<ShopStoryResponse>() {
            @Override
            public void success(ShopStoryResponse response, String totalCount, String repMsg, String repStatus) {
                mView.finishLoad();
                // The presenter's field is read, not the callback's repStatus parameter, so a
                // pause recorded while the request was out still wins.
                if (!TextUtils.isEmpty(MechatStoryPresenterImpl.this.repStatus) && MechatStoryPresenterImpl.this.repStatus.equals("2")) {
                    setMechatPause();
                } else {
                    pageSize = Integer.valueOf(totalCount);
                    setListData(response);
                }
            }

            @Override
            public void fialed(String code, String errorMsg, boolean isNetError) {
                if (mView.isActive()) {
                    mView.finishLoad();
                    if (!TextUtils.isEmpty(MechatStoryPresenterImpl.this.repStatus) && MechatStoryPresenterImpl.this.repStatus.equals("2")) {
                        setMechatPause();
                    } else {
                        objects.clear();
                        mView.clearAdapterData();
                        objects.add(EmptyPage.getEroorInstance());
                        mView.setAdapterData(objects);
                    }
                }
                // Lowered even when the view is inactive, so isLoadding() does not stay true after
                // a failure.
                isLoadding = false;
            }
        });
        mView.addSubscription(subscription);
    }

    private void setListData(ShopStoryResponse response) {
        isLoadding = false;
        if (response == null) {
            return;
        }
        objects.clear();
        mView.clearAdapterData();
        List<MechatStoryMode> mechatStoryModeList = response.getDetailList();
        // The introduction is prepended only when at least one detail exists, inserted into the
        // response's own list: 3 details plus an introduction give 4 items, the introduction
        // first.
        if (mechatStoryModeList.size() > 0) {
            if (!TextUtils.isEmpty(response.getStoryIntroduction())) {
                MechatStoryMode mechatStoryMode = new MechatStoryMode();
                mechatStoryMode.setContent(response.getStoryIntroduction());
                mechatStoryModeList.add(0,mechatStoryMode);
            }
            objects.addAll(mechatStoryModeList);
        }
        // objects is empty here only when no details arrived, so the placeholder appears for an
        // empty detail list with totalCount of 1 or more; with totalCount 0 the view gets an empty
        // list.
        if (mechatStoryModeList.size() < pageSize && objects.size() == 0) {
            objects.add(new EmptyPage());
        }
        mView.setAdapterData(objects);
    }

    private void setMechatPause() {
        objects.clear();
        mView.clearAdapterData();
        EmptyPage emptyPage = new EmptyPage();
        emptyPage.setRepMsg(repMsg);
        objects.add(emptyPage);
        mView.setAdapterData(objects);
    }
}
