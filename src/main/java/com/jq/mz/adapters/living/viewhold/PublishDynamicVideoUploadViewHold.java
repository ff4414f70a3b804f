/*
 * Shows one video slot in a publish list and switches its look by the item's status code. Status 0
 * shows an empty area to pick a video, 1 shows upload progress with a close button, and 2 shows
 * the finished video with a thumbnail, duration and cover picker. bind is called once per item and
 * position. It wires click handlers that report that same item and position back to the listener.
 * The annotated fields are only filled once the layout has been inflated, so bind must not run
 * before that.
 */
package com.jq.mz.adapters.living.viewhold;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.jq.mz.R;
import com.jq.mz.interfaces.PublishDynamicPictureAdapterClickListener;
import com.jq.mz.models.PublishDynamicPictureModel;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.widget.LoadingProgressImageView;

import java.io.File;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_publish_dynamic_video_upload)
public class PublishDynamicVideoUploadViewHold extends LinearLayout {
    @ViewById(R.id.rl_first)
    RelativeLayout rlFirst;
    @ViewById(R.id.rl_success)
    RelativeLayout rlSuccess;
    @ViewById(R.id.ivClose)
    ImageView ivClose;
    @ViewById(R.id.picImg)
    ImageView picImg;
    @ViewById(R.id.customView)
    LoadingProgressImageView loaddingView;
    @ViewById(R.id.tv_select_cover)
    TextView tvSelectCover;
    @ViewById(R.id.tv_time)
    TextView tvTime;
    /**
     * Overwritten on every bind. The click handlers capture the bind parameter of the same name,
     * not this field.
     */
    private PublishDynamicPictureAdapterClickListener listener;
    /**
     * Kept for the Glide request that loads a local video thumbnail in the success state.
     */
    Context context;
    public PublishDynamicVideoUploadViewHold(Context context) {
        super(context);
        this.context=context;
    }

    public PublishDynamicVideoUploadViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    public void bind(PublishDynamicPictureAdapterClickListener listener, PublishDynamicPictureModel.Video item, int position){
        this.listener=listener;
        // Statuses other than 0, 1 and 2 match no branch. The views then keep whatever visibility
        // and handlers an earlier bind left on this recycled view.
        if (0==item.getStatus()) {//初始化状态

            rlSuccess.setVisibility(View.GONE);
            rlFirst.setVisibility(View.VISIBLE);
            loaddingView.setVisibility(View.GONE);
            ivClose.setVisibility(View.GONE);
            rlFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onVedioClick(item,position);
                }
            });
        }
        else if (1==item.getStatus()) {//上传中的状态
            rlSuccess.setVisibility(View.GONE);
            rlFirst.setVisibility(View.GONE);
            loaddingView.setVisibility(View.VISIBLE);
            ivClose.setVisibility(View.VISIBLE);
            // The stored progress is pushed on each bind, so the bar only moves when the list
            // rebinds this position.
            loaddingView.setProgress(item.getPogress());
            // The upload starts only when a path is set and the item's flag is on. The flag is
            // then cleared even if no upload started, so rebinding the same item during a refresh
            // does not start a second upload.
            if(!TextUtils.isEmpty(item.getPath())&&item.isGotoDownLoad()){
                listener.onVedioUpload(item,position);
            }
            item.setGotoDownLoad(false);
            // In the uploading state, tapping the progress view reports a plain video click, just
            // as the picker area does in state 0.
            loaddingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onVedioClick(item,position);
                }
            });
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onVedioDeleteClick(item,position);
                }
            });
        }else if (2==item.getStatus()) {//上传成功后的状态
            rlSuccess.setVisibility(View.VISIBLE);
            rlFirst.setVisibility(View.GONE);
            loaddingView.setVisibility(View.GONE);
            ivClose.setVisibility(View.VISIBLE);
            tvSelectCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onVedioSelectCoverClick(item,position);
                }
            });
            // A value of -1 means the duration is unknown and the label is cleared. Any other
            // value is converted by Utils.secondToDate with the pattern "mm.ss".
            if (item.getTime() != -1) {
                String times = Utils.secondToDate(item.getTime(), "mm.ss");
                tvTime.setText(times + "");
            } else {
                tvTime.setText("");
            }
            // A cover URL takes priority. Without one, Glide loads a frame from the local file at
            // the item's path. A null path here makes new File throw a NullPointerException.
            if (!TextUtils.isEmpty(item.getVideoCover())) {
                ImageLoader.loadImage(item.getVideoCover(), picImg);
            } else {
                Glide
                        .with(context)
                        .load(Uri.fromFile(new File(item.getPath())))
                        .into(picImg);
            }
            picImg
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onVedioClick(item,position);
                        }
                    });
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onVedioDeleteClick(item,position);
                }
            });
        }
    }


}
