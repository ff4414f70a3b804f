/*
 * Builds the add-comment screen from a mixed list of items. An AddCommentBottomModel item becomes
 * a shop-rating row and any other item becomes a per-product comment row. getItemViewType picks
 * the row kind from the item's class and onCreateItemView builds the matching view. onBindView
 * then passes the item and the shared DataChange callback, so rows can report scores, image picks
 * and image deletions back to the Activity.
 */
package com.jq.mz.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.AddCommentShopViewHold;
import com.jq.mz.adapters.viewholder.AddCommentShopViewHold_;
import com.jq.mz.adapters.viewholder.AddCommentSizeViewHold;
import com.jq.mz.adapters.viewholder.AddCommentSizeViewHold_;
import com.jq.mz.models.AddCommentBottomModel;
import com.jq.mz.models.AddCommentResponseBean;

import java.util.ArrayList;

public class AddcommentAdapter extends BaseRecyclerAdapter<Object, View> {
    /**
     * These are view-type codes, and getItemViewType and onCreateItemView must agree on them.
     */
    private int commentSize = 1;
    private int shopComment = 2;
    private Activity activity;
    private DataChange dataChange;

    public AddcommentAdapter(Activity activity, DataChange dataChange){
        this.activity = activity;
        this.dataChange = dataChange;
    }



    @Override
    public int getItemViewType(int position)
    {
        // Any item that is not an AddCommentBottomModel, null included, maps to commentSize, so a
        // size row is built for it.
        Object itemData = get(position);
        if (itemData instanceof AddCommentBottomModel) {
            return shopComment;
        } else {
            return commentSize;
        }
    }

    @Override
    protected View onCreateItemView(ViewGroup viewGroup, int viewType)
    {
        if(viewType == shopComment){
            return AddCommentShopViewHold_.build(viewGroup.getContext());
        }else{
            return AddCommentSizeViewHold_.build(activity);
        }
    }

    @Override
    protected void onBindView(View view, Object o, int position)
    {
        // An item that is neither an AddCommentBottomModel nor an AddCommentResponseBean still
        // gets a row built for it but receives no bind call.
        if(o instanceof AddCommentBottomModel){
            ((AddCommentShopViewHold) view).bind((AddCommentBottomModel) o, dataChange, position);
        }else if(o instanceof AddCommentResponseBean){
            ((AddCommentSizeViewHold) view).bind((AddCommentResponseBean) o, position, dataChange);
        }
    }

    /**
     * 提供接口给Activity进行数据传递和返回监听
     */
    public interface DataChange{
        /**
         * 商品评分
         * @param shopScore
         * @param wuliuScorce
         */
        void addCommentShopViewHoldChange(int shopScore, float wuliuScorce, float fuwuScore);
        /**
         * 选择图片
         * @param maxImg 共可选择图片的数量
         */
        void selectImage(int maxImg);
        void ImageDelete(int position, ArrayList<String> imgUrl);//通知更新的是哪个对象的哪个属性
    }

}
