/*
 * Binds main category entries into rows built by HomeCataLogViewhold_.build, handing each row view
 * both its entity and its position.
 */
package com.jq.mz.adapters;

import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.HomeCataLogViewhold;
import com.jq.mz.adapters.viewholder.HomeCataLogViewhold_;
import com.jq.mz.network.models.responses.MainCategoryId;

public class HomeCatalogAdapter extends BaseRecyclerAdapter<MainCategoryId, HomeCataLogViewhold> {
    @Override
    protected HomeCataLogViewhold onCreateItemView(ViewGroup parent, int viewType) {
        return HomeCataLogViewhold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(HomeCataLogViewhold view, MainCategoryId entity, int position) {
        view.bind(entity,position);
    }
}
