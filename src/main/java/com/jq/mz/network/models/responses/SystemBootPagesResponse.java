/*
 * Holds a list of boot-page strings and several strings for privacy, appeal and app-clear
 * settings, each exposed by a getter and setter. The only constructor takes the boot-page list, so
 * the other fields start null and must be filled through their setters.
 */
package com.jq.mz.network.models.responses;

import java.util.List;

public class SystemBootPagesResponse {

    private List<String> systemBootPages;
    private String privacyPolicyUrl;//隐私声明地址
    private String appealMobile;//申诉电话
    private String intellectualPropertyRightUrl;//知识产权投诉指引
    private String appealContent;//申诉内容
    private String appClearMark;
    /**
     * Read and written through getAppealServiceWorkTime and setAppealServiceWorkTime; no accessor
     * carries this field's own name.
     */
    private String customerServiceWorkTime;//申诉工作时间
    private String appClearVersion;

    public String getAppClearMark() {
        return appClearMark;
    }

    public String getAppealServiceWorkTime() {
        return customerServiceWorkTime;
    }

    public void setAppealServiceWorkTime(String customerServiceWorkTime) {
        this.customerServiceWorkTime = customerServiceWorkTime;
    }

    public void setAppClearMark(String appClearMark) {
        this.appClearMark = appClearMark;
    }

    public String getAppClearVersion() {
        return appClearVersion;
    }

    public void setAppClearVersion(String appClearVersion) {
        this.appClearVersion = appClearVersion;
    }

    /**
     * Declaring this constructor removes Java's implicit no-argument one, so code calling new must
     * pass a list, which may itself be null.
     */
    public SystemBootPagesResponse(List<String> systemBootPages) {
        // The list reference is stored as given, so changes the caller later makes to that list
        // show up through getSystemBootPages.
        this.systemBootPages = systemBootPages;
    }

    public List<String> getSystemBootPages() {
        return systemBootPages;
    }

    public void setSystemBootPages(List<String> systemBootPages) {
        this.systemBootPages = systemBootPages;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public void setPrivacyPolicyUrl(String privacyPolicyUrl) {
        this.privacyPolicyUrl = privacyPolicyUrl;
    }

    public String getAppealMobile() {
        return appealMobile;
    }

    public void setAppealMobile(String appealMobile) {
        this.appealMobile = appealMobile;
    }

    public String getIntellectualPropertyRightUrl() {
        return intellectualPropertyRightUrl;
    }

    public void setIntellectualPropertyRightUrl(String intellectualPropertyRightUrl) {
        this.intellectualPropertyRightUrl = intellectualPropertyRightUrl;
    }

    public String getAppealContent() {
        return appealContent;
    }

    public void setAppealContent(String appealContent) {
        this.appealContent = appealContent;
    }
}
