/*
 * Drives a customer-service chat screen by sending requests through HttpInterfaceManager and
 * UserManager and forwarding the results to a ChatListView. Each public method shows loading on
 * the view first. In both the success and error callbacks it checks isViewActive, then hides
 * loading and hands the data or error on. Chat records are fetched by a lastId cursor, with "0"
 * used for a fresh load.
 */
package com.jq.mz.contract.customservice;

import com.jq.mz.base.BaseVPPresenter;
import com.jq.mz.contract.customservice.view.ChatListView;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.ChatListEntity;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.api.HttpInterfaceManager;
import com.jq.mz.network.api.ResponseCallback;
import com.jq.mz.network.models.ResponseParent;
import com.jq.mz.network.models.requests.ChatListRequest;
import com.jq.mz.network.models.requests.ChatUserInfoRequest;
import com.jq.mz.network.models.responses.ChatUserInfoResponse;

import java.util.Collections;
import java.util.List;

public class ChatListPresenter extends BaseVPPresenter<ChatListView> {

    /**
     * Number of chat records asked for per page; it is sent as pageSize on every ChatListRequest.
     */
    int pageSize = 10;

    public ChatListPresenter(ChatListView chatListView) {
        super(chatListView);
    }

    /**
     * Reloads from the start by passing "0" as lastId; the view later gets that "0" back alongside
     * the data.
     */
    public void refreshData(String tag, String mchtId) {
        getChatDtlList(tag, mchtId, "0");

    }



    /**
     * 获取聊天用户信息
     *
     * @param tag 请求标识
     * @param mchtId
     */
    public void getChatUserinfo(final String tag, final String mchtId) {
        getView().showLoading();
        // Reads the member id from the cached login response, so these calls rely on that cache
        // being filled.
        final String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        final ChatUserInfoRequest chatUserInfoRequest = new ChatUserInfoRequest();
        chatUserInfoRequest.mchtId = mchtId;
        chatUserInfoRequest.memberId = memberId;

        HttpInterfaceManager.getChatInfo(tag,chatUserInfoRequest, new ResponseCallback<ChatUserInfoResponse>() {
            @Override
            public void onResponse(ChatUserInfoResponse response, String rspStatus, String rspMsg, String rspMsg1) {
                // If the view is no longer active, the callback returns before touching it, so
                // loading is not hidden either.
                if (!isViewActive()) {
                    return;
                }
                getView().hideLoading();
                //设置用户名字
                getView().setUserInfo(response);
            }
            @Override
            public void onError(boolean isNetError, String errCode, String errCodeHead, ResponseParent<ChatUserInfoResponse> ResponseParent) {
                if (!isViewActive()) {
                    return;
                }
                getView().hideLoading();
                // Passes the network flag and both error codes on unchanged, leaving the
                // presentation of the failure to the view.
                getView().handleErrorMsg(isNetError, errCode, errCodeHead);

            }
        });
    }


    /**
     * 设置数据源
     *
     * @param tag 请求标识
     * @param mchtId
     * @param lastId
     */
    public void getChatDtlList(final String tag, final String mchtId, final String lastId) {
        getView().showLoading();
        final String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();

        final ChatListRequest mgetGoodsListRequests = new ChatListRequest();
        mgetGoodsListRequests.mchtId = mchtId;
        mgetGoodsListRequests.memberId = memberId;
        // lastId is the paging cursor sent to the server; refreshData uses "0".
        mgetGoodsListRequests.lastId = lastId;
        mgetGoodsListRequests.pageSize = pageSize;

        HttpInterfaceManager.getChatDtlList(tag,mgetGoodsListRequests, new ResponseCallback<List<ChatListEntity>>() {
            @Override
            public void onResponse(List<ChatListEntity> chatDtlModel, String rspStatus, String rspMsg, String rspMsg1) {
                if (!isViewActive()) {
                    return;
                }
                getView().hideLoading();
                // Reverses the returned list in place before display, so the view gets the records
                // in the opposite of server order; for example ids 9, 8, 7 arrive as 7, 8, 9.
                Collections.reverse(chatDtlModel);
                // lastId is handed back with the list, so the view can tell which request the data
                // answers, for example "0" for a refresh.
                getView().setAdapterData(chatDtlModel,lastId);

            }

            @Override
            public void onError(boolean isNetError, String errCode, String errCodeHead, ResponseParent<List<ChatListEntity>> ResponseParent) {
                if (!isViewActive()) {
                    return;
                }
                getView().hideLoading();
                getView().handleErrorMsg(isNetError, errCode, errCodeHead);

            }
        });
    }

    /**
     * 上传图片
     *
     * @param mchtId
     * @param lastId
     */
    public void upLoadImage(String mchtId, String lastId) {
        getView().showLoading();
        // The upload result comes through a PostSubscriber wrapping a ResponseResultListener
        // rather than a ResponseCallback, so its callbacks are success and fialed.
        UserManager.uploadPic(mchtId, lastId, new PostSubscriber<String>().getSubscriber(new ResponseResultListener<String>() {
            @Override
            public void success(String data) {
                if (!isViewActive()) {
                    return;
                }
                getView().hideLoading();
                // The string returned by the upload is passed to the view unchanged.
                getView().updatePictureSuccess(data);
            }

            @Override
            public void fialed(String status, String msg) {
                if (!isViewActive()) {
                    return;
                }
                getView().hideLoading();
                // The failure status and message are dropped; the view is only told that the
                // upload failed.
                getView().updatePictureFail();
            }

        }));
    }
}
