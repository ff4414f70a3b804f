package com.jq.mz.views.stickydecoration.listener;

/**
 * Reports the group index and the index inside that group, not the raw adapter position.
 */
public interface OnGroupClickListener {

    /**
     * 设置分组悬浮时的点击事件
     *
     * @param groupPostion 点击位置所属的组
     * @param postionInGroup 点击组的位置
     */
    void onClick(int groupPostion, int postionInGroup);
}
