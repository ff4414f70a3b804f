/*
 * Binds a ShopCouponModel to the adapter_shop_one_itemsize1 layout, showing one promotion row with
 * its label and amount. bind chooses the case in a fixed order: a claimable coupon, a full-store
 * cut, a full-store discount, and otherwise a buy-and-gift offer. For the last three the model's
 * sum flag chooses whether row 2 or row 3 holds the text. The view fields are filled by
 * AndroidAnnotations after inflation, so bind may only run once they are set.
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

@EViewGroup(R.layout.adapter_shop_one_itemsize1)
public class Shop1ItemVHSize1 extends LinearLayout {
    public Shop1ItemVHSize1(Context context) {
        super(context);
    }

    public Shop1ItemVHSize1(Context context, @Nullable AttributeSet attrs) {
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
     * Each branch sets the visibility of every row it uses, which keeps a recycled view from
     * showing rows left over from an earlier model.
     */
    public void bind(ShopCouponModel model, int pos) {
        // The coupon flag wins over the cut, discount and buy-and-gift flags because it is tested
        // first.
        if (model.isCoupons()){
            shop_oneitem_rl.setVisibility(View.GONE);
            shop_oneitem_rl1.setVisibility(View.VISIBLE);
            shop_oneitem_rl2.setVisibility(View.GONE);
            shop_oneitem_rl3.setVisibility(View.GONE);
            // Total money 200 and coupon money 20 produce the label 领券满200减20元, with ¥20 as the
            // amount line.
            shop_oneitem_text1.setText("领券满"+model.getTotolMoney()+"减"+model.getCouponMoney()+"元");
            shop_oneitem_money1.setText("¥" +model.getCouponMoney());
            // The badge image is visible only when the model says a coupon is already held, and
            // hidden otherwise.
            if (model.isHasCoupon()){
                imageView61.setVisibility(View.VISIBLE);
            }else{
                imageView61.setVisibility(View.GONE);

            }
        }else {

            // Both rows 2 and 3 are turned on here and one is turned off by the branch below,
            // leaving exactly one of them visible.
            shop_oneitem_rl.setVisibility(View.GONE);
            shop_oneitem_rl1.setVisibility(View.GONE);
            shop_oneitem_rl2.setVisibility(View.VISIBLE);
            shop_oneitem_rl3.setVisibility(View.VISIBLE);
            // A model flagged as both cut and discount takes this branch, since the cut is tested
            // first.
            if (model.isFullCut()){
                // With the sum flag set the text goes to row 2 and row 3 is hidden; without it the
                // same text goes to row 3 and row 2 is hidden.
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
                    // The buy-send text, when non-empty, replaces the built label; a null or empty
                    // one falls back to a label such as 每满30送 for total money 30.
                    if (!TextUtils.isEmpty(model.getBuySend())){
                        shop_oneitem_text2.setText(model.getBuySend());
                        // The coupon money is shown here without the ¥ prefix added in the cut
                        // branch.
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
