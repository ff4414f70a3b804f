/*
 * Feeds a personal home page list that mixes four kinds of entries in one list: released-dynamic
 * items, an empty-page marker, a no-more footer, and String entries shown as a report row.
 * getItemViewType maps each entry's class to a type constant, onCreateItemView builds the matching
 * view, and onBindView binds it and wires clicks to the listener given at construction. When the
 * list uses a staggered grid, onViewAttachedToWindow makes every entry other than dynamics and
 * report rows span the full width. update replaces one dynamic in place.
 */
package com.jq.mz.adapters.living;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.base.ViewWrapper;
import com.jq.mz.adapters.living.viewhold.FindFunRecommendViewHold;
import com.jq.mz.adapters.living.viewhold.FindFunRecommendViewHold_;
import com.jq.mz.adapters.living.viewhold.ItemNomoreViewHold_;
import com.jq.mz.adapters.living.viewhold.ReportDynamicViewHold_;
import com.jq.mz.adapters.viewholder.EmptyViewHold;
import com.jq.mz.adapters.viewholder.EmptyViewHold_;
import com.jq.mz.interfaces.PersonalHomepageAdapterClickListener;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.models.NomoreData;
import com.jq.mz.network.models.responses.living.GetReleaseDynamicListItemResponse;

public class PersonalHomepageAdapter extends BaseRecyclerAdapter<Object, View> {
    /**
     * View-type constants returned by getItemViewType and switched on in onCreateItemView; the two
     * must stay in step.
     */
    public static final int ITEM_LIST = 1;
    public static final int EMPTY = 2;
    public static final int ITEM_NO_MORE = 3;
    public static final int REPORT_DYNAMIC =4;

    private PersonalHomepageAdapterClickListener adapterClickListener;

    public PersonalHomepageAdapter(PersonalHomepageAdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    /**
     * The type is chosen by the entry's runtime class in this order. For example, an EmptyPage
     * returns 2 and any String returns 4.
     */
    @Override
    public int getItemViewType(int position) {
        Object object = get(position);

        if (object instanceof GetReleaseDynamicListItemResponse) {
            return ITEM_LIST;
        } else if (object instanceof EmptyPage) {
            return EMPTY;
        } else if (object instanceof NomoreData) {
            return ITEM_NO_MORE;
        }else if(object instanceof String) {
            return REPORT_DYNAMIC;
        }

        // Entries of any other class fall back to the base adapter's view type, which
        // onCreateItemView does not handle.
        return super.getItemViewType(position);
    }

    @Override
    protected View onCreateItemView(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_LIST:
                return FindFunRecommendViewHold_.build(parent.getContext());
            case EMPTY:
                return EmptyViewHold_.build(parent.getContext());
            case ITEM_NO_MORE:
                return ItemNomoreViewHold_.build(parent.getContext());
            case REPORT_DYNAMIC:
                return ReportDynamicViewHold_.build(parent.getContext());
        }

        return null;
    }

    @Override
    protected void onBindView(View view, final Object object, final int position) {

        if (object instanceof GetReleaseDynamicListItemResponse) {
            ((FindFunRecommendViewHold) view).bind(adapterClickListener, (GetReleaseDynamicListItemResponse) object,position);

            // The click listener captures this bind's object and position, so a row reports the
            // values from its latest bind.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapterClickListener.onClick((GetReleaseDynamicListItemResponse) object,position);
                }
            });
        } else if (object instanceof EmptyPage) {
            ((EmptyViewHold) view).bind("暂无数据");
        } else if (object instanceof String) {
            // Report rows carry no model data; a click only passes the row position to
            // onReportDynamic.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapterClickListener.onReportDynamic(position);
                }
            });
        }

    }

    /**
     * Layout params exist only once the view is attached, which is why the full-span check runs
     * here rather than at bind time.
     */
    @Override
    public void onViewAttachedToWindow(ViewWrapper<View> holder) {
        super.onViewAttachedToWindow(holder);
        if(isStaggeredGridLayout(holder)){
            handleLayoutIfStaggeredGridLayout(holder,holder.getLayoutPosition());
        }
    }

    private boolean isStaggeredGridLayout(RecyclerView.ViewHolder holder){
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if(lp!=null && lp instanceof StaggeredGridLayoutManager.LayoutParams){
            return true;
        }else {
            return false;
        }
    }

    protected void handleLayoutIfStaggeredGridLayout(RecyclerView.ViewHolder holder,int pos){
        // Empty-page and no-more entries take a whole row across all columns. Dynamics and report
        // rows keep a single column span.
        if(!(get(pos) instanceof  GetReleaseDynamicListItemResponse) && !(get(pos) instanceof  String)){//占领一行
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams)holder.itemView.getLayoutParams();
            layoutParams.setFullSpan(true);
        }
    }


    /**
     * Replaces the model at the position and notifies a change with a payload, so only that row is
     * rebound.
     */
    public void update(GetReleaseDynamicListItemResponse model, int position) {
        list.set(position, model);
        notifyItemChanged(position, "1");
    }
}
