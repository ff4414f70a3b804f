/*
 * Renders one product review row: author avatar and nickname, purchased options, rating, text, a
 * three-column picture grid, the first follow-up review if any, the merchant reply if any, and a
 * membership badge. Tapping a picture in either grid goes through itemClickListener, which opens
 * the photo viewer from the stored Activity. Tapping the badge reports the "IntentSvip" key to the
 * adapter's AdapterClickListener. The constructors require an Activity because both the viewer
 * launch and the grid layout managers use it.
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
import com.jq.mz.adapters.PictureStringCommentAdapterImg;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.interfaces.ImageItemClickListener;
import com.jq.mz.models.AppendDataListBean;
import com.jq.mz.models.CommentListModel;
import com.jq.mz.utils.ImageLoader;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_comment_list)
public class CommentListViewHold extends LinearLayout {

    /**
     * Held so the photo viewer can be started from an Activity context, which needs no new-task
     * flag.
     */
    private Activity activity;
    @ViewById(R.id.myImageView)
    ImageView myImageView;
    @ViewById(R.id.tv_commentlist_title)
    TextView tv_commentlist_title;
    @ViewById(R.id.tv_commentlist_info)
    TextView tv_commentlist_info;
    @ViewById(R.id.tv_commentlist_content)
    TextView tv_commentlist_content;
    @ViewById(R.id.tv_commentlist_review)
    TextView tv_commentlist_review;
    @ViewById(R.id.tv_commentlist_reviewcontent)
    TextView tv_commentlist_reviewcontent;
    @ViewById(R.id.rv_commentlist_comment)
    RecyclerView rv_commentlist_comment;
    @ViewById(R.id.ll_commentlist_buttomview)
    LinearLayout ll_commentlist_buttomview;
    @ViewById(R.id.txtShopmalCommentComment)
    TextView txtShopmalCommentComment;
    @ViewById(R.id.relaShopmalComment)
    RelativeLayout relaShopmalComment;
    @ViewById(R.id.rv_commentlist_review)
    RecyclerView rv_commentlist_review;
    @ViewById(R.id.rb_seller_rate)
    ScaleRatingBar mScaleRatingBar;
    @ViewById(R.id.img_svip)
    ImageView img_svip;

    /**
     * Shared by both grids. Each adapter passes the whole path list and the tapped index, sent as
     * the "imagepathList" and "position" extras so the viewer opens on that picture.
     */
    ImageItemClickListener itemClickListener = new ImageItemClickListener() {
        @Override
        public void onItemClick(ArrayList<String> imagepath, int position) {
            Intent intent = new Intent(activity, ShowPhotoAcitivity_.class);
            intent.putExtra("imagepathList", imagepath);
            intent.putExtra("position", position);
            activity.startActivity(intent);
        }
    };


    public CommentListViewHold(Activity context) {
        super(context);
        this.activity = context;
    }

    public CommentListViewHold(Activity context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.activity = context;
    }

    /**
     * Runs for each recycled row, so every optional section is set both shown and hidden here;
     * dropping an else branch would let a previous review's section leak into this one.
     */
    public void bind(final CommentListModel model, final AdapterClickListener adapterClickListener) {
        ImageLoader.loadCircleImage(model.getMemberPic(), myImageView, R.drawable.icon_default);
        // Empty or null text becomes "", so a reused row never keeps the previous review's
        // strings.
        tv_commentlist_title.setText(TextUtils.isEmpty(model.getMemberNick()) ? "" : model.getMemberNick());
        tv_commentlist_content.setText(TextUtils.isEmpty(model.getContent()) ? "" : model.getContent());
        tv_commentlist_info.setText(TextUtils.isEmpty(model.getProductPropDesc()) ? "" : model.getProductPropDesc());
        mScaleRatingBar.setRating(model.getProductScore());
        List<AppendDataListBean> beans = model.getAppendDataList();
        // Null and empty lists both hide the follow-up block. Otherwise only element 0 is shown,
        // even when the list holds several; three entries show the first only.
        if (beans == null || beans.size() == 0) {
            ll_commentlist_buttomview.setVisibility(GONE);
        } else {
            ll_commentlist_buttomview.setVisibility(VISIBLE);
            tv_commentlist_review.setText(beans.get(0).getAppendCommentDay());
            tv_commentlist_reviewcontent.setText(beans.get(0).getAppendContent());
            PictureStringCommentAdapterImg adapter = new PictureStringCommentAdapterImg(itemClickListener, beans.get(0).getAppendCommentPics());
            rv_commentlist_review.setLayoutManager(new GridLayoutManager(activity, 3));
            rv_commentlist_review.setAdapter(adapter);
            adapter.addAll(beans.get(0).getAppendCommentPics());
        }
        // An empty or null reply hides the merchant block.
        if (TextUtils.isEmpty(model.getMchtReply())) {
            relaShopmalComment.setVisibility(View.GONE);
        } else {
            relaShopmalComment.setVisibility(View.VISIBLE);
            txtShopmalCommentComment.setText(model.getMchtReply());
        }

        if (model.isSvip()) {
            img_svip.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so the row's layout stays the
            // same with or without it.
            img_svip.setVisibility(View.INVISIBLE);
        }

        // A fresh adapter and layout manager are set on every bind, so the grid shows only this
        // review's pictures.
        PictureStringCommentAdapterImg adapter = new PictureStringCommentAdapterImg(itemClickListener, model.getCommentPics());
        rv_commentlist_comment.setLayoutManager(new GridLayoutManager(activity, 3));
        rv_commentlist_comment.setAdapter(adapter);
        adapter.addAll(model.getCommentPics());

        img_svip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterClickListener.setOnViewClickListener("IntentSvip");
            }
        });
    }
}
