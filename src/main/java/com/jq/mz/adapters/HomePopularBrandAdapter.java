/*
 * Binds popular-brand entries into HomePopularBrandItemViewHold rows and gives each row the
 * current HomeAdapterListener when it is bound.
 */
package com.jq.mz.adapters;

import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.HomePopularBrandItemViewHold;
import com.jq.mz.adapters.viewholder.HomePopularBrandItemViewHold_;
import com.jq.mz.interfaces.HomeAdapterListener;
import com.jq.mz.models.DecorateModuleListModel;

public class HomePopularBrandAdapter extends BaseRecyclerAdapter<DecorateModuleListModel.BrandView, HomePopularBrandItemViewHold> {

    /**
     * Package-private and null until setHomeAdapterListener is called. It is read at bind time, so
     * rows bound before the setter call keep the old value until they are rebound.
     */
    HomeAdapterListener homeAdapterListener;

    @Override
    protected HomePopularBrandItemViewHold onCreateItemView(ViewGroup parent, int viewType) {
        return HomePopularBrandItemViewHold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(HomePopularBrandItemViewHold view, DecorateModuleListModel.BrandView entity, int position) {
        view.bind(entity, homeAdapterListener);
    }

    public HomeAdapterListener getHomeAdapterListener() {
        return homeAdapterListener;
    }

    public void setHomeAdapterListener(HomeAdapterListener homeAdapterListener) {
        this.homeAdapterListener = homeAdapterListener;
    }
}
