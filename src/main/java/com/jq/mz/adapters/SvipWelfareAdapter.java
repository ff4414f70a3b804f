/*
 * Lists the SVIP welfare pictures of the purchase page response in a RecyclerView. Each row has a
 * button and an image, and both report the row's bean to an optional SvipWelfareClickListener. The
 * isRecMonthIntegral flag fixed at construction is passed to every row's bind.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.SvipWelfareViewHold;
import com.jq.mz.adapters.viewholder.SvipWelfareViewHold_;
import com.jq.mz.network.models.responses.GetPurchaseSvipPageResponse;

public class SvipWelfareAdapter extends BaseRecyclerAdapter<GetPurchaseSvipPageResponse.SvipWelfarePicsBean, SvipWelfareViewHold> {

    private SvipWelfareClickListener svipWelfareClickListener;

    @Override
    protected SvipWelfareViewHold onCreateItemView(ViewGroup parent, int viewType) {
        return SvipWelfareViewHold_.build(parent.getContext());
    }

    /**
     * Set once in the constructor and given unchanged to every holder.
     */
    private boolean isRecMonthIntegral;

    public SvipWelfareAdapter(boolean isRecMonthIntegral) {
        this.isRecMonthIntegral = isRecMonthIntegral;
    }

    @Override
    protected void onBindView(SvipWelfareViewHold view, GetPurchaseSvipPageResponse.SvipWelfarePicsBean svipWelfarePicsBean, int position) {
        view.bind(svipWelfarePicsBean, isRecMonthIntegral);
        // A button tap always forwards the bean when a listener is set.
        view.getTvButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (svipWelfareClickListener != null)
                    svipWelfareClickListener.setOnSvipIntroduceClickListener(svipWelfarePicsBean);
            }
        });
        view.getIvWelfare().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An image tap forwards only when the bean's type is the string "3"; for any other
                // type, image taps do nothing. getType must not be null here, because equals is
                // called on it.
                if (svipWelfareClickListener != null && svipWelfarePicsBean.getType().equals("3"))
                    svipWelfareClickListener.setOnSvipIntroduceClickListener(svipWelfarePicsBean);
            }
        });
    }

    /**
     * Optional; while it is null, both click handlers do nothing.
     */
    public void setSvipWelfareClickListener(SvipWelfareClickListener svipWelfareClickListener) {
        this.svipWelfareClickListener = svipWelfareClickListener;
    }

    public interface SvipWelfareClickListener {
        void setOnSvipIntroduceClickListener(GetPurchaseSvipPageResponse.SvipWelfarePicsBean svipWelfarePicsBean);
    }

}
