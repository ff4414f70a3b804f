/*
 * Each instance fixes its token, time stamp, nonce and signature at construction, so building a
 * new one per request gives fresh values.
 */
package com.jq.mz.network.models;

import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.utils.Tool;

import java.util.UUID;

/**
 * Request envelope: the payload as "data" with the member's token, a time stamp, a nonce and
 * their MD5 signature.
 */
public class ResquestParent<T> {
    private String token;
    private long timeStamp;
    private String nonceStr;
    private String signature;
    private T data;

    public ResquestParent(T data) {
        // Reads the token from UserSpreManager at construction time.
        this(data, UserSpreManager.getInstance().getToken());
    }

    public ResquestParent(T data, String token) {
        this.data = data;
        // A null token becomes empty, so the signed text does not contain the word null.
        this.token = token == null ? "" : token;
        timeStamp = System.currentTimeMillis();
        // The nonce is a random UUID without its four dashes, leaving 32 hex characters.
        nonceStr = UUID.randomUUID().toString().replace("-", "");
        // The signed text is the token, then the decimal millisecond stamp, then the nonce, joined
        // without separators.
        signature = Tool.getMd5(this.token + timeStamp + nonceStr);
    }

    public String getToken() {
        return token;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getSignature() {
        return signature;
    }
}
