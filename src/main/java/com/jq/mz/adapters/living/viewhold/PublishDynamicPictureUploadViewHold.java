/*
 * One tile of a picture-upload grid. Its status picks one of four looks: 0 shows the first add
 * tile, 1 shows an add-more tile with a count, 2 shows a background with a close button and may
 * start an upload, and 3 shows the picture loaded from its URL. Clicks on the visible part and the
 * close button go to the listener with the item and position. AndroidAnnotations inflates the
 * layout and fills the view fields, so bind must run after that.
 */
package com.jq.mz.adapters.living.viewhold;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.interfaces.PublishDynamicPictureAdapterClickListener;
import com.jq.mz.models.PublishDynamicPictureModel;
import com.jq.mz.utils.ImageLoader;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_publish_dynamic_picture_upload)
public class PublishDynamicPictureUploadViewHold extends LinearLayout {
    Context context;

    @ViewById(R.id.tv_num)
    TextView tvNum;

    @ViewById(R.id.picImgBg)
    ImageView picImgBg;
    @ViewById(R.id.ivClose)
    ImageView ivClose;
    @ViewById(R.id.picImg)
    ImageView picImg;
    @ViewById(R.id.rl_more_one)
    LinearLayout rlMoreOne;
    @ViewById(R.id.rl_first)
    RelativeLayout rlFirst;

    private PublishDynamicPictureAdapterClickListener listener;

    public PublishDynamicPictureUploadViewHold(Context context) {
        super(context);
        this.context = context;
    }

    public PublishDynamicPictureUploadViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void bind(PublishDynamicPictureAdapterClickListener listener, PublishDynamicPictureModel.Picture item, int position) {
        this.listener = listener;

        // Every branch sets all five views' visibility, because a reused tile may still show
        // another status's look.
        if(item.getStatus()==0){
            picImg.setVisibility(View.GONE);
            rlFirst.setVisibility(View.VISIBLE);
            picImgBg.setVisibility(GONE);
            ivClose.setVisibility(View.GONE);
            rlMoreOne.setVisibility(View.GONE);
            rlFirst.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPictureClick(item,position);
                }
            });
        } else if(1==item.getStatus()){
            picImg.setVisibility(View.GONE);
            rlFirst.setVisibility(View.GONE);
            picImgBg.setVisibility(GONE);
            ivClose.setVisibility(View.GONE);
            rlMoreOne.setVisibility(View.VISIBLE);
            // For example, has 3 and max 9 give "3/9".
            tvNum.setText((item.getHas())+"/"+item.getMax());
            rlMoreOne.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPictureClick(item,position);
                }
            });
        }else if(2==item.getStatus()){
            picImg.setVisibility(View.GONE);
            rlFirst.setVisibility(View.GONE);
            picImgBg.setVisibility(View.VISIBLE);
            ivClose.setVisibility(View.VISIBLE);
            rlMoreOne.setVisibility(View.GONE);

            // The upload starts only when a path exists and the flag is set. The flag is cleared
            // right after, even without a path, so binding the same item again does not start a
            // second upload.
            if(!TextUtils.isEmpty(item.getPath())&&item.isGotoDownLoad()){
                listener.onPictureUpload(item,position);
            }
            item.setGotoDownLoad(false);

            picImgBg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPictureClick(item,position);
                }
            });
            ivClose.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPictureDeleteClick(item,position);
                }
            });
        } else if(3==item.getStatus()){
            // Any status other than 0 to 3 changes nothing, so the tile keeps the look from its
            // previous bind.
            picImg.setVisibility(View.VISIBLE);
            rlFirst.setVisibility(View.GONE);
            picImgBg.setVisibility(GONE);
            ivClose.setVisibility(View.VISIBLE);
            rlMoreOne.setVisibility(View.GONE);
            picImg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPictureClick(item,position);
                }
            });
            ivClose.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPictureDeleteClick(item,position);
                }
            });
            // Loaded after the listeners are set, with no placeholder drawable.
            ImageLoader.loadImage(item.getUrl(),picImg);
        }

    }


}
