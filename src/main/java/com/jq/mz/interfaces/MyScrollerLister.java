package com.jq.mz.interfaces;

/**
 * 适配内部底部有张  隐藏显示效果  一个父布局的解决方案
 * 里面的recyclerview的 滚动处理 y轴上的变化
 */
public interface MyScrollerLister {
    //滚动的y值
    void scrollY(float y);
    //底部的高度
    void setBottomHeight(int height);
}
