/*
 * Declares callbacks for product, tab, bundle and brand-group clicks and a no-argument refresh;
 * the brand group is passed as an id string and the tab as an int.
 */
package com.jq.mz.interfaces;

import com.jq.mz.models.AdBrandListModel;
import com.jq.mz.models.SeckillListMode;

/**
 * 秒杀适配器
 */

public interface SeckillListener {
        //商品点击
    void setItemClickListener(SeckillListMode productBean);

    //tab点击当前
    void tabClickListener(int tab);

    //套餐点击
    void bundleClickListener(AdBrandListModel brandListModel);
    void refreshCurPageData();
    void setITemClickBrandGroupListener(String brandgroupId);
}
