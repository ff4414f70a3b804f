/*
 * Declares a single callback that receives only the URL string of a clicked image.
 */
package com.jq.mz.interfaces;

/**
 * 定义mechatstoryframent 的适配器的点击回调对象
 */
public interface MechatStoryAdapterClickListener {

    void setOnImageClickListener(String url);
}
