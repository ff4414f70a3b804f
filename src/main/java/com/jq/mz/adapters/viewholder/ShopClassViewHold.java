/*
 * Shows one product class entry as a padded text label, with a highlighted or plain look chosen by
 * the bean's isCkeck flag; the label view is looked up by the subclass after inflation.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.models.ShopProductClassBean;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_textview_shopclass)
public class ShopClassViewHold extends LinearLayout {
    @ViewById(R.id.homeTitle)
    TextView homeTitle;

    public ShopClassViewHold(Context context) {
        super(context);
    }

    public ShopClassViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Call only after homeTitle has been assigned, which happens when inflation finishes. Each
     * call resets padding, text, color and background, so a recycled view keeps nothing from the
     * previous bean.
     */
    public void bind(ShopProductClassBean classBaen) {
        homeTitle.setPadding(10, 5, 10, 5);
        homeTitle.setText(classBaen.getName());
        homeTitle.setTextColor(classBaen.isCkeck() ? getResources().getColor(R.color.colorPrimary) : getResources().getColor(R.color.color_333333));
        homeTitle.setBackgroundResource(classBaen.isCkeck() ? R.drawable.shape_radio_fffff0f0 : R.color.white);
    }
}
