/*
 * Backs the viewer's live player screen: it loads scene info and spreads it across several view
 * setters, sends follow requests and sends likes. Scene info success also keeps the anchor id and
 * introduction, so the getters can serve them later. Likes are limited to one request at a time by
 * the isLoadding flag, and no loading UI is shown for them.
 */
package com.jq.mz.presenterimpl.living.player;

import com.jq.mz.base.BasePresenterImpl;
import com.jq.mz.contract.living.LivingPlayerContract;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.IdRequest;
import com.jq.mz.network.models.requests.living.LivingAnchorIdAttationRequest;
import com.jq.mz.network.models.requests.living.PageInfoRequest;
import com.jq.mz.network.models.responses.living.PageInfoResponse;

public class LivingPlayerImpl extends BasePresenterImpl<LivingPlayerContract.LivingPlayerView> implements LivingPlayerContract.LivingPlayerPresenter {

    private LivingPlayerContract.LivingPlayerView mView;
    /**
     * Taken from the last successful scene info load; it is null until getLiveSccenePlayerInfo
     * succeeds.
     */
    private String anchorId;
    private String noticeContent;
    /**
     * True while a like request is in flight. It is set before sending and cleared in both
     * callbacks.
     */
    private boolean isLoadding = false;


    public LivingPlayerImpl(LivingPlayerContract.LivingPlayerView view) {
        super(view);
    }

    @Override
    public void getView(LivingPlayerContract.LivingPlayerView view) {
        mView = view;
    }

    @Override
    public String getAnchorId() {
        return anchorId;
    }

    @Override
    public String getNoticeContent() {
        return noticeContent;
    }

    @Override
    public void getLiveSccenePlayerInfo(String liveSceneId) {
        mView.showLoading();
        PageInfoRequest request = new PageInfoRequest();
        request.setMemberId(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
        request.setLiveSceneId(liveSceneId);
        new InterfaceManager().liveSccenePlayerInfo(request, new ResultResponseListener<PageInfoResponse>() {
            @Override
            public void success(PageInfoResponse response, String errorCode, String message, String userMsage) {
                // Cached before the view is updated, so getAnchorId and getNoticeContent return
                // this scene's values from then on.
                anchorId = response.getAnchorId();
                noticeContent = response.getIntroduction();
                mView.hideLoading();
                mView.setViewData(response);
                mView.setBnnerContent(response.getCarouselInfo());
                mView.setMechtCard(response.getCardProductList());
                mView.setAnchorInfo(response.getAnchorInfoList());
                mView.getCommentMessage(response.getNotice());
                mView.setBottomProductCount(response.getProductCount());
                mView.showReminderAttationDialog(response.getReminderSeconds());
                // The server reports whether speaking is allowed, and the view takes the opposite:
                // a forbidden flag.
                mView.setIsforbit(!response.isSpeakAble());
            }

            @Override
            public void fialed(String errorCode, String message, boolean isJqErrorMessage) {
                mView.hideLoading();
                mView.handleErrorMsg(isJqErrorMessage, errorCode, message);
            }
        });
    }

    @Override
    public void liveSccenePlayerAttation(String id, String type) {
        mView.showLoading();
        LivingAnchorIdAttationRequest request = new LivingAnchorIdAttationRequest();
        // The given id is sent as the live broadcast id, and type is passed through unchanged.
        request.setLiveBroadcastId(id);
        request.setType(type);
        request.setMemberId(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
        new InterfaceManager().liveSccenePlayerAttation(request, new ResultResponseListener<String>() {
            @Override
            public void success(String response, String errorCode, String message, String userMsage) {
                mView.hideLoading();
                mView.setAttationSuccess(true);
            }

            @Override
            public void fialed(String errorCode, String message, boolean isJqErrorMessage) {
                mView.hideLoading();
                mView.setAttationSuccess(false);
                mView.handleErrorMsg(isJqErrorMessage, errorCode, message);
            }
        });
    }

    @Override
    public void liveScneThumbsUp(String id) {
        // A tap while an earlier like is still pending is dropped, not queued, so fast repeated
        // taps send at most one request at a time.
        if (isLoadding) {
            return;
        }
        isLoadding = true;
        IdRequest idRequest = new IdRequest();
        idRequest.setId(id);
        new InterfaceManager().liveScneThumbsUp(idRequest, new ResultResponseListener<String>() {
            @Override
            public void success(String response, String errorCode, String message, String userMsage) {
                isLoadding = false;
            }

            @Override
            public void fialed(String errorCode, String message, boolean isJqErrorMessage) {
                isLoadding = false;
                mView.setAttationSuccess(false);
                mView.handleErrorMsg(isJqErrorMessage, errorCode, message);
            }
        });
    }
}
