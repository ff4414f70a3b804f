/*
 * Lists deductible products as IntegraMallViewHold rows bound with each IntegralMallModel and its
 * position. Taps go through the base adapter's item click listener, which setIntegralClickListener
 * registers so that the tapped model is forwarded to setOnIntegralMallItem.
 */
package com.jq.mz.adapters;

import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.IntegraMallViewHold;
import com.jq.mz.adapters.viewholder.IntegraMallViewHold_;
import com.jq.mz.interfaces.IntegralClickListener;
import com.jq.mz.models.IntegralMallModel;

/**
 * 抵扣商品适配器
 */
public class SuperDeductibleAdpter extends BaseRecyclerAdapter<IntegralMallModel, IntegraMallViewHold> {

    private IntegralClickListener integralClickListener;

    @Override
    protected IntegraMallViewHold onCreateItemView(ViewGroup parent, int viewType) {
        return IntegraMallViewHold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(IntegraMallViewHold integraMallViewHold, IntegralMallModel integralMallModel, int position) {
        // The position is passed with the model. The base adapter attaches the row's click listener.
        integraMallViewHold.bind(integralMallModel,position);
    }

    public void setIntegralClickListener(IntegralClickListener integralClickListener) {
        this.integralClickListener = integralClickListener;
        // The lambda uses the parameter, not the field, so passing null makes later row taps fail;
        // until this is called, this class registers no item listener.
        setItemClickListener((view, model, position) -> integralClickListener.setOnIntegralMallItem(model));
    }
}
