/*
 * Pairs the view and presenter of the live push screen. The presenter loads page info for a live
 * id, fetches a push code for a stream name, gives up a scene and saves an int stream mode for a
 * live id. The view receives the push code and page info, and is told to start pushing or to
 * finish.
 */
package com.jq.mz.contract.living;

import com.jq.mz.base.BasePresenter;
import com.jq.mz.base.BaseView;
import com.jq.mz.network.models.responses.LivePageInfoResponse;
import com.jq.mz.network.models.responses.living.PushcodeResponse;

public interface LivePushContract {


    interface LivePushView extends BaseView<LivePushPresenter> {

        void getPushcodeResult(PushcodeResponse pushcodeResponse);

        void setMainfragmentInitdata(LivePageInfoResponse livePageInfoResponse);

        void resultStartPush();

        void finishActivity();
    }


    interface LivePushPresenter extends BasePresenter {
        void getLiveInitLivePageInfo(String liveId);

        LivePageInfoResponse getInitdata();

        void getPusherCode(String streamName);

        void giveupLiving(String liveSceneId);

        void saveLiveStreamMode(String liveId,int mode);
    }
}
