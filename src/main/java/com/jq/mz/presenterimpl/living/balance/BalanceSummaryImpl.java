/*
 * Presenter that shows a commission summary of a live session as list rows. It sends the same
 * paged commission-list request as the balance list, built from defaultPage, the session id, type
 * and cached member id. On success it ignores the returned item list and builds five rows from the
 * response's total fields. refreshData and loadMoreData move defaultPage and fetch again, and
 * getView must be called first, since every call uses mViewt.
 */
package com.jq.mz.presenterimpl.living.balance;

import com.jq.mz.base.BasePresenterImpl;
import com.jq.mz.contract.living.BalanceSummaryContract;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.CommissionListModel;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.living.CommissionListRequest;
import com.jq.mz.network.models.responses.living.CommissionListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 余额汇总
 */
public class BalanceSummaryImpl extends BasePresenterImpl<BalanceSummaryContract.BalanceView> implements BalanceSummaryContract.BalancePresenter {
    private BalanceSummaryContract.BalanceView mViewt;
    /**
     * Only decides whether the empty state is set; the summary rows do not depend on it.
     */
    private int defaultPage = 0;
    private String liveSceneId;
    private String type;

    public BalanceSummaryImpl(BalanceSummaryContract.BalanceView mView) {
        super(mView);
    }

    @Override
    public void getView(BalanceSummaryContract.BalanceView mViewt) {
        this.mViewt = mViewt;
    }

    @Override
    public void refreshData() {
        defaultPage = 0;
        mViewt.clearAdapter();
        getLiveCommissionList();
    }

    @Override
    public void loadMoreData() {
        defaultPage++;
        getLiveCommissionList();
    }


    //对现有的两个字段的赋值
    @Override
    public void setLiveSceneId(String id, String type) {
        liveSceneId = id;
        this.type = type;
    }

    @Override
    public void getLiveCommissionList() {
        mViewt.showLoading();
        String menber_id = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();

        CommissionListRequest request = new CommissionListRequest();
        request.setCurrentPage(defaultPage);
        request.setLiveSceneId(liveSceneId);
        request.setMemberId(menber_id);
        request.setType(type);
        InterfaceManager manager = new InterfaceManager();
        manager.getLiveCommissionList(request, new ResultResponseListener<CommissionListResponse>() {
            @Override
            public void success(CommissionListResponse balanceResponse, String code, String msg, String s2) {
                mViewt.hideLoading();
                mViewt.refreshFinish();

                // Each row reuses CommissionListModel, with the label in the product-name field
                // and the total in the amount field, in a fixed order: expected total earnings,
                // pending settlement, settleable, written off, pending write-off.
                List<CommissionListModel> list = new ArrayList<>();
                CommissionListModel listModel = new CommissionListModel();
                listModel.setProductName("预计总收益");
                listModel.setCommissionAmount(balanceResponse.getTotalCommissionAmount());
                list.add(listModel);

                listModel = new CommissionListModel();
                listModel.setProductName("待结算");
                listModel.setCommissionAmount(balanceResponse.getUnSettleAmount());
                list.add(listModel);

                listModel = new CommissionListModel();
                listModel.setProductName("可结算");
                listModel.setCommissionAmount(balanceResponse.getSettledAmount());
                list.add(listModel);

                listModel = new CommissionListModel();
                listModel.setProductName("已核销");
                listModel.setCommissionAmount(balanceResponse.getHadWriteOffAmount());
                list.add(listModel);

                listModel = new CommissionListModel();
                listModel.setProductName("待核销");
                listModel.setCommissionAmount(balanceResponse.getUnWriteOffAmount());
                list.add(listModel);

                mViewt.setAdapterData(list);
                // The summary is one screen of rows, so after success the list is always marked
                // fully loaded.
                mViewt.loadAll();
                if (defaultPage == 0) {
                    // The list always holds five rows here, so on page 0 this always clears the
                    // empty state.
                    mViewt.setEmptyPage(list.size() == 0);
                }
            }

            @Override
            public void fialed(String code, String msg, boolean netWorkError) {
                mViewt.hideLoading();
                mViewt.refreshFinish();
                // Unlike the paged list, a failure after load more keeps the advanced page number.
                if (defaultPage == 0) {
                    mViewt.setEmptyPage(true);
                }
                mViewt.handleErrorMsg(netWorkError, code, msg);
            }
        });

    }


}
