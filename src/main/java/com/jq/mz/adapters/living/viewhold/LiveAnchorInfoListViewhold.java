/*
 * Shows one anchor-info list row: a name, three description lines and an enable or disable button.
 * Each constructor inflates the row layout into this RelativeLayout and looks up the five text
 * views, so the row can be bound as soon as it is constructed. bind fills the texts, chooses the
 * button's style from the model's status, and sends taps on the button to the listener together
 * with the model and its position.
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

public class LiveAnchorInfoListViewhold extends RelativeLayout {
    /**
     * Context from the constructor, kept on the instance.
     */
    Context context;

    TextView tvName;
    TextView tvDescription1;
    TextView tvDescription2;
    TextView tvDescription3;
    TextView tvUseStatus;

    public LiveAnchorInfoListViewhold(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public LiveAnchorInfoListViewhold(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public LiveAnchorInfoListViewhold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    /**
     * Attaches the layout's children to this view and then finds them by id. The lookups must come
     * after inflation, or they return null.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.live_adapter_anchor_info, this);
        tvName = (TextView)findViewById(R.id.tv_name);
        tvDescription1 = (TextView)findViewById(R.id.tv_description1);
        tvDescription2 = (TextView)findViewById(R.id.tv_description2);
        tvDescription3 = (TextView)findViewById(R.id.tv_description3);
        tvUseStatus = (TextView)findViewById(R.id.tv_use_status);
    }

    public void bind(final GetLiveAnchorOrCardingResponse model, final int position, final LiveAnchorInfoAdapterListener listener) {
        // Each text falls back to an empty string, so a recycled row never keeps the previous
        // item's text.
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
        if (!TextUtils.isEmpty(model.getDescription2())) {
            tvDescription2.setText(model.getDescription2());
        } else {
            tvDescription2.setText("");
        }
        if (!TextUtils.isEmpty(model.getDescription3())) {
            tvDescription3.setText(model.getDescription3());
        } else {
            tvDescription3.setText("");
        }
        // Status "1" picks the first label with grey text and grey-outlined background; any other
        // value, including null, picks the second label with primary-colour text.
        if ("1".equals(model.getStatus())) {
            tvUseStatus.setText("取消启用");
            tvUseStatus.setTextColor(getResources().getColor(R.color.color_666666));
            tvUseStatus.setBackgroundResource(R.drawable.live_shape_bg_strock_solidwhite_radio_13_999999);
        } else {
            tvUseStatus.setText("启用");
            tvUseStatus.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvUseStatus.setBackgroundResource(R.drawable.live_shape_bg_strock_solidwhite_radio_13);
        }
        // The handler is replaced on each bind and captures this item's model and position; a null
        // listener makes the tap throw.
        tvUseStatus.setOnClickListener(new OnClickListener() {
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
     * Replaces only the field; the view already in the layout is not changed.
     */
    public void setTvUseStatus(TextView tvUseStatus) {
        this.tvUseStatus = tvUseStatus;
    }
}
