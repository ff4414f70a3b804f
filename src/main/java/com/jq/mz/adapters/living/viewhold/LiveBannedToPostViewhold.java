/*
 * Shows one audience-member row for muting: avatar, nickname and a mute or unmute button. Each
 * constructor inflates the layout into this RelativeLayout and looks up the three views. bind
 * fills the name and avatar, styles and enables the button from two status values, and sends
 * button taps to the listener with the member and position.
 */
package com.jq.mz.adapters.living.viewhold;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.adapters.living.listener.LiveBannedToPostListener;
import com.jq.mz.network.models.responses.living.LiveSceneAudienceListResponse;
import com.jq.mz.utils.ImageLoader;

public class LiveBannedToPostViewhold extends RelativeLayout {
    Context context;

    ImageView ivHead;
    TextView tvName;
    TextView tvUseStatus;

    public LiveBannedToPostViewhold(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public LiveBannedToPostViewhold(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public LiveBannedToPostViewhold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    /**
     * The views are found by id only after inflation has attached them to this view.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.live_adapter_ban_to_post, this);
        tvName = (TextView)findViewById(R.id.tv_name);
        tvUseStatus = (TextView)findViewById(R.id.tv_use_status);
        ivHead = (ImageView)findViewById(R.id.iv_head);
    }

    public void bind(final LiveSceneAudienceListResponse.MemberInfo model, final int position, final String status, final LiveBannedToPostListener listener) {
        if (!TextUtils.isEmpty(model.getNick())) {
            tvName.setText(model.getNick());
        } else {
            tvName.setText("");
        }
        // Loads the avatar as a circle, with a default header drawable as the fallback image.
        ImageLoader.loadCircleImage(model.getPic(), ivHead, R.drawable.common_icon_user_header);
        // A status argument of "1" overrides the member's own state: the button shows the first
        // label, is disabled and uses the grey background, so taps are not delivered. With any
        // other value the button is enabled, and the member's status chooses between the unmute
        // label with the grey background ("1") and the mute label with the other background.
        if ("1".equals(status)) {
            tvUseStatus.setText("禁言");
            tvUseStatus.setEnabled(false);
            tvUseStatus.setBackgroundResource(R.drawable.live_shape_bg_oval_cccccc_radio_13);
        } else {
            tvUseStatus.setEnabled(true);
            if ("1".equals(model.getStatus())) {
                tvUseStatus.setText("解禁");
                tvUseStatus.setBackgroundResource(R.drawable.live_shape_bg_oval_cccccc_radio_13);
            } else {
                tvUseStatus.setText("禁言");
                tvUseStatus.setBackgroundResource(R.drawable.live_shape_bg_oval_ffe3030_radio_13);
            }
        }
        // Set on every bind so a recycled row reports its current member and position; the
        // listener must not be null.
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
     * Replaces only the field reference; the button already in the layout is not changed.
     */
    public void setTvUseStatus(TextView tvUseStatus) {
        this.tvUseStatus = tvUseStatus;
    }
}
