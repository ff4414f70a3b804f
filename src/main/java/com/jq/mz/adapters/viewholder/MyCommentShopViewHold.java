/*
 * Shows two star ratings in a shop-level comment footer, one from the merchant score and one from
 * the logistics score of a MyCommentButtomBean. The view tree comes from item_mycomment_bottom,
 * and the MyCommentShopViewHold_ subclass fills both rating bar fields before bind may be called.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.models.MyCommentButtomBean;
import com.willy.ratingbar.ScaleRatingBar;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_mycomment_bottom)
public class MyCommentShopViewHold extends LinearLayout {

    @ViewById(R.id.rb_seller_rate)
    ScaleRatingBar rb_seller_rate;
    @ViewById(R.id.rb_logistics_rate)
    ScaleRatingBar rb_logistics_rate;

    public MyCommentShopViewHold(Context context) {
        super(context);
    }

    public MyCommentShopViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(MyCommentButtomBean myCommentButtomBean) {
        //商家的评分
        try {
            // Scores arrive as strings, so Float.valueOf parses "4.5" to 4.5f. Text that is not a
            // number sets the rating to 0 instead of aborting the bind.
            rb_seller_rate.setRating(Float.valueOf(myCommentButtomBean.getMchtScore()));
        }catch (NumberFormatException e){
            rb_seller_rate.setRating(0);
            e.printStackTrace();
        }

        try{
            rb_logistics_rate.setRating(Float.valueOf(myCommentButtomBean.getWuliuScore()));
        }catch (NumberFormatException e){
            rb_logistics_rate.setRating(0);
            e.printStackTrace();
        }

    }
}
