/*
 * Shows one product parameter as a name and value pair, taken from the model's title and content.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.models.ProductParamListModel;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.viewhold_productpara)
public class ProductParaViewHold extends LinearLayout {
    public ProductParaViewHold(Context context) {
        super(context);
    }

    public ProductParaViewHold(Context context, AttributeSet set) {
        super(context, set);
    }

    @ViewById(R.id.tv_name)
    TextView tv_name;
    @ViewById(R.id.tv_value)
    TextView tv_value;





    /**
     * Needs a non-null model and the views bound by the subclass first; a null title or content
     * shows as empty text.
     */
    public void bind(ProductParamListModel model){
        tv_name.setText(model.getTitle());
        tv_value.setText(model.getContent());
    }
}
