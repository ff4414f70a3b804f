/*
 * Declares dialog callbacks whose items are plain Objects that implementers must cast; coupon
 * clicks also carry a type code, and three of the four callbacks carry a position.
 */
package com.jq.mz.interfaces;

public interface PreferentialDialogClickListener<T> {
    void setCouponClickListener(Object item , int position , int type);//type=1立即抢购  2立即使用
    void setCouponListClickListener(Object item  , int position);
    void getNewBag(Object item, int position);
    void seeDetail(Object item);
}
