// Stand-in for the one-click sign-in SDK's error.
package com.ixrenix.jiyansdk.utils;

public class JiYanException extends Exception {

    public JiYanException(String msg) {
        super(msg);
    }

    public String getMsg() {
        return getMessage();
    }
}
