/*
 * Backs the merchant info screen. It loads the shop's info through getMchtShopInfo and keeps the
 * customer service type and collect state from that response. It lets the user open the shop's
 * chat or toggle whether the shop is collected. Both actions first send users to login if they
 * have no user id or have member type "3" or "4". The collect state flips only after the server
 * confirms, through one listener shared by the add and delete requests. getView and initMechatId
 * must come first, since every call uses mView and mchtId.
 */
package com.jq.mz.presenterimpl;

import android.text.TextUtils;

import com.jq.mz.activities.customservice.ChatListActivity;
import com.jq.mz.base.BasePresenterImpl;
import com.jq.mz.contract.MechatInfoContract;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.AddRemindSaleRes;
import com.jq.mz.network.models.requests.DelRemindSaleRequest;
import com.jq.mz.network.models.requests.MchtShopInfoRequest;
import com.jq.mz.network.models.responses.MchtShopInfoResponse;

import rx.Subscription;

public class MechatInfoPresenterImpl extends BasePresenterImpl<MechatInfoContract.View> implements MechatInfoContract.MechatInfoPresenter {

    MechatInfoContract.View mView;

    private String mchtId;

    private String customerServiceSoftType;//在线客服
    /**
     * Decides whether collectuonShop sends a delete or an add. It is set from the shop info
     * response, by setCollect, and flipped by remindResponseListener.
     */
    private boolean isCollect = false;

    public MechatInfoPresenterImpl(MechatInfoContract.View iView) {
        super(iView);
    }

    @Override
    public void getView(MechatInfoContract.View view) {
        this.mView = view;
    }

    @Override
    public void initMechatId(String mechatId) {
        this.mchtId = mechatId;
    }

    @Override
    public String getCustomerServiceSoftType() {
        return customerServiceSoftType;
    }

    @Override
    public void setCustomerServiceSoftType(String customerServiceSoftType) {
        this.customerServiceSoftType = customerServiceSoftType;
    }

    @Override
    public boolean isCollect() {
        return isCollect;
    }

    @Override
    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    /**
     * 连接软件
     */
    @Override
    public void connectServer() {
        // Member types "3" and "4" are treated like a missing login, here and in collectuonShop.
        if (TextUtils.isEmpty(UserSpreManager.getInstance().getUserId()) || "4".equals(UserSpreManager.getInstance().getMemberType())
                || "3".equals(UserSpreManager.getInstance().getMemberType())) {
            mView.intentLogin();
            return;
        }
        ChatListActivity.start(mchtId);
    }

    @Override
    public void getMchtShopInfo() {
        mView.showLoading();
        String userId = UserSpreManager.getInstance().getUserId();

        MchtShopInfoRequest mchtShopInfoRequest = new MchtShopInfoRequest();
        mchtShopInfoRequest.setMchtId(mchtId);
        mchtShopInfoRequest.setMemberId(userId);

        InterfaceManager interfaceManager = new InterfaceManager();
        final Subscription subscription = interfaceManager.getMchtShopInfo(mchtShopInfoRequest, new ResultResponseListener<MchtShopInfoResponse>() {

            @Override
            public void success(MchtShopInfoResponse response, String msg, String code, String total) {
                // These values are stored before the view is drawn, so getCustomerServiceSoftType
                // and isCollect already reflect the response when setMechatView runs.
                customerServiceSoftType = response.getCustomerServiceSoftType();
                isCollect = response.isCollectuonShop();
                mView.hideLoading();
                mView.setMechatView(response);
            }

            @Override
            public void fialed(String code, String message, boolean showMessage) {
                mView.hideLoading();
                if (showMessage) {
                    mView.showToast(message);
                }
            }
        });
        mView.addSubscription(subscription);
    }

    @Override
    public void collectuonShop() {
        if (TextUtils.isEmpty(UserSpreManager.getInstance().getUserId())|| "4".equals(UserSpreManager.getInstance().getMemberType())
                || "3".equals(UserSpreManager.getInstance().getMemberType())) {
            mView.intentLogin();
            return;
        }

        // Both requests carry type "3" with mchtId as the remind id; the add request names that
        // field remindType.
        if (isCollect) {
            DelRemindSaleRequest delRequest = new DelRemindSaleRequest();
            delRequest.memberId = UserSpreManager.getInstance().getUserId();
            delRequest.remindId = mchtId;
            delRequest.type = "3";
            final Subscription subscription1 = new InterfaceManager().deleteRemindSale(delRequest, remindResponseListener);
            mView.addSubscription(subscription1);
        } else {
            AddRemindSaleRes addRequest = new AddRemindSaleRes();
            addRequest.memberId = UserSpreManager.getInstance().getUserId();
            addRequest.remindId = mchtId;
            addRequest.remindType = "3";
            final Subscription subscription = new InterfaceManager().addRemindSale(addRequest, remindResponseListener);
            mView.addSubscription(subscription);
        }
    }

    /**
     * Shared by add and delete. Success just inverts isCollect, so it relies on the request
     * matching the state when it was sent. Example: isCollect true sends a delete, then becomes
     * false and shows "已取消收藏". Failure leaves the state unchanged and shows a toast only when its
     * flag is set.
     */
    ResultResponseListener remindResponseListener = new ResultResponseListener<String>() {

        @Override
        public void success(String cmdCode, String result, String resultCode, String message) {
            isCollect = !isCollect;
            mView.showToast(isCollect ? "收藏成功" : "已取消收藏");
            mView.setCollectView(isCollect);
        }

        @Override
        public void fialed(String code, String message, boolean isLoadad) {
            if (isLoadad) {
                mView.showToast(message);
            }
        }
    };
}
