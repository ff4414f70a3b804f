/*
 * Shows a mixed list of comment rows. MyCommentButtomBean items get a shop-comment view, and every
 * other item gets a size view. getItemViewType picks the code from the item's class,
 * onCreateItemView builds the view for that code, and onBindView casts the view by the item's
 * class before binding.
 */
package com.jq.mz.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.MyCommentShopViewHold;
import com.jq.mz.adapters.viewholder.MyCommentShopViewHold_;
import com.jq.mz.adapters.viewholder.MyCommentSizeViewHold;
import com.jq.mz.adapters.viewholder.MyCommentSizeViewHold_;
import com.jq.mz.models.MyCommentButtomBean;
import com.jq.mz.models.MyCommentListBean;

public class MyCommentAdapter extends BaseRecyclerAdapter<Object, View> {
    /**
     * View-type codes: 2 for MyCommentButtomBean items and 1 for everything else.
     */
    private int commentSize = 1;
    private int shopComment = 2;
    private Activity activity;

    public MyCommentAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        if (get(position) instanceof MyCommentButtomBean) {
            return shopComment;
        } else {
            return commentSize;
        }
    }

    @Override
    protected View onCreateItemView(ViewGroup parent, int viewType) {
        if (viewType == shopComment) {
            return MyCommentShopViewHold_.build(parent.getContext());

        } else {
            // The size view is built with the stored Activity, not the parent's context.
            return MyCommentSizeViewHold_.build(activity);
        }
    }

    @Override
    protected void onBindView(View view, Object item, int position) {
        if (item instanceof MyCommentButtomBean) {
            MyCommentShopViewHold shopViewHold = (MyCommentShopViewHold) view;
            shopViewHold.bind((MyCommentButtomBean) item);
        } else if (item instanceof MyCommentListBean) {
            MyCommentSizeViewHold sizeViewHold = (MyCommentSizeViewHold) view;
            sizeViewHold.bind((MyCommentListBean) item, position);
        }
    }
}
