/*
 * Lists account-cancellation reasons, binding each CancleUserModel to one reason row; every row
 * uses the same view.
 */
package com.jq.mz.adapters;

import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.CancleUserReasonViewHold;
import com.jq.mz.adapters.viewholder.CancleUserReasonViewHold_;
import com.jq.mz.models.CancleUserModel;

public class CancleUerReasonAdapter extends BaseRecyclerAdapter<CancleUserModel, CancleUserReasonViewHold> {
    @Override
    protected CancleUserReasonViewHold onCreateItemView(ViewGroup parent, int viewType) {
        return CancleUserReasonViewHold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(CancleUserReasonViewHold view, CancleUserModel item, int position) {
        // The row view reads whatever it shows from the model itself.
        view.bind(item);
    }

}
