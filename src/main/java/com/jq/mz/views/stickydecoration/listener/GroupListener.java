/*
 * Callback that maps a list position to the name of its group.
 */
package com.jq.mz.views.stickydecoration.listener;

/**
 * 分组头部信息接口
 */
public interface GroupListener {
    String getGroupName(int position);
}
