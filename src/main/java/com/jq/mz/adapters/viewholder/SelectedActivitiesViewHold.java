/*
 * A LinearLayout row for one featured-activity entry, filled from a SelectedActivitiesModel. Its
 * annotated view fields stay null until the subclass SelectedActivitiesViewHold_ inflates
 * adapter_selectedactivities and looks each view up, so bind may only run on an instance from
 * SelectedActivitiesViewHold_.build or one inflated from XML. bind sizes the banner image from the
 * screen width, loads the picture, fills the three texts and sends row taps to the caller's
 * listener with the bound model.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.models.SelectedActivitiesModel;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 精选活动
 */
@EViewGroup(R.layout.adapter_selectedactivities)
public class SelectedActivitiesViewHold extends LinearLayout {
    /**
     * Kept from the constructor because bind needs a Context to read the screen width and to
     * convert dp to pixels.
     */
    private Context mContext;


    public SelectedActivitiesViewHold(Context context) {
        super(context);
        mContext = context;
    }

    public SelectedActivitiesViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @ViewById(R.id.view_top)
    View viewTop;
    @ViewById(R.id.tv_time)
    TextView tvTime;
    @ViewById(R.id.tv_activities_title)
    TextView tvActivitiesTitle;
    @ViewById(R.id.img_activities)
    ImageView imgActivities;
    @ViewById(R.id.tv_activities_dec)
    TextView tvActivitiesDec;
    @ViewById(R.id.ll_selectedactivities)
    LinearLayout llSelectedactivities;
    @ViewById(R.id.ll_activities_content)
    LinearLayout llActivitiesContent;


    /**
     * Image width is the screen width minus 96dp, and height is a third of it. On a 1080-pixel
     * screen where 96dp comes to 288 pixels, the image is 792 by 264. The params are rewritten on
     * every bind, so every row gets the same size.
     */
    public void bind(final SelectedActivitiesModel model, boolean isBgShow, final SelectedActivitiesClickListener selectedActivitiesClickListener) {
        ViewGroup.LayoutParams params = imgActivities.getLayoutParams();
        params.width = Tool.getScreenWidth(mContext) - Utils.dip2px(mContext, 96);
        params.height = params.width / 3;
        imgActivities.setLayoutParams(params);
        ImageLoader.loadImage(model.getPic(), imgActivities);

        // GONE takes the top spacer out of the layout, so the row leaves no empty gap, where
        // INVISIBLE would still reserve the space.
        if (isBgShow) {
            //显示
            viewTop.setVisibility(View.VISIBLE);
        } else {
            //不显示
            viewTop.setVisibility(View.GONE);
        }

        // Null or empty texts are set to an empty string, so a row that is bound again never keeps
        // the previous model's text.
        if (!TextUtils.isEmpty(model.getMsgDate())) {
            tvTime.setText(model.getMsgDate());
        } else {
            tvTime.setText("");
        }

        if (!TextUtils.isEmpty(model.getTitle())) {
            tvActivitiesTitle.setText(model.getTitle());
        } else {
            tvActivitiesTitle.setText("");
        }

        if (!TextUtils.isEmpty(model.getContent())) {
            tvActivitiesDec.setText(model.getContent());
        } else {
            tvActivitiesDec.setText("");
        }
        // A fresh listener replaces the previous one on each bind, so a tap carries the model of
        // the latest bind. With a null listener, taps do nothing.
        llSelectedactivities.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedActivitiesClickListener != null) {
                    selectedActivitiesClickListener.onLookActivitiesDetail(model);
                }
            }
        });
    }

    /**
     * Implemented by the caller to act on a tapped row; the one method receives the model given to
     * the most recent bind.
     */
    public interface SelectedActivitiesClickListener<T> {
        void onLookActivitiesDetail(SelectedActivitiesModel model);
    }
}
