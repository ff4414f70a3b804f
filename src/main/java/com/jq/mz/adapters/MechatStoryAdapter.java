/*
 * Mixed-type adapter for the merchant story list, where each item is either an EmptyPage
 * placeholder or a MechatStoryMode entry. The item's class decides the view type, the view type
 * decides which generated view is built, and the bind step casts the view back by the item's
 * class. Story taps go to the click listener. An empty page can also get a refresh action that
 * reports through the PageExtraListener.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.EmptyViewHold;
import com.jq.mz.adapters.viewholder.EmptyViewHold_;
import com.jq.mz.adapters.viewholder.MechatStoryItemViewHold;
import com.jq.mz.adapters.viewholder.MechatStoryItemViewHold_;
import com.jq.mz.interfaces.MechatStoryAdapterClickListener;
import com.jq.mz.interfaces.PageExtraListener;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.models.MechatStoryMode;

public class MechatStoryAdapter extends BaseRecyclerAdapter<Object,View> {

    private PageExtraListener pageExtraListener;
    private MechatStoryAdapterClickListener adapterClickListener;

    public MechatStoryAdapter(MechatStoryAdapterClickListener adapterClickListener, PageExtraListener pageExtraListener) {
        this.adapterClickListener = adapterClickListener;
        this.pageExtraListener = pageExtraListener;
    }


    /**
     * View type 0 marks an EmptyPage and 1 marks a story entry. onCreateItemView depends on these
     * exact numbers.
     */
    @Override
    public int getItemViewType(int position) {
        if (get(position) instanceof EmptyPage) {
            return 0;
        } else if (get(position) instanceof MechatStoryMode){
            return 1;
        }
        // Items of any other class fall back to the base adapter's type, which onCreateItemView
        // does not handle.
        return super.getItemViewType(position);
    }

    @Override
    protected View onCreateItemView(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == 0) {
            view = EmptyViewHold_.build(parent.getContext());
        } else if (viewType == 1) {
            view = MechatStoryItemViewHold_.build(parent.getContext());
        }
        return view;
    }

    @Override
    protected void onBindView(View view, Object o, int position) {
        // The cast depends on getItemViewType having built the view that matches the same
        // instanceof test.
        if (o instanceof MechatStoryMode) {
            MechatStoryMode mechatStoryMode = (MechatStoryMode) o;
            ((MechatStoryItemViewHold) view).bind(mechatStoryMode,adapterClickListener);
        } else if (o instanceof EmptyPage) {
            EmptyViewHold emptyViewHold = (EmptyViewHold) view;
            EmptyPage emptyPage = (EmptyPage)o;
            emptyViewHold.bind(emptyPage);
            // Only an empty page whose return code is "1000" gets the refresh prompt with the page
            // listener. Other empty pages keep only what bind(emptyPage) sets.
            if ("1000".equals(emptyPage.getReturnCode())) {
                ((EmptyViewHold) view).setEmptyContent("点击刷新",pageExtraListener);
            }
        }
    }
}
