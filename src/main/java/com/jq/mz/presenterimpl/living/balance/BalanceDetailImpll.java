/*
 * Presenter that fetches commission details for one order line of a live session and hands the
 * response to the view. The caller stores the view with getView and the session and order-line ids
 * with setLiveSceneId, then calls getLiveCommissionInfo, which builds the request from those
 * fields plus the cached member id.
 */
package com.jq.mz.presenterimpl.living.balance;

import com.jq.mz.base.BasePresenterImpl;
import com.jq.mz.contract.living.BalanceDetailContract;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.living.CommissionInfoRequest;
import com.jq.mz.network.models.responses.living.CommissionInfoResponse;

/**
 * 佣金详情
 */
public class BalanceDetailImpll extends BasePresenterImpl<BalanceDetailContract.BalanceDetailView> implements BalanceDetailContract.BalanceDetailPresenter {

    private String orderDtlId;//明细的id
    private String liveSceneId;
    /**
     * Set by getView, not by the constructor; the request method and both callbacks use this
     * field.
     */
    private BalanceDetailContract.BalanceDetailView mViewt;

    public BalanceDetailImpll(BalanceDetailContract.BalanceDetailView mView) {
        super(mView);

    }

    @Override
    public void getView(BalanceDetailContract.BalanceDetailView mViewt) {
        this.mViewt = mViewt;
    }


    @Override
    public void setLiveSceneId(String liveSceneId, String orderDtlId) {
        this.liveSceneId = liveSceneId;
        this.orderDtlId = orderDtlId;
    }

    @Override
    public void getLiveCommissionInfo() {
        mViewt.showLoading();
        CommissionInfoRequest request = new CommissionInfoRequest();
        request.setLiveSceneId(liveSceneId);

        String menberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        request.setMemberId(menberId);
        // If setLiveSceneId has not run, both ids are still null when copied into the request.
        request.setOrderDtlId(orderDtlId);

        InterfaceManager manager = new InterfaceManager();
        manager.getLiveCommissionInfo(request, new ResultResponseListener<CommissionInfoResponse>() {
            @Override
            public void success(CommissionInfoResponse commissionInfoResponse, String code, String msg, String s2) {
                // The loading indicator is hidden on both outcomes before the result or error is
                // shown.
                mViewt.hideLoading();
                mViewt.setDataView(commissionInfoResponse);
            }

            @Override
            public void fialed(String code, String msg, boolean netWorkError) {
                mViewt.hideLoading();
                mViewt.handleErrorMsg(netWorkError, code, msg);
            }
        });
    }
}
