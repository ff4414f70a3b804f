/*
 * Rating row for a new comment, with a star bar and a text label for the merchant and another pair
 * for logistics. bind sets both bars and labels from the model's score strings. It then attaches
 * listeners that, on each change, report both current ratings with the row position to
 * AddcommentAdapter.DataChange and relabel the changed bar. The fields are filled by
 * AddCommentShopViewHold_, which must have inflated item_addcomment_bottom first.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.adapters.AddcommentAdapter;
import com.jq.mz.models.AddCommentBottomModel;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_addcomment_bottom)
public class AddCommentShopViewHold extends LinearLayout {
    public AddCommentShopViewHold(Context context) {
        super(context);
    }

    public AddCommentShopViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @ViewById(R.id.rb_seller_rate)
    ScaleRatingBar rb_seller_rate;//商家评分
    @ViewById(R.id.tv_seller)
    TextView tv_seller;//商家星级描述
    @ViewById(R.id.rb_logistics_rate)
    ScaleRatingBar rb_logistics_rate;//物流评分
    @ViewById(R.id.tv_logistics)
    TextView tv_logistics;//物流星级描述

    public void bind(AddCommentBottomModel addCommentBottomModel, AddcommentAdapter.DataChange dataChange, int position) {
        // Scores arrive as strings: Float.parseFloat throws NullPointerException on null and
        // NumberFormatException on non-numeric text.
        rb_seller_rate.setRating(Float.parseFloat(addCommentBottomModel.getMchtScore()));
        rb_logistics_rate.setRating(Float.parseFloat(addCommentBottomModel.getWuliuScore()));

        // The score is truncated to an int before matching, so 4.5 shows 好. A value outside 1 to
        // 5, such as 0, matches no case and leaves whatever text the label already had.
        switch ((int) Double.parseDouble(addCommentBottomModel.getMchtScore())) {
            case 1:
                tv_seller.setText("非常差");
                break;
            case 2:
                tv_seller.setText("差");
                break;
            case 3:
                tv_seller.setText("一般");
                break;
            case 4:
                tv_seller.setText("好");
                break;
            case 5:
                tv_seller.setText("非常好");
                break;
        }
        switch ((int) Double.parseDouble(addCommentBottomModel.getWuliuScore())) {
            case 1:
                tv_logistics.setText("非常差");
                break;
            case 2:
                tv_logistics.setText("差");
                break;
            case 3:
                tv_logistics.setText("一般");
                break;
            case 4:
                tv_logistics.setText("好");
                break;
            case 5:
                tv_logistics.setText("非常好");
                break;
        }

        // Each callback sends both bars' current values, so the adapter always receives the full
        // pair for this position, not just the bar that moved.
        rb_seller_rate.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating) {
                dataChange.addCommentShopViewHoldChange(position, rating, rb_logistics_rate.getRating());
                // The float is truncated as well, so a rating of 3.5 is labelled 一般, and a rating
                // below 1 leaves the label unchanged.
                switch ((int) rating) {
                    case 1:
                        tv_seller.setText("非常差");
                        break;
                    case 2:
                        tv_seller.setText("差");
                        break;
                    case 3:
                        tv_seller.setText("一般");
                        break;
                    case 4:
                        tv_seller.setText("好");
                        break;
                    case 5:
                        tv_seller.setText("非常好");
                        break;
                }
            }
        });
        rb_logistics_rate.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating) {
                dataChange.addCommentShopViewHoldChange(position, rb_seller_rate.getRating(), rating);
                switch ((int) rating) {
                    case 1:
                        tv_logistics.setText("非常差");
                        break;
                    case 2:
                        tv_logistics.setText("差");
                        break;
                    case 3:
                        tv_logistics.setText("一般");
                        break;
                    case 4:
                        tv_logistics.setText("好");
                        break;
                    case 5:
                        tv_logistics.setText("非常好");
                        break;
                }
            }
        });

    }
}
