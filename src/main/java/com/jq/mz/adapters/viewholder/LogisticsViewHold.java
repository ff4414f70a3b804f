/*
 * Shows one tracking entry of a logistics timeline. bind() fills the station and time texts and
 * styles the row by its position: index 0 gets a red dot and hides topText, and every other index
 * gets a grey circle and shows topText.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.models.TactInfoModel;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 物流信息
 */
@EViewGroup(R.layout.adapter_logistics)
public class LogisticsViewHold extends LinearLayout {

    @ViewById(R.id.textView144)
    TextView textView144;
    @ViewById(R.id.textView145)
    TextView textView145;
    @ViewById(R.id.imageView37)
    ImageView imageView37;
    @ViewById(R.id.topText)
    TextView topText;


    public LogisticsViewHold(Context context) {
        super(context);
    }

    public LogisticsViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(TactInfoModel model, int index) {
        // The station text is parsed as HTML, so markup in it is rendered rather than shown
        // literally.
        textView144.setText(Html.fromHtml(model.getAcceptStation()));
        textView145.setText(model.getAcceptTime());
        if (index == 0) {
            imageView37.setImageResource(R.drawable.ic_red_dot);
            topText.setVisibility(View.GONE);
        } else {
            imageView37.setImageResource(R.drawable.shape_cicle_grey_dddddd);
            topText.setVisibility(View.VISIBLE);
        }
    }
}
