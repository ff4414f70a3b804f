package com.jq.mz.views.stickydecoration.listener;

import android.view.View;

/**
 * <p>
 * GroupListener的超集
 * <p>
 * 加自定义布局的头部扩展。
 */
public interface PowerGroupListener extends GroupListener {

    /**
     * 返回头部布局
     *
     * @param position 头部的位置
     */
    View getGroupView(int position);
}
