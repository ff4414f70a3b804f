/*
 * Only holds the given item view for a RecyclerView; it binds no data itself.
 */
package com.jq.mz.adapters.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 为您推荐
 */
public class RecommendedToYouViewHold extends RecyclerView.ViewHolder {
    public RecommendedToYouViewHold(View itemView) {
        super(itemView);
    }
}
