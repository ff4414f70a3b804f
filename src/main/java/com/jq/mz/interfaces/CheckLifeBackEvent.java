/*
 * Event with no state; its constructor and appStatus method both do nothing.
 */
package com.jq.mz.interfaces;

public class CheckLifeBackEvent {
    public void appStatus(){}
    public CheckLifeBackEvent() {
    }
}
