/*
 * Grid cell for a product coupon in the redemption centre: an image, name, price and label, plus
 * overlays for the already-received and no-stock states. afterView sizes the image and overlays
 * once, from the screen width, so that four cells share the width. Then each bind loads the
 * picture, fills the texts and shows one overlay or none according to the item's msgType.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.network.models.responses.GetContentCouponProductCouponItem;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_coupon_centre_metchanise_coupon)
public class CouponRedemptionCentreMetchandisCouponViewHold extends LinearLayout {


    @ViewById(R.id.myImageView)
    ImageView myImageView;

    @ViewById(R.id.tv_name)
    TextView tv_name;

    @ViewById(R.id.tv_price)
    TextView tv_price;

    @ViewById(R.id.tv_label)
    TextView tv_label;

    @ViewById(R.id.iv_coupon_already_receive)
    ImageView iv_coupon_already_receive;//已领取

    @ViewById(R.id.iv_coupon_no_stock)
    ImageView iv_coupon_no_stock;//库存不足

    @ViewById(R.id.ll_no)
    LinearLayout ll_no;

    public CouponRedemptionCentreMetchandisCouponViewHold(Context context) {
        super(context);
    }

    public CouponRedemptionCentreMetchandisCouponViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Runs once after the views are bound. Each square side is (screen width - dip2px(40)) / 4.
     * For example, a 1080 px screen where dip2px gives 120 yields (1080 - 120) / 4 = 240. The
     * image and the ll_no container take this full size.
     */
    @AfterViews
    void afterView() {
        ViewGroup.LayoutParams params = myImageView.getLayoutParams();
        params.width = (Tool.getScreenWidth(getContext()) - Utils.dip2px(myImageView.getContext(), 40)) / 4;
        params.height = (Tool.getScreenWidth(getContext()) - Utils.dip2px(myImageView.getContext(), 40)) / 4;
        myImageView.setLayoutParams(params);

        ViewGroup.LayoutParams params_ll_no = ll_no.getLayoutParams();
        params_ll_no.width = (Tool.getScreenWidth(getContext()) - Utils.dip2px(myImageView.getContext(), 40)) / 4;
        params_ll_no.height = (Tool.getScreenWidth(getContext()) - Utils.dip2px(myImageView.getContext(), 40)) / 4;
        ll_no.setLayoutParams(params_ll_no);

        ViewGroup.LayoutParams params_iv_no = iv_coupon_already_receive.getLayoutParams();
        // The overlay icons are two thirds of the cell. Integer division applies /4 first, then
        // *2, then /3, so a 240 px cell gives 480 / 3 = 160 px.
        params_iv_no.width = (Tool.getScreenWidth(getContext()) - Utils.dip2px(myImageView.getContext(), 40)) / 4 * 2 / 3;
        params_iv_no.height = (Tool.getScreenWidth(getContext()) - Utils.dip2px(myImageView.getContext(), 40)) / 4 * 2 / 3;
        iv_coupon_already_receive.setLayoutParams(params_iv_no);

        ViewGroup.LayoutParams params1 = iv_coupon_no_stock.getLayoutParams();
        params1.width = (Tool.getScreenWidth(getContext()) - Utils.dip2px(myImageView.getContext(), 40)) / 4 * 2 / 3;
        params1.height = (Tool.getScreenWidth(getContext()) - Utils.dip2px(myImageView.getContext(), 40)) / 4 * 2 / 3;
        iv_coupon_no_stock.setLayoutParams(params1);

    }


    /**
     * Loads only the image from the given string and leaves the texts and overlays as the last
     * bind set them.
     */
    public void bind(String bean, int position) {
        ImageLoader.loadImage(bean, myImageView);
    }

    /**
     * An empty or null name, price or label clears that TextView instead of leaving text from the
     * previous item. The position and hight arguments are not read.
     */
    public void bind(GetContentCouponProductCouponItem bean, int position, int hight) {
        ImageLoader.loadImage(bean.getPic(), myImageView);
        if (TextUtils.isEmpty(bean.getName())) {
            tv_name.setText("");
        } else {
            tv_name.setText(bean.getName());
        }
        if (TextUtils.isEmpty(bean.getMoney())) {
            tv_price.setText("");
        } else {
            // The price text is "¥" followed by Tool.formatPrice of the money string, called with
            // 2.
            tv_price.setText("¥" + Tool.formatPrice(bean.getMoney(), 2));
        }

        if (TextUtils.isEmpty(bean.getNoThreshold())) {
            tv_label.setText("");
        } else {
            tv_label.setText(bean.getNoThreshold());
        }


        // "0" hides every overlay. "1" shows the already-received icon and "2" the no-stock icon,
        // each over the ll_no layer. Any other value, including null, hides them all, just as "0"
        // does.
        if ("0".equals(bean.getMsgType())) {
            iv_coupon_already_receive.setVisibility(GONE);
            iv_coupon_no_stock.setVisibility(GONE);
            ll_no.setVisibility(GONE);

        } else if ("1".equals(bean.getMsgType())) {
            iv_coupon_already_receive.setVisibility(VISIBLE);
            iv_coupon_no_stock.setVisibility(GONE);
            ll_no.setVisibility(VISIBLE);
        } else if ("2".equals(bean.getMsgType())) {
            iv_coupon_already_receive.setVisibility(GONE);
            iv_coupon_no_stock.setVisibility(VISIBLE);
            ll_no.setVisibility(VISIBLE);
        } else {
            iv_coupon_already_receive.setVisibility(GONE);
            iv_coupon_no_stock.setVisibility(GONE);
            ll_no.setVisibility(GONE);
        }

    }

}
