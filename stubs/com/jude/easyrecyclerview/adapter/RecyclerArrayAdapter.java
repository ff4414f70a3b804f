// Stand-in for EasyRecyclerView's RecyclerArrayAdapter (not served here): a RecyclerView adapter over a list, holders made by OnCreateViewHolder, an optional no-more footer.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int NO_MORE_VIEW = -0x123;
    private final List<T> objects = new ArrayList<>();
    private int noMoreRes;

    public RecyclerArrayAdapter(Context context) {
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public int getViewType(int position) {
        return 0;
    }

    public void addAll(Collection<? extends T> collection) {
        int start = objects.size();
        objects.addAll(collection);
        notifyItemRangeInserted(start, collection.size());
    }

    public void removeAll() {
        objects.clear();
        notifyDataSetChanged();
    }

    public int getCount() {
        return objects.size();
    }

    public T getItem(int position) {
        return objects.get(position);
    }

    public List<T> getAllData() {
        return new ArrayList<>(objects);
    }

    /** Shows this layout as a footer after the items. */
    public void setNoMore(int res) {
        // The footer shows as soon as a layout is set, and a second call keeps the first layout;
        // in EasyRecyclerView, setNoMore only registers the view, which appears once loading more
        // is stopped.
        if (noMoreRes != 0) return;
        noMoreRes = res;
        notifyItemInserted(objects.size());
    }

    @Override
    public int getItemCount() {
        return objects.size() + (noMoreRes != 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position == objects.size() ? NO_MORE_VIEW : getViewType(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == NO_MORE_VIEW) {
            return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(noMoreRes, parent, false));
        }
        return OnCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (position < objects.size()) holder.setData(objects.get(position));
    }
}
