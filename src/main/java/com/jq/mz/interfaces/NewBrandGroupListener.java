/*
 * Declares brand-group callbacks: item click and collect with a CategoryBrandGroupModel, where
 * collect also gets the position; product click by an id string; and brand click with a
 * GroupTeMaiModle.
 */
package com.jq.mz.interfaces;

import com.jq.mz.models.CategoryBrandGroupModel;
import com.jq.mz.models.GroupTeMaiModle;

public interface NewBrandGroupListener {

    void setItemClickListener(CategoryBrandGroupModel item);
    //点击收藏
    void setCollectListener(CategoryBrandGroupModel item,int position);
    //点击商品
    void setProductListener(String productId);
    //点击品牌
    void setBrandClickListener(GroupTeMaiModle brandModel);
}
