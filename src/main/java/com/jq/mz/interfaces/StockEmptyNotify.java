/*
 * Plain value object carrying an out-of-stock notice: the page it came from and the product id.
 */
package com.jq.mz.interfaces;

/**
 * @ClassName StockEmptyNotify.java
 * @Description 库存为空通知
 */
public class StockEmptyNotify {
    public String fromPage;
    public String productId; //商品Id

    public StockEmptyNotify(String fromPage, String productId) {
        this.fromPage = fromPage;
        this.productId = productId;
    }
}
