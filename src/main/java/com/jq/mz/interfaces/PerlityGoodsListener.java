/*
 * Declares one callback that passes the chosen GoodsProductModel item.
 */
package com.jq.mz.interfaces;

import com.jq.mz.models.GoodsProductModel;

/**
 * 完善资料支持的商品品牌集合显示
 */
public interface PerlityGoodsListener {
    void setBundelPorductListener(GoodsProductModel item);
}
