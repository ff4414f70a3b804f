/*
 * Renders one product row for adding goods to a live scene and wires its add and remove icons to
 * an AddGoodsItemClickListener. bind fills the name, estimated commission, both prices and the
 * picture, then a mode string decides how the icons behave. In mode 2, visibility follows
 * membership in a comma-delimited id string and clicks flip the icons at once; in mode 1, only the
 * add icon is shown and wired; in mode 3, visibility follows the model's added flag. The @ViewById
 * fields are filled by the AddGoodsItemViewHold_ subclass, so bind must run only after that
 * subclass has inflated the layout.
 */
package com.jq.mz.adapters.living.viewhold;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.interfaces.AddGoodsItemClickListener;
import com.jq.mz.models.ProductForLiveSceneModel;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.MiddleLineTextView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_add_goods)
public class AddGoodsItemViewHold extends LinearLayout {
    /**
     * Model from the latest bind; the click lambdas capture the bind parameter of the same name,
     * not this field.
     */
    ProductForLiveSceneModel model;
     @ViewById(R.id.iv_pic)
     ImageView ivPic;//商品图
     @ViewById(R.id.tv_product_name)
    TextView tvProductName;//商品标题
     @ViewById(R.id.tv_product_estimate_commission)
    TextView tvProductEstimateCommission;//预估佣金
     @ViewById(R.id.saleMoney)
    TextView saleMoney;//销售价
     @ViewById(R.id.originalMoney)
    MiddleLineTextView originalMoney;//原价
     @ViewById(R.id.iv_add)
    ImageView ivAdd;//加号
     @ViewById(R.id.iv_remove)
    ImageView ivRemove;//减号

    /**
     * Row index from the latest bind; the lambdas likewise capture the parameter, not this field.
     */
    int position;
    public AddGoodsItemViewHold(Context context) {
        super(context);
    }
    public AddGoodsItemViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Each call resets the texts and the image, and for modes 1, 2 and 3 replaces the icon click
     * listeners. With any other mode string, including null, icon visibility and listeners keep
     * whatever an earlier bind set.
     */
    public void bind(ProductForLiveSceneModel model, int position, String sceneId, String mode, String selectedGoodsIdStr, final AddGoodsItemClickListener listener) {
        this.position = position;
        this.model=model;
        // Empty or null values are set to "" explicitly so a reused row never keeps the previous
        // product's text.
        if (!TextUtils.isEmpty(model.getProductName())){
            tvProductName.setText(model.getProductName());
        }else {
            tvProductName.setText("");
        }
        if (!TextUtils.isEmpty(model.getEstimateCommission())){
            // The value is appended after a fixed label and a yuan sign, so a commission of
            // "12.50" ends with ¥12.50.
            tvProductEstimateCommission.setText("预计佣金："+"¥" + model.getEstimateCommission());
        }else {
            tvProductEstimateCommission.setText("");
        }
        originalMoney.setText(Tool.formatPrice(model.getTagPrice(),2));
        saleMoney.setText(Tool.formatPrice(model.getSalePrice(),2));
        ImageLoader.loadImage(model.getProductPic(), ivPic, R.drawable.defaultmage);
        if ("2".equals(mode)) {//已选商品id串中包含 ","+商品id+"," 时显示减号
            // The commas on both sides stop partial matches: with ",12,34," an id of 34 matches
            // but 3 or 4 does not. The string therefore needs a leading and a trailing comma for
            // its first and last ids to match, and a null string throws here.
            if (selectedGoodsIdStr.contains("," + model.getProductId() + ",")) {
                ivAdd.setVisibility(View.GONE);
                ivRemove.setVisibility(View.VISIBLE);
            } else {
                ivAdd.setVisibility(View.VISIBLE);
                ivRemove.setVisibility(View.GONE);
            }
            // The icons flip right after the listener call, without a rebind. The id string is not
            // changed here, so a later bind redraws from whatever string the caller passes then.
            ivAdd.setOnClickListener(view -> {
                listener.addGoodsClick(position, model);
                ivAdd.setVisibility(View.GONE);
                ivRemove.setVisibility(View.VISIBLE);
            });

            ivRemove.setOnClickListener(view -> {
                listener.removeGoodsClick(position, model);
                ivAdd.setVisibility(View.VISIBLE);
                ivRemove.setVisibility(View.GONE);
            });

        } else if ("1".equals(mode)) {
            // Mode 1 only shows and wires the add icon; the remove icon's visibility and listener
            // are not touched.
            ivAdd.setVisibility(View.VISIBLE);
            ivAdd.setOnClickListener(view -> listener.addGoodsClick(position, model));

        } else if ("3".equals(mode)) {
            // Mode 3 takes visibility from model.isAdded, and its clicks only notify the listener,
            // so the icons change only when bind runs again.
            if (!model.isAdded()) {
                ivAdd.setVisibility(View.VISIBLE);
                ivRemove.setVisibility(View.GONE);
            } else {
                ivAdd.setVisibility(View.GONE);
                ivRemove.setVisibility(View.VISIBLE);
            }

            ivRemove.setOnClickListener(view -> listener.removeGoodsClick(position, model));

            ivAdd.setOnClickListener(view -> listener.addGoodsClick(position, model));

        }
    }
}
