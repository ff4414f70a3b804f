/*
 * A row view that shows one followed member as a round avatar, a nickname and a live badge. Each
 * constructor inflates the layout into the view and caches its children. bind then sets visibility
 * and content from the member data.
 */
package com.jq.mz.adapters.living.viewhold;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.adapters.living.listener.LiveHomeAttentionAdapterListener;
import com.jq.mz.network.models.responses.living.GetLiveHomeFollowPageInfoResponse;
import com.jq.mz.utils.ImageLoader;

public class LiveHomeAttentionTopHeadViewhold extends RelativeLayout {



    ImageView ivHead;
    TextView tvNick;
    TextView tvLiveStatus;
    RelativeLayout root;

    public LiveHomeAttentionTopHeadViewhold(Context context) {
        super(context);
        initView(context);
    }

    public LiveHomeAttentionTopHeadViewhold(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LiveHomeAttentionTopHeadViewhold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors call this, so the child fields are set before bind can run.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.live_adapter_home_attention_top, this);
        ivHead = findViewById(R.id.iv_head);
        tvNick = findViewById(R.id.tv_nick);
        tvLiveStatus = findViewById(R.id.tv_live_status);
        root  = findViewById(R.id.root);
    }


    public void bind(GetLiveHomeFollowPageInfoResponse.MemberInfo memberInfo,int position,LiveHomeAttentionAdapterListener listener){
        // An empty member hides all three views. The other branch must make them visible again,
        // because a reused row may have been hidden by an earlier bind.
        if(memberInfo.isEmpty()){
            tvNick.setVisibility(View.GONE);
            tvLiveStatus.setVisibility(View.GONE);
            ivHead.setVisibility(View.GONE);
        }else{
            tvNick.setVisibility(View.VISIBLE);
            ivHead.setVisibility(View.VISIBLE);
            ImageLoader.loadCircleImageView(memberInfo.getPic(), ivHead,true,getResources().getColor(R.color.colorPrimary),R.drawable.live_icon_user_header_red);

            // Concatenating with "" means a null nick shows as the text "null" rather than being
            // passed to setText as null.
            tvNick.setText(""+memberInfo.getNick());


            // Only the exact string "1" counts as live. Any other value, null included, uses
            // INVISIBLE, so the badge keeps its space in the layout.
            if("1".equals(memberInfo.getIsLive())) {
                tvLiveStatus.setVisibility(View.VISIBLE);
            }else{
                tvLiveStatus.setVisibility(View.INVISIBLE);
            }
        }




    }



}
