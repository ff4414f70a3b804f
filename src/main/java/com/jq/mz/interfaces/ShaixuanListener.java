/*
 * Bundles filter values as public fields filled in one constructor call: an emptiness flag, then
 * strings for suit sex and group, product type id, a price range, size and name.
 */
package com.jq.mz.interfaces;

public class ShaixuanListener {
    public boolean isEmpty;
    public String suitSex; // 穿搭类型
    public String suitGroup;  // 穿搭对象
    public String productTypeId; //单品
    public String salePriceMin;
    public String salePriceMax;
    public String _size; //尺码
    public String namedes; // 名称

    /**
     * The arguments follow field order, and the boolean parameter empty lands in isEmpty. Prices
     * stay strings, so nothing here parses or checks min against max.
     */
    public ShaixuanListener(boolean empty, String suitSex, String suitGroup, String productTypeId, String salePriceMin, String salePriceMax, String _size, String namedes) {
        this.isEmpty = empty;
        this.suitSex = suitSex;
        this.suitGroup = suitGroup;
        this.productTypeId = productTypeId;
        this.salePriceMin = salePriceMin;
        this.salePriceMax = salePriceMax;
        this._size = _size;
        this.namedes = namedes;
    }
}
