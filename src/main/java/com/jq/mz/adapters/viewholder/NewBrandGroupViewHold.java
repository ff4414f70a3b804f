/*
 * Card for one brand group: a banner image sized from a width:height ratio, a remaining-time
 * label, a collect button and up to three product slots. bind fills it from a
 * CategoryBrandGroupModel, wires the collect tap to the listener and appends each ImageView it
 * fills to a list the caller supplies. bindHomeGroup fills the same banner and slots from a
 * CustomListResponse but leaves the label and collect button alone. Both methods read fields that
 * are assigned only once the layout has been inflated and bound through NewBrandGroupViewHold_.
 */
package com.jq.mz.adapters.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.adapters.NewBrandGroupHoAdapter;
import com.jq.mz.interfaces.NewBrandGroupListener;
import com.jq.mz.models.CategoryBrandGroupModel;
import com.jq.mz.network.models.responses.CustomListResponse;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;
import com.scwang.smartrefresh.layout.util.SmartUtil;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_home_view_new_brand_group)
public class NewBrandGroupViewHold extends LinearLayout {

    @ViewById(R.id.img_entrypic)
    ImageView img_entrypic;
    @ViewById(R.id.img_collect)
    ImageView img_collect;
    @ViewById(R.id.tv_lasttime)
    TextView tv_lasttime;

    @ViewById(R.id.mHoRecyclerVIew)
    RecyclerView mHoRecyclerVIew;

    @ViewById(R.id.product_one)
    NewBrandGroupItemNewProductViewHold productOne;
    @ViewById(R.id.product_two)
    NewBrandGroupItemNewProductViewHold productTwo;
    @ViewById(R.id.product_three)
    NewBrandGroupItemNewProductViewHold productThree;
    @ViewById(R.id.ll_products)
    LinearLayout llProducts;

    private NewBrandGroupHoAdapter newBrandGroupHoAdapter;


    /**
     * Held from the constructor and used by bind and bindHomeGroup to read the screen width.
     */
    private Context mContext;

    public NewBrandGroupViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public NewBrandGroupViewHold(Context context) {
        super(context);
        this.mContext = context;
    }

    @AfterViews
    @SuppressLint("ClickableViewAccessibility")
    void afterView() {

    }

