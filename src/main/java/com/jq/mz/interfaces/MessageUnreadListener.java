/*
 * Holds two unread counters, a general count and an xn count, set by the constructor and exposed
 * as public mutable fields.
 */
package com.jq.mz.interfaces;

public class MessageUnreadListener{
    public int unreadCount;
    public int xnUnreadCount;
    public MessageUnreadListener(int unreadCount,int xnUnreadCount){
        this.unreadCount = unreadCount;
        this.xnUnreadCount = xnUnreadCount;
    }
}
