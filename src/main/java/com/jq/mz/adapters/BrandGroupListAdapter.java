/*
 * Builds a brand-group list whose layout is fixed by position: position 0 is a banner, position 1
 * is a BrandGroupListTimeViewHold row, and every later position is a product row. onBindView casts
 * by position, so the caller must place a picture String at 0, a String at 1 and SeckillListMode
 * items after that. tabDes and topSize are set from outside and passed into rows on bind. Taps on
 * product rows go to the SeckillListener unless the item is finished.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.BrandGroupListTimeViewHold;
import com.jq.mz.adapters.viewholder.BrandGroupListTimeViewHold_;
import com.jq.mz.adapters.viewholder.BundleViewHold;
import com.jq.mz.adapters.viewholder.BundleViewHold_;
import com.jq.mz.adapters.viewholder.SeckillListViewHold;
import com.jq.mz.adapters.viewholder.SeckillListViewHold_;
import com.jq.mz.interfaces.SeckillListener;
import com.jq.mz.models.SeckillListMode;
import com.jq.mz.network.models.responses.AdInfosResponse;
import com.jq.mz.network.models.responses.BundlePictureResponse;

import java.util.ArrayList;
import java.util.List;

public class BrandGroupListAdapter extends BaseRecyclerAdapter<Object,View> {

    private SeckillListener adapterListener;
    private String tabDes;
    /**
     * These codes match cases 0, 1 and 2 of the switch in onCreateItemView.
     */
    private int FIRSTITEM = 0;
    private int SECONDEITEM = 1;
    private int OTHERITEM = 2;
    /**
     * Passed to every product row on bind; setTopSize does not redraw, so it should be set before
     * rows are bound.
     */
    private int topSize = 0;

    public BrandGroupListAdapter(SeckillListener clickListener){
        adapterListener = clickListener;
    }

    public void setTopSize(int size){
        this.topSize = size;
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0){
            return FIRSTITEM;
        }else if(position == 1){
            return SECONDEITEM;
        }else{
            return OTHERITEM;
        }
    }

    @Override
    protected View onCreateItemView(ViewGroup viewGroup, int viewType) {
        View view = null;
        switch (viewType){
            case 0:
                 view = BundleViewHold_.build(viewGroup.getContext());

                break;
            case 1:
                view = BrandGroupListTimeViewHold_.build(viewGroup.getContext());
                break;
            case 2:
                view = SeckillListViewHold_.build(viewGroup.getContext());
                break;

        }
        return view;
    }

    @Override
    protected void onBindView(View view, Object data, int position) {

        if(position == 0){
            List<BundlePictureResponse> childList = new ArrayList<>();
            // Wraps the single picture string in one BundlePictureResponse with empty id and link
            // fields and link type 0, so BundleViewHold can show it as a one-picture banner
            // through an AdInfosResponse.
            BundlePictureResponse response = new BundlePictureResponse();
            response.setId("");
            response.setLinkId("");
            response.setLinkUrl("");
            response.setLinkType(0);
            response.setPic((String) data); // 轮播头图
            response.setType("");
            response.setAreaUrl("");
            response.setActivityAreaType("");
            response.setActivityAreaName("");
            childList.add(response);
            AdInfosResponse adInfosResponse = new AdInfosResponse(childList);
            ((BundleViewHold)view).bind(adInfosResponse,  position,  null);
        }else if(position == 1){
            ((BrandGroupListTimeViewHold)view).bind((String) data, tabDes);
        }else{
            ((SeckillListViewHold)view).bind((SeckillListMode) data, position, topSize, adapterListener);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finished items stay on screen but their taps are ignored; the check runs at
                    // tap time, so it reads the item's state at that moment rather than at bind.
                    if(!((SeckillListMode) data).isFinish()) {
                        adapterListener.setItemClickListener((SeckillListMode) data);
                    }
                }
            });

        }

    }

    public void setTabDes(String s) {
        this.tabDes = s;
    }
}
