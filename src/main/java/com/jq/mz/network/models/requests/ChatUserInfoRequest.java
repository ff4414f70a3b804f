/*
 * Request body naming a member and a merchant for chat user details; there is no constructor, so
 * the fields are set directly.
 */
package com.jq.mz.network.models.requests;

public class ChatUserInfoRequest {
    public String memberId;//	会员ID
    public String mchtId;
}
