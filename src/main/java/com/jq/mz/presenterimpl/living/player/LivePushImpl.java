/*
 * Drives the push (anchor) screen: it loads the scene's initial page info, saves the chosen
 * streaming mode, gives up a live scene and fetches the push code. Each call reads the member id
 * from the cached login, shows loading, sends one InterfaceManager request and, in the callback,
 * hides loading and passes the result or error to the view. The initial page info is also kept, so
 * getInitdata can return it later.
 */
package com.jq.mz.presenterimpl.living.player;

import com.jq.mz.base.BasePresenterImpl;
import com.jq.mz.contract.living.LivePushContract;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.living.LivePageInfoRequest;
import com.jq.mz.network.models.requests.living.LiveStreamModeRequest;
import com.jq.mz.network.models.requests.living.PushcodeRequest;
import com.jq.mz.network.models.responses.LivePageInfoResponse;
import com.jq.mz.network.models.responses.living.PushcodeResponse;

public class LivePushImpl extends BasePresenterImpl<LivePushContract.LivePushView> implements LivePushContract.LivePushPresenter {
    /**
     * Assigned only by getView, not by the constructor, so getView must be called before any
     * request method.
     */
    private LivePushContract.LivePushView mView;

    public LivePushImpl(LivePushContract.LivePushView view) {
        super(view);
    }

    @Override
    public void getView(LivePushContract.LivePushView view) {
        mView = view;
    }

    /**
     * Last page info loaded by getLiveInitLivePageInfo. It stays null until that call succeeds,
     * and each later success replaces it.
     */
    private LivePageInfoResponse initData;

    @Override
    public LivePageInfoResponse getInitdata() {
        return initData;
    }

    @Override
    public void getLiveInitLivePageInfo(String liveSceneId) {
        mView.showLoading();
        // The member id comes from the cached login response, so a user must be logged in before
        // this is called.
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        LivePageInfoRequest request = new LivePageInfoRequest();
        request.setLiveSceneId(liveSceneId);
        request.setMemberId(memberId);
        new InterfaceManager().getLiveInitLivePageInfo(request, new ResultResponseListener<LivePageInfoResponse>() {
            @Override
            public void success(LivePageInfoResponse response, String errorCode, String message, String userMsage) {
                mView.hideLoading();
                // Cached before the view is updated, so code the view runs from
                // setMainfragmentInitdata can already read it through getInitdata.
                initData = response;
                mView.setMainfragmentInitdata(response);
            }

            @Override
            public void fialed(String errorCode, String message, boolean isJqErrorMessage) {
                mView.hideLoading();
                mView.handleErrorMsg(isJqErrorMessage, errorCode, message);
            }
        });
    }

    @Override
    public void saveLiveStreamMode(String liveSceneId, int streamingWay) {
        mView.showLoading();
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        LiveStreamModeRequest request = new LiveStreamModeRequest();
        request.setLiveSceneId(liveSceneId);
        request.setMemberId(memberId);
        // streamingWay is passed through unchanged; its allowed values are set by the caller and
        // the server.
        request.setStreamingWay(streamingWay);
        new InterfaceManager().saveLiveStreamMode(request, new ResultResponseListener<String>() {
            @Override
            public void success(String response, String errorCode, String message, String userMsage) {
                // Only a saved mode lets the view start pushing; a failure reports the error and
                // does not start.
                mView.resultStartPush();
                mView.hideLoading();
            }

            @Override
            public void fialed(String errorCode, String message, boolean isJqErrorMessage) {
                mView.handleErrorMsg(isJqErrorMessage, errorCode, message);
                mView.hideLoading();
            }
        });
    }

    @Override
    public void giveupLiving(String liveSceneId) {
        mView.showLoading();
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        LiveStreamModeRequest request = new LiveStreamModeRequest();
        request.setLiveSceneId(liveSceneId);
        request.setMemberId(memberId);
        new InterfaceManager().giveupLiving(request, new ResultResponseListener<String>() {
            @Override
            public void success(String response, String errorCode, String message, String userMsage) {
                mView.hideLoading();
                // The screen closes only after the server accepts the give-up; on failure it stays
                // open.
                mView.finishActivity();
            }

            @Override
            public void fialed(String errorCode, String message, boolean isJqErrorMessage) {
                mView.hideLoading();
                mView.handleErrorMsg(isJqErrorMessage, errorCode, message);
            }
        });
    }

    @Override
    public void getPusherCode(String liveSceneId) {
        mView.showLoading();
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        PushcodeRequest request = new PushcodeRequest();
        request.setLiveSceneId(liveSceneId);
        request.setMemberId(memberId);
        new InterfaceManager().getPusherCode(request, new ResultResponseListener<PushcodeResponse>() {
            @Override
            public void success(PushcodeResponse response, String errorCode, String message, String userMsage) {
                mView.hideLoading();
                // The push code response goes straight to the view without being checked here.
                mView.getPushcodeResult(response);
            }

            @Override
            public void fialed(String errorCode, String message, boolean isJqErrorMessage) {
                mView.hideLoading();
                mView.handleErrorMsg(isJqErrorMessage, errorCode, message);
            }
        });
    }
}
