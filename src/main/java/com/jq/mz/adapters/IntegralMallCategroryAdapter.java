/*
 * Adapter for a single-selection category list. It holds the selected index and passes it to each
 * IntegralMallCategroyViewHold so the row can highlight itself. The highlight moves either on a
 * tap or through setSelectPosition; both paths rebind only the old and new rows, and only the tap
 * path notifies the AdapterClickListener.
 */
package com.jq.mz.adapters;

import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.IntegralMallCategroyViewHold;
import com.jq.mz.adapters.viewholder.IntegralMallCategroyViewHold_;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.network.models.responses.IntegralMallProductTypeModel;

public class IntegralMallCategroryAdapter extends BaseRecyclerAdapter<IntegralMallProductTypeModel, IntegralMallCategroyViewHold> {

    //当前选中的下标，方便动态设置高亮颜色，默认第一个，即下标0
    private int selectPosition;

    private AdapterClickListener<IntegralMallProductTypeModel> adapterClickListener;

    public IntegralMallCategroryAdapter(AdapterClickListener<IntegralMallProductTypeModel> adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    protected IntegralMallCategroyViewHold onCreateItemView(ViewGroup parent, int viewType) {
        return IntegralMallCategroyViewHold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(IntegralMallCategroyViewHold holder, IntegralMallProductTypeModel item, int position) {
        // The last argument is true only for the final row, e.g. position 4 when there are 5
        // items.
        holder.bind(item, position, selectPosition, getItemCount()-1 == position);
        holder.setOnClickListener(view -> {
            // Tapping the row that is already selected does nothing and fires no callback.
            if (this.selectPosition == position){
                return;
            }

            int oriSelectPosition = this.selectPosition;
            this.selectPosition = position;

            // Both rows are rebound so the old one drops its highlight and the new one gains it.
            notifyItemChanged(oriSelectPosition);
            notifyItemChanged(position);
            if(adapterClickListener != null){
                adapterClickListener.setOnItemClickListener(position,item);
            }
        });
    }

    public int getSelectPosition(){

        return selectPosition;
    }

    /**
     * Works like the tap handler, with the same early return for the current position and the same
     * two-row rebind, but the listener is not called.
     */
    public void setSelectPosition(int position){

        if (this.selectPosition == position){
            return;
        }

        int oriSelectPosition = this.selectPosition;
        this.selectPosition = position;

        notifyItemChanged(oriSelectPosition);
        notifyItemChanged(position);

    }

}
