/*
 * Inflates the live_setting_item layout into this RelativeLayout and keeps its icon and label
 * views, so a caller can fill both with one bindView call.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.jq.mz.R;

public class LiveViewSettingItem extends RelativeLayout  {


    private ImageView iv_top;
    private TextView tv_item;

    public LiveViewSettingItem(Context context) {
        super(context);
        initView(context);
    }

    public LiveViewSettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LiveViewSettingItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor runs this, so both child views are found before bindView can be called.
     * Passing this as the root attaches the layout's children directly to this view.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.live_setting_item, this);
        iv_top = findViewById(R.id.iv_top);
        tv_item = findViewById(R.id.tv_item);

    }

    public void bindView(String title, @DrawableRes int id) {
        tv_item.setText(title);
        iv_top.setImageResource(id);
    }


}
