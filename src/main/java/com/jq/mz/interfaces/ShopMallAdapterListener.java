/*
 * Declares category, season, brand, people and sex click callbacks plus all-category and all-brand
 * entries. The two category callbacks pass a ShopMallClazzItem and the rest pass a
 * NameAndValueMode, each preceded by a string id or title.
 */
package com.jq.mz.interfaces;

import com.jq.mz.models.NameAndValueMode;
import com.jq.mz.models.ShopMallClazzItem;

/**
 * 商标口适配器的监听
 */
public interface ShopMallAdapterListener {
    //分类点击
    void setOnCatoryItemClickListener(String clazzId, ShopMallClazzItem item);
    void setOnSeasonItemClickListener(String title, NameAndValueMode item);
    void setOnBrandItemClickListener(String title, NameAndValueMode item);
    void setOnPeopleItemClickListener(String title, NameAndValueMode item);
    void setOnSexItemClickListener(String title, NameAndValueMode item);

    void setOnAllCatoryClickListener(String title, ShopMallClazzItem item);
    void setOnAllbrandClickListener(String title, NameAndValueMode item);
}
