/*
 * Shows one product-coupon choice. bind asks canUser whether the coupon is usable, already used
 * against another product, or unusable, and then picks the label text, text color and selection
 * icon from that status. A coupon with an empty id is shown by its description, and canUser treats
 * it as usable whenever the list is non-empty. canUser can also switch the coupon's own canUse
 * flag off, which changes the branch that later binds of the same model take.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.models.MechatCouponStatuModel;
import com.jq.mz.models.ProductCouponModel;
import com.jq.mz.utils.Tool;

import java.util.List;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_product_coupon)
public class ProductCouponViewHold extends LinearLayout{

    @ViewById(R.id.tv_coupon_name)
    TextView tCouponNmae;
    @ViewById(R.id.img_select)
    ImageView iCouponSelect;

    public ProductCouponViewHold(Context context) {
        super(context);
    }

    public ProductCouponViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(ProductCouponModel todo, List<ProductCouponModel> productCouponModels,String couponCode) {

        MechatCouponStatuModel mechatCouponStatuModel = canUser(productCouponModels, todo,couponCode);
        if (TextUtils.isEmpty(todo.getId())) {
            tCouponNmae.setText(todo.getCouponDescrip());
        } else {
            // Label suffixes: none when the coupon is usable, (其他商品已减) when it is already deducted
            // on another product, and (不可用) when it is simply unavailable.
            if (mechatCouponStatuModel.isCanUse()) {
                tCouponNmae.setText(Tool.formatPrice(todo.getMoney(), 2) + "元商品券");
            } else {
                if (mechatCouponStatuModel.isOtherUse()) {
                    tCouponNmae.setText(Tool.formatPrice(todo.getMoney(), 2) + "元商品券（其他商品已减）");
                } else {
                    tCouponNmae.setText(Tool.formatPrice(todo.getMoney(), 2) + "元商品券（不可用）");
                }
            }
        }
        // Only a usable coupon shows a checked or unchecked circle; an unusable one gets grey text
        // and a fixed disabled icon whatever its isSelect value.
        if (mechatCouponStatuModel.isCanUse()) {
            tCouponNmae.setTextColor(getResources().getColor(R.color.color_333333));
            if (todo.isSelect()) {
                iCouponSelect.setImageResource(R.drawable.ic_check_roundnew);
            } else {
                iCouponSelect.setImageResource(R.drawable.ic_unselected_roundnew);
            }

        } else {
            tCouponNmae.setTextColor(getResources().getColor(R.color.color_999999));
            iCouponSelect.setImageResource(R.drawable.icon_product_coupon_unableselect);
        }

    }

    /**
     * Scans the whole list and lets every entry whose id equals the coupon's id rewrite the
     * status, so the last matching entry decides. A selected coupon, or one whose id equals
     * couponCode, counts as usable. Otherwise a matching entry that is selected but not usable
     * marks the coupon as used elsewhere and turns its canUse off. Example: entries B (unselected,
     * usable) then A (selected, not usable) share id 7, and B is bound with a different
     * couponCode. B leaves the coupon usable, then A sets otherUse and turns B.canUse false.
     */
    private MechatCouponStatuModel canUser(List<ProductCouponModel> productCouponModels, ProductCouponModel productCouponModel,String couponCode) {
        MechatCouponStatuModel mechatCouponStatuModel = new MechatCouponStatuModel();
        for (ProductCouponModel model : productCouponModels) {
            if (TextUtils.isEmpty(productCouponModel.getId())) {
                mechatCouponStatuModel.setCanUse(true);
                mechatCouponStatuModel.setOtherUse(false);
                continue;
            }
            if (model.getId().equals(productCouponModel.getId())) {
                if (productCouponModel.isCanUse()) {
                    if (productCouponModel.isSelect()){
                        mechatCouponStatuModel.setCanUse(true);
                        mechatCouponStatuModel.setOtherUse(false);
                        continue;
                    }
                    if (productCouponModel.getId().equals(couponCode)) {
                        mechatCouponStatuModel.setCanUse(true);
                        mechatCouponStatuModel.setOtherUse(false);
                        continue;
                    }
                    boolean isOtheruse = false;
                    if (model.isSelect() && !model.isCanUse())
                        isOtheruse = true;
                    productCouponModel.setCanUse(!isOtheruse);
                    mechatCouponStatuModel.setCanUse(!isOtheruse);
                    mechatCouponStatuModel.setOtherUse(isOtheruse);
                } else {
                    boolean isOtheruse = false;
                    if (model.isSelect() && !model.isCanUse())
                        isOtheruse = true;
                    mechatCouponStatuModel.setCanUse(false);
                    if (isOtheruse) {
                        mechatCouponStatuModel.setOtherUse(true);
                    } else {
                        mechatCouponStatuModel.setOtherUse(false);
                    }
                }
            }
        }
        return mechatCouponStatuModel;
    }
}
