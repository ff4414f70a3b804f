/*
 * Declares one item click that passes a ShopMallClazzItem and its position.
 */
package com.jq.mz.interfaces;

import com.jq.mz.models.ShopMallClazzItem;

/**
 * 商标口适配器的监听
 */
public interface ShopMallClazzClickListener {
    void onItemClick(ShopMallClazzItem item, int position);
}
