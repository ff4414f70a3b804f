/*
 * Shows svip plan options as a single-choice list. selectPosition decides which row is bound as
 * selected, and both a row tap and setSelectPosition move that mark and refresh the whole list. A
 * row tap also tells the optional SvipSelectLevelListener which position was chosen.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.SvipLevelViewHold;
import com.jq.mz.adapters.viewholder.SvipLevelViewHold_;
import com.jq.mz.network.models.responses.GetPurchaseSvipPageBuySvipModel;

/**
 * svip会员套餐列表
 */
public class SvipLevelSelectAdapter extends BaseRecyclerAdapter<GetPurchaseSvipPageBuySvipModel, SvipLevelViewHold> {

    /**
     * Starts at 0, so the first row shows as selected before any tap; it is never checked against
     * the item count.
     */
    private int selectPosition = 0;

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        // Refreshes the rows but does not call the listener.
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    private SvipSelectLevelListener svipSelectLevelListener;

    @Override
    protected SvipLevelViewHold onCreateItemView(ViewGroup parent, int viewType) {
        return SvipLevelViewHold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(SvipLevelViewHold svipLevelViewHold, GetPurchaseSvipPageBuySvipModel getPurchaseSvipPageBuySvipModel, int position) {
        svipLevelViewHold.bind(selectPosition == position, getPurchaseSvipPageBuySvipModel);
        svipLevelViewHold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With three plans and row 2 tapped, selectPosition becomes 2 and
                // notifyDataSetChanged rebinds every row, so rows 0 and 1 lose the mark and row 2
                // gains it; then the listener receives 2 if one is set.
                selectPosition = position;
                notifyDataSetChanged();
                if (svipSelectLevelListener != null) {
                    svipSelectLevelListener.setOnSvipSelectLevelListener(position);
                }
            }
        });
    }

    public void setSvipSelectLevelListener(SvipSelectLevelListener svipSelectLevelListener) {
        this.svipSelectLevelListener = svipSelectLevelListener;
    }

    /**
     * svip会员套餐点击事件
     */
    public interface SvipSelectLevelListener {
        void setOnSvipSelectLevelListener(int selectPosition);
    }


}
