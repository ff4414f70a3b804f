/*
 * Lists svip privilege picture entries in SvipIntroduceViewHold rows and passes a tap on a row,
 * together with that row's item, to the optional SvipIntroduceClickListener.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.SvipIntroduceViewHold;
import com.jq.mz.adapters.viewholder.SvipIntroduceViewHold_;
import com.jq.mz.network.models.responses.GetPurchaseSvipPageResponse;

/**
 * svip特权图片文案
 */
public class SvipIntroduceAdapter extends BaseRecyclerAdapter<GetPurchaseSvipPageResponse.SvipPrivilegePicBean, SvipIntroduceViewHold> {
    private SvipIntroduceClickListener svipIntroduceClickListener;

    @Override
    protected SvipIntroduceViewHold onCreateItemView(ViewGroup parent, int viewType) {
        return SvipIntroduceViewHold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(SvipIntroduceViewHold svipIntroduceViewHold, GetPurchaseSvipPageResponse.SvipPrivilegePicBean item, int position) {
        svipIntroduceViewHold.bind(item);
        svipIntroduceViewHold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read when the tap happens, so one set after binding still
                // receives taps, and taps made before any listener is set are ignored.
                if (svipIntroduceClickListener != null) {
                    svipIntroduceClickListener.setOnSvipIntroduceClickListener(item);
                }

            }
        });
    }

    public void setSvipIntroduceClickListener(SvipIntroduceClickListener svipIntroduceClickListener) {
        this.svipIntroduceClickListener = svipIntroduceClickListener;
    }

    /**
     * The only callback this adapter fires; it receives the SvipPrivilegePicBean of the tapped
     * row.
     */
    public interface SvipIntroduceClickListener {
        void setOnSvipIntroduceClickListener(GetPurchaseSvipPageResponse.SvipPrivilegePicBean svipPrivilegePicBean);
    }

}
