/*
 * Shows one story entry made of optional text and an optional image. bind() stretches the row to
 * the screen width and shows or hides the text and the image according to whether each string is
 * empty. It wires an image click to the MechatStoryAdapterClickListener only when the entry
 * carries a picUrl.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.interfaces.MechatStoryAdapterClickListener;
import com.jq.mz.models.MechatStoryMode;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 美妆--美丽故事
 */
@EViewGroup(R.layout.adapter_mechat_story_item)
public class MechatStoryItemViewHold extends LinearLayout {

    @ViewById(R.id.ll_mechat_story)
    LinearLayout llStory;

    @ViewById(R.id.tv_content)
    TextView tvContent;

    @ViewById(R.id.iv_content)
    ImageView ivContent;


    private Context mContext;

    public MechatStoryItemViewHold(Context context) {
        super(context);
        mContext = context;
    }

    public MechatStoryItemViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }


    public void bind(final MechatStoryMode mechatStoryMode, final MechatStoryAdapterClickListener adapterClickListener) {
        // The cast assumes llStory sits in a LinearLayout. A parent with other layout params would
        // throw ClassCastException.
        LinearLayout.LayoutParams params = (LayoutParams) llStory.getLayoutParams();
        params.width = Tool.getScreenWidth(mContext);
        llStory.setLayoutParams(params);

        if (!TextUtils.isEmpty(mechatStoryMode.getContent())) {
            tvContent.setText(mechatStoryMode.getContent());
            tvContent.setVisibility(View.VISIBLE);
        } else {
            // The text is cleared as well as hidden, so no earlier content lingers in the view.
            tvContent.setText("");
            tvContent.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mechatStoryMode.getPic())) {
            ImageLoader.loadImage(mechatStoryMode.getPic(), ivContent);
            ivContent.setVisibility(View.VISIBLE);
        } else {
            ivContent.setVisibility(View.GONE);
        }

        // The click depends on getPicUrl(), not getPic(). An entry with a URL but no picture
        // therefore has a listener on a hidden image.
        if (!TextUtils.isEmpty(mechatStoryMode.getPicUrl())) {
            ivContent.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (adapterClickListener != null) {
                        adapterClickListener.setOnImageClickListener(mechatStoryMode.getPicUrl());
                    }
                }
            });
        } else {
            // Clearing the listener removes one set by an earlier bind() of this view.
            ivContent.setOnClickListener(null);
        }
    }
}
