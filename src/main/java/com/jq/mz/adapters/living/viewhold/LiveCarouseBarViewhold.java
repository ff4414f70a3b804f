/*
 * Compound row view for a carousel entry: bind fills a name and a description and styles a status
 * button by whether the entry's status is "1". Clicking the button hands the bound model and its
 * position to LiveAnchorInfoAdapterListener.onUseClick, which does the actual enable or disable
 * work.
 */
package com.jq.mz.adapters.living.viewhold;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.adapters.living.listener.LiveAnchorInfoAdapterListener;
import com.jq.mz.network.models.responses.living.GetLiveAnchorOrCardingResponse;

/**
 * Des: 轮播内容
 */
public class LiveCarouseBarViewhold extends RelativeLayout {

    Context context;
    TextView tvName, tvDescription1, tvUseStatus;

    public LiveCarouseBarViewhold(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public LiveCarouseBarViewhold(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public LiveCarouseBarViewhold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        // Root this attaches the inflated children to this view, so findViewById on it finds them.
        LayoutInflater.from(context).inflate(R.layout.live_adapter_carouse_bar, this);
        tvName = findViewById(R.id.tv_name);
        tvDescription1 = findViewById(R.id.tv_description1);
        tvUseStatus = findViewById(R.id.tv_use_status);
    }

    public void bind(GetLiveAnchorOrCardingResponse model, int position, LiveAnchorInfoAdapterListener listener) {
        // Empty or null text is replaced by an empty string, so a view bound again does not keep
        // text from an earlier model.
        if (!TextUtils.isEmpty(model.getName())) {
            tvName.setText(model.getName());
        } else {
            tvName.setText("");
        }
        if (!TextUtils.isEmpty(model.getDescription1())) {
            tvDescription1.setText(model.getDescription1());
        } else {
            tvDescription1.setText("");
        }
        // Comparing on the literal avoids a null pointer on a missing status; null or any value
        // other than "1" shows the 启用 style.
        if ("1".equals(model.getStatus())) {
            //使用中
            tvUseStatus.setText("取消启用");
            tvUseStatus.setTextColor(getResources().getColor(R.color.color_666666));
            tvUseStatus.setBackgroundResource(R.drawable.live_shape_bg_strock_solidwhite_radio_13_999999);

        } else {
            tvUseStatus.setText("启用");
            tvUseStatus.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvUseStatus.setBackgroundResource(R.drawable.live_shape_bg_strock_solidwhite_radio_13);
        }
        // A new listener replaces the old one on every bind, so a click reports the model and
        // position from the latest bind.
        tvUseStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onUseClick(model, position);
            }
        });
    }

    public TextView getTvUseStatus() {
        return tvUseStatus;
    }

    /**
     * Only swaps the stored reference; bind then styles and wires whatever view was set here.
     */
    public void setTvUseStatus(TextView tvUseStatus) {
        this.tvUseStatus = tvUseStatus;
    }
}
