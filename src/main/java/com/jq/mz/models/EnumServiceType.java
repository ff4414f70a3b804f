package com.jq.mz.models;

/**
 *         客服服务类型选择
 */

public enum EnumServiceType {
    /**
     * Reordering these constants changes their ordinal() values and values() order.
     */
    REFUND,//申请退款
    RETURNGOODS, //申请退货
    EXCHANGEGOODS,//申请换货
    DIRETCOMPENSATION,//直接补偿
}
