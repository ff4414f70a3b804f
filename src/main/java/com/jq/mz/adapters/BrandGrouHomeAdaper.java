/*
 * Feeds a mixed list in which each item's class decides its row. NewBrandGroupResponse,
 * DecorateModuleListModel, CustomListResponse, EmptyPage, NewBrandTitleModel and GroupTeMaiModle
 * each map to a view-type code and a generated view class. getItemViewType picks the code,
 * onCreateItemView builds the view for that code, and onBindView casts the view back and fills in
 * the kinds that take data. aspectRatio is shared state passed to each CustomListResponse row, and
 * onViewRecycled clears pending Glide loads on those rows.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.base.ViewWrapper;
import com.jq.mz.adapters.viewholder.DecorateModuleViewHold_;
import com.jq.mz.adapters.viewholder.EmptyViewHold;
import com.jq.mz.adapters.viewholder.EmptyViewHold_;
import com.jq.mz.adapters.viewholder.HomeBrandViewHold;
import com.jq.mz.adapters.viewholder.HomeBrandViewHold_;
import com.jq.mz.adapters.viewholder.MyBunddleViewHold_;
import com.jq.mz.adapters.viewholder.NewBrandGroupViewHold;
import com.jq.mz.adapters.viewholder.NewBrandGroupViewHold_;
import com.jq.mz.adapters.viewholder.NewBrandTitleViewHold_;
import com.jq.mz.models.DecorateModuleListModel;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.models.GroupTeMaiModle;
import com.jq.mz.models.NewBrandTitleModel;
import com.jq.mz.network.models.responses.CustomListResponse;
import com.jq.mz.network.models.responses.NewBrandGroupResponse;

public class BrandGrouHomeAdaper extends BaseRecyclerAdapter<Object, View>{

    /**
     * Ratio text handed to every CustomListResponse row at bind time; setAspectRatio does not
     * redraw, so a change affects only rows bound afterwards.
     */
    private String aspectRatio = "3:1";
    /**
     * These codes are public static fields, and getItemViewType and onCreateItemView both compare
     * against them, so the two methods stay in step.
     */
    public static int BundleViewType = 1;
    public static int DecorateViewType = 2;
    public static int cateGoryViewType = 3;
    public static int emptyViewType = 4;
    public static int newBrandTitleType = 5;
    public static int groupTeMaiType = 6;

    @Override
    public int getItemViewType(int position)
    {
        // The checks run in order and the first class that matches wins; an item of none of these
        // classes falls back to the base adapter's view type.
        Object item = get(position);
        if (item instanceof NewBrandGroupResponse){
            return BundleViewType;
        }else if (item instanceof DecorateModuleListModel) {
            return DecorateViewType;
        }else if(item instanceof CustomListResponse){
            return cateGoryViewType;
        }else if(item instanceof EmptyPage){
            return emptyViewType;
        }else if(item instanceof NewBrandTitleModel){
            return newBrandTitleType;
        }else if(item instanceof GroupTeMaiModle){
            return groupTeMaiType;
        }
        return super.getItemViewType(position);
    }

    @Override
    protected View onCreateItemView(ViewGroup viewGroup, int viewType){
        if(viewType == BundleViewType){
            return MyBunddleViewHold_.build(viewGroup.getContext());
        }else if(viewType == DecorateViewType){
            return DecorateModuleViewHold_.build(viewGroup.getContext());
        }else if(viewType == cateGoryViewType){
            return NewBrandGroupViewHold_.build(viewGroup.getContext());
        }else if(viewType == emptyViewType){
            return EmptyViewHold_.build(viewGroup.getContext());
        }else if(viewType == newBrandTitleType){
            return NewBrandTitleViewHold_.build(viewGroup.getContext());
        }else if(viewType == groupTeMaiType){
            return HomeBrandViewHold_.build(viewGroup.getContext());
        }

        return null;
    }

    @Override
    protected void onBindView(View view, Object o, int position){
        if (o instanceof NewBrandGroupResponse){

        }else if (o instanceof DecorateModuleListModel) {

        }else if(o instanceof CustomListResponse){
            ((NewBrandGroupViewHold) view).bindHomeGroup((CustomListResponse) o, aspectRatio);

        }else if(o instanceof EmptyPage){
            ((EmptyViewHold) view).bind("暂无数据");

        }else if(o instanceof GroupTeMaiModle){
            ((HomeBrandViewHold) view).bind((GroupTeMaiModle) o);
        }
    }

    public String getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(String aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    @Override
    public void onViewRecycled(@NonNull ViewWrapper<View> holder){
        // The base class runs first; then loads on the entry picture and the three product
        // pictures are cleared, so a reused row does not receive a late image meant for an earlier
        // item.
        super.onViewRecycled(holder);
        if(holder.getView() instanceof NewBrandGroupViewHold){
            NewBrandGroupViewHold groupViewHold = (NewBrandGroupViewHold)holder.getView();
            // The three product images are cleared only when the entry picture view is present.
            if(groupViewHold.getImg_entrypic() != null){
                Glide.clear(groupViewHold.getImg_entrypic());
                Glide.clear(groupViewHold.getProductTwo().getProductImg());
                Glide.clear(groupViewHold.getProductOne().getProductImg());
                Glide.clear(groupViewHold.getProductThree().getProductImg());
            }
        }
    }
}
