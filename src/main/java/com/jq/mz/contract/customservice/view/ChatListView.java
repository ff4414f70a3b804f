/*
 * View callbacks for a chat list screen: it receives a page of chat entries with a last stream id,
 * the success or failure of a picture update, and chat user info.
 */
package com.jq.mz.contract.customservice.view;

import com.jq.mz.base.BaseVPView;
import com.jq.mz.models.ChatListEntity;
import com.jq.mz.network.models.responses.ChatUserInfoResponse;

import java.util.List;

public interface ChatListView extends BaseVPView {

     void setAdapterData(List<ChatListEntity> list,String laststreamId);

     void updatePictureSuccess(String picUrl);

     void updatePictureFail();

     void setUserInfo(ChatUserInfoResponse infoResponse);
}
