/*
 * Declares three coupon item callbacks: a whole-item click with only the GetProductCouponListBean,
 * and left and right actions that also pass the item position.
 */
package com.jq.mz.interfaces;

import com.jq.mz.network.models.responses.GetProductCouponListBean;

public interface MerchandiseCouponListener {
    void setItemClickListener(GetProductCouponListBean productCouponListBean );
    void setItemLeftListener(GetProductCouponListBean productCouponListBean, int postion);
    void setItemRightListener(GetProductCouponListBean productCouponListBean,int postion);
}
