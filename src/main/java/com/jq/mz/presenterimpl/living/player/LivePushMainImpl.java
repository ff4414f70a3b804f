/*
 * Runs the main push screen's server calls: it loads live scene page info (audience and order
 * counts) and closes or suspends a live scene. Both calls read the member id from the cached login
 * and show loading first. Both callbacks stop at once if mView.isActive() is false, so a screen
 * that has gone away is not touched.
 */
package com.jq.mz.presenterimpl.living.player;

import com.jq.mz.base.BasePresenterImpl;
import com.jq.mz.contract.living.LivePushMainContact;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.living.CloseLivingRequest;
import com.jq.mz.network.models.requests.living.LiveStreamModeRequest;
import com.jq.mz.network.models.responses.LiveScenePageInfoResponse;

public class LivePushMainImpl extends BasePresenterImpl<LivePushMainContact.LivePushMainView> implements LivePushMainContact.LivePushMainPresenter {
    /**
     * Assigned only by getView; the constructor passes the view only to the base class.
     */
    private LivePushMainContact.LivePushMainView mView;


    public LivePushMainImpl(LivePushMainContact.LivePushMainView view) {
        super(view);
    }

    @Override
    public void getView(LivePushMainContact.LivePushMainView view) {
        mView = view;
    }


    @Override
    public void getLiveScenePageInfo(String liveSceneId) {
        mView.showLoading();
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        LiveStreamModeRequest request = new LiveStreamModeRequest();
        request.setLiveSceneId(liveSceneId);
        request.setMemberId(memberId);
        new InterfaceManager().getLiveScenePageInfo(request, new ResultResponseListener<LiveScenePageInfoResponse>() {
            @Override
            public void success(LiveScenePageInfoResponse response, String errorCode, String message, String userMsage) {
                // Returns early when the view is no longer active. In that case hideLoading is
                // skipped as well, so nothing else here clears the loading state.
                if (!mView.isActive()) {
                    return;
                }
                mView.hideLoading();
                mView.setLivingPeopleOrderCount(response);
            }

            @Override
            public void fialed(String errorCode, String message, boolean isJqErrorMessage) {
                if (!mView.isActive()) {
                    return;
                }
                mView.hideLoading();
                mView.handleErrorMsg(isJqErrorMessage, errorCode, message);
            }
        });
    }

    @Override
    public void closeOrSuspendLive(String liveSceneId) {
        mView.showLoading();
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        CloseLivingRequest request = new CloseLivingRequest();
        request.setLiveSceneId(liveSceneId);
        // Always sends the fixed live status "3"; this method has no parameter to choose another
        // status.
        request.setLiveStatus("3");
        request.setMemberId(memberId);
        new InterfaceManager().closeOrSuspendLive(request, new ResultResponseListener<String>() {
            @Override
            public void success(String response, String errorCode, String message, String userMsage) {
                if (!mView.isActive()) {
                    return;
                }
                mView.hideLoading();
                // The view stops the stream only after the server confirms the status change.
                mView.stopLiving();
            }

            @Override
            public void fialed(String errorCode, String message, boolean isJqErrorMessage) {
                if (!mView.isActive()) {
                    return;
                }
                mView.hideLoading();
                mView.handleErrorMsg(isJqErrorMessage, errorCode, message);
            }
        });
    }
}
