package com.jq.mz.interfaces;

import com.jq.mz.models.ShopProductClassBean;

/**
 * 商品区域
 *
 */
public interface ShopClassListener {
        //商品点击
    void itemClick(ShopProductClassBean response,int postion);

}
