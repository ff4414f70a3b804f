/*
 * Read-only chat details: a chat id plus two picture values, memberPic and mchtPic, with no
 * setters.
 */
package com.jq.mz.network.models.responses;

public class ChatUserInfoResponse {
    private String chatId;
    private String memberPic;
    private String mchtPic;

    public String getChatId() {
        return chatId;
    }

    public String getMemberPic() {
        return memberPic;
    }

    public String getMchtPic() {
        return mchtPic;
    }
}
