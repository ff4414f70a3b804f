/*
 * Declares one callback that reports the selected position as an int.
 */
package com.jq.mz.interfaces;

/**
 * 自定义-选中监听
 */
public interface OnItemSelectedListener {
    void onItemSelected(int position);
}
