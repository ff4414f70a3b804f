/*
 * Shows one shop block on the daily hot-items page: a header with logo, name and type tag, a
 * horizontal strip of the shop's products, and either coupon tags or a sales line beside a go-to
 * button. bind builds a new layout manager and product adapter on every call, picks one of three
 * coupon or info states, and sets two navigations. A product tap opens ProductDetailActivity_ with
 * "propValId", and a header tap opens MechatActivity_ with "mchtId".
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.MechatActivity_;
import com.jq.mz.activities.ProductDetailActivity_;
import com.jq.mz.adapters.DailyShopsProductAdapter;
import com.jq.mz.interfaces.DailyShopClickListener;
import com.jq.mz.network.models.responses.GetGoodEveryDayShopListDataBean;
import com.jq.mz.network.models.responses.GetGoodEveryDayShopListProductDataBean;
import com.jq.mz.utils.ImageLoader;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 每日爆款页面：商户
 */
@EViewGroup(R.layout.adapter_daily_shops)
public class DailyShopsViewHold extends LinearLayout {

    /**
     * Used for inflating coupon tags, building layout managers and starting the detail and
     * merchant screens.
     */
    private Context mContext;

    @ViewById(R.id.ll_shop_top)
    LinearLayout llShopTop;
    @ViewById(R.id.tv_shop)
    TextView tvShop;
    @ViewById(R.id.tv_official)
    TextView tvOfficial;
    @ViewById(R.id.tfl_coupon)
    TagFlowLayout tflCoupon;
    @ViewById(R.id.img_shop)
    ImageView imgShop;
    @ViewById(R.id.rv_product)
    RecyclerView rvProduct;
    @ViewById(R.id.tv_shop_go)
    TextView tvShopGo;
    @ViewById(R.id.ll_shop_go)
    LinearLayout LlShopGo;
    @ViewById(R.id.tv_shop_dec)
    TextView tvShopDec;

    public DailyShopsViewHold(Context context) {
        super(context);
        mContext = context;
    }

    public DailyShopsViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public void bind(final GetGoodEveryDayShopListDataBean object,DailyShopClickListener listener) {

        // productList goes to the adapter as it is. Every bind replaces the inner list's layout
        // manager with a new horizontal one and turns off item animations.
        List<GetGoodEveryDayShopListProductDataBean> productList = object.getProductDataList();
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvProduct.setLayoutManager(mLinearLayoutManager);
        rvProduct.setItemAnimator(null);

        // Tapping a product opens the product detail screen, passing the product id under the key
        // "propValId".
        DailyShopsProductAdapter productAdapter = new DailyShopsProductAdapter(mContext, productList, new DailyShopsProductAdapter.OnDailyShopsProductItemClickLitener() {
            @Override
            public void onItemClick(GetGoodEveryDayShopListProductDataBean model) {
                Intent intent = new Intent(DailyShopsViewHold.this.mContext, ProductDetailActivity_.class);
                intent.putExtra("propValId", model.getProductId());
                DailyShopsViewHold.this.mContext.startActivity(intent);
            }
        });
        rvProduct.setAdapter(productAdapter);

        //解决嵌套滑动的卡顿问题
        rvProduct.setNestedScrollingEnabled(false);//让外层的recyclerview流畅
        //设置recyclerviewItem最大的缓存条数
        RecyclerView.RecycledViewPool pool = rvProduct.getRecycledViewPool();
        // For view type 0 the pool keeps at most 3 recycled item views. The pool is read and set
        // back on the same RecyclerView.
        pool.setMaxRecycledViews(0, 3);
        rvProduct.setRecycledViewPool(pool);


        // There are three states, checked in order. A non-empty coupon list shows coupon tags with
        // the "领券" button. Otherwise, non-empty sales text shows that text with the "进店" button.
        // Otherwise both are hidden and the button still reads "进店". Every branch sets both
        // visibilities, so a reused view never keeps the previous state's layout.
        if (object.getCouponInfoList() != null && object.getCouponInfoList().size() > 0) {
            tvShopDec.setVisibility(View.GONE);
            tflCoupon.setVisibility(View.VISIBLE);
            LlShopGo.setBackgroundResource(R.drawable.ico_daily_take_coupon);
            tvShopGo.setText("领券");
            // Old tag views are removed before the new TagAdapter is attached. Each coupon string
            // becomes one TextView inflated from adapter_daily_shops_coupon_item.
            tflCoupon.removeAllViews();
            tflCoupon.setAdapter(new TagAdapter<String>(object.getCouponInfoList()) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    TextView tv = (TextView) LayoutInflater.from(DailyShopsViewHold.this.mContext).inflate(R.layout.adapter_daily_shops_coupon_item, parent, false);
                    tv.setText(o);
                    return tv;
                }
            });
        } else if (!TextUtils.isEmpty(object.getShopSaleInfoStr())) {
            tvShopDec.setVisibility(View.VISIBLE);
            tflCoupon.setVisibility(View.GONE);
            LlShopGo.setBackgroundResource(R.drawable.ico_daily_shop_goto);
            tvShopGo.setText("进店");
            tvShopDec.setText(object.getShopSaleInfoStr());

        } else {
            tvShopDec.setVisibility(View.GONE);
            tflCoupon.setVisibility(View.GONE);
            LlShopGo.setBackgroundResource(R.drawable.ico_daily_shop_goto);
            tvShopGo.setText("进店");
        }

        // The type tag is shown only when the text is not empty, and hidden otherwise.
        if (!TextUtils.isEmpty(object.getShopTypeStr())) {
            tvOfficial.setVisibility(View.VISIBLE);
            tvOfficial.setText(object.getShopTypeStr());
        } else {
            tvOfficial.setVisibility(View.GONE);
        }
        LinearLayoutManager mLinearLayoutManager2 = new LinearLayoutManager(mContext);
        mLinearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        // icon_default_mall is passed to ImageLoader together with the logo URL.
        ImageLoader.loadShopLogoImage(object.getShopLogo(), imgShop, R.drawable.icon_default_mall);
        // An empty or null name writes "", clearing the name from an earlier bind.
        if (!TextUtils.isEmpty(object.getShopName())) {
            tvShop.setText(object.getShopName());
        } else {
            tvShop.setText("");
        }
        // A header tap opens the merchant screen with this shop's mchtId. object is final, so the
        // handler reads the bean from this bind call.
        llShopTop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DailyShopsViewHold.this.mContext, MechatActivity_.class);
                intent.putExtra("mchtId", object.getMchtId());
                DailyShopsViewHold.this.mContext.startActivity(intent);
            }
        });
    }
}
