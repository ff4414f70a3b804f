/*
 * Feeds category tabs to generated tab views and passes each tab's position together with the
 * current tab position, so each view can style itself as current or not.
 */
package com.jq.mz.adapters;

import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.HomeTablayoutViewHold;
import com.jq.mz.adapters.viewholder.HomeTablayoutViewHold_;
import com.jq.mz.network.models.responses.MainCategoryId;

public class HomeTablayoutAdapter  extends BaseRecyclerAdapter<MainCategoryId,HomeTablayoutViewHold> {

    int curturnPosition = 0;
    @Override
    protected HomeTablayoutViewHold onCreateItemView(ViewGroup viewGroup, int i) {

        return HomeTablayoutViewHold_.build(viewGroup.getContext());
    }

    @Override
    protected void onBindView(HomeTablayoutViewHold view, MainCategoryId item, int position) {
        view.bind(item,position,curturnPosition);
    }

    /**
     * Does not notify the adapter, so only rows bound after this call see the new current
     * position.
     */
    public void setCurturnPosition(int position){
        curturnPosition = position;
    }
}
