/*
 * Shows a horizontal strip of recommended products plus a "more" control, and reports reaching the
 * end of the strip and taps on "more" to a FaultCode2ClearanceAdapterClickListener. bind sizes the
 * list, gives it a fresh adapter over the response's product list and replaces the scroll
 * listener. loadMoreDailyRecommdendationData later appends pages to that adapter, so it only has
 * effect after bind. The listener passed to bind is kept in a field and shared by the "more"
 * handler and the scroll callback.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.adapters.FaultClearDailyRecommendationItemAdapter;
import com.jq.mz.interfaces.FaultCode2ClearanceAdapterClickListener;
import com.jq.mz.network.models.responses.GetSingleProductActivityProductProductResponse;
import com.jq.mz.network.models.responses.GetSingleProductActivityProductResponse;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;

import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_fault_clear_daily_recommendation)
public class FaultClearDailyRecommendationViewHold extends LinearLayout {
    @ViewById(R.id.iv_more)
    ImageView ivMore;
    @ViewById(R.id.tv_more)
    TextView tvMore;
    @ViewById(R.id.rv_product)
    RecyclerView rvProduct;


    private Context mContext;
    FaultClearDailyRecommendationItemAdapter homeSeckillProductAdapter;
    FaultCode2ClearanceAdapterClickListener adapterClickListener;
    private RecyclerView.OnScrollListener productScrollListener;

    public FaultClearDailyRecommendationViewHold(Context context) {
        super(context);
        mContext = context;
    }

    public FaultClearDailyRecommendationViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }


    public void bind(int position, GetSingleProductActivityProductResponse response, final FaultCode2ClearanceAdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;

        // Worked example: with a screen width of 1080 and dip2px(60) returning 180, each item is
        // (1080 - 180) / 4 = 225 wide. If dip2px(68) gives 204, the list height is 225 + 204 =
        // 429, one row of square pictures plus room for the text below them.
        int itemWidth = (Tool.getScreenWidth(mContext) - Utils.dip2px(mContext, 60)) / 4;
        int itemHeight = itemWidth + Utils.dip2px(mContext, 68);

        ViewGroup.LayoutParams layoutParams = rvProduct.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = itemHeight;
        rvProduct.setLayoutParams(layoutParams);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvProduct.setLayoutManager(linearLayoutManager);
        // With the item animator removed, appended items appear without animation.
        rvProduct.setItemAnimator(null);

        homeSeckillProductAdapter = new FaultClearDailyRecommendationItemAdapter(mContext, response.getProductList(), adapterClickListener);

        rvProduct.setAdapter(homeSeckillProductAdapter);
        rvProduct.setNestedScrollingEnabled(false);

        // A recycled view is bound again, so the previous listener is removed first; otherwise
        // each bind would add one more and the end callback would fire several times.
        if (productScrollListener != null) {
            rvProduct.removeOnScrollListener(productScrollListener);
        }
        productScrollListener = new RecyclerView.OnScrollListener() {
            private int mItemWidth;
            private int mItemMargin;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // productBottom is called only when scrolling stops and the last visible item is
                // the last in the list, so a fling past the end reports once per stop.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int lastVisibleItemPosition = -1;
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                        lastVisibleItemPosition = linearManager.findLastVisibleItemPosition();
                    }
                    // With an empty list, findLastVisibleItemPosition returns -1, which equals 0 -
                    // 1, so reaching idle still calls productBottom.
                    if (lastVisibleItemPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                        if (adapterClickListener != null) {
                            adapterClickListener.productBottom();
                        }
                    }
                }
            }
        };
        rvProduct.addOnScrollListener(productScrollListener);

        RecyclerView.RecycledViewPool recycledViewPool = rvProduct.getRecycledViewPool();
        // Keeps up to 10 detached views of view type 0 for reuse.
        recycledViewPool.setMaxRecycledViews(0, 10);
        rvProduct.setRecycledViewPool(recycledViewPool);

    }

    public void loadMoreDailyRecommdendationData(List<GetSingleProductActivityProductProductResponse> list) {
        // Does nothing before bind has created the adapter or when the list is empty; a null list
        // throws.
        if (homeSeckillProductAdapter != null && list.size() > 0 ) {
            homeSeckillProductAdapter.addMoreData(list);
        }
    }

    @org.androidannotations.annotations.Click({R.id.iv_more, R.id.tv_more})
    void gotodailyRecommendation() {
        // Tapping either iv_more or tv_more lands here; with no listener bound, the tap is
        // ignored.
        if (adapterClickListener != null)adapterClickListener.gotodailyRecommendation();
    }

}
