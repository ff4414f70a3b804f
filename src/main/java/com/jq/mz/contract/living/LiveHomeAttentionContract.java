/*
 * Contract for a followed-live list. The presenter loads, pages and refreshes it, and sets a
 * scene's live reminder. The view takes mixed List<Object> rows, can be cleared, ends a refresh
 * with or without a footer, and updates one row by position. It also reports its current row count
 * back through getListSize.
 */
package com.jq.mz.contract.living;

import com.jq.mz.base.BasePresenter;
import com.jq.mz.base.BaseView;
import com.jq.mz.network.models.responses.living.GetLiveHomeFollowPageInfoResponse;

import java.util.List;

public interface LiveHomeAttentionContract {

    interface LiveHomeAttentionPresenter extends BasePresenter{
        //加载数据
        void getData();
        //加载更多
        void loadMore();
        //刷新
        void refreshData();

        //设置直播提醒
        void setAttentionReminder(GetLiveHomeFollowPageInfoResponse.LiveSceneInfo data, int position);
    }

    interface LiveHomeAttentionView extends BaseView<LiveHomeAttentionPresenter> {
        //填充数据
        void setData(List<Object> tmpData);

        //清除数据
        void clearData();

        //刷新完成
        void refreshFinish(boolean hasFooter);

        //更新关注
        void updateAttention(int postion, GetLiveHomeFollowPageInfoResponse.LiveSceneInfo data);

        //获取列表的长度
        int getListSize();
    }
}
