/*
 * Lists the products of one followed live scene. Each row is bound with its own product and
 * position, but a tap on any row reports the whole scene and its index in the parent list through
 * onBottomItemClick, so it acts like a tap on the parent row.
 */
package com.jq.mz.adapters.living;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.living.listener.LiveHomeAttentionAdapterListener;
import com.jq.mz.adapters.living.viewhold.LiveHomeAttentionListProductViewhold;
import com.jq.mz.network.models.responses.living.GetLiveHomeFollowPageInfoResponse;

public class LiveHomeAttentionProductAdapter extends BaseRecyclerAdapter<GetLiveHomeFollowPageInfoResponse.Product, LiveHomeAttentionListProductViewhold> {
    private LiveHomeAttentionAdapterListener itemClickListener;
    GetLiveHomeFollowPageInfoResponse.LiveSceneInfo model;
    /**
     * Index of the scene in the parent list; -1 until the constructor sets it.
     */
    int parentPosition = -1;

    public LiveHomeAttentionProductAdapter(LiveHomeAttentionAdapterListener listener, GetLiveHomeFollowPageInfoResponse.LiveSceneInfo model, int parentPosition) {
        this.itemClickListener = listener;
        this.model = model;
        this.parentPosition = parentPosition;

    }

    @Override
    protected LiveHomeAttentionListProductViewhold onCreateItemView(ViewGroup parent, int viewType) {

        return new LiveHomeAttentionListProductViewhold(parent.getContext());
    }

    @Override
    protected void onBindView(LiveHomeAttentionListProductViewhold viewhold, GetLiveHomeFollowPageInfoResponse.Product product, int position) {
        viewhold.bind(product, position, itemClickListener);
        // The row click needs a non-null listener.
        viewhold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onBottomItemClick(model, parentPosition);
            }
        });
    }
}
