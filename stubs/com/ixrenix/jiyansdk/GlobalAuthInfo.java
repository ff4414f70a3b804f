// Stand-in for the one-click sign-in SDK's pre-login data: no number was ever pre-fetched, so all are empty.
package com.ixrenix.jiyansdk;

public class GlobalAuthInfo {

    public static long getExpiresTime() {
        return 0;
    }

    public static String getSecurityPhone() {
        return null;
    }

    public static String getInitOpType() {
        return null;
    }

    public static String getAuthCode() {
        return null;
    }
}
