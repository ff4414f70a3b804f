/*
 * Event carrying an authorization state as one of the four string codes declared here.
 */
package com.jq.mz.interfaces;

public class DouYinAuthorizationEvent {

    public static final String AUTHORIZATION_COMPLETE = "1001";
    public static final String AUTHORIZATION_SUCCESS = "1002";
    public static final String AUTHORIZATION_CANCEL_OR_ERROR = "1003";
    public static final String AUTHORIZATION_NULL = "1000";

    public DouYinAuthorizationEvent(String authorizationState) {
        this.authorizationState = authorizationState;
    }

    /**
     * The constructor always overwrites this default, so passing null leaves the field null.
     */
    public String authorizationState = AUTHORIZATION_NULL;


}
