/*
 * Shows one shop row: logo, name, an optional type label, either a coupon tag list or sales text,
 * a folding story text, and a horizontal list of the shop's products. bind fills all of it from a
 * GetGoodEveryDayShopListDataBean and wires the clicks: a product opens ProductDetailActivity_,
 * and the shop header and the story's unfold text open MechatActivity_ for the shop's mchtId. Each
 * bind call creates a new product adapter and new listeners, so a recycled row reflects only the
 * last bean bound. mContext, saved by the constructors, is used for inflation, resources and
 * starting activities.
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
import com.jq.mz.views.widget.FolderTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_entrepreneur)
public class EntrepreneurshipViewHold extends LinearLayout {
    @ViewById(R.id.img_shop)
    ImageView imgShop;
    @ViewById(R.id.tv_official)
    TextView tvOfficial;
    @ViewById(R.id.tv_shop)
    TextView tvShop;
    @ViewById(R.id.tv_shop_dec)
    TextView tvShopDec;
    @ViewById(R.id.ll_shop_go)
    LinearLayout LlShopGo;
    @ViewById(R.id.tv_shop_go)
    TextView tvShopGo;
    @ViewById(R.id.ftv_shop_stoty)
    FolderTextView folderStory;
    @ViewById(R.id.ll_shop_top)
    LinearLayout ll_shop_top;

    @ViewById(R.id.tfl_coupon)
    TagFlowLayout tflCoupon;

    @ViewById(R.id.rv_product)
    RecyclerView rvProduct;
    private Context mContext;

    public EntrepreneurshipViewHold(Context context) {
        super(context);
        mContext = context;
    }

    public EntrepreneurshipViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public void bind(GetGoodEveryDayShopListDataBean object, DailyShopClickListener dailyShopClickListener) {
        // object must be non-null, and getCouponInfoList must return a non-null list because its
        // size is read below.
        List<GetGoodEveryDayShopListProductDataBean> productDataList = object.getProductDataList();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvProduct.setLayoutManager(layoutManager);
        // Disables item animations in the product list.
        rvProduct.setItemAnimator(null);
        // A product click passes that product's id under the extra key propValId.
        DailyShopsProductAdapter dailyShopsProductAdapter = new DailyShopsProductAdapter(mContext,productDataList, new DailyShopsProductAdapter.OnDailyShopsProductItemClickLitener() {
            @Override
            public void onItemClick(GetGoodEveryDayShopListProductDataBean mccatid) {
                Intent intent = new Intent(mContext, ProductDetailActivity_.class);
                intent.putExtra("propValId", mccatid.getProductId());
                mContext.startActivity(intent);
            }
        });
        rvProduct.setAdapter(dailyShopsProductAdapter);
        // Keeps this list out of nested scrolling with its parents.
        rvProduct.setNestedScrollingEnabled(false);

        RecyclerView.RecycledViewPool recycledViewPool = rvProduct.getRecycledViewPool();
        // Caps cached views of view type 0 at 3 in this list's pool; setting the same pool back
        // leaves the list using it.
        recycledViewPool.setMaxRecycledViews(0,3);
        rvProduct.setRecycledViewPool(recycledViewPool);


        // With coupons, for example two strings, the tag layout shows two chips, the description
        // is hidden and the button reads 领券. With no coupons, a non-empty shopSaleInfoStr is shown
        // beside a 进店 button. If that text is empty too, only the 进店 button remains.
        if (object.getCouponInfoList().size() > 0) {
            tvShopDec.setVisibility(View.GONE);
            tflCoupon.setVisibility(View.VISIBLE);
            LlShopGo.setBackgroundResource(R.drawable.ico_daily_take_coupon);
            tvShopGo.setText("领券");
            // Clears tags left from an earlier bind before the new adapter adds one inflated
            // TextView per coupon string.
            tflCoupon.removeAllViews();
            tflCoupon.setAdapter(new TagAdapter<String>(object.getCouponInfoList()) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Passing false for attachToRoot returns the TextView itself, so the flow
                    // layout can add it.
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.adapter_daily_shops_coupon_item,
                            parent, false);
                    tv.setText(s);
                    return tv;
                }
            });
        } else {
            if (!TextUtils.isEmpty(object.getShopSaleInfoStr())) {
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
        }

        // The type label is hidden for a null or empty shopTypeStr, so a reused row does not keep
        // an old label.
        if (!TextUtils.isEmpty(object.getShopTypeStr())) {
            tvOfficial.setVisibility(View.VISIBLE);
            tvOfficial.setText(object.getShopTypeStr());
        } else {
            tvOfficial.setVisibility(View.GONE);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ImageLoader.loadShopLogoImage(object.getShopLogo(),imgShop,R.drawable.icon_default_mall);
        // A null or empty name clears the text, so a reused row shows no old name.
        if (!TextUtils.isEmpty(object.getShopName())) {
            tvShop.setText(object.getShopName());
        } else {
            tvShop.setText("");
        }

        // The listener captures the bean from this bind call and is replaced on every bind, so a
        // tap opens the shop most recently bound to this row.
        ll_shop_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MechatActivity_.class);
                intent.putExtra("mchtId", object.getMchtId());
                mContext.startActivity(intent);
            }
        });

        if (!TextUtils.isEmpty(object.getStoryIntroduction())) {
            folderStory.setText(object.getStoryIntroduction());
        } else {
            folderStory.setText("");
        }

        // The story folds after 3 lines, with a 查看全部 tail drawn in color_1987f8.
        folderStory.setUnFoldText("查看全部");
        folderStory.setTailColor(mContext.getResources().getColor(R.color.color_1987f8));
        folderStory.setFoldLine(3);
        folderStory.setFolderTextViewClickListener(new FolderTextView.FolderTextViewClickListener() {
            @Override
            public void onUnFoldTextClick() {
                Intent intent = new Intent(mContext, MechatActivity_.class);
                intent.putExtra("mchtId", object.getMchtId());
                // Adds viewpagerSetCurrentItem = 4 to the same intent the header click builds.
                intent.putExtra("viewpagerSetCurrentItem", 4);
                mContext.startActivity(intent);
            }
        });

    }


}
