/*
 * Declares the menu entry for AndroidAnnotations: @EViewGroup names the layout, and the generated
 * ItemMineIcTeIcViewHold_ subclass fills the @ViewById fields. A view made with this constructor
 * alone has null views, so bind needs an instance from ItemMineIcTeIcViewHold_.build.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.models.MineFragmentItemModel;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * One entry of the "mine" menu grid: the model's icon (its id) above its name.
 */
@EViewGroup(R.layout.view_item_mine_icteic)
public class ItemMineIcTeIcViewHold extends LinearLayout {
    @ViewById
    ImageView ivIcon;
    @ViewById
    TextView txtText;

    public ItemMineIcTeIcViewHold(Context context) {
        super(context);
    }

    public void bind(MineFragmentItemModel model, int position) {
        // model.getId() is used as a drawable resource id.
        ivIcon.setImageResource(model.getId());
        txtText.setText(model.getNameStringId());
    }

    public void setOnclickItemListener(OnClickListener listener) {
        setOnClickListener(listener);
    }
}
