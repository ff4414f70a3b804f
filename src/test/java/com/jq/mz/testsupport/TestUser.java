package com.jq.mz.testsupport;

import com.google.gson.Gson;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.models.responses.LoginResponse;

/** Signs a member in the way the app keeps a login: the login response cached in its preferences. */
public final class TestUser {
    private TestUser() {
    }

    public static void login(String memberId, String token) {
        String json = "{\"memberId\":\"" + memberId + "\",\"token\":\"" + token + "\",\"mobile\":\"13800000000\"}";
        UserSpreManager.getInstance().setLoginResponseCache(new Gson().fromJson(json, LoginResponse.class));
    }

    /** A member of a type ("3": a visitor with no phone bound), as the login answer leaves it. */
    public static void login(String memberId, String token, String type) {
        String json = "{\"memberId\":\"" + memberId + "\",\"token\":\"" + token + "\",\"type\":\"" + type
                + "\",\"isBingMobile\":\"" + ("3".equals(type) ? "0" : "1") + "\"}";
        UserSpreManager.getInstance().setLoginResponseCache(new Gson().fromJson(json, LoginResponse.class));
    }
}
