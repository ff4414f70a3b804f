/*
 * Pairs a presenter and a view for a paged commission list tied to a live scene and a member. The
 * presenter takes both ids through setLiveSceneId, then fetches, refreshes or pages the list. It
 * drives the view to add rows, clear, mark the end, toggle an empty page or finish refreshing.
 */
package com.jq.mz.contract.living;

import com.jq.mz.base.BasePresenter;
import com.jq.mz.base.BaseView;
import com.jq.mz.models.CommissionListModel;

import java.util.List;

public interface BalanceContract {

    interface BalancePresenter extends BasePresenter {
        //设置参数
        void setLiveSceneId(String liveSceneId,String liveMemberId);
        //获取列表
        void getLiveCommissionList();
        //上啦加载
        void loadMoreData();
        //下拉刷新
        void refreshData();
    }

    interface BalanceView extends BaseView<BalancePresenter> {

        //添加数据
        void setAdapterData(List<CommissionListModel> listDatas);
        //清空
        void clearAdapter();
        //底部加载完毕
        void loadAll();
        //设置空页面
        void setEmptyPage(boolean isShow);
        //刷新完成
        void refreshFinish();
    }
}
