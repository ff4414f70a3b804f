package com.jq.mz.models;

//订阅提醒类型
public enum EnumRemindType {
    /**
     * Constant order fixes ordinal() values, so reordering changes them.
     */
    ActivityStartSale,//活动开售提醒
    GoodsSale,//商品开售提醒
    Shop,//店铺订阅
    Video//视频订阅
}
