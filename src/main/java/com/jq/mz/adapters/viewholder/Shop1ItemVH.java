/*
 * Shows one shop promotion from a ShopCouponModel by showing one row of the adapter_shop_one_item
 * layout and filling its label and amount. bind picks the row in a fixed order: a claimable
 * coupon, then a full-store cut, then a full-store discount, then a buy-and-gift offer. Within the
 * last three, the model's sum flag decides whether row 2 or row 3 carries the text. The view
 * fields are injected by AndroidAnnotations from the layout, so bind must only be called after the
 * view has been inflated.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.models.ShopCouponModel;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_shop_one_item)
public class Shop1ItemVH extends LinearLayout {
    public Shop1ItemVH(Context context) {
        super(context);
    }

    public Shop1ItemVH(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @ViewById(R.id.shop_oneitem_rl)
    RelativeLayout shop_oneitem_rl;
    @ViewById(R.id.shop_oneitem_rl1)
    RelativeLayout shop_oneitem_rl1;
    @ViewById(R.id.shop_oneitem_rl2)
    RelativeLayout shop_oneitem_rl2;
    @ViewById(R.id.shop_oneitem_rl3)
    RelativeLayout shop_oneitem_rl3;
    @ViewById(R.id.shop_oneitem_text)
    TextView shop_oneitem_text;
    @ViewById(R.id.shop_oneitem_money)
    TextView shop_oneitem_money;
    @ViewById(R.id.shop_oneitem_text1)
    TextView shop_oneitem_text1;
    @ViewById(R.id.shop_oneitem_money1)
    TextView shop_oneitem_money1;
    @ViewById(R.id.shop_oneitem_text2)
    TextView shop_oneitem_text2;
    @ViewById(R.id.shop_oneitem_money2)
    TextView shop_oneitem_money2;
    @ViewById(R.id.shop_oneitem_text3)
    TextView shop_oneitem_text3;
    @ViewById(R.id.shop_oneitem_money3)
    TextView shop_oneitem_money3;
    @ViewById(R.id.imageView61)
    ImageView imageView61;
    /**
     * Every branch sets the visibility of all four rows, so a view reused for a different model
     * does not keep a row from its previous binding.
     */
    public void bind(ShopCouponModel model, int pos) {
        // The coupon case is checked first, so a model that is also marked as a cut or discount is
        // still shown as a coupon.
        if (model.isCoupons()){
            shop_oneitem_rl.setVisibility(View.GONE);
            shop_oneitem_rl1.setVisibility(View.VISIBLE);
            shop_oneitem_rl2.setVisibility(View.GONE);
            shop_oneitem_rl3.setVisibility(View.GONE);
            // With total money 100 and coupon money 10 the label reads 领券满100减10元 and the amount
            // line below reads ¥10.
            shop_oneitem_text1.setText("领券满"+model.getTotolMoney()+"减"+model.getCouponMoney()+"元");
            shop_oneitem_money1.setText("¥" +model.getCouponMoney());
            // The badge image is shown only when the model reports that a coupon is already held.
            if (model.isHasCoupon()){
                imageView61.setVisibility(View.VISIBLE);
            }else{
                imageView61.setVisibility(View.GONE);

            }
        }else {

            // Rows 2 and 3 are both made visible here, and each branch below then hides one of
            // them, so exactly one of the two stays on screen.
            shop_oneitem_rl.setVisibility(View.GONE);
            shop_oneitem_rl1.setVisibility(View.GONE);
            shop_oneitem_rl2.setVisibility(View.VISIBLE);
            shop_oneitem_rl3.setVisibility(View.VISIBLE);
            // isFullCut is tested before isFullDiscount, so a model with both flags is shown as a
            // cut.
            if (model.isFullCut()){
                // A true sum flag keeps row 2 and hides row 3; false does the opposite, with the
                // same text in either row.
                if (model.isSumFlag()) {
                    shop_oneitem_rl3.setVisibility(View.GONE);
                    shop_oneitem_text2.setText("全店满"+model.getTotolMoney()+"立减");
                    shop_oneitem_money2.setText("¥"+model.getCouponMoney());
                } else {
                    shop_oneitem_rl2.setVisibility(View.GONE);
                    shop_oneitem_text3.setText("全店满"+model.getTotolMoney()+"立减");
                    shop_oneitem_money3.setText("¥"+model.getCouponMoney());
                }
            }else if (model.isFullDiscount()){
                if (model.isSumFlag()) {
                    shop_oneitem_rl3.setVisibility(View.GONE);
                    shop_oneitem_text2.setText(model.getTitle());
                    shop_oneitem_money2.setText(model.getSubTitle());
                } else {
                    shop_oneitem_rl2.setVisibility(View.GONE);
                    shop_oneitem_text3.setText(model.getTitle());
                    shop_oneitem_money3.setText(model.getSubTitle());
                }
            }else {
                if (model.isSumFlag()) {
                    shop_oneitem_rl3.setVisibility(View.GONE);
                    // A non-empty buy-send text is used as the label; when it is null or empty the
                    // label is built instead, e.g. total money 50 gives 每满50送.
                    if (!TextUtils.isEmpty(model.getBuySend())){
                        shop_oneitem_text2.setText(model.getBuySend());
                        // Unlike the cut branch, the coupon money is shown here without a ¥
                        // prefix.
                        shop_oneitem_money2.setText(model.getCouponMoney());
                    }else {
                        shop_oneitem_text2.setText("每满"+model.getTotolMoney()+"送");
                        shop_oneitem_money2.setText(model.getCouponMoney());
                    }
                } else {
                    shop_oneitem_rl2.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(model.getBuySend())){
                        shop_oneitem_text3.setText(model.getBuySend());
                        shop_oneitem_money3.setText(model.getCouponMoney());
                    }else {
                        shop_oneitem_text3.setText("每满"+model.getTotolMoney()+"送");
                        shop_oneitem_money3.setText(model.getCouponMoney());
                    }

                }
            }
        }
    }
}
