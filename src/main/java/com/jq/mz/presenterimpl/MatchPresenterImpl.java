/*
 * Runs a merchant shop page: it loads the shop info, then the shop decoration data, and lets the
 * member collect or uncollect the shop. getMchtShopInfo is the entry point. Its success overwrites
 * mchtId, mchtCode and repStatus with server values and caches the response and share fields. It
 * then asks for the decoration data only when repStatus is "1"; a failed shop request still asks
 * for it. The view must first be supplied through getView and the ids through initDatapara,
 * because every callback goes through mView. Collect state lives in isCollect and is flipped by
 * the shared remindResponseListener after an add or delete succeeds.
 */
package com.jq.mz.presenterimpl;

import android.content.Context;
import android.text.TextUtils;

import com.jq.mz.R;
import com.jq.mz.base.BasePresenterImpl;
import com.jq.mz.contract.MechatContract;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.MechtShopCouponListModel;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.AddRemindSaleRes;
import com.jq.mz.network.models.requests.DelRemindSaleRequest;
import com.jq.mz.network.models.requests.MchtShopInfoRequest;
import com.jq.mz.network.models.requests.MemberAndIdRequest;
import com.jq.mz.network.models.requests.ShopDecorateInfoRequest;
import com.jq.mz.network.models.responses.MchtShopInfoResponse;
import com.jq.mz.network.models.responses.ShopDecorateInfoResponse;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.utils.Tool;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class MatchPresenterImpl extends BasePresenterImpl<MechatContract.View> implements MechatContract.MatchPresenter {

    /**
     * View used by every callback. Only getView sets it, not the constructor, so getView must run
     * before any request method or this stays null.
     */
    MechatContract.View mView;
    private ShopDecorateInfoResponse shopDecorateInfoResponse;
    private String mchtId;
    private String mchtCode;
    /**
     * Becomes true once the decoration request finishes, whether it succeeded or failed, and
     * decides what getShopDecorateInfoResponse returns.
     */
    private boolean isDecorateDataget = false;
    /**
     * Status copied from each successful shop info response: "1" goes on to the decoration request
     * and "0" shows an empty page.
     */
    private String repStatus;
    private MchtShopInfoResponse mchtShopInfoResponse;
    private String shopShareLogo;
    private String shopShareContent;
    private String shopShareTitle;
    private String shopShareUrl;
    /**
     * Seeded from the shop info response and flipped by remindResponseListener; collectuonShop
     * reads it to choose between delete and add.
     */
    private boolean isCollect = false;//是否收藏
    private String customerServiceSoftType;//所属客服软件

    public MatchPresenterImpl(MechatContract.View view) {
        super(view);
    }

    @Override
    public void getView(MechatContract.View v) {
        this.mView = v;
    }

    @Override
    public void setCollect(boolean collect_wh) {
        this.isCollect = collect_wh;
    }

    @Override
    public void initDatapara(String mchId, String shopCode) {
        this.mchtId = mchId;
        this.mchtCode = shopCode;
    }

    @Override
    public String getMchtId() {
        return mchtId;
    }

    @Override
    public String getRepStatus() {
        return repStatus;
    }

    @Override
    public String getMchtCode() {
        return mchtCode;
    }

    @Override
    public ShopDecorateInfoResponse getShopDecorateInfoResponse() {
        // Returns null until the decoration request has completed. If that request failed with no
        // earlier success, the field is still null, so callers get null in that case too.
        if (isDecorateDataget) {
            return shopDecorateInfoResponse;
        }
        return null;
    }

    @Override
    public List<MechtShopCouponListModel> getMechtShopCouponList() {
        // Before shop info has loaded, a fresh empty list is returned instead of null; after
        // loading, the response's own list is returned.
        if (mchtShopInfoResponse == null)
            return new ArrayList<>();
        return mchtShopInfoResponse.getShopCouponList();
    }

    /**
     * The only writer of the share fields, called from a successful shop info load; shareMechat
     * reads them.
     */
    private void setShareContent(String shopShareLogo, String shopShareContent, String shopShareTitle, String shopShareUrl) {
        this.shopShareLogo = shopShareLogo;
        this.shopShareContent = shopShareContent;
        this.shopShareTitle = shopShareTitle;
        this.shopShareUrl = shopShareUrl;
    }

    @Override
    public MchtShopInfoResponse getMchtShopInfoResponse() {
        return mchtShopInfoResponse;
    }

    @Override
    public void getMchtShopInfo(final Context context) {
        // Loading is hidden in the success callback, and in the failure callback only while the
        // view is active.
        mView.showLoading();
        String memberId = UserSpreManager.getInstance().getUserId();

        // A footprint is recorded only for a non-empty user id. It uses the ids from initDatapara,
        // because the server's values have not arrived yet.
        if (!TextUtils.isEmpty(memberId)) {
            addMemberFootprint(memberId);
        }

        MchtShopInfoRequest requestModel = new MchtShopInfoRequest();
        requestModel.setMchtCode(mchtCode);
        requestModel.setMchtId(mchtId);
        requestModel.setMemberId(memberId);
        Subscription subscription = new InterfaceManager().getMchtShopInfo(requestModel, new ResultResponseListener<MchtShopInfoResponse>() {
            @Override
            public void success(MchtShopInfoResponse o, String msg, String code, String extra) {
                // Server values replace those from initDatapara, so the later decoration,
                // footprint-free and collect requests use the ids the server returned.
                mchtId = o.getMchtId();
                mchtCode = o.getMchtCode();
                repStatus = o.getRepStatus();
                //分享内容 logo 描述 title
                setShareContent(o.getShopShareLogo(), o.getShopShareContent(), o.getShopShareTitle(), o.getShopShareUrl());
                mView.initViewPager(o.getHasShopStory());

                mchtShopInfoResponse = o;
                // Collect state is resynced with the server on every load, discarding any local
                // toggle made before it.
                isCollect = mchtShopInfoResponse.isCollectuonShop();
                customerServiceSoftType = o.getCustomerServiceSoftType();
                mView.hideLoading();
                mView.setMechatView(o);
                // Any non-empty message goes to the view together with the status, whichever
                // status branch follows below.
                if (!TextUtils.isEmpty(o.getRepMsg())) {//店铺不正常运营
                    mView.notifyChildMechatStatu(o.getRepStatus(), o.getRepMsg());
                }
                // Only status "1" asks for the decoration data; status "0" shows the empty page
                // with the server message instead.
                if (o.getRepStatus().equals("1")) {
                    getShopDecorateInfo(context);
                } else if (o.getRepStatus().equals("0")) {
                    mView.showEmptyPage(o.getRepMsg());
                } else if (o.getRepStatus().equals("2")) {//专题暂停
                }
            }

            @Override
            public void fialed(String resultKey, String message, boolean isPrompt) {
                // Nothing runs unless the view is still active. The decoration request is still
                // issued, with the mchtId from initDatapara, because no server id arrived.
                if (mView.isActive()) {
                    mView.initViewPager("");
                    mView.hideLoading();
                    if (isPrompt) {
                        mView.showToast(message);
                    }
                    getShopDecorateInfo(context);
                }
            }
        });
        mView.addSubscription(subscription);
    }

    /**
     * Records a visit of type "2", sending mchtCode as the code and mchtId as the product id. Both
     * outcomes only reach LogUtil, so the page never depends on this call.
     */
    private void addMemberFootprint(String memberId) {
        MemberAndIdRequest requestModel = new MemberAndIdRequest();
        requestModel.setMemberId(memberId);
        requestModel.setCode(mchtCode);
        requestModel.setProductId(mchtId);
        requestModel.setType("2");
        Subscription subscription = new InterfaceManager().addMemberFootprint(requestModel, new ResultResponseListener<String>() {
            @Override
            public void success(String o, String message, String extra, String time) {
                LogUtil.E("", "");
            }

            @Override
            public void fialed(String message, String resultKey, boolean isPrompt) {
                LogUtil.E("", "");
            }
        });
        mView.addSubscription(subscription);
    }

    @Override
    public void getShopDecorateInfo(final Context context) {
        ShopDecorateInfoRequest requestModel = new ShopDecorateInfoRequest();
        // Uses the current mchtId, which is the server's id after a successful shop info load.
        requestModel.setMchtId(mchtId);
        Subscription subscription = new InterfaceManager().getShopDecorateInfo(requestModel, new ResultResponseListener<ShopDecorateInfoResponse>() {
            @Override
            public void success(ShopDecorateInfoResponse o, String message, String resultKey, String extra) {
                // The flag and cached response are set before the view callbacks, so the view can
                // already read them through getShopDecorateInfoResponse.
                isDecorateDataget = true;
                shopDecorateInfoResponse = o;
                mView.setBannerBack(o.getDecorateInfoBanner());
                mView.setMechatHomeLoadData(true, o);

            }

            @Override
            public void fialed(String message, String resultKey, boolean isPrompt) {
                // A failure still counts as fetched and is reported to the view with a null
                // response. getShopDecorateInfoResponse then returns whatever was cached, which is
                // null if nothing succeeded before.
                isDecorateDataget = true;
                mView.setMechatHomeLoadData(true, null);
            }
        });
        mView.addSubscription(subscription);
    }

    @Override
    public void shareMechat(Context context) {
        // Uses the share fields from the last successful shop info load; before that they are all
        // null.
        Tool.showShare(context, shopShareContent, shopShareUrl, shopShareTitle, "", shopShareLogo, R.drawable.comment_shop_logo);
    }

    @Override
    public void collectuonShop() {
        // An empty user id, or member type "4" or "3", leads to the login screen and no request is
        // sent.
        if (TextUtils.isEmpty(UserSpreManager.getInstance().getUserId())|| "4".equals(UserSpreManager.getInstance().getMemberType())||"3".equals(UserSpreManager.getInstance().getMemberType())) {
            //无登录状态和未登录状态
            mView.intentLogin();
            return;
        }
        // The choice uses the current isCollect. The value itself changes only in
        // remindResponseListener after the server confirms.
        if (isCollect) {
            deleteCollectuion();
        } else {
            addCollectuion();
        }
    }

    /**
     * 添加收藏店铺
     */
    private void addCollectuion() {
        AddRemindSaleRes addRemindSale = new AddRemindSaleRes();
        addRemindSale.memberId = UserSpreManager.getInstance().getUserId();
        addRemindSale.remindId = mchtId;
        // The same "3" is sent as the type in deleteCollectuion, so add and delete refer to the
        // same kind of record for this mchtId.
        addRemindSale.remindType = "3";
        Subscription addsubscribe = new InterfaceManager().addRemindSale(addRemindSale, remindResponseListener);
        mView.addSubscription(addsubscribe);
    }

    /**
     * 删除收藏店铺
     */
    private void deleteCollectuion() {
        DelRemindSaleRequest dltRemindSale = new DelRemindSaleRequest();
        dltRemindSale.memberId = UserSpreManager.getInstance().getUserId();
        dltRemindSale.remindId = mchtId;
        dltRemindSale.type = "3";
        Subscription delSubscribe = new InterfaceManager().deleteRemindSale(dltRemindSale, remindResponseListener);
        mView.addSubscription(delSubscribe);
    }

    /**
     * Shared by add and delete. Success only inverts isCollect, so the listener never needs to
     * know which of the two requests completed.
     */
    ResultResponseListener remindResponseListener = new ResultResponseListener<String>() {
        @Override
        public void success(String json, String message, String resultKey, String time) {
            isCollect = !isCollect;
            if (mchtShopInfoResponse != null) {
                // Keeps the cached response in step, so getMchtShopInfoResponse reports the new
                // collect state without a reload.
                mchtShopInfoResponse.setCollectuonShop(isCollect);
            }
            mView.showToast(isCollect ? "收藏成功~" : "取消收藏~");
            mView.setCollectView(isCollect);
        }

        @Override
        public void fialed(String resultKey, String resultMsg, boolean isPrompt) {
            // Failure leaves isCollect unchanged; the message is shown only when isPrompt asks for
            // it.
            if (isPrompt) {
                mView.showToast(resultMsg);
            }
        }
    };


}
