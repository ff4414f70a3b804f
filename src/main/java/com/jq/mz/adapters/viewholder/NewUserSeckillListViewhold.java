/*
 * Seckill product cell that uses R.layout.adapter_newuser_secdkill_list. bind loads the product
 * picture and writes the sale price and the tag price, each formatted through Tool.formatPrice.
 * Its three view fields are assigned by NewUserSeckillListViewhold_, so bind needs that subclass's
 * inflation to have happened first.
 */
package com.jq.mz.adapters.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.models.SecKillProductsModel;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.MiddleLineTextView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_newuser_secdkill_list)
public class NewUserSeckillListViewhold extends LinearLayout {

    @ViewById(R.id.ivProductImage)
    ImageView ivProductImage;
    @ViewById(R.id.textView211)
    TextView tvProductMoney;
    @ViewById(R.id.middleLineTextView2)
    MiddleLineTextView middleLineTextView;

    public NewUserSeckillListViewhold(Context context) {
        super(context);
    }

    public NewUserSeckillListViewhold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("SetTextI18n")
    public void bind(SecKillProductsModel model, int position) {
        // The picture is loaded through ImageLoader's memory-cache path, so repeated binds of the
        // same URL can reuse a cached image.
        ImageLoader.loadImageWithMemoryCache(model.getProductPic(), ivProductImage, null);
        tvProductMoney.setText(Tool.formatPrice(model.getSalePrice(), 2));
        // Concatenating with "" turns the formatted value into a String for setText, whatever type
        // formatPrice returns.
        middleLineTextView.setText("" +Tool.formatPrice(model.getTagPrice(), 2));
    }

}
