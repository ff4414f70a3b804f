/*
 * Has one public field, type, which starts as "3" on every instance and keeps that value unless it
 * is reassigned.
 */
package com.jq.mz.network.models.requests.living;

/**
 * 直播标签
 */
public class LivingGetTagListRequest {

    public String type = "3";


}
