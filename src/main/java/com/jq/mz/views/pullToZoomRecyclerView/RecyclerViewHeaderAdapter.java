/*
 * Lays out positions as content rows followed by an optional footer row, or as a single
 * empty-state row when an empty holder is set and getCount is 0. getItemCount and getItemViewType
 * both go through showEmpty, so the count and the types agree. onCreateViewHolder hands back the
 * stored holders for the two reserved types and asks the subclass for every other type.
 * onBindViewHolder forwards only content rows, shifted by getHeaderSize. Each setter and remover
 * calls notifyDataSetChanged so the list recomputes its rows.
 */
package com.jq.mz.views.pullToZoomRecyclerView;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter base that adds a footer row after the content and an empty-state row shown while there
 * is no content, each given as its ready holder. Subclasses supply the content rows by content
 * position.
 */
public abstract class RecyclerViewHeaderAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Reserved negative types. A subclass getViewType that returns either value is created and
     * bound as the empty or footer row.
     */
    private static final int TYPE_EMPTY = -1001;
    private static final int TYPE_FOOTER = -1002;
    protected final Context context;
    private RecyclerView.ViewHolder footerView;
    private RecyclerView.ViewHolder emptyView;

    public RecyclerViewHeaderAdapter(Context context) {
        this.context = context;
    }

    public abstract int getCount();

    public abstract int getViewType(int pos);

    public abstract VH onCreateContentView(ViewGroup parent, int viewType);

    public abstract void onBindView(VH holder, int pos);

    /** Rows before the content; this adapter has none. */
    public int getHeaderSize() {
        return 0;
    }

    public void addFooterView(RecyclerView.ViewHolder view) {
        footerView = view;
        notifyDataSetChanged();
    }

    public void removeFooterView() {
        footerView = null;
        notifyDataSetChanged();
    }

    public void setEmptyView(RecyclerView.ViewHolder view) {
        emptyView = view;
        notifyDataSetChanged();
    }

    public void removeEmpyView() {
        emptyView = null;
        notifyDataSetChanged();
    }

    private boolean showEmpty() {
        return emptyView != null && getCount() == 0;
    }

    @Override
    public int getItemCount() {
        if (showEmpty()) {
            return 1;
        }
        // With 5 content rows and a footer this is 0 + 5 + 1 = 6 items. With no content and no
        // empty view, only the footer remains, so 1 item.
        return getHeaderSize() + getCount() + (footerView != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (showEmpty()) {
            return TYPE_EMPTY;
        }
        int pos = position - getHeaderSize();
        // Every position past the content is the footer. With getCount 3, position 3 gives
        // TYPE_FOOTER and positions 0 to 2 go to getViewType.
        return pos >= getCount() ? TYPE_FOOTER : getViewType(pos);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            return emptyView;
        } else if (viewType == TYPE_FOOTER) {
            return footerView;
        }
        return onCreateContentView(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's own type decides, so the footer and empty holders never reach onBindView.
        // The cast to VH holds for holders made by onCreateContentView.
        int type = holder.getItemViewType();
        if (type != TYPE_EMPTY && type != TYPE_FOOTER) {
            onBindView((VH) holder, position - getHeaderSize());
        }
    }
}
