/*
 * Callbacks for taps in a mixed feed; each passes an int item type and the item as Object, so
 * implementations must cast the item according to that type.
 */
package com.jq.mz.interfaces;

public interface DyanmicShopAdapterListener {
    /**点击商品*/
    void setOnProduct(int whichProductType, Object item);
    void setOnShopHome(int whichProductType, Object item);
    void setOnShopCollect(int whichProductType, Object item);
    /**
     * Also passes a type string alongside the item.
     */
    void setOnRecommendation(int whichProductType, Object item,String type);
    void setOnFriendNotice(int whichProductType, Object item);
    void setOnFriendHome(int whichProductType, Object item);
    void setOnProductSvip(int whichProductType, Object item);
    void setOnTranspond(int whichProductType, Object item) ;
    /**查看被转发item*/
    void setOnTranspondFrom(int whichProductType,Object item);
}
