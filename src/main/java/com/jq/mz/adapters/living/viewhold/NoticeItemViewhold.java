/*
 * A row showing one notice: a round avatar, the live scene name, and a line with its begin date
 * and follower count. Each constructor inflates the layout and caches the children, and bind
 * writes the notice data into them.
 */
package com.jq.mz.adapters.living.viewhold;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.network.models.responses.living.LiveChildPageResponse;
import com.jq.mz.utils.ImageLoader;

public class NoticeItemViewhold extends RelativeLayout {

    private ImageView tvAvar;
    private TextView tv_title;
    private TextView tvTimefans;

    public NoticeItemViewhold(Context context) {
        super(context);
        initView(context);
    }

    public NoticeItemViewhold(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NoticeItemViewhold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.live_adapter_noticeitem, this);
        tvAvar = findViewById(R.id.tvAvar);
        tv_title = findViewById(R.id.tv_title);
        tvTimefans = findViewById(R.id.tvTimefans);
    }


    public void bind(LiveChildPageResponse.NoticeViewListBean noticeViewListBean ) {

        // Falls back to the default user header drawable for the avatar.
        ImageLoader.loadCircleImage(noticeViewListBean.getPic(),tvAvar,R.drawable.common_icon_user_header);
        tv_title.setText(noticeViewListBean.getLiveSceneName());
        // For example, begin date text D and attention count 12 give "D | 12粉丝". A null value
        // would show as "null".
        tvTimefans.setText(noticeViewListBean.getLiveSceneBeginDate()+" | "+noticeViewListBean.getAttentionCount()+"粉丝");
    }


}
