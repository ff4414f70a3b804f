/*
 * Logout request pairing the member id with the device id, both given to the constructor.
 */
package com.jq.mz.network.models.requests;

/**
 * <b>功能描述：</b>退出登录<br/>
 * <b>使用方法：</b><br/>
 */
public class ExitLoginRequset {
    public ExitLoginRequset(String memberId, String deviceId) {
        this.memberId = memberId;
        this.deviceId = deviceId;
    }

    public String memberId;
    public String deviceId;

}
