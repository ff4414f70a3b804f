/*
 * Shows ProductForLiveSceneModel elements as product rows and an EmptyPage element as a
 * placeholder row. getItemViewType picks the row kind from the element's class, onCreateItemView
 * builds the matching generated view for that kind, and onBindView casts it back. Each product row
 * is bound with its model, its position, the request type, addGoodType, addGoodIds and the click
 * listener held here.
 */
package com.jq.mz.adapters.living;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.R;
import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.living.viewhold.AddGoodsItemViewHold;
import com.jq.mz.adapters.living.viewhold.AddGoodsItemViewHold_;
import com.jq.mz.adapters.viewholder.EmptyViewHold;
import com.jq.mz.adapters.viewholder.EmptyViewHold_;
import com.jq.mz.interfaces.AddGoodsItemClickListener;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.models.ProductForLiveSceneModel;

public class AddGoodsAdapter extends BaseRecyclerAdapter<Object, View> {

    /**
     * View-type keys; any other element class falls back to the base adapter's view type.
     */
    private final int ITEM = 1;
    private final int EMPY = 2;

    private String reqType;
    private AddGoodsItemClickListener adapterClickListener;

    private String addGoodType;
    /**
     * Can be replaced later through setAddGoodIds; rows already bound keep the old value until
     * they are bound again, since no notification is sent.
     */
    private String addGoodIds ;
    /**
     * This constructor leaves addGoodType and addGoodIds null.
     */
    public AddGoodsAdapter(AddGoodsItemClickListener adapterClickListener, String reqType) {
        this.adapterClickListener = adapterClickListener;
        this.reqType = reqType;
    }

    public AddGoodsAdapter(AddGoodsItemClickListener adapterClickListener, String reqType,String addGoodType,String addGoodIds) {
        this.adapterClickListener = adapterClickListener;
        this.reqType = reqType;
        this.addGoodType = addGoodType;
        this.addGoodIds = addGoodIds;
    }

    /**更新某个选中的item的项*/
    public synchronized  void update(int index, ProductForLiveSceneModel module){
        // Written to the list directly and notified with the payload "1"; a non-null payload lets
        // RecyclerView rebind the same holder instead of running a full change animation. index
        // must be below the list size.
        list.set(index,module);
        notifyItemChanged(index,"1");
    }


    @Override
    public int getItemViewType(int position) {
        Object data = get(position);
        if (data instanceof ProductForLiveSceneModel) {
            return ITEM;
        }else if(data instanceof EmptyPage){
            return EMPY;
        }
        return super.getItemViewType(position);
    }

    @Override
    protected View onCreateItemView(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM:
                return AddGoodsItemViewHold_.build(parent.getContext());
            case EMPY:
                return EmptyViewHold_.build(parent.getContext());

        }
        // A view type other than ITEM or EMPY gets no view here.
        return null;
    }


    @Override
    protected void onBindView(View view, Object object, final int position) {
        // The cast is sound only because getItemViewType chose the view from the same element
        // class.
        if (object instanceof ProductForLiveSceneModel) {
            ProductForLiveSceneModel model = (ProductForLiveSceneModel) object;
            final AddGoodsItemViewHold item = (AddGoodsItemViewHold) view;
            item.bind(model, position,reqType,addGoodType,addGoodIds,adapterClickListener);
        }else if(object instanceof EmptyPage){
            EmptyViewHold v = (EmptyViewHold) view;
            v.bind("暂无数据~", R.drawable.icon_empty_order);
        }
    }
    public AddGoodsItemClickListener getAdapterClickListener() {
        return adapterClickListener;
    }

    public void setAdapterClickListener(AddGoodsItemClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }
    public void setAddGoodIds(String addGoodIds){
        this.addGoodIds = addGoodIds;
    }
}
