/*
 * Shows a mixed list where each entry's class picks its row. SelectedActivitiesModel items get an
 * activity row, and EmptyPage items get an empty-state row with a fixed message. Activity rows
 * report the tapped model through the adapterClickListener given to the constructor.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.EmptyViewHold;
import com.jq.mz.adapters.viewholder.EmptyViewHold_;
import com.jq.mz.adapters.viewholder.SelectedActivitiesViewHold;
import com.jq.mz.adapters.viewholder.SelectedActivitiesViewHold_;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.models.SelectedActivitiesModel;

public class SelectedActivitiesAdapter extends BaseRecyclerAdapter<Object, View> {
    /**
     * These are the view type ids that getItemViewType returns and onCreateItemView switches on,
     * so the two must stay in step.
     */
    private final int SELECTEDACTIVITIES = 1001;
    private final int EMPY = 1002;
    private AdapterClickListener adapterClickListener;

    public SelectedActivitiesAdapter(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        Object obj = get(position);
        if (obj instanceof SelectedActivitiesModel)
            return SELECTEDACTIVITIES;
        else if (obj instanceof EmptyPage)
            return EMPY;
        // Entries of any other class fall through to the base view type, and onCreateItemView has
        // no view for that type.
        return super.getItemViewType(position);
    }

    @Override
    protected View onCreateItemView(ViewGroup parent, int viewType) {
        switch (viewType) {
            case SELECTEDACTIVITIES:
                return SelectedActivitiesViewHold_.build(parent.getContext());
            case EMPY:
                return EmptyViewHold_.build(parent.getContext());
            default:
                return null;
        }
    }

    @Override
    protected void onBindView(View view, Object objectModel, int position) {
        // Only the row at position 0 is told that it is first.
        if (objectModel instanceof SelectedActivitiesModel)
            ((SelectedActivitiesViewHold) view).bind((SelectedActivitiesModel) objectModel, position == 0, dailyShopClickListener);
        else if (objectModel instanceof EmptyPage)
            ((EmptyViewHold) view).bind("暂无数据");
    }

    /**
     * Field initializers run before the constructor body, so this listener exists before any bind;
     * the null check allows a missing adapterClickListener.
     */
    SelectedActivitiesViewHold.SelectedActivitiesClickListener dailyShopClickListener = new SelectedActivitiesViewHold.SelectedActivitiesClickListener() {


        @Override
        public void onLookActivitiesDetail(SelectedActivitiesModel model) {
            if (adapterClickListener != null) {
                adapterClickListener.setOnViewClickListener(model);
            }
        }

    };
}
