/*
 * Drives a mixed-row list in which the inherited list holds plain objects, and each object's class
 * picks a view type, a row view and a bind call. Empty-page, no-more, dynamic-table, bottom and
 * top-title entries each get their own row view. The click listener is handed to the table, bottom
 * and top-title views at bind time. The update methods find an entry by its class and refresh only
 * that row. updateTableToFirstTab also raises a one-shot flag that the next table bind consumes.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.EmptyViewHold;
import com.jq.mz.adapters.viewholder.EmptyViewHold_;
import com.jq.mz.adapters.viewholder.MineBottomViewHold;
import com.jq.mz.adapters.viewholder.MineBottomViewHold_;
import com.jq.mz.adapters.viewholder.MineDyanmicTableViewHold;
import com.jq.mz.adapters.viewholder.MineDyanmicTableViewHold_;
import com.jq.mz.adapters.viewholder.MineTitileTopViewHold;
import com.jq.mz.adapters.viewholder.MineTitileTopViewHold_;
import com.jq.mz.adapters.viewholder.NoremoreViewHold_;
import com.jq.mz.interfaces.HomeMineAdapterClickListener;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.models.MineBottomItemData;
import com.jq.mz.models.MineDynamicTableData;
import com.jq.mz.models.MineTopTitleItemData;
import com.jq.mz.models.NomoreData;

public class HomeMineAdapter extends BaseRecyclerAdapter<Object, View> {

    /**
     * View type codes; onCreateItemView only knows these five, so any other value falls to its
     * null branch.
     */
    public static final int emptyViewType = 2;
    public static final int itemNoMore = 4;
    public static final int itemDynamicTable = 5;
    public static final int itemBottom = 6;
    public static final int mineHomeTop = 3;

    /**
     * Passed into the table, bottom and top-title row views on every bind, so a listener swapped
     * in with the setter reaches only rows bound afterwards.
     */
    private HomeMineAdapterClickListener adapterClickListener;

    public HomeMineAdapter(HomeMineAdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    /**
     * One-shot flag: raised by updateTableToFirstTab, passed to the next table bind, then cleared
     * there so later rebinds of that row receive false.
     */
    private boolean isSelectTableFirst = false;

    public HomeMineAdapterClickListener getAdapterClickListener() {
        return adapterClickListener;
    }

    public void setAdapterClickListener(HomeMineAdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    //获取动态表格item的位置
    public synchronized int getTableItemPosition() {
        for (int i = 0; i < list.size(); i++) {
            Object item = list.get(i);
            if (item instanceof MineDynamicTableData) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions outside the list, and entries of any class not listed below, fall back to the
        // base adapter's view type.
        if (list != null && list.size() > position && position >= 0) {
            Object item = get(position);
            if (item instanceof EmptyPage) {
                return emptyViewType;
            } else if (item instanceof NomoreData) {
                return itemNoMore;
            } else if (item instanceof MineDynamicTableData) {
                return itemDynamicTable;
            } else if (item instanceof MineBottomItemData) {
                return itemBottom;
            } else if (item instanceof MineTopTitleItemData) {
                return mineHomeTop;
            } else {
                return super.getItemViewType(position);
            }
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    protected View onCreateItemView(ViewGroup parent, int viewType) {
        if (viewType == emptyViewType) {
            return EmptyViewHold_.build(parent.getContext());
        } else if (viewType == itemNoMore) {
            return NoremoreViewHold_.build(parent.getContext());
        } else if (viewType == itemDynamicTable) {
            return MineDyanmicTableViewHold_.build(parent.getContext());
        } else if (viewType == itemBottom) {
            return MineBottomViewHold_.build(parent.getContext());
        } else if (viewType == mineHomeTop) {
            return MineTitileTopViewHold_.build(parent.getContext());
        } else {
            // Any view type other than the five codes above gets null here.
            return null;
        }
    }

    @Override
    protected void onBindView(View view, Object entity, int position) {
        // This check stands apart from the chain below; an empty-page row shows the fixed "no data
        // yet" message.
        if (entity instanceof EmptyPage) {
            ((EmptyViewHold) view).bind("暂无数据");
        }

        if (entity instanceof MineDynamicTableData) {
            ((MineDyanmicTableViewHold) view).bind((MineDynamicTableData) entity, position, adapterClickListener, isSelectTableFirst);
            // Clearing right after the bind means only the first table bind after
            // updateTableToFirstTab sees true; a later rebind, for example from scrolling, passes
            // false.
            if (isSelectTableFirst) {
                isSelectTableFirst = false;
            }
        } else if (entity instanceof MineBottomItemData) {
            ((MineBottomViewHold) view).bind((MineBottomItemData) entity, position, adapterClickListener);
        } else if (entity instanceof MineTopTitleItemData) {
            ((MineTitileTopViewHold) view).bind((MineTopTitleItemData) entity, position, adapterClickListener);
        }
    }

    public synchronized void updateTableToFirstTab() {
        // Unlike getTableItemPosition, this loop keeps scanning, so with several table entries the
        // last one is the one refreshed.
        int currentPosition = -1;
        for (int i = 0; i < list.size(); i++) {
            Object item = list.get(i);
            if (item instanceof MineDynamicTableData) {
                currentPosition = i;
            }
        }
        // The flag is set even when no table row exists; it then stays true until a table row is
        // next bound.
        isSelectTableFirst = true;
        if (currentPosition != -1) {
            notifyItemChanged(currentPosition);
        }
    }

    public synchronized void updateBottomItem() {
        // Same last-match scan as above, for the bottom entry; nothing is notified if there is
        // none.
        int currentPosition = -1;
        for (int i = 0; i < list.size(); i++) {
            Object item = list.get(i);
            if (item instanceof MineBottomItemData) {
                currentPosition = i;
            }
        }
        if (currentPosition != -1) {
            notifyItemChanged(currentPosition);
        }
    }

    /**
     * Same last-match scan for the top-title entry; nothing is notified if there is none.
     */
    public synchronized void updateTopTitleItem() {
        int currentPosition = -1;
        for (int i = 0; i < list.size(); i++) {
            Object item = list.get(i);
            if (item instanceof MineTopTitleItemData) {
                currentPosition = i;
            }
        }
        if (currentPosition != -1) {
            notifyItemChanged(currentPosition);
        }
    }

}
