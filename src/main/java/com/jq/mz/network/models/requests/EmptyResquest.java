package com.jq.mz.network.models.requests;

/**
 * <b>功能描述：</b>基类空实体<br/>
 * <b>使用方法：</b><br/>
 */
public class EmptyResquest {
}
