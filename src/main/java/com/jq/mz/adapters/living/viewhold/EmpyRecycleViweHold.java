/*
 * ViewHolder for an empty-list row; a flag shows or hides its tv_submit button, which gets the
 * caller's click listener.
 */
package com.jq.mz.adapters.living.viewhold;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;

public class EmpyRecycleViweHold extends RecyclerView.ViewHolder {
    public EmpyRecycleViweHold(View itemView, boolean showAddButton, View.OnClickListener onClickListener) {
        super(itemView);

        TextView tvAdd = itemView.findViewById(R.id.tv_submit);
        if (showAddButton) {
            tvAdd.setVisibility(View.VISIBLE);
        } else {
            tvAdd.setVisibility(View.GONE);
        }
        // The listener is set even while the button is hidden; passing null just leaves the button
        // with no click handler.
        tvAdd.setOnClickListener(onClickListener);
    }
}
