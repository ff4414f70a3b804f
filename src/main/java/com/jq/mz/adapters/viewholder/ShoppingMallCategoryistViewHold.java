/*
 * Shows one item of a shopping-mall category: its picture, loaded through ImageLoader with the
 * shape_backgroud_colorf4f4f4 drawable as default, and its name.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.models.ShoppingMallCategoryItemList;
import com.jq.mz.utils.ImageLoader;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_shoppingmall_itemlist)
public class ShoppingMallCategoryistViewHold extends LinearLayout {
    /**
     * imgProduct is bound to the view with id imageView35 in adapter_shoppingmall_itemlist.
     */
    @ViewById(R.id.imageView35)
    ImageView imgProduct;
    @ViewById(R.id.txtProductName)
    TextView txtProductName;


    public ShoppingMallCategoryistViewHold(Context context) {
        super(context);
    }

    public ShoppingMallCategoryistViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(ShoppingMallCategoryItemList shoppingMallCategoryItemLists, final String item) {
        ImageLoader.loadImageWithDefault(shoppingMallCategoryItemLists.getCategoryItemPic(), imgProduct, R.drawable.shape_backgroud_colorf4f4f4);
        // Visibility is set to VISIBLE on every bind, so the name always shows, whatever the
        // layout's initial setting.
        txtProductName.setVisibility(VISIBLE);
        txtProductName.setText(shoppingMallCategoryItemLists.getCategoryItemName());
    }


}
