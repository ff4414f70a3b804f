/*
 * Title row view whose root layout is widened to the full screen width once its views are bound;
 * nothing else is set and no data is bound here.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.utils.Tool;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_new_brand_title_layout)
public class NewBrandTitleViewHold extends LinearLayout {
    @ViewById(R.id.mRoot)
    LinearLayout mRoot;

    private Context mContext;

    @AfterViews
    void afterView() {
        ViewGroup.LayoutParams layoutParams = mRoot.getLayoutParams();
        layoutParams.width = Tool.getScreenWidth(mContext);
        mRoot.setLayoutParams(layoutParams);
    }

    public NewBrandTitleViewHold(Context context) {
        super(context);
        this.mContext = context;
    }

    public NewBrandTitleViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }
}
