/*
 * Contract for a parent live screen. The presenter fetches column data that the view turns into
 * tabs via initTabLayout, and LiveEnterHandler hands the view a live scene id.
 */
package com.jq.mz.contract.living;

import com.jq.mz.base.BasePresenter;
import com.jq.mz.base.BaseView;
import com.jq.mz.network.models.responses.living.LiveParentTabModel;

import java.util.List;

public interface LiveParentContract {

    interface ParentPresenter extends BasePresenter{
        void getHomePageColumnList();
        void livePublishEnterBeginToShow();
    }

    interface ParentView extends BaseView<ParentPresenter> {

        void initTabLayout(List<LiveParentTabModel> tabList);

        //处理 直播带过来的类型
        void LiveEnterHandler(String liveSceneId);
    }
}
