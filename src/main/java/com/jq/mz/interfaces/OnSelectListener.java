/*
 * Declares selection callbacks keyed by a StandardMapModle: selecting also passes a position and a
 * ColorModle, while cancelling passes only the key.
 */
package com.jq.mz.interfaces;

import com.jq.mz.models.ColorModle;
import com.jq.mz.models.StandardMapModle;

/**
 * 自定义-记录选中属性的监听
 */
public interface OnSelectListener {
    void onSelected(int position, StandardMapModle key, ColorModle color);
    void cancleSelect(StandardMapModle key);
}
