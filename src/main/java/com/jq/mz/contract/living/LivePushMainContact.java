/*
 * Pairs the main push view and its presenter. The presenter fetches scene page info by live id and
 * closes or suspends a stream by name. The view receives that page info and can be told to stop
 * living.
 */
package com.jq.mz.contract.living;

import com.jq.mz.base.BasePresenter;
import com.jq.mz.base.BaseView;
import com.jq.mz.network.models.responses.LiveScenePageInfoResponse;

public interface LivePushMainContact {


    interface LivePushMainView extends BaseView<LivePushMainPresenter> {
        void setLivingPeopleOrderCount(LiveScenePageInfoResponse liveScenePageInfoResponse);

        void stopLiving();
    }


    interface LivePushMainPresenter extends BasePresenter {
        void getLiveScenePageInfo(String liveId);

        void closeOrSuspendLive(String streamName);
    }
}
