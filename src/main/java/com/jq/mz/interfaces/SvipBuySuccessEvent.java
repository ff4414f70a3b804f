package com.jq.mz.interfaces;

/**
 * @ClassName SvipBuySuccessEvent.java
 * @Description 会员购买成功
 */
public class SvipBuySuccessEvent {

    /**
     * Carries no data; receivers react to the event type alone.
     */
    public SvipBuySuccessEvent() {
    }
}
