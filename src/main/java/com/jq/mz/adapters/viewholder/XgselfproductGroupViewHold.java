/*
 * Shows a self-product group card made of an entry image sized by an aspect-ratio string, a
 * collect button and up to three product cells. bind works out the image size from the screen
 * width, loads the image, and wires the collect tap to XgselfproductGroupListener with the item
 * and its position. It also picks how many product cells to show from the size of the product
 * list. Each visible image view is appended to a list the caller passes in, so the caller can act
 * on those images later. The view fields come from the underscore subclass, so bind needs the
 * layout inflated first.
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
import com.jq.mz.interfaces.XgselfproductGroupListener;
import com.jq.mz.models.CategoryBrandGroupModel;
import com.jq.mz.network.models.responses.XgselfproductAdinfoResponse;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;
import com.scwang.smartrefresh.layout.util.SmartUtil;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_home_view_new_brand_group)
public class XgselfproductGroupViewHold extends LinearLayout {


    @ViewById(R.id.img_entrypic)
    ImageView img_entrypic;
    @ViewById(R.id.img_collect)
    ImageView img_collect;//收藏

    @ViewById(R.id.tv_lasttime)
    TextView tv_lasttime;
    @ViewById(R.id.mHoRecyclerVIew)
    RecyclerView mHoRecyclerVIew;

    /**
     * This field is not the list that bind fills; bind's parameter of the same name hides it.
     */
    private List<ImageView> imageViewList = new ArrayList<ImageView>();

    private NewBrandGroupHoAdapter newBrandGroupHoAdapter;
    private Context mContext;

    @ViewById(R.id.product_one)
    NewBrandGroupItemNewProductViewHold productOne;
    @ViewById(R.id.product_two)
    NewBrandGroupItemNewProductViewHold productTwo;
    @ViewById(R.id.product_three)
    NewBrandGroupItemNewProductViewHold productThree;
    @ViewById(R.id.ll_products)
    LinearLayout llProducts;

    public XgselfproductGroupViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public XgselfproductGroupViewHold(Context context) {
        super(context);
        this.mContext = context;
    }

    @SuppressLint("ClickableViewAccessibility")
    @AfterViews
    void afterView() {

    }


    public void bind(XgselfproductAdinfoResponse.ActivityCustomListDTO object, int position, XgselfproductGroupListener newBrandGroupListener, String proportions, List<ImageView> imageViewList) {
        // An empty or missing proportions string falls back to "3:1".
        if (TextUtils.isEmpty(proportions)) {
            proportions = "3:1";
        }

        // proportions is "width:height"; the image height follows this ratio
        String[] ratio = proportions.split(":");
        // This fallback is kept when the string has fewer than two parts or an empty side, and it
        // equals what "3:1" gives. A side that is not a number makes parseDouble throw. As an
        // example, "16:9" yields 9/16 = 0.5625.
        double mRatio = 0.3333333333333333d;
        if (ratio.length > 1) {
            if (!TextUtils.isEmpty(ratio[0]) && !TextUtils.isEmpty(ratio[1])) {
                mRatio = Double.parseDouble(ratio[1]) / Double.parseDouble(ratio[0]);
            }
        }
        ViewGroup.LayoutParams adImgParams = img_entrypic.getLayoutParams();
        // The width is the screen width less 24 dp of margin. For example, 1080 px at density 3
        // gives 1080 − 72 = 1008 px, and with ratio 0.5625 the height is (int)(1008 × 0.5625) =
        // 567. The same width and height are passed to ImageLoader.loadImage below.
        adImgParams.width = Tool.getScreenWidth(mContext) - SmartUtil.dp2px(24);
        adImgParams.height = (int) ((Tool.getScreenWidth(mContext) - SmartUtil.dp2px(24)) * mRatio);
        img_entrypic.setLayoutParams(adImgParams);

        ImageLoader.loadImage(object.getEntryPic(), img_entrypic, null, Tool.getScreenWidth(mContext) - SmartUtil.dp2px(24), (int) ((Tool.getScreenWidth(mContext) - SmartUtil.dp2px(24)) * mRatio));
        // This appends to the caller's list on every bind and never clears it, so a caller that
        // rebinds the same view sees this image added again.
        imageViewList.add(img_entrypic);

        // The listener is replaced on each bind, so a tap reports the item and position bound
        // last.
        img_collect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                newBrandGroupListener.setCollectListener(object, position);
            }
        });


        // A null or empty product list hides the whole product row.
        if (object.getProductList() == null || object.getProductList().size() == 0) {
            llProducts.setVisibility(View.GONE);
        } else {
            // Unused slots are made INVISIBLE, not GONE, so one or two products keep the column
            // widths of a three-item row. Lists longer than three show only the first three. Only
            // the images of visible cells are added to the caller's list.
            if (object.getProductList().size() == 1) {
                llProducts.setVisibility(View.VISIBLE);
                productOne.setVisibility(View.VISIBLE);
                productTwo.setVisibility(View.INVISIBLE);
                productThree.setVisibility(View.INVISIBLE);
                imageViewList.add(productOne.getProductImg());
            } else if (object.getProductList().size() == 2) {
                llProducts.setVisibility(View.VISIBLE);
                productOne.setVisibility(View.VISIBLE);
                productTwo.setVisibility(View.VISIBLE);
                productThree.setVisibility(View.INVISIBLE);
                imageViewList.add(productOne.getProductImg());
                imageViewList.add(productTwo.getProductImg());
            } else if (object.getProductList().size() >= 3) {
                llProducts.setVisibility(View.VISIBLE);
                productOne.setVisibility(View.VISIBLE);
                productTwo.setVisibility(View.VISIBLE);
                productThree.setVisibility(View.VISIBLE);
                imageViewList.add(productOne.getProductImg());
                imageViewList.add(productTwo.getProductImg());
                imageViewList.add(productThree.getProductImg());
            }
            // Each visible cell is bound to the product at its own index. Slots beyond the list
            // size keep their earlier data but stay hidden.
            if (object.getProductList().size() > 0) {
                productOne.bind(object.getProductList().get(0));
            }
            if (object.getProductList().size() > 1) {
                productTwo.bind(object.getProductList().get(1));
            }
            if (object.getProductList().size() > 2) {
                productThree.bind(object.getProductList().get(2));
            }
        }
    }

    /**
     * Returns the text Utils.stampToDateHM builds from the current and begin times, followed by "
     * 开售", but only while the current time is before the begin time. At or after the start it
     * returns an empty string.
     */
    private String getAdvanceTime(CategoryBrandGroupModel object) {
        if (object.getCurrentTime() < object.getActivityBeginTime()) {
            return Utils.stampToDateHM(object.getCurrentTime(), object.getActivityBeginTime()) + "  开售";
        }
        return "";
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
