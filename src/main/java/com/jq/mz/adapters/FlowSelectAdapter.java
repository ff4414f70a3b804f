/*
 * Binds StandardMapModle items to FlowSelectViewHold rows, handing each row one shared inner
 * listener and the map of current selections keyed by integer. The inner listener relays every
 * selection or cancellation to the OnSelectListener given at construction, so rows never hold that
 * outer listener directly.
 */
package com.jq.mz.adapters;

import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.FlowSelectViewHold;
import com.jq.mz.adapters.viewholder.FlowSelectViewHold_;
import com.jq.mz.interfaces.OnSelectListener;
import com.jq.mz.models.ColorModle;
import com.jq.mz.models.StandardMapModle;

import java.util.HashMap;

public class FlowSelectAdapter extends BaseRecyclerAdapter<StandardMapModle, FlowSelectViewHold> {
    private OnSelectListener selectListener;
    private HashMap<Integer, String> selectHash;

    public FlowSelectAdapter(OnSelectListener selectListener, HashMap<Integer, String> selectHash) {
        this.selectListener = selectListener;
        this.selectHash=selectHash;
    }

    @Override
    protected FlowSelectViewHold onCreateItemView(ViewGroup viewGroup, int viewType) {
        return FlowSelectViewHold_.build(viewGroup.getContext());
    }

    @Override
    protected void onBindView(FlowSelectViewHold flowSelectViewHold, StandardMapModle standardMapModle, int i) {
        flowSelectViewHold.bind(standardMapModle, onSelectListener,selectHash);
    }

    /**
     * Created once per adapter and shared by all rows, so each forwarded call carries its own
     * position and data.
     */
    FlowSelectViewHold.OnSelectListener  onSelectListener =new FlowSelectViewHold.OnSelectListener() {
        @Override
        public void onSelected(int position, StandardMapModle data, ColorModle colorModle) {
            selectListener.onSelected(position, data, colorModle);

        }

        @Override
        public void cancleSelect(StandardMapModle standardMapModle) {
            selectListener.cancleSelect(standardMapModle);
        }
    };

    /**
     * Swaps the selection map without notifying; rows pick up the new map only when they are next
     * bound.
     */
    public void setHashPosition(HashMap<Integer, String> selectHash){
        this.selectHash =selectHash;
    }
}
