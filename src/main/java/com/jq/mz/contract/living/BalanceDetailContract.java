/*
 * Pairs a presenter and a view for one commission summary of a live scene and member. The
 * presenter takes the ids through setLiveSceneId, fetches the info and hands the response to
 * setDataView.
 */
package com.jq.mz.contract.living;

import com.jq.mz.base.BasePresenter;
import com.jq.mz.base.BaseView;
import com.jq.mz.network.models.responses.living.CommissionInfoResponse;

public interface BalanceDetailContract {

    interface BalanceDetailPresenter extends BasePresenter {
        //设置参数
        void setLiveSceneId(String liveSceneId, String liveMemberId);
        //获取佣金信息
        void getLiveCommissionInfo();
    }

    interface BalanceDetailView extends BaseView<BalanceDetailPresenter> {
        //填充数据
        void setDataView(CommissionInfoResponse commissionResponse);
    }
}
