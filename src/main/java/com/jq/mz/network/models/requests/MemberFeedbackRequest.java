/*
 * Gathers feedback content and its type, a pic value, a contact phone, and the phone model, system
 * and app version into one object. The constructor stores all eight arguments unchanged; nothing
 * here checks for null or empty values.
 */
package com.jq.mz.network.models.requests;

public class MemberFeedbackRequest {


    public String memberId;
    public String type;
    public String content;
    public String phoneModel;
    public String phoneSystem;
    public String appVersion;
    public String pic;
    public String contactPhone;

    public MemberFeedbackRequest(String memberId, String type, String content, String phoneModel, String phoneSystem, String appVersion, String pic, String contactPhone) {

        this.memberId = memberId;
        this.type = type;
        this.content = content;
        this.phoneModel = phoneModel;
        this.phoneSystem = phoneSystem;
        this.appVersion = appVersion;
        this.pic = pic;
        this.contactPhone = contactPhone;
    }
}
