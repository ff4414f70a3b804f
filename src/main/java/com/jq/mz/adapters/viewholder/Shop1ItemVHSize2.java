/*
 * Fills the adapter_shop_one_itemsize2 layout from a ShopCouponModel, so that a single promotion
 * row is visible with its label and amount. bind tries the cases in a fixed order: a claimable
 * coupon, a full-store cut, a full-store discount, and otherwise a buy-and-gift offer. Outside the
 * coupon case, the sum flag decides whether row 2 or row 3 shows the text. All view fields come
 * from AndroidAnnotations after inflation, so bind depends on the layout having been inflated
 * first.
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

@EViewGroup(R.layout.adapter_shop_one_itemsize2)
public class Shop1ItemVHSize2 extends LinearLayout {
    public Shop1ItemVHSize2(Context context) {
        super(context);
    }

    public Shop1ItemVHSize2(Context context, @Nullable AttributeSet attrs) {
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
     * All rows have their visibility set in every branch, so reusing the view for another model
     * leaves no earlier row showing.
     */
    public void bind(ShopCouponModel model, int pos) {
        // Tested first, so the coupon display takes precedence over any cut, discount or
        // buy-and-gift flag on the same model.
        if (model.isCoupons()){
            shop_oneitem_rl.setVisibility(View.GONE);
            shop_oneitem_rl1.setVisibility(View.VISIBLE);
            shop_oneitem_rl2.setVisibility(View.GONE);
            shop_oneitem_rl3.setVisibility(View.GONE);
            // For total money 80 and coupon money 5 this yields 领券满80减5元, and the amount line
            // reads ¥5.
            shop_oneitem_text1.setText("领券满"+model.getTotolMoney()+"减"+model.getCouponMoney()+"元");
            shop_oneitem_money1.setText("¥" +model.getCouponMoney());
            // The badge image appears only for a coupon that the model marks as already held.
            if (model.isHasCoupon()){
                imageView61.setVisibility(View.VISIBLE);
            }else{
                imageView61.setVisibility(View.GONE);

            }
        }else {

            // Rows 2 and 3 start out visible and the chosen branch hides one, so exactly one of
            // them remains.
            shop_oneitem_rl.setVisibility(View.GONE);
            shop_oneitem_rl1.setVisibility(View.GONE);
            shop_oneitem_rl2.setVisibility(View.VISIBLE);
            shop_oneitem_rl3.setVisibility(View.VISIBLE);
            // The cut is checked before the discount, so a model carrying both is displayed as a
            // cut.
            if (model.isFullCut()){
                // Sum flag true puts the text in row 2 and hides row 3; false puts it in row 3 and
                // hides row 2.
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
                    // A non-empty buy-send text is used directly; a null or empty one gives a
                    // built label, e.g. 每满20送 for total money 20.
                    if (!TextUtils.isEmpty(model.getBuySend())){
                        shop_oneitem_text2.setText(model.getBuySend());
                        // The amount here is the coupon money as is, with no ¥ prefix.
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
