/*
 * Feeds a RecyclerView with a mixed list in which each element's runtime class picks its row: a
 * GetReleaseDynamicListItemResponse becomes an item card, an EmptyPage becomes a generic empty
 * page, and any String becomes a notice-style empty page. getItemViewType maps the element to one
 * of the three codes, onCreateItemView builds the generated view for that code, and onBindView
 * casts both view and element using the same instanceof tests, so these three places must stay in
 * step. Under a StaggeredGridLayoutManager, each row that is not an item card is made full-span
 * when it is attached. update and delete change the inherited list in place and then notify the
 * affected rows.
 */
package com.jq.mz.adapters.living;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jq.mz.MyApplication;
import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.base.ViewWrapper;
import com.jq.mz.adapters.living.viewhold.FindFunRecommendViewHold;
import com.jq.mz.adapters.living.viewhold.FindFunRecommendViewHold_;
import com.jq.mz.adapters.living.viewhold.NoticeEmptyViewHold;
import com.jq.mz.adapters.living.viewhold.NoticeEmptyViewHold_;
import com.jq.mz.adapters.viewholder.EmptyViewHold;
import com.jq.mz.adapters.viewholder.EmptyViewHold_;
import com.jq.mz.interfaces.FindFunRecommendAdapterClickListener;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.network.models.responses.living.GetReleaseDynamicListItemResponse;
import com.jq.mz.utils.Tool;
import com.scwang.smartrefresh.layout.util.SmartUtil;

public class FindFunRecommendAdapter extends BaseRecyclerAdapter<Object, View> {
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateItemView, so each
     * value must stay distinct.
     */
    public static final int ITEM_LIST = 1;
    public static final int EMPTY = 2;
    public static final int EMPTY_NOTICE = 3;
    /**
     * One listener shared by card binding, whole-row clicks on cards and the notice empty page.
     */
    private FindFunRecommendAdapterClickListener adapterClickListener;

    public FindFunRecommendAdapter(FindFunRecommendAdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        Object object = get(position);
        if (object instanceof GetReleaseDynamicListItemResponse) {
            return ITEM_LIST;
        } else if (object instanceof EmptyPage) {
            return EMPTY;
        } else if (object instanceof String) {

            return EMPTY_NOTICE;
        }
        // Elements of any other class fall back to the base adapter's view type, but
        // onCreateItemView only builds views for the three codes above.
        return super.getItemViewType(position);
    }

    @Override
    protected View onCreateItemView(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_LIST:
                return FindFunRecommendViewHold_.build(parent.getContext());
            case EMPTY:
                return EmptyViewHold_.build(parent.getContext());
            case EMPTY_NOTICE:
                return NoticeEmptyViewHold_.build(parent.getContext());
        }
        // Any view type other than the three codes gets no view, and the base adapter receives
        // null.
        return null;
    }

    @Override
    protected void onBindView(View view, Object object, int position) {
        if (object instanceof GetReleaseDynamicListItemResponse) {
            FindFunRecommendViewHold viewHold = (FindFunRecommendViewHold) view;
            viewHold.bind(adapterClickListener, (GetReleaseDynamicListItemResponse) object, position);
            // A new listener is set on every bind, replacing the one on a recycled view. It
            // captures the element and the position passed to this bind, so it reports the
            // position from the row's most recent bind.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapterClickListener.onClick((GetReleaseDynamicListItemResponse) object, position);
                }
            });
        } else if (object instanceof EmptyPage) {
            //通用的
            EmptyViewHold viewHold = (EmptyViewHold) view;
            viewHold.bind("暂无数据");
            // The empty page is sized to the screen width by the screen height less 65 dp in
            // pixels. For example, on a 1080x2340 px screen at density 3 it gets 1080 by 2340 -
            // 195 = 2145 px.
            ViewGroup.LayoutParams params = viewHold.getRlRoot().getLayoutParams();
            params.width = Tool.getScreenWidth(MyApplication.getInstance());
            params.height = Tool.getScreenHeight(MyApplication.getInstance()) - SmartUtil.dp2px(65);
            viewHold.getRlRoot().setLayoutParams(params);
        } else if (object instanceof String) {
            NoticeEmptyViewHold viewHold = (NoticeEmptyViewHold) view;
            viewHold.bind(adapterClickListener);
            // Same full-screen sizing as the generic empty page, so both placeholders fill the
            // area the same way.
            ViewGroup.LayoutParams params = viewHold.getRlRoot().getLayoutParams();
            params.width = Tool.getScreenWidth(MyApplication.getInstance());
            params.height = Tool.getScreenHeight(MyApplication.getInstance()) - SmartUtil.dp2px(65);
            viewHold.getRlRoot().setLayoutParams(params);
        }
    }

    @Override
    public void onViewAttachedToWindow(ViewWrapper<View> viewWrapper) {
        super.onViewAttachedToWindow(viewWrapper);
        // Only staggered layouts need the span adjustment. Other layout managers leave the row as
        // it is.
        if (isStaggeredGridLayout(viewWrapper)) {
            handleLayoutIfStaggeredGridLayout(viewWrapper, viewWrapper.getLayoutPosition());
        }
    }

    /**
     * True only when the item view already has layout params created by a
     * StaggeredGridLayoutManager. Null params give false.
     */
    private boolean isStaggeredGridLayout(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            return true;
        }
        return false;
    }

    // Rows other than list items span the full width of the staggered grid
    protected void handleLayoutIfStaggeredGridLayout(RecyclerView.ViewHolder holder, int position) {
        // Uses the layout position at attach time, so the element tested is the one currently
        // shown in this row.
        Object object = get(position);
        if (!(object instanceof GetReleaseDynamicListItemResponse)) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            // Full span lays the row across every column, so an empty or notice page is not
            // squeezed into a single column.
            p.setFullSpan(true);
        }
    }


    /**
     * Replaces the element at position without a bounds check, so the index must lie inside the
     * list. Only that row is notified, with the "1" payload passed along to its bind.
     */
    public synchronized void update(GetReleaseDynamicListItemResponse item, int position) {
        list.set(position, item);
        notifyItemChanged(position, "1");
    }

    /**
     * Removes the first item card whose release id equals specialReleaseId. A null id, or an id
     * that is not found, leaves the list and the view untouched.
     */
    public synchronized void delete(String specialReleaseId) {
        if (specialReleaseId == null) {
            return;
        }
        int index = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof GetReleaseDynamicListItemResponse && specialReleaseId.equals(((GetReleaseDynamicListItemResponse) list.get(i)).getReleaseId())) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            list.remove(index);
            notifyItemRemoved(index);
            // Rows from index onward have shifted up by one, so they are notified to rebind and
            // pick up the new positions their click listeners capture.
            notifyItemRangeChanged(index, list.size(), "1");
        }
    }
}
