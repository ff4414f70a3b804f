/*
 * Renders one entry of the shopping mall category menu. bind takes a ShoppingMallModel, shortens
 * its category name for display and switches between a selected and an unselected style. The view
 * fields are filled by the generated ShoppingMallMenuViewHold_ subclass after inflation, so bind
 * only works on an instance created through that subclass.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.models.ShoppingMallModel;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_shoppingmall_menu)
public class ShoppingMallMenuViewHold extends LinearLayout {

    @ViewById(R.id.txtMenuItem)
    TextView txtMenuItem;             //商城主菜单

    @ViewById(R.id.view17)
    View viewReaLine;                 //菜单选中时指示线

    @ViewById(R.id.relaItem)
    RelativeLayout relaItem;

    public ShoppingMallMenuViewHold(Context context) {
        super(context);
    }

    public ShoppingMallMenuViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /*
     * 设置菜单项数据
     */
    public void bind(ShoppingMallModel aModel) {
        // Names longer than four characters are cut to their first four plus "...", so a
        // six-character name shows four characters and three dots; a name of exactly four
        // characters is left whole.
        String aCategoryName = aModel.getCategoryName();
        if (aCategoryName.length() > 4) {
            aCategoryName = aCategoryName.substring(0, 4) + "...";
        }
        txtMenuItem.setText(aCategoryName);

        // Both branches set background, text size, weight, color and indicator, so rebinding with
        // a different model fully replaces the previous look.
        if (aModel.isSelect()) {
            relaItem.setBackgroundColor(getResources().getColor(R.color.white));
            txtMenuItem.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            TextPaint textPaint = txtMenuItem.getPaint();
            textPaint.setFakeBoldText(true);
            txtMenuItem.setTextColor(getResources().getColor(R.color.color_333333));
            viewReaLine.setVisibility(VISIBLE);
        } else {
            txtMenuItem.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            TextPaint textPaint = txtMenuItem.getPaint();
            textPaint.setFakeBoldText(false);

            txtMenuItem.setTextColor(getResources().getColor(R.color.color_666666));
            // INVISIBLE rather than GONE keeps the indicator's space, so selected and unselected
            // items keep the same layout.
            viewReaLine.setVisibility(INVISIBLE);
            relaItem.setBackgroundColor(getResources().getColor(R.color.windowbackcolor));
        }
    }

}
