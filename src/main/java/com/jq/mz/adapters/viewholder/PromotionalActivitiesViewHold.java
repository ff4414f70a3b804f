/*
 * Shows one promotional activity. bind stores the activity and listener, toggles the
 * preferential-type row and writes a formatted end time. Clicks on tv_detail or iv_goto run
 * seeDetail, which hands the stored activity back to the listener. The views and click wiring are
 * supplied after inflation by PromotionalActivitiesViewHold_.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.interfaces.PreferentialDialogClickListener;
import com.jq.mz.models.PreferentialDialogModel;
import com.jq.mz.utils.Utils;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 促销活动
 */
@EViewGroup(R.layout.adapter_promotional_activities)
public class PromotionalActivitiesViewHold extends LinearLayout {

    @ViewById(R.id.tv_title)
    TextView tv_title;
    @ViewById(R.id.tv_activity_time)
    TextView tvActivityTime;

    @ViewById(R.id.tv_detail)
    TextView tvDetail;

    /**
     * Set by bind and null until then; seeDetail ignores clicks while it is null.
     */
    PreferentialDialogClickListener preferentialDialogClickListener;
    @ViewById(R.id.tv_count_type)
    TextView tvCountType;
    @ViewById(R.id.tv_count_type_info)
    TextView tvCountTypeInfo;
    @ViewById(R.id.ll_count)
    LinearLayout llCount;
    @ViewById(R.id.tv_activity_time_info)
    TextView tvActivityTimeInfo;
    /**
     * The activity from the latest bind, passed to the listener on a detail click.
     */
    PreferentialDialogModel.ActivityBean object;
    @ViewById(R.id.iv_goto)
    ImageView ivGoto;


    public PromotionalActivitiesViewHold(Context context) {
        super(context);
    }

    public PromotionalActivitiesViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stores the activity and the listener for detail clicks. A null listener makes those clicks
     * do nothing.
     */
    public void bind(PreferentialDialogModel.ActivityBean model,
                     PreferentialDialogClickListener preferentialDialogClickListener) {
        this.object = model;
        this.preferentialDialogClickListener = preferentialDialogClickListener;

        // A showFlag of "2" hides the whole count row; any other value, including null, shows it
        // with fresh text.
        if ("2".equals(model.getShowFlag())) {
            llCount.setVisibility(GONE);
        } else {
            // Concatenating with "" turns a null description or info into the text "null".
            tvCountType.setText("" + model.getPreferentialTypeDesc());
            tvCountTypeInfo.setText("" + model.getPreferentialInfo());
            llCount.setVisibility(VISIBLE);

        }
        StringBuffer stringBuffer = new StringBuffer();
        // The end time goes through Long.valueOf before Utils.formatData, using a pattern that
        // starts with a space, and " 结束" is appended after the formatted time.
        stringBuffer.append(Utils.formatData(" yyyy-MM-dd HH:mm", Long.valueOf(model.getActivityEndTime())))
                .append(" 结束");
        tvActivityTimeInfo.setText(stringBuffer.toString());
    }

    @Click({R.id.tv_detail, R.id.iv_goto})
    public void seeDetail() {
        if (preferentialDialogClickListener != null) {
            preferentialDialogClickListener.seeDetail(object);

        }
    }
}
