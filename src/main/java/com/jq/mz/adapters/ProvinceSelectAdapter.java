/*
 * Lists regions for province choice, building a generated province view per row and passing it the
 * region and its row position.
 */
package com.jq.mz.adapters;

import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.ProvinceViewHold;
import com.jq.mz.adapters.viewholder.ProvinceViewHold_;
import com.jq.mz.models.RegionInfo;

public class ProvinceSelectAdapter extends BaseRecyclerAdapter<RegionInfo, ProvinceViewHold> {

    @Override
    protected ProvinceViewHold onCreateItemView(ViewGroup parent, int viewType) {
        return ProvinceViewHold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(ProvinceViewHold provinceViewHold, RegionInfo regionInfo, int position) {
        // Passes the position as well, so the row view can show or act on its place in the list.
        provinceViewHold.bind(regionInfo, position);
    }

}
