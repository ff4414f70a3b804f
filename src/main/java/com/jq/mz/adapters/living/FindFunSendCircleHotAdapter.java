/*
 * Shows circle items as cards with an EmptyPage placeholder, and passes one adapter-wide type
 * value to every card bind. No whole-row click listener is set here, so card interaction goes only
 * through what the card's bind does with the listener. setType changes the value that later binds
 * receive, and update swaps one element in place and refreshes that row.
 */
package com.jq.mz.adapters.living;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.MyApplication;
import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.living.viewhold.FindFunSendCircleHotViewHold;
import com.jq.mz.adapters.living.viewhold.FindFunSendCircleHotViewHold_;
import com.jq.mz.adapters.viewholder.EmptyViewHold;
import com.jq.mz.adapters.viewholder.EmptyViewHold_;
import com.jq.mz.interfaces.FindFunSendCircleHotAdapterClickListener;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.models.GetCircleItem;
import com.jq.mz.utils.Tool;
import com.scwang.smartrefresh.layout.util.SmartUtil;

public class FindFunSendCircleHotAdapter extends BaseRecyclerAdapter<Object, View> {
    public static final int ITEM_LIST = 1;
    public static final int EMPTY = 2;
    private FindFunSendCircleHotAdapterClickListener adapterClickListener;
    /**
     * Stays -1 until setType is called. It is read on each bind, so a change reaches a row only
     * when that row is bound again.
     */
    private int type = -1;
    public FindFunSendCircleHotAdapter(FindFunSendCircleHotAdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        Object object = get(position);
        if (object instanceof GetCircleItem) {
            return ITEM_LIST;
        } else if (object instanceof EmptyPage) {
            return EMPTY;
        }
        return super.getItemViewType(position);
    }

    @Override
    protected View onCreateItemView(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_LIST:
                return FindFunSendCircleHotViewHold_.build(parent.getContext());
            case EMPTY:
                return EmptyViewHold_.build(parent.getContext());
        }
        return null;
    }

    @Override
    protected void onBindView(View view, final Object object, int position) {
        if (object instanceof GetCircleItem) {
            FindFunSendCircleHotViewHold viewHold = (FindFunSendCircleHotViewHold) view;
            // The adapter-wide type is forwarded unchanged, together with the listener, the item
            // and its position.
            viewHold.bind(adapterClickListener, (GetCircleItem) object, position,type);
        } else if (object instanceof EmptyPage) {
            //通用的
            EmptyViewHold viewHold = (EmptyViewHold) view;
            viewHold.bind("暂无数据");
            ViewGroup.LayoutParams params = viewHold.getRlRoot().getLayoutParams();
            // Height becomes the screen height less 65 dp in pixels, for example 2340 - 195 = 2145
            // px at density 3.
            params.height = Tool.getScreenHeight(MyApplication.getInstance()) - SmartUtil.dp2px(65);
            viewHold.getRlRoot().setLayoutParams(params);
        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public synchronized void update(GetCircleItem item, int position) {
        // A null item, or a position at or past the end of the list, is ignored without notifying.
        // A negative position still reaches list.set.
        if (item == null || list.size() <= position) {
            return;
        }
        list.set(position, item);
        notifyItemChanged(position, "1");
    }

}
