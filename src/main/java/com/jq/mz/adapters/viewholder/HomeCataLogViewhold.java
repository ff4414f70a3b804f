/*
 * Row view for the home category list that shows a category's name in a single TextView injected
 * by AndroidAnnotations.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.network.models.responses.MainCategoryId;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_homecatalog)
public class HomeCataLogViewhold extends LinearLayout {

    @ViewById(R.id.txtCatalog)
    TextView txtCatalog;

    public HomeCataLogViewhold(Context context) {
        super(context);
    }

    public HomeCataLogViewhold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Writes only the category name. txtCatalog must already be assigned by inflating through the
     * build factory or from XML; otherwise this throws a NullPointerException.
     */
    public void bind(MainCategoryId mainCategoryId, int position) {
        txtCatalog.setText(mainCategoryId.getName());
    }
}
