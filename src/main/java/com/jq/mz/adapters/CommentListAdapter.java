/*
 * Shows CommentListModel rows in a RecyclerView through the project's BaseRecyclerAdapter. Each
 * row is a CommentListViewHold built with the stored activity. Binding hands the row its model
 * plus the click listener given at construction, so clicks are wired inside the row view.
 */
package com.jq.mz.adapters;

import android.app.Activity;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.CommentListViewHold;
import com.jq.mz.adapters.viewholder.CommentListViewHold_;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.models.CommentListModel;

public class CommentListAdapter extends BaseRecyclerAdapter<CommentListModel, CommentListViewHold> {


    private Activity activity;
    private AdapterClickListener adapterClickListener;


    public CommentListAdapter(Activity activity, AdapterClickListener adapterClickListener) {

        this.activity = activity;
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    protected CommentListViewHold onCreateItemView(ViewGroup parent, int viewType) {
        // The row is built from the stored activity, not from the parent's context.
        return CommentListViewHold_.build(activity);
    }

    @Override
    protected void onBindView(CommentListViewHold view, CommentListModel object, int position) {
        view.bind(object, adapterClickListener);
    }
}
