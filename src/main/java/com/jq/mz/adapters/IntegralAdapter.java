/*
 * Adapter for a mixed list in which IntegralDtlResponse items show as IntegralViewHold rows and
 * every other item shows as a SuperDeductibleViewHold. getItemViewType picks the view kind from
 * the item's class, onCreateItemView builds the matching view, and onBindView casts it back and
 * binds it. Only IntegralMallResponseModel items receive the IntegralClickListener passed to the
 * constructor.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.IntegralViewHold;
import com.jq.mz.adapters.viewholder.IntegralViewHold_;
import com.jq.mz.adapters.viewholder.SuperDeductibleViewHold;
import com.jq.mz.adapters.viewholder.SuperDeductibleViewHold_;
import com.jq.mz.interfaces.IntegralClickListener;
import com.jq.mz.network.models.responses.IntegralDtlResponse;
import com.jq.mz.network.models.responses.IntegralMallResponseModel;

public class IntegralAdapter extends BaseRecyclerAdapter<Object, View> {

    /**
     * View-type codes returned by getItemViewType and compared in onCreateItemView; any item that
     * is not an IntegralDtlResponse maps to SuperDeductible.
     */
    private int SuperDeductible = 1;
    private int ListItem = 2;
    private IntegralClickListener integralClickListener;

    public IntegralAdapter(IntegralClickListener integralClickListener){
        this.integralClickListener = integralClickListener;
    }

    @Override
    public int getItemViewType(int position) {

        Object item = get(position);
        if (item instanceof IntegralDtlResponse){
            return ListItem;
        }
        return SuperDeductible;
    }

    @Override
    protected View onCreateItemView(ViewGroup parent, int viewType) {

        View view;

        if (viewType == SuperDeductible){
            view = SuperDeductibleViewHold_.build(parent.getContext());
        }else {
            view = IntegralViewHold_.build(parent.getContext());
        }

        return view;
    }

    @Override
    protected void onBindView(View view, Object item, int position) {
        // Binding keys off the item's class, the same way getItemViewType does, so the cast to the
        // view built for that type holds; an item of neither class is left unbound.
        if (item instanceof IntegralDtlResponse){
            IntegralViewHold integralViewHold = (IntegralViewHold) view;
            integralViewHold.bind((IntegralDtlResponse) item,position);
        }else if (item instanceof IntegralMallResponseModel){
            SuperDeductibleViewHold superDeductibleViewHold = (SuperDeductibleViewHold)view;
            superDeductibleViewHold.bind((IntegralMallResponseModel) item,position,integralClickListener);
        }

    }
}
