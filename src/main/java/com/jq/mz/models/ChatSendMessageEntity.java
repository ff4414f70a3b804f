/*
 * Holds an outgoing chat message as seven public String fields, all null until assigned.
 */
package com.jq.mz.models;

public class ChatSendMessageEntity {
    public String memberId;
    public String mchtId;
    public String chatId;
    public String contentType;
    public String sayerType;
    public String content;
    public String createDate;
}
