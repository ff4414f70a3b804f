/*
 * Contract for the all-live home tab. The presenter loads, refreshes and pages home data. The view
 * receives live scene entries and a single notice item as a TopItemModel, and can be cleared or
 * told a refresh ended. It can also show an EmptyData page or mark the list fully loaded.
 */
package com.jq.mz.contract.living;

import com.jq.mz.base.BasePresenter;
import com.jq.mz.base.BaseView;
import com.jq.mz.models.EmptyData;
import com.jq.mz.models.TopItemModel;
import com.jq.mz.network.models.responses.living.LiveChildPageResponse;

import java.util.List;

public interface LiveHomeAllContract {

    interface LiveHomeAllPresenter extends BasePresenter{
        void getHomePageInfo();
        void refreshData();
        void loadMoreData();
    }

    interface LiveHomeAllView extends BaseView<LiveHomeAllPresenter>{
        //直播列表
        void setAdapterLivingList(List<LiveChildPageResponse.LiveSceneViewListBean> listDatas);

        //直播预告列表
        void setAdaapterNoticeList(TopItemModel t);
        //clear
        void clearAdapter();

        void refreshFinish();

        //显示空的view
        void setEmptyPage(EmptyData emptyData);

        //滚动底部加载全部了
        void setLoadAll();
    }
}
