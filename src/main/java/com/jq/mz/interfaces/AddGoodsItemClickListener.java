/*
 * Callbacks that report adding or removing a live-scene product, each with an int gocian.
 */
package com.jq.mz.interfaces;

import com.jq.mz.models.ProductForLiveSceneModel;

/**
 * 描述：添加商品调起界面监听接口
 */

public interface AddGoodsItemClickListener {

    void addGoodsClick(int gocian, ProductForLiveSceneModel model);
    void removeGoodsClick(int gocian, ProductForLiveSceneModel model);

}
