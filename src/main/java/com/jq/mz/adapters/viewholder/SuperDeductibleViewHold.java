/*
 * Shows a header and a horizontal list of points-mall items from an IntegralMallResponseModel.
 * afterView sets up the header and list once the views exist. bind then stores the click listener
 * and fills the list. Header and item taps both go through the stored IntegralClickListener and
 * are ignored while it is null.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jq.mz.R;
import com.jq.mz.adapters.SuperDeductibleAdpter;
import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.interfaces.IntegralClickListener;
import com.jq.mz.models.IntegralMallModel;
import com.jq.mz.network.models.responses.IntegralMallResponseModel;
import com.jq.mz.views.BetterRecyclerView;
import com.jq.mz.views.widget.ItemIconTextIcon;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_superdeductible)
public class SuperDeductibleViewHold extends LinearLayout{
    @ViewById(R.id.rvIntegra)
    BetterRecyclerView rvIntegra;
    @ViewById(R.id.itemIconTextIcon1)
    ItemIconTextIcon itemIconTextIcon;

    private SuperDeductibleAdpter adapterSuper;
    private Context mContext;
    private IntegralClickListener clickListener;

    public SuperDeductibleViewHold(Context context) {
        super(context);
        this.mContext = context;

    }


    public SuperDeductibleViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    /**
     * Runs from SuperDeductibleViewHold_.onViewChanged after the fields are bound, so adapterSuper
     * exists before any bind. bind on an instance not built that way fails on the null adapter.
     */
    @AfterViews
    void afterView(){
        adapterSuper = new SuperDeductibleAdpter();
        itemIconTextIcon.setLeftIcon(R.drawable.icon_super);
        itemIconTextIcon.setTitle(mContext.getString(R.string.integral_super));
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvIntegra.setLayoutManager(layoutManager);
        rvIntegra.setAdapter(adapterSuper);
    }

    @Click(R.id.itemIconTextIcon1)
    void intentIntegralMail(){
        if (clickListener != null) {
            clickListener.setOnIntegralMall();
        }
    }

    public void bind(final IntegralMallResponseModel model, int position, final IntegralClickListener clickListener) {
        this.clickListener = clickListener;
        // The callback reads the field at tap time, so it always reaches the listener from the
        // latest bind. Its model parameter is the tapped item, not the response.
        adapterSuper.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<IntegralMallModel>() {
            @Override
            public void onItemClick(View view, IntegralMallModel model, int position) {
                if (SuperDeductibleViewHold.this.clickListener != null) {
                    SuperDeductibleViewHold.this.clickListener.setOnIntegralMallItem(model);
                }
            }
        });

        // Items are added only while the adapter is empty. The first bound response fills the
        // list, and later binds keep those items, e.g. a second model with new data leaves the
        // list unchanged.
        if (adapterSuper.getItemCount() == 0){
            adapterSuper.addAll(model.getData());
        }
    }
}
