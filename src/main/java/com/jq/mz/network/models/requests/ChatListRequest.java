package com.jq.mz.network.models.requests;

public class ChatListRequest {

    /**
     * An int, so it defaults to 0 unless set.
     */
    public int pageSize;//	每页条数
    public String lastId;//	记录上次请求时最后一条消息id，如果此id<0 或者为空，则返回最新的记录，
    public String mchtId;//	商家ID
    public String memberId;//	会员ID
}
