package com.jq.mz.adapters.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * List adapter whose rows are plain views: subclasses build the row view and bind one item to it.
 * A row tap goes to the item click listener, unless onBindView sets its own click listener.
 */
public abstract class BaseRecyclerAdapter<T, V extends View> extends ArrayRecyclerAdapter<T, ViewWrapper<V>> {

    private OnItemClickListener<T> itemClickListener;

    public interface OnItemClickListener<T> {
        void onItemClick(View item, T model, int position);
    }

    public void setItemClickListener(OnItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewWrapper<V> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewWrapper<>(onCreateItemView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewWrapper<V> holder, int position) {
        T item = get(position);
        if (itemClickListener != null) {
            holder.getView().setOnClickListener(v -> itemClickListener.onItemClick(v, item, position));
        }
        onBindView(holder.getView(), item, position);
    }

    protected abstract V onCreateItemView(ViewGroup parent, int viewType);

    protected abstract void onBindView(V view, T item, int position);
}
