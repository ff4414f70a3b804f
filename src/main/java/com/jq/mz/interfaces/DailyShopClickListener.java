package com.jq.mz.interfaces;

/**
 * 描述：每日上新，成品档口点赞
 */

public interface DailyShopClickListener<T> {
}
