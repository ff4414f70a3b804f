/*
 * Shows one hot search word: the generated ShoppingmallSearchViewHold_ subclass inflates the
 * layout and fills tvHotSearch, and bind copies the word's search name into it.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.models.HotSearchWordModel;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.textview_shoppingmallsearch)
public class ShoppingmallSearchViewHold extends LinearLayout {

    @ViewById(R.id.tvHotSearch)
    TextView tvHotSearch;

    public ShoppingmallSearchViewHold(Context context) {
        super(context);
    }

    public ShoppingmallSearchViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Needs the view inflated first; before that tvHotSearch is null.
     */
    public void bind(HotSearchWordModel item) {
        tvHotSearch.setText(item.getSearchName());
    }
}
