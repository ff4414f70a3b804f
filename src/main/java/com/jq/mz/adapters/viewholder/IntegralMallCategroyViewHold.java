/*
 * A category tab cell. bind writes the category name into one of two text views and clears the
 * other. It then colours the FrameLayout behind them according to two flags: whether position
 * equals lastedPostion, and whether isBottom is set. IntegralMallCategroyViewHold_ assigns the
 * three views first.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.network.models.responses.IntegralMallProductTypeModel;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_integralmall_categroy)
public class IntegralMallCategroyViewHold extends LinearLayout {

    @ViewById(R.id.tv_all)
    TextView tvAll;
    @ViewById(R.id.tv_centent)
    TextView tvCentent;
    @ViewById(R.id.fl)
    FrameLayout fl;

    public IntegralMallCategroyViewHold(Context context) {
        super(context);
    }


    public IntegralMallCategroyViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(IntegralMallProductTypeModel categoryModel, int position, int lastedPostion, boolean isBottom) {
        // TextUtils.isEmpty is true for a null or empty id, so such an entry shows its name in
        // tvAll. Clearing the other view matters because a reused cell would otherwise keep its
        // earlier text.
        if (TextUtils.isEmpty(categoryModel.getProductTypeId())) {
            //全部
            tvAll.setText(categoryModel.getName());
            tvCentent.setText("");
        } else {
            tvCentent.setText(categoryModel.getName());
            tvAll.setText("");
        }
        // There are four cases. The matching position gets the ff7200 drawable or the FF8B19
        // colour. Any other position gets the ff9e3f drawable or the FF9E3F colour. isBottom picks
        // the bottom-corner drawable over the flat colour.
        if (lastedPostion == position) {
            if (isBottom) {
                fl.setBackgroundResource(R.drawable.shape_corners_bottom_8dp_solid_ff7200);
            } else {
                fl.setBackgroundColor(getResources().getColor(R.color.color_FF8B19));
            }

        } else {
            if (isBottom) {
                fl.setBackgroundResource(R.drawable.shape_corners_bottom_8dp_solid_ff9e3f);
            } else {
                fl.setBackgroundColor(getResources().getColor(R.color.color_FF9E3F));

            }
        }
    }
}
