/*
 * Renders the header row of a shop page: logo, name, optional customer-service and collection
 * buttons, and a strip of promotion entries built from one ShopOneDataBean. bind fills the views,
 * then turns at most one promotion category into a list of ShopCouponModel entries. It checks
 * coupons first, then gifts, then the first full-cut rule, then the first full-discount rule. The
 * size of that list picks the adapter and layout for the promotion RecyclerView. The listener
 * passed to bind is kept in a field and read by the button click handler, so bind must run before
 * either button is tapped.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.adapters.Shop1ItemAdapter;
import com.jq.mz.adapters.Shop1ItemAdapterSize1;
import com.jq.mz.adapters.Shop1ItemAdapterSize2;
import com.jq.mz.interfaces.ShopListener;
import com.jq.mz.models.ShopCouponModel;
import com.jq.mz.models.ShopCouponsBean;
import com.jq.mz.models.ShopFullCutBean;
import com.jq.mz.models.ShopFullDiscountsBean;
import com.jq.mz.models.ShopFullGiveBean;
import com.jq.mz.models.ShopOneDataBean;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_shop_topone)
public class ShopTopOneVH extends LinearLayout {
    @ViewById(R.id.img_shoponeitem_logo)
    ImageView img_shoponeitem_logo;
    @ViewById(R.id.tv_shoponeitem_shopname)
    TextView tv_shoponeitem_shopname;
    @ViewById(R.id.tv_shoponeitem_service)
    TextView tv_shoponeitem_service;
    @ViewById(R.id.tv_shoponeitem_collection)
    TextView tv_shoponeitem_collection;
    @ViewById(R.id.rv_shoponeitem_coupon)
    RecyclerView rv_shoponeitem_coupon;

    /**
     * Set on each bind call and read by serviceAndCollectionClick; it stays null until the first
     * bind.
     */
    private ShopListener shopListener;


    public ShopTopOneVH(Context context) {
        super(context);
    }

    public ShopTopOneVH(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Shared handler for both header buttons; the view id decides which ShopListener callback
     * fires, and any other id is ignored.
     */
    @Click({R.id.tv_shoponeitem_service, R.id.tv_shoponeitem_collection})
    void serviceAndCollectionClick(View view) {
        switch (view.getId()) {
            case R.id.tv_shoponeitem_collection:
                shopListener.collectionClick();
                break;
            case R.id.tv_shoponeitem_service:
                shopListener.serviceClick();
                break;
        }
    }

    /**
     * Rebinds every view from scratch, so a recycled view keeps no state from the shop it showed
     * before. isCollection only changes the collection button's text, background and text color;
     * its visibility comes from bean.isCollectionButton().
     */
    public void bind(ShopOneDataBean bean, int position, ShopListener shopListener, boolean isCollection) {
        this.shopListener = shopListener;
        ImageLoader.loadShopLogoImage(bean.getShopLogo(), img_shoponeitem_logo, R.drawable.shop_default_logo);
        tv_shoponeitem_shopname.setText(bean.getShopName());
        tv_shoponeitem_service.setVisibility(bean.isCustomerServerButton() ? VISIBLE : GONE);
        tv_shoponeitem_collection.setVisibility(bean.isCollectionButton() ? VISIBLE : GONE);
        // The collected state shows "已收藏" on the shape_radio23_red background with white text;
        // otherwise "收藏" on the shape_stroke_333333_radius background with color_333333 text.
        tv_shoponeitem_collection.setText(isCollection ? "已收藏" : "收藏");
        tv_shoponeitem_collection.setBackground(isCollection ? getResources().getDrawable(R.drawable.shape_radio23_red) : getResources().getDrawable(R.drawable.shape_stroke_333333_radius));
        tv_shoponeitem_collection.setTextColor(isCollection ? getResources().getColor(R.color.white) : getResources().getColor(R.color.color_333333));

        // Collects the entries for the promotion strip. Its final size chooses the adapter below,
        // and it ends up empty when the bean carries no usable promotion.
        List<ShopCouponModel> moduleList = new ArrayList<>();

        List<ShopCouponsBean> shopCoupons = bean.getShopCoupons(); //商铺优惠券
        List<ShopFullGiveBean> shopFfullGives = bean.getShopFfullGives(); //商铺满赠
        List<ShopFullDiscountsBean> shopFullDiscounts = bean.getShopFullDiscounts(); //商铺满减

        ShopFullDiscountsBean  fullDiscountsBean = null;
        ShopFullCutBean shopFullCutBean=null;

        // Only the first full-discount entry and the first full-cut entry are ever shown; later
        // entries in those lists are ignored.
        if (shopFullDiscounts != null && bean.getShopFullDiscounts().size() > 0) {
             fullDiscountsBean = bean.getShopFullDiscounts().get(0);
        }
        if (bean.getShopFfullCuts() != null && bean.getShopFfullCuts().size() > 0) {
            shopFullCutBean = bean.getShopFfullCuts().get(0);
        }


        // An empty coupon list falls through to the gifts, and an empty gift list falls through
        // to the full-cut and discount rules.
        if (shopCoupons != null && shopCoupons.size() > 0) {
            for (ShopCouponsBean shopCoupon : shopCoupons) {
                // A null or empty minimum becomes 0. Any other value must parse as a double, or
                // Double.parseDouble throws NumberFormatException and the bind stops.
                ShopCouponModel couponModel = new ShopCouponModel(TextUtils.isEmpty(shopCoupon.getMinimum()) ? 0 : Double.parseDouble(shopCoupon.getMinimum()), shopCoupon.getMoney(), false, true);
                couponModel.setHasCoupon(shopCoupon.isHasCoupon()); //是否已领取
                couponModel.setCouponId(shopCoupon.getId()); //优惠券id
                couponModel.setRecType(shopCoupon.getRecType()); //领取方式
                couponModel.setNeedIntegral(shopCoupon.getNeedIntegral()); //积分领取需要的积分数
                moduleList.add(couponModel);
            }

        } else if (shopFfullGives != null && shopFfullGives.size() > 0) {
            // Each gift adds at most one entry. Integral is checked before coupon, and coupon
            // before product, so a gift with several flags set shows only the first match and a
            // gift with none set shows nothing.
            for (ShopFullGiveBean shopFfullGive : shopFfullGives) {
                // Type "1" gifts carry a numeric threshold taken from getMinimum, where empty
                // counts as 0. Every other type goes through the String-first constructor, with
                // the fixed label "买即增" in place of the threshold.
                if (("1").equals(shopFfullGive.getType())) {
                    if (("1").equals(shopFfullGive.getIntegralFlag())) {
                        // A getSumFlag() equal to "1" becomes true, and any other value or null
                        // becomes false. The remaining booleans differ per gift kind and are read
                        // by ShopCouponModel.
                        ShopCouponModel giveNumb = new ShopCouponModel(TextUtils.isEmpty(shopFfullGive.getMinimum()) ? 0 : Double.parseDouble(shopFfullGive.getMinimum()), shopFfullGive.getIntegral() + "金币", ("1").equals(shopFfullGive.getSumFlag()), false, false, false, true);
                        moduleList.add(giveNumb);

                    } else if (("1").equals(shopFfullGive.getCouponFlag())) {
                        ShopCouponModel giveCoupon = new ShopCouponModel(TextUtils.isEmpty(shopFfullGive.getMinimum()) ? 0 : Double.parseDouble(shopFfullGive.getMinimum()), shopFfullGive.getCouponNameGroup(), ("1").equals(shopFfullGive.getSumFlag()), false, true, true, false);
                        moduleList.add(giveCoupon);

                    } else if (("1").equals(shopFfullGive.getProductFlag())) {
                        // A product gift reads as name, colon, count and "件": a product "Cup" with
                        // count 2 gives "Cup:2件".
                        ShopCouponModel giveProduct = new ShopCouponModel(TextUtils.isEmpty(shopFfullGive.getMinimum()) ? 0 : Double.parseDouble(shopFfullGive.getMinimum()), shopFfullGive.getProductName() + ":" + shopFfullGive.getProductNum() + "件", ("1").equals(shopFfullGive.getSumFlag()), false, true, false, false);
                        moduleList.add(giveProduct);
                    }
                } else {
                    if (("1").equals(shopFfullGive.getIntegralFlag())) {
                        ShopCouponModel giveNumb = new ShopCouponModel("买即增", shopFfullGive.getIntegral() + "金币", ("1").equals(shopFfullGive.getSumFlag()), false, false, false, true);
                        moduleList.add(giveNumb);

                    } else if (("1").equals(shopFfullGive.getCouponFlag())) {
                        ShopCouponModel giveCoupon = new ShopCouponModel("买即增", shopFfullGive.getCouponNameGroup(), ("1").equals(shopFfullGive.getSumFlag()), false, true, true, false);
                        moduleList.add(giveCoupon);

                    } else if (("1").equals(shopFfullGive.getProductFlag())) {
                        ShopCouponModel giveProduct = new ShopCouponModel("买即增", shopFfullGive.getProductName() + ":" + shopFfullGive.getProductNum() + "件", ("1").equals(shopFfullGive.getSumFlag()), false, true, false, false);
                        moduleList.add(giveProduct);
                    }
                }
            }
        } else if (shopFullCutBean!=null) {
            // The rule is a '|'-separated list of "threshold,amount" pairs. For "100,10|200,25"
            // the loop adds two entries, threshold 100.0 with "10" and threshold 200.0 with "25",
            // and both share the sum flag read here.
            String rule = shopFullCutBean.getRule();
            boolean equals = ("1").equals(shopFullCutBean.getSumFlag());
            // String.split takes a regex, so the pipe is escaped; unescaped, it would match the
            // empty string and split the rule between every character.
            String[] split=rule.split("\\|");
            for (String s : split) {
                int index=s.indexOf(",");
                // Skips a pair with no comma (index -1) or an empty threshold (",5" gives index
                // 0). Only the first comma separates, so "100,10,5" keeps "10,5" as the amount.
                if(index<1)
                {
                    continue;
                }
                String numb = s.substring(0, index).trim();
                String amount =  s.substring(index+1).trim();
                moduleList.add(new ShopCouponModel(Double.valueOf(numb), amount, equals, false, true));
            }

        } else if (fullDiscountsBean!= null) {
            // Uses the same "threshold,amount" pair syntax as the full-cut rule. Here getType
            // decides the labels, and both numbers go through Tool.formatPrice before being joined
            // with unit text.
            String rule = fullDiscountsBean.getRule();
            String[] split = rule.split("\\|");
            // Type "1" builds "满{threshold}件减" with "{amount}件"; type "2" builds "{threshold}件"
            // with "{amount}元"; type "3" builds "{threshold}件" with "{amount}折"; type "4" builds
            // "第{threshold}件" with "{amount}折". Any other type adds nothing.
            if (fullDiscountsBean.getType().equals("1")) {
                for (String s : split) {
                    int index=s.indexOf(",");
                    if(index<1)
                    {
                        continue;
                    }
                    String numb = s.substring(0, index).trim();
                    String amount =  s.substring(index+1).trim();
                    moduleList.add(new ShopCouponModel("满" + Tool.formatPrice(numb,2) + "件减", Tool.formatPrice(amount,2) + "件", true));
                }
            } else if (fullDiscountsBean.getType().equals("2")) {
                for (String s : split) {
                    int index=s.indexOf(",");
                    if(index<1)
                    {
                        continue;
                    }
                    String numb = s.substring(0, index).trim();
                    String amount =  s.substring(index+1).trim();
                    moduleList.add(new ShopCouponModel(Tool.formatPrice(numb,2) + "件", Tool.formatPrice(amount,2) + "元", true));
                }
            } else if (fullDiscountsBean.getType().equals("3")) {
                for (String s : split) {
                    int index=s.indexOf(",");
                    if(index<1)
                    {
                        continue;
                    }
                    String numb = s.substring(0, index).trim();
                    String amount =  s.substring(index+1).trim();
                    moduleList.add(new ShopCouponModel(Tool.formatPrice(numb,2) + "件", Tool.formatPrice(amount,2) + "折", true));
                }
            } else if (fullDiscountsBean.getType().equals("4")) {
                for (String s : split) {
                    int index=s.indexOf(",");
                    if(index<1)
                    {
                        continue;
                    }
                    String numb = s.substring(0, index).trim();
                    String amount =  s.substring(index+1).trim();
                    moduleList.add(new ShopCouponModel("第" + Tool.formatPrice(numb,2) + "件", Tool.formatPrice(amount,2) + "折", true));
                }
            }
        }

        // Two entries use the Size2 adapter in a horizontal row, and one entry uses the Size1
        // adapter in a horizontal row. Zero entries, or three or more, fall to Shop1ItemAdapter in
        // a 3-column grid, so an empty list still installs an empty grid.
        if (moduleList.size() == 2) {
            // A new adapter and layout manager are created on every bind, replacing the previous
            // ones on the shared RecyclerView; each adapter gets the same listener as the header
            // buttons.
            Shop1ItemAdapterSize2 adapter = new Shop1ItemAdapterSize2(shopListener);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_shoponeitem_coupon.setLayoutManager(linearLayoutManager);
            rv_shoponeitem_coupon.setAdapter(adapter);
            adapter.addAll(moduleList);
        } else if (moduleList.size() == 1) { //线性列表
            Shop1ItemAdapterSize1 adapter = new Shop1ItemAdapterSize1(shopListener);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_shoponeitem_coupon.setLayoutManager(linearLayoutManager);
            rv_shoponeitem_coupon.setAdapter(adapter);
            adapter.addAll(moduleList);
        } else {
            Shop1ItemAdapter adapter = new Shop1ItemAdapter(shopListener);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
            rv_shoponeitem_coupon.setLayoutManager(gridLayoutManager);
            rv_shoponeitem_coupon.setAdapter(adapter);
            adapter.addAll(moduleList);
        }
    }


}
