/*
 * Shows one search-history row, made of a text line and an icon, filled by bind from a history
 * model. The one entry whose name equals the clear-history label is drawn as a centred line with
 * no icon.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.models.SearchHistoryIOModel;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_shoppingmall_search_history)
public class ShoppingMallHistoryViewhold extends LinearLayout {

    @ViewById(R.id.txtSearchContent)
    TextView txtSearchContent;

    @ViewById(R.id.imageView54)
    ImageView imageView54;


    public ShoppingMallHistoryViewhold(Context context) {
        super(context);
    }

    public ShoppingMallHistoryViewhold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    //初始化数据
    public void bind(SearchHistoryIOModel model) {
        txtSearchContent.setText(model.getSearchName());
        // Both branches set visibility and gravity, so a reused row that last showed the clear
        // entry is reset when it shows a normal one.
        if ("清空搜索记录".equals(model.getSearchName())) {
            imageView54.setVisibility(GONE);
            txtSearchContent.setGravity(Gravity.CENTER);
        } else {
            imageView54.setVisibility(VISIBLE);
            txtSearchContent.setGravity(Gravity.LEFT);
        }

    }
}
