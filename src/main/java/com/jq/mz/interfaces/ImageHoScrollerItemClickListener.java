/*
 * Callback that receives the view that was clicked.
 */
package com.jq.mz.interfaces;

import android.view.View;

/**
 * 图片点击监听
 */
public interface ImageHoScrollerItemClickListener {
    void onClick(View view);
}
