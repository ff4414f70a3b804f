/*
 * Lists ComplainModel choices as ItemTextView rows and reports a tapped row's position and model
 * to the AdapterClickListener.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.R;
import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.models.ComplainModel;
import com.jq.mz.views.widget.ItemTextView;
import com.jq.mz.views.widget.ItemTextView_;

public class ComplainTypeAdapter extends BaseRecyclerAdapter<ComplainModel, ItemTextView> {

    private AdapterClickListener adapterClickListener;

    public ComplainTypeAdapter(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    protected ItemTextView onCreateItemView(ViewGroup parent, int viewType) {
        return ItemTextView_.build(parent.getContext());
    }

    @Override
    protected void onBindView(ItemTextView view, final ComplainModel complainModel, final int position) {
        view.bind(complainModel);
        // The last row hides its bottom divider. INVISIBLE keeps the divider's space, and the else
        // branch restores the divider on a recycled view. Example: with 4 items only position 3
        // hides it.
        if (position == (getItemCount() - 1)) {
            view.findViewById(R.id.lineBottom).setVisibility(View.INVISIBLE);
        } else {
            view.findViewById(R.id.lineBottom).setVisibility(View.VISIBLE);
        }
        // The listener is set on each bind so it carries the position and model of the row now
        // shown.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterClickListener.setOnItemClickListener(position, complainModel);
            }
        });
    }
}
