/*
 * Fills one row of the user's own comment list from a MyCommentListBean. It shows the product
 * thumbnail, product score, comment text and product property text, an optional appended comment
 * with its pictures, an optional merchant reply, and the comment's own pictures. Both picture
 * grids use three columns and share one click listener that opens ShowPhotoAcitivity_ at the
 * tapped picture, which needs the Activity the view holds. The MyCommentSizeViewHold_ subclass
 * fills the fields before bind is called.
 */
package com.jq.mz.adapters.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.ShowPhotoAcitivity_;
import com.jq.mz.adapters.PictureStringAdapter4BigImg;
import com.jq.mz.interfaces.ImageItemClickListener;
import com.jq.mz.models.AppendDataListBean;
import com.jq.mz.models.MyCommentListBean;
import com.jq.mz.utils.ImageLoader;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 *
 * 描述：我的评价
 */
@EViewGroup(R.layout.item_mycomment)
public class MyCommentSizeViewHold extends LinearLayout {


    @ViewById(R.id.myImageView)
    ImageView myImageView;
    @ViewById(R.id.rb_seller_rate)
    ScaleRatingBar rb_seller_rate;
    @ViewById(R.id.tv_mycomment_content)
    TextView tv_mycomment_content;
    @ViewById(R.id.rv_mycomment_comment)
    RecyclerView rv_mycomment_comment;
    @ViewById(R.id.tv_mycomment_info)
    TextView tv_mycomment_info;
    @ViewById(R.id.tv_mycomment_review)
    TextView tv_mycomment_review;
    @ViewById(R.id.tv_mycomment_reviewcontent)
    TextView tv_mycomment_reviewcontent;
    @ViewById(R.id.rv_mycomment_review)
    RecyclerView rv_mycomment_review;

    @ViewById(R.id.ll_mycomment_buttomview)
    LinearLayout ll_mycomment_buttomview;
    @ViewById(R.id.relaShopmalComment)
    RelativeLayout relaShopmalComment;
    @ViewById(R.id.txtShopmalCommentComment)
    TextView txtShopmalCommentComment;

    /**
     * Opens the photo viewer with the full list of paths and the tapped index under the extras
     * imagepathList and position. For example, tapping the third of five pictures passes position
     * 2.
     */
    ImageItemClickListener itemClickListener = new ImageItemClickListener() {
        @Override
        public void onItemClick(ArrayList<String> strings, int position) {

            Intent intent = new Intent(activity, ShowPhotoAcitivity_.class);
            intent.putExtra("imagepathList", strings);
            intent.putExtra("position", position);
            activity.startActivity(intent);
        }
    };
    /**
     * The hosting Activity starts the photo viewer and serves as the context of both grid layout
     * managers. This is why the constructors take an Activity rather than any Context.
     */
    private Activity activity;


    public MyCommentSizeViewHold(Activity context) {
        super(context);
        activity = context;
    }

    public MyCommentSizeViewHold(Activity context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        activity = context;
    }

    /**
     * Each call builds new adapters for both picture grids, so a recycled row never keeps pictures
     * from an earlier bind. The position argument is not read.
     */
    public void bind(MyCommentListBean myCommentListBeanBean, int position) {
        // imageview
        ImageLoader.loadImage4defaultmage(myCommentListBeanBean.getSkuPic(), myImageView, R.drawable.icon_default);


        //商品的评分
        try {
            // A score string that is not a number resets the rating to 0 rather than keeping the
            // value from the previous bind.
            rb_seller_rate.setRating(Float.valueOf(myCommentListBeanBean.getProductScore()));
        }catch (NumberFormatException e){
            rb_seller_rate.setRating(0);
            e.printStackTrace();
        }

        //评价内容
        tv_mycomment_content.setText(myCommentListBeanBean.getContent());
        //评论信息
        tv_mycomment_info.setText(myCommentListBeanBean.getProductPropDesc());

        // 追加评论信息与图片
        List<AppendDataListBean> appendDataList = myCommentListBeanBean.getAppendDataList();
        // Only the first appended comment is shown. A null or empty list, or a null first entry,
        // hides the whole appended section.
        if (appendDataList != null && appendDataList.size()>0
                && appendDataList.get(0)!=null) {
            ll_mycomment_buttomview.setVisibility(View.VISIBLE);
            // 追加评论时间
            tv_mycomment_review.setText(appendDataList.get(0).getAppendCommentDay());
            // 追加评论内容
            tv_mycomment_reviewcontent.setText(appendDataList.get(0).getAppendContent());

            PictureStringAdapter4BigImg pictureStringAdapter4Review = new PictureStringAdapter4BigImg(itemClickListener,appendDataList.get(0).getAppendCommentPics());
            // Three columns per row, so seven appended pictures take three rows.
            rv_mycomment_review.setLayoutManager(new GridLayoutManager(activity,3));
            rv_mycomment_review.setAdapter(pictureStringAdapter4Review);

            // 追加评论图片
            pictureStringAdapter4Review.addAll(appendDataList.get(0).getAppendCommentPics());

        } else {
            ll_mycomment_buttomview.setVisibility(View.GONE);
        }


        // 商家回复
        if (TextUtils.isEmpty(myCommentListBeanBean.getMchtReply())){
            relaShopmalComment.setVisibility(View.GONE);
        }else {
            relaShopmalComment.setVisibility(View.VISIBLE);
            txtShopmalCommentComment.setText(myCommentListBeanBean.getMchtReply());
        }



        // 评论图片
        PictureStringAdapter4BigImg pictureStringAdapter4BigImg = new PictureStringAdapter4BigImg(itemClickListener,myCommentListBeanBean.getCommentPics());
        // The comment's own pictures use the same three-column grid and the same listener that
        // opens the viewer.
        rv_mycomment_comment.setLayoutManager(new GridLayoutManager(activity, 3));
        rv_mycomment_comment.setAdapter(pictureStringAdapter4BigImg);

        pictureStringAdapter4BigImg.addAll(myCommentListBeanBean.getCommentPics());

    }
}
