/*
 * Shows a size picker mixing type title rows, size rows and an empty-page row, choosing each row's
 * view from its item class. Title and size rows receive the click listener and their position.
 * updateAllNoSelct clears every size choice and then rebinds all rows.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.BreakCodePreferenceSizeSelectViewHold;
import com.jq.mz.adapters.viewholder.BreakCodePreferenceSizeSelectViewHold_;
import com.jq.mz.adapters.viewholder.BreakCodePreferenceSizeTitleViewHold;
import com.jq.mz.adapters.viewholder.BreakCodePreferenceSizeTitleViewHold_;
import com.jq.mz.adapters.viewholder.EmptyViewHold;
import com.jq.mz.adapters.viewholder.EmptyViewHold_;
import com.jq.mz.interfaces.BreakCodePreferentialSizeAdapterClickListener;
import com.jq.mz.models.BreakCodePreferentialProductTypeNameItem;
import com.jq.mz.models.BreakCodePreferentialSizeItem;
import com.jq.mz.models.EmptyPage;

/**
 *  尺码选择
 */
public class BreakCodePreferentialSizeSelectAdapter extends BaseRecyclerAdapter<Object, View>{
    /**
     * Public view type ids, also returned by getItemViewType, so each must stay distinct.
     */
    public static final int SIZE = 1;
    public static final int TITLE = 2;
    public static final int EMPTY = 3;




    private BreakCodePreferentialSizeAdapterClickListener   adapterClickListener;

    public BreakCodePreferentialSizeSelectAdapter(BreakCodePreferentialSizeAdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = get(position);
        // The class of the item alone picks the type; any other item falls back to the base type,
        // which onCreateItemView does not handle.
        if (item instanceof BreakCodePreferentialProductTypeNameItem) {
            return TITLE;
        }else if (item instanceof BreakCodePreferentialSizeItem) {
            return SIZE;
        }else if (item instanceof EmptyPage) {
            return EMPTY;
        }
        return super.getItemViewType(position);
    }


    @Override
    protected View onCreateItemView(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TITLE:
                return BreakCodePreferenceSizeTitleViewHold_.build(parent.getContext());
            case SIZE:
                return   BreakCodePreferenceSizeSelectViewHold_.build(parent.getContext());
            case EMPTY:
                return EmptyViewHold_.build(parent.getContext());
        }
        // Only reached for a type other than the three above.
        return null;
    }

    /**
     * Clears the selection flag on size items only, leaving titles and the empty page untouched,
     * then rebinds every row with payload "1". An empty list gives a range of zero rows.
     */
    public void updateAllNoSelct() {
        for(Object o : list){
            if(o instanceof BreakCodePreferentialSizeItem){
                ((BreakCodePreferentialSizeItem)o).setSelect(false);
            }
        }
        notifyItemRangeChanged(0,list.size(),"1");
    }

    @Override
    protected void onBindView(View view, Object model, int position) {
        // Same class checks as getItemViewType, so each cast matches the view created for that
        // row.
        if (model instanceof BreakCodePreferentialProductTypeNameItem) {
            ((BreakCodePreferenceSizeTitleViewHold)view).
                    bind(adapterClickListener,(BreakCodePreferentialProductTypeNameItem)model,position);
        }else if(model instanceof EmptyPage){
            ((EmptyViewHold)view).bind("暂无数据");
        } else if(model instanceof BreakCodePreferentialSizeItem){
            ((BreakCodePreferenceSizeSelectViewHold)view).
                    bind(adapterClickListener,(BreakCodePreferentialSizeItem)model,position);
        }
    }
}
