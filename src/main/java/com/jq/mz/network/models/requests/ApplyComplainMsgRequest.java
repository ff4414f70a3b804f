/*
 * Request body adding a message with text and pictures to a complaint record, along with the
 * member's id and name.
 */
package com.jq.mz.network.models.requests;

public class ApplyComplainMsgRequest {//API 申请客诉记录消息
    public String memberId;
    public String appealOrderId;
    public  String content;// 记录内容
    public  String pic;//图片地址，多图时用逗号分隔

    /**
     * memberName is the last argument, and its field is declared below; declaration order does not
     * affect this assignment.
     */
    public ApplyComplainMsgRequest(String memberId, String appealOrderId, String content, String pic, String memberName) {
        this.memberId = memberId;
        this.appealOrderId = appealOrderId;
        this.content = content;
        this.pic = pic;
        this.memberName = memberName;
    }

    public String memberName;
}
