/*
 * Lists followed shops, each in the same generated row view, and sorts them into view types by
 * their shielding flag. Taps on the logo or the whole row send the position and model to the click
 * listener, while a tap on the arrow sends the position with null data. Each callback is skipped
 * when no listener was given.
 */
package com.jq.mz.adapters;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.R;
import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.models.RemindSaleModel;

public class RemindShopAdapter extends BaseRecyclerAdapter<RemindSaleModel, RemindShopViewHold> {

    /**
     * Type codes returned by getItemViewType: 10001 for a shielded shop, 10002 for an unshielded
     * one.
     */
    public static int VIEWTYPE_SHIELDING = 10001;
    public static int VIEWTYPE_UNSHIELDING = 10002;
    private AdapterClickListener<RemindSaleModel> adapterClickListener;

    public RemindShopAdapter(AdapterClickListener<RemindSaleModel> adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    protected RemindShopViewHold onCreateItemView(ViewGroup parent, int viewType) {
        return RemindShopViewHold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(RemindShopViewHold holder, final RemindSaleModel data, final int position) {
        holder.bind(data);
        // The logo reports the shop's model, like a tap on the whole row.
        holder.findViewById(R.id.ivPorduct).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterClickListener != null) {
                    adapterClickListener.setOnItemClickListener(position, data);
                }
            }
        });

        // The arrow reports null as its data, so the listener can tell an arrow tap from a tap on
        // the logo or the row.
        holder.findViewById(R.id.ic_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterClickListener != null) {
                    // The listener is checked on every tap because the constructor accepts null.
                    adapterClickListener.setOnItemClickListener(position, null);
                }
            }
        });

        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterClickListener != null) {
                    adapterClickListener.setOnItemClickListener(position, data);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // A flag of "0" gives VIEWTYPE_UNSHIELDING and "1" gives VIEWTYPE_SHIELDING; a null model,
        // an empty flag or any other value falls back to the base type. onCreateItemView ignores
        // the type, so every type gets the same view.
        RemindSaleModel remindSaleModel = get(position);
        if (remindSaleModel != null && !TextUtils.isEmpty(remindSaleModel.getShieldingDynamics())) {
            String shieldingDynamics = remindSaleModel.getShieldingDynamics();

            if (shieldingDynamics.equals("0")) {
                return VIEWTYPE_UNSHIELDING;
            } else if (remindSaleModel != null && remindSaleModel.getShieldingDynamics().equals("1")) {// 屏蔽
                return VIEWTYPE_SHIELDING;
            }
        }
        return super.getItemViewType(position);
    }


}