    public void bind(CategoryBrandGroupModel object, int position, NewBrandGroupListener newBrandGroupListener, String rate, List<ImageView> needNoticeImage) {

        // rate is given as "width:height"; the entry picture height follows it
        String rateStr = TextUtils.isEmpty(rate) ? "3:1" : rate;
        String[] ratios = rateStr.split(":");
        // Falls back to one third when the ratio has no colon or either side is empty; for
        // example, "16:9" gives 9 / 16 = 0.5625.
        double mRate = 1.0 / 3;
        if (ratios != null && ratios.length > 1 && !TextUtils.isEmpty(ratios[0]) && !TextUtils.isEmpty(ratios[1])) {
            mRate = Double.valueOf(ratios[1]) / Double.valueOf(ratios[0]);
        }
        ViewGroup.LayoutParams layoutParams = img_entrypic.getLayoutParams();
        // The banner spans the screen minus 24dp. With a 1080px screen where 24dp converts to
        // 72px, the width is 1008px, and the default 3:1 gives a height of (int)(1008 / 3) =
        // 336px.
        layoutParams.width = Tool.getScreenWidth(mContext) - SmartUtil.dp2px(24f);
        layoutParams.height = (int) ((Tool.getScreenWidth(mContext) - SmartUtil.dp2px(24f)) * mRate);
        img_entrypic.setLayoutParams(layoutParams);
        // The loader gets the same width and height, so the requested image matches the view size.
        ImageLoader.loadImage(object.getAreaEntryPic(), img_entrypic, null, Tool.getScreenWidth(mContext) - SmartUtil.dp2px(24f), (int) ((Tool.getScreenWidth(mContext) - SmartUtil.dp2px(24f)) * mRate));

        // Advance-sale groups show the time until the sale starts; all other groups show the
        // model's remaining-time text as given.
        if (object.isAdvanceSale()) {
            tv_lasttime.setText(getAdvanceTime(object));
        } else {
            tv_lasttime.setText(object.getActivityRemainingTime());
        }

        // The list is only appended to, never cleared, so reusing it across binds adds more
        // entries. It gets the banner first and then one image per visible product slot.
        needNoticeImage.add(img_entrypic);
        // Each bind replaces the previous listener with a new one that captures this call's object
        // and position, so a recycled view reports the item it shows now.
        img_collect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                newBrandGroupListener.setCollectListener(object, position);
            }
        });

        // An empty or null product list hides the whole product row with GONE.
        if (object.getProductDataList() == null || object.getProductDataList().size() == 0) {
            llProducts.setVisibility(GONE);
        } else {
            // Unused slots are set INVISIBLE rather than GONE, so they keep their space and the
            // visible slots stay in place. For example, two products show slots one and two and
            // hide slot three.
            if (object.getProductDataList().size() == 1) {
                llProducts.setVisibility(VISIBLE);
                productOne.setVisibility(VISIBLE);
                productTwo.setVisibility(INVISIBLE);
                productThree.setVisibility(INVISIBLE);
                needNoticeImage.add(productOne.getProductImg());
            } else if (object.getProductDataList().size() == 2) {
                llProducts.setVisibility(VISIBLE);
                productOne.setVisibility(VISIBLE);
                productTwo.setVisibility(VISIBLE);
                productThree.setVisibility(INVISIBLE);
                needNoticeImage.add(productOne.getProductImg());
                needNoticeImage.add(productTwo.getProductImg());
            } else if (object.getProductDataList().size() >= 3) {
                llProducts.setVisibility(VISIBLE);
                productOne.setVisibility(VISIBLE);
                productTwo.setVisibility(VISIBLE);
                productThree.setVisibility(VISIBLE);
                needNoticeImage.add(productOne.getProductImg());
                needNoticeImage.add(productTwo.getProductImg());
                needNoticeImage.add(productThree.getProductImg());
            }

            // Slots are bound only for products that exist, so a hidden slot keeps the data from
            // its previous bind.
            if (object.getProductDataList().size() > 0) {
                productOne.bind(object.getProductDataList().get(0));
            }
            if (object.getProductDataList().size() > 1) {
                productTwo.bind(object.getProductDataList().get(1));
            }
            if (object.getProductDataList().size() > 2) {
                productThree.bind(object.getProductDataList().get(2));
            }
        }
    }

    /**
     * Uses the same banner sizing and product slots as bind, fed from a CustomListResponse. The
     * label text, collect listener and image list are not touched, so they keep whatever an
     * earlier bind set.
     */
    public void bindHomeGroup(CustomListResponse customListResponse, String rate) {

        String rateStr = TextUtils.isEmpty(rate) ? "3:1" : rate;
        String[] ratios = rateStr.split(":");
        double mRate = 1.0 / 3;
        if (ratios.length > 1 && !TextUtils.isEmpty(ratios[0]) && !TextUtils.isEmpty(ratios[1])) {
            mRate = Double.parseDouble(ratios[1]) / Double.parseDouble(ratios[0]);
        }
        ViewGroup.LayoutParams layoutParams = img_entrypic.getLayoutParams();
        layoutParams.width = Tool.getScreenWidth(mContext) - SmartUtil.dp2px(24f);
        layoutParams.height = (int) ((Tool.getScreenWidth(mContext) - SmartUtil.dp2px(24f)) * mRate);
        img_entrypic.setLayoutParams(layoutParams);
        ImageLoader.loadImage(customListResponse.getEntryPic(), img_entrypic, null, Tool.getScreenWidth(mContext) - SmartUtil.dp2px(24f), (int) ((Tool.getScreenWidth(mContext) - SmartUtil.dp2px(24f)) * mRate));

        if (customListResponse.getProductList() == null || customListResponse.getProductList().size() == 0) {
            llProducts.setVisibility(GONE);
        } else {
            if (customListResponse.getProductList().size() == 1) {
                llProducts.setVisibility(VISIBLE);
                productOne.setVisibility(VISIBLE);
                productTwo.setVisibility(INVISIBLE);
                productThree.setVisibility(INVISIBLE);
            } else if (customListResponse.getProductList().size() == 2) {
                llProducts.setVisibility(VISIBLE);
                productOne.setVisibility(VISIBLE);
                productTwo.setVisibility(VISIBLE);
                productThree.setVisibility(INVISIBLE);
            } else if (customListResponse.getProductList().size() >= 3) {
                llProducts.setVisibility(VISIBLE);
                productOne.setVisibility(VISIBLE);
                productTwo.setVisibility(VISIBLE);
                productThree.setVisibility(VISIBLE);
            }

            if (customListResponse.getProductList().size() > 0) {
                productOne.bind(customListResponse.getProductList().get(0));
            }
            if (customListResponse.getProductList().size() > 1) {
                productTwo.bind(customListResponse.getProductList().get(1));
            }
            if (customListResponse.getProductList().size() > 2) {
                productThree.bind(customListResponse.getProductList().get(2));
            }
        }
    }

    /**
     * While the sale has not started, returns the result of Utils.stampToDateHM on the current and
     * begin timestamps, plus two spaces and a fixed suffix. Once the current time reaches the
     * begin time, it returns an empty string, which clears the label.
     */
    private String getAdvanceTime(CategoryBrandGroupModel object) {
        if (object.getCurrentTime() < object.getActivityBeginTime()) {
            return Utils.stampToDateHM(object.getCurrentTime(), object.getActivityBeginTime()) + "  开售";
        } else {
            return "";
        }
    }


    public ImageView getImg_entrypic() {
        return img_entrypic;
    }

    public void setImg_entrypic(ImageView img_entrypic) {
        this.img_entrypic = img_entrypic;
    }

    public NewBrandGroupItemNewProductViewHold getProductOne() {
        return productOne;
    }

    public void setProductOne(NewBrandGroupItemNewProductViewHold productOne) {
        this.productOne = productOne;
    }

    public NewBrandGroupItemNewProductViewHold getProductTwo() {
        return productTwo;
    }

    public void setProductTwo(NewBrandGroupItemNewProductViewHold productTwo) {
        this.productTwo = productTwo;
    }

    public NewBrandGroupItemNewProductViewHold getProductThree() {
        return productThree;
    }

    public void setProductThree(NewBrandGroupItemNewProductViewHold productThree) {
        this.productThree = productThree;
    }
}
