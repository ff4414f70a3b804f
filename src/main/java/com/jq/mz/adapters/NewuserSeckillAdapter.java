/*
 * Shows seckill products, building each row as a generated list view and binding it with its
 * product.
 */
package com.jq.mz.adapters;

import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.NewUserSeckillListViewhold;
import com.jq.mz.adapters.viewholder.NewUserSeckillListViewhold_;
import com.jq.mz.models.SecKillProductsModel;

public class NewuserSeckillAdapter extends BaseRecyclerAdapter<SecKillProductsModel, NewUserSeckillListViewhold> {
    @Override
    protected NewUserSeckillListViewhold onCreateItemView(ViewGroup parent, int viewType) {
        return NewUserSeckillListViewhold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(NewUserSeckillListViewhold convertView, SecKillProductsModel data, int position) {
        // Besides the product, the view receives the row's current position in the list.
        convertView.bind(data,position);
    }
}
