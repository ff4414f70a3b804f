/*
 * Binds CondutionModel filter conditions to FlowSelectProductViewHold rows, giving each row one
 * shared inner listener and the map of chosen ShaixuanModel values keyed by string. Selections and
 * cancellations pass straight through to the OnShaixuanSelectListener, while a refresh request
 * from any row rebinds the whole list.
 */
package com.jq.mz.adapters;

import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.FlowSelectProductViewHold;
import com.jq.mz.adapters.viewholder.FlowSelectProductViewHold_;
import com.jq.mz.interfaces.OnShaixuanSelectListener;
import com.jq.mz.models.CondutionModel;
import com.jq.mz.models.ShaixuanModel;

import java.util.HashMap;

public class FlowSelectProductAdapter extends BaseRecyclerAdapter<CondutionModel, FlowSelectProductViewHold> {
    private OnShaixuanSelectListener selectListener;
    /**
     * The caller's map is kept by reference, so changes made to it by either side show up in rows
     * as they are rebound.
     */
    private HashMap<String,ShaixuanModel> selectHash;

    public FlowSelectProductAdapter(OnShaixuanSelectListener selectListener, HashMap<String,ShaixuanModel> selectHash) {
        this.selectListener = selectListener;
        this.selectHash=selectHash;
    }

    @Override
    protected FlowSelectProductViewHold onCreateItemView(ViewGroup viewGroup, int viewType) {
        return FlowSelectProductViewHold_.build(viewGroup.getContext());
    }

    @Override
    protected void onBindView(FlowSelectProductViewHold flowSelectProductViewHold, CondutionModel standardMapModle, int i) {
        flowSelectProductViewHold.bind(standardMapModle, onSelectListener,selectHash);
    }

    FlowSelectProductViewHold.OnSelectListener onSelectListener =new FlowSelectProductViewHold.OnSelectListener() {
        @Override
        public void onSelected(CondutionModel data, ShaixuanModel shaixuanModel) {
            selectListener.onSelected(data, shaixuanModel);

        }

        @Override
        public void cancleSelect(CondutionModel standardMapModle) {
            selectListener.cancleSelect(standardMapModle);
        }

        @Override
        public void refreshdata() {
            // Rebinding every row lets sibling rows redraw from the updated selection map after
            // one row changes it.
            notifyDataSetChanged();
        }
    };

}
