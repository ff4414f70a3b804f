/*
 * Holds one float height in a public field set by the constructor.
 */
package com.jq.mz.interfaces;

/**
 * 隐藏显示地步布局的区域
 */
public class ShowOrHiddenListener{
    public float height;
    public ShowOrHiddenListener( float height) {
        this.height = height;
    }
}
