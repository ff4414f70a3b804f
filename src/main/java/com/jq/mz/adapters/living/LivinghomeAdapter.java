/*
 * Binds each LivehomeItemModel to a live-stream list card: start time, title, host nick and
 * avatar, view and like counts, a cover picture, up to two product thumbnails, and a status badge.
 * BaseQuickAdapter calls convert for every visible row on recycled views. Because of that, each
 * branch explicitly sets or clears the thumbnail images, the background and the visibility flags,
 * so state from an earlier row does not carry over.
 */
package com.jq.mz.adapters.living;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jq.mz.R;
import com.jq.mz.models.LivehomeItemModel;
import com.jq.mz.utils.ImageLoader;

/**
 * 直播栏目主页列表
 */
public class LivinghomeAdapter extends BaseQuickAdapter<LivehomeItemModel, BaseViewHolder> {




    public LivinghomeAdapter() {
        super(R.layout.live_adapter_homelist);
    }




    @Override
    protected void convert(@NonNull BaseViewHolder helper, LivehomeItemModel item) {
        Context context = helper.itemView.getContext();
        // The date and time descriptions are joined with one space and substituted into the
        // live_list_livetime string resource.
        String livetime = context.getResources().getString(R.string.live_list_livetime,
                item.getBeginDateDesc() + " " + item.getBeginTimeDesc());

        TextView tvLivetime = (TextView) helper.getView(R.id.tvLiveTime);
        tvLivetime.setText(livetime);



        helper.setText(R.id.tvDescrip, item.getLiveSceneName());
        //观看人数
        helper.setText(R.id.tvLooknum, item.getPlayCount()+"观看");

        helper.setText(R.id.tvDescrip, item.getLiveSceneName());
        helper.setText(R.id.tvLiver, item.getNick());
        //点赞数
        helper.setText(R.id.tvZan, item.getLikeCount());

        ImageView ivKeyphoto = (ImageView) helper.getView(R.id.ivLivingPic);
        ImageView tvHead = (ImageView) helper.getView(R.id.tvHead);

        ImageLoader.loadImage(item.getLiveSceneCover(), ivKeyphoto);
        // The avatar is loaded as a circle, with the default user-header drawable as fallback.
        ImageLoader.loadCircleImage(item.getPic(), tvHead, R.drawable.common_icon_user_header);


        ImageView ivProduct1 = (ImageView) helper.getView(R.id.ivProduct1);
        ImageView ivProduct2 = (ImageView) helper.getView(R.id.ivProduct2);

        // When there is at least one product picture, the first slot gets a white background and
        // the pick-product label is hidden. With none, both slots are cleared, the first slot
        // turns the eee colour and the label is shown.
        if (item.getProductPicList() != null && item.getProductPicList().size() > 0) {
            ivProduct1.setBackgroundColor(helper.itemView.getContext().getResources().getColor(R.color.white));
            helper.setGone(R.id.tvPickProduct, false);

            // With two or more pictures only the first two are shown. With exactly one, the second
            // slot is cleared so a recycled view does not keep an older thumbnail.
            if(item.getProductPicList().size() >= 2){
                ImageLoader.loadImage(item.getProductPicList().get(0), ivProduct1);
                ImageLoader.loadImage(item.getProductPicList().get(1), ivProduct2);
            }else{
                ImageLoader.loadImage(item.getProductPicList().get(0), ivProduct1);
                ivProduct2.setImageDrawable(null);
            }
        } else {
            helper.setGone(R.id.tvPickProduct, true);
            ivProduct1.setImageDrawable(null);
            ivProduct2.setImageDrawable(null);
            ivProduct1.setBackgroundColor(helper.itemView.getContext().getResources().getColor(R.color.color_eee));
        }


        // Each of the four status codes sets the badge text, its background drawable and its text
        // colour; the live-indicator image is shown only for code "3". Any other code leaves the
        // badge as it was on the recycled view.
        if ("1".equals(item.getLiveStatus())){   //播放状态 1预告,2未开播,3直播中,4精彩回放
                helper.setGone(R.id.ivLivingPict,false);

            helper.setText(R.id.tvStatu, "预告");
            helper.setBackgroundRes(R.id.rlStatu, R.drawable.shape_radio8_yellow);
            helper.setTextColor(R.id.tvStatu, helper.itemView.getContext().getResources().getColor(R.color.colorTextG4));
        } else if ("2".equals(item.getLiveStatus())) {
            helper.setGone(R.id.ivLivingPict,false);
            helper.setText(R.id.tvStatu, "未开播");
            helper.setBackgroundRes(R.id.rlStatu, R.drawable.shape_radio8_yellow);
            helper.setTextColor(R.id.tvStatu, helper.itemView.getContext().getResources().getColor(R.color.colorTextG4));
        }else if ("3".equals(item.getLiveStatus())) {
            helper.setGone(R.id.ivLivingPict,true);
            helper.setText(R.id.tvStatu, "直播中");
            helper.setBackgroundRes(R.id.rlStatu, R.drawable.shape_radio8_red);
            helper.setTextColor(R.id.tvStatu, helper.itemView.getContext().getResources().getColor(R.color.white));
        } else if ("4".equals(item.getLiveStatus())) {
            helper.setGone(R.id.ivLivingPict,false);
            helper.setText(R.id.tvStatu, "精彩回放");
            helper.setBackgroundRes(R.id.rlStatu, R.drawable.shape_radio8_black);
            helper.setTextColor(R.id.tvStatu, helper.itemView.getContext().getResources().getColor(R.color.white));
        }

    }

}
