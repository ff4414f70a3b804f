package com.ixrenix.jiyansdk.ui;

import com.ixrenix.jiyansdk.utils.JiYanException;

/**
 * Events of the one-click login page, registered through AuthHelper.setLoginActivityCall.
 */
public interface LoginActivityCallback {
    void clickedCloseButton();

    void clickedSwitchAccountButton();

    void oneClickLoginCompletion(String data);

    void aExceptionOccurred(JiYanException exception);
}
