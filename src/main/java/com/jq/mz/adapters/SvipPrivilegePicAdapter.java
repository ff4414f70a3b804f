/*
 * Binds the SVIP privilege pictures from UserInfoResponse into generated view holders for a
 * RecyclerView list, and sends clicks on a whole row to the AdapterClickListener given at
 * construction.
 */
package com.jq.mz.adapters;

import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.SvipPrivilegPicViewHold;
import com.jq.mz.adapters.viewholder.SvipPrivilegPicViewHold_;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.network.models.responses.UserInfoResponse;

public class SvipPrivilegePicAdapter extends BaseRecyclerAdapter<UserInfoResponse.SvipPrivilegePic, SvipPrivilegPicViewHold> {

    private AdapterClickListener mListener;

    public SvipPrivilegePicAdapter(AdapterClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected SvipPrivilegPicViewHold onCreateItemView(ViewGroup parent, int viewType) {
        return SvipPrivilegPicViewHold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(SvipPrivilegPicViewHold view, UserInfoResponse.SvipPrivilegePic item, int position) {
        // The holder receives the listener and position as well as the item.
        view.bind(position, mListener, item);
        // A tap on the row reports its position and item, so the constructor's listener must be
        // non-null.
        view.setOnClickListener(v -> mListener.setOnItemClickListener(position, item));
    }

}
