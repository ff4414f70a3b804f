/*
 * Title row for a NewStarTitleModel: bind writes the title and subtitle and shows or hides a
 * divider line.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.models.NewStarTitleModel;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_new_star_title_item)
public class NewStarTitleItemViewHold extends LinearLayout {

    @ViewById(R.id.tv_title_name)
    TextView tvTitleName;
    @ViewById(R.id.tv_subtitle_name)
    TextView tvSubTitleName;
    @ViewById(R.id.line)
    View line;

    public NewStarTitleItemViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewStarTitleItemViewHold(Context context) {
        super(context);
    }

    public void bind(NewStarTitleModel object, int index) {
        // An empty or null title falls back to a fixed default text instead of leaving the view
        // blank.
        if (TextUtils.isEmpty(object.getTitleName())) {
            tvTitleName.setText("日常任务");
        } else {
            tvTitleName.setText(object.getTitleName());
        }

        // The subtitle is set as given, with no fallback.
        tvSubTitleName.setText(object.getSubtitleName());

        // GONE, not INVISIBLE, so a hidden line takes no space in the row.
        if (object.isShowLine()) {
            line.setVisibility(VISIBLE);
        } else {
            line.setVisibility(GONE);
        }
    }
}
