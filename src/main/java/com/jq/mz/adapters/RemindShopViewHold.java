/*
 * Shows one followed shop as its logo and name, in a LinearLayout whose layout and child views
 * AndroidAnnotations fills in through the generated RemindShopViewHold_ subclass.
 */
package com.jq.mz.adapters;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.models.RemindSaleModel;
import com.jq.mz.utils.ImageLoader;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * The generated subclass inflates this layout and sets the ViewById fields, so instances should
 * come from RemindShopViewHold_.build for the fields to be set.
 */
@EViewGroup(R.layout.adapter_collect_shopitem)
public class RemindShopViewHold extends LinearLayout {
    /**
     * Package-private so the generated subclass can assign it after inflation.
     */
    @ViewById(R.id.ivPorduct)
    ImageView ivPorduct;
    @ViewById(R.id.tv_shopname)
    TextView tv_shopname;

    public RemindShopViewHold(Context context) {
        super(context);
    }

    public RemindShopViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads the logo, showing icon_default_mall as the fallback image, and sets the shop name; it
     * needs the injected views, so it must run after inflation.
     */
    public void bind(RemindSaleModel data) {
        ImageLoader.loadShopLogoImage(data.getShopLogo(), ivPorduct, R.drawable.icon_default_mall);
        tv_shopname.setText(data.getShopName());
    }
}
