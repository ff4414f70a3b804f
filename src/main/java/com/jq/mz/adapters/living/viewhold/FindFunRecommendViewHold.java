/*
 * Renders one card of a feed of released dynamics, sized to half the screen width: the text, the
 * cover image, the author's avatar and nickname, and a like count with a red or grey like icon.
 * The two bind overloads do the same rendering. They differ only in whether a
 * FindFunRecommendAdapterClickListener or a PersonalHomepageAdapterClickListener receives the head
 * and like taps. Each bind first sets the root layout's width, then fills the views and replaces
 * the click handlers. The views come from the FindFunRecommendViewHold_ subclass, so bind needs
 * that layout inflated first.
 */
package com.jq.mz.adapters.living.viewhold;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.interfaces.FindFunRecommendAdapterClickListener;
import com.jq.mz.interfaces.PersonalHomepageAdapterClickListener;
import com.jq.mz.network.models.responses.living.GetReleaseDynamicListItemResponse;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_find_fun_recommend)
public class FindFunRecommendViewHold extends LinearLayout {
   @ViewById(R.id.tvContent)
   TextView tvContent;
   @ViewById(R.id.iv_pic)
    ImageView ivPic;//封面
    @ViewById(R.id.iv_like)
   ImageView ivLike;//是否点赞
   @ViewById(R.id.iv_head)
   ImageView ivHead;
    @ViewById(R.id.tv_nick)
    TextView tvNick;
    @ViewById(R.id.tv_like_num)
    TextView tvLikeNum;
     @ViewById(R.id.ll_root)
    LinearLayout llRool;
    /**
     * Set only by the first bind; the click handlers use the bind parameter, not this field.
     */
    private FindFunRecommendAdapterClickListener listener;
    /**
     * Set only by the second bind overload; it is likewise not read by the handlers.
     */
    private PersonalHomepageAdapterClickListener personalHomepageAdapterClickListener;
    /**
     * Kept from the constructor for the screen-width and dip conversions in bind.
     */
    Context context;
    public FindFunRecommendViewHold(Context context) {
        super(context);
        this.context=context;
    }

    public FindFunRecommendViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    public void bind(final FindFunRecommendAdapterClickListener listener, GetReleaseDynamicListItemResponse item, final int position) {
        ViewGroup.LayoutParams layoutParams = llRool.getLayoutParams();
        // Screen width minus 15dp, halved with integer division. On a 1080 px screen where 15dp
        // converts to 45 px, the width is (1080 - 45) / 2 = 517 px.
        layoutParams.width = (Tool.getScreenWidth(context)-Utils.dip2px(context,15.0F))/2;
        llRool.setLayoutParams(layoutParams);
        this.listener=listener;
        if (!TextUtils.isEmpty(item.getContent())){
            tvContent.setText(item.getContent());
        }else {
            tvContent.setText("");
        }
        // The like count is a string shown as is; null or empty clears the text.
        if (!TextUtils.isEmpty(item.getLikeCount())){
            tvLikeNum.setText(item.getLikeCount());
        }else {
            tvLikeNum.setText("");
        }
        // Only the exact string "1" counts as liked; any other value, null included, gets the grey
        // icon and the grey count.
        if ("1".equals(item.getLikeStatus())){
            tvLikeNum.setTextColor(getResources().getColor(R.color.color_FFE33030));
            ivLike.setImageResource(R.drawable.icon_like_red);
        }else {
            tvLikeNum.setTextColor(getResources().getColor(R.color.color_999999));
            ivLike.setImageResource(R.drawable.icon_like_grey);
        }

        if (!TextUtils.isEmpty(item.getMemberNick())){
            tvNick.setText(item.getMemberNick());
        }else {
            tvNick.setText("");
        }
        // The avatar is loaded as a circle with icon_default as placeholder, and the cover is
        // loaded with defaultmage.
        ImageLoader.loadCircleImage(item.getMemberPic(), ivHead, R.drawable.icon_default);
        ImageLoader.loadImage(item.getReleasePic(), ivPic, R.drawable.defaultmage);
        // Handlers are replaced on every bind, so a recycled card reports the item and position it
        // now shows.
        ivHead.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onHeadClick(item,position);
            }
        });
        ivLike.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLikeClick(item,position);
            }
        });

        // The count text is a second tap target that raises the same onLikeClick as the icon.
        tvLikeNum.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLikeClick(item,position);
            }
        });

    }

    /**
     * Same rendering as the other bind, but head and like taps go to a
     * PersonalHomepageAdapterClickListener. Keep the two bodies in step when changing either one.
     */
    public void bind(final PersonalHomepageAdapterClickListener listener, GetReleaseDynamicListItemResponse item, final int position){
        this.personalHomepageAdapterClickListener=listener;
        ViewGroup.LayoutParams layoutParams = llRool.getLayoutParams();
        // Same half-width formula as the other overload, so cards from both lists get the same
        // size.
        layoutParams.width = (Tool.getScreenWidth(context)-Utils.dip2px(context,15.0F))/2;
        llRool.setLayoutParams(layoutParams);
        if (!TextUtils.isEmpty(item.getContent())){
            tvContent.setText(item.getContent());
        }else {
            tvContent.setText("");
        }
        if (!TextUtils.isEmpty(item.getLikeCount())){
            tvLikeNum.setText(item.getLikeCount());
        }else {
            tvLikeNum.setText("");
        }
        if ("1".equals(item.getLikeStatus())){
            tvLikeNum.setTextColor(getResources().getColor(R.color.color_FFE33030));
            ivLike.setImageResource(R.drawable.icon_like_red);
        }else {
            tvLikeNum.setTextColor(getResources().getColor(R.color.color_999999));
            ivLike.setImageResource(R.drawable.icon_like_grey);
        }

        if (!TextUtils.isEmpty(item.getMemberNick())){
            tvNick.setText(item.getMemberNick());
        }else {
            tvNick.setText("");
        }
        ImageLoader.loadCircleImage(item.getMemberPic(), ivHead, R.drawable.icon_default);
        ImageLoader.loadImage(item.getReleasePic(), ivPic, R.drawable.defaultmage);
        ivHead.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onHeadClick(item,position);
            }
        });
        ivLike.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLikeClick(item,position);
            }
        });

        tvLikeNum.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLikeClick(item,position);
            }
        });

    }

}
