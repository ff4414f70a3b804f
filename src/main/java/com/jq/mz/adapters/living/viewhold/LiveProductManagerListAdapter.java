/*
 * A recycler adapter over a mixed list of product items and empty-placeholder entries, used for a
 * product management list with an edit mode. The view type is chosen by each entry's class.
 * Product rows receive the shared listener and the current edit flag when bound. The mutating
 * methods are synchronized, change the inherited backing list, and redraw rows with the payload
 * "1".
 */
package com.jq.mz.adapters.living.viewhold;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.living.listener.LiveProductManagerListAdapterListener;
import com.jq.mz.adapters.viewholder.EmptyViewHold;
import com.jq.mz.adapters.viewholder.EmptyViewHold_;
import com.jq.mz.models.EmptyData;
import com.jq.mz.network.models.responses.living.GetProductManagerListItemResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class LiveProductManagerListAdapter extends BaseRecyclerAdapter<Object, View> {


    /**
     * View-type codes returned by getItemViewType and checked in onCreateItemView.
     */
    public static final int ITEM_LIST = 1;
    public static final int EMPTY = 2;
    LiveProductManagerListAdapterListener listener;

    /**
     * Passed to every product row on bind. updateEdit changes it and redraws all rows, while
     * setEdit only stores it until the next bind.
     */
    boolean isEdit = false;

    public LiveProductManagerListAdapter(LiveProductManagerListAdapterListener listener){
        this.listener=listener;
    }

    @Override
    public int getItemViewType(int position) {

        // An EmptyData entry gets the placeholder view; any other entry is treated as a product
        // row.
        if (get(position) instanceof EmptyData) {
            return EMPTY;
        }
        return ITEM_LIST;
    }

    @Override
    protected View onCreateItemView(ViewGroup parent, int viewType) {

        if (viewType == EMPTY) {
            return EmptyViewHold_.build(parent.getContext());
        } else {
            return new LiveProductMangerListViewhold(parent.getContext());
        }

    }

    @Override
    protected void onBindView(View view, Object model, int position) {

        // An entry of any other type leaves the view unbound.
        if (model instanceof GetProductManagerListItemResponse) {
            ((LiveProductMangerListViewhold) view).bind((GetProductManagerListItemResponse) model, position,listener,isEdit);
        }

        else if (model instanceof EmptyData) {
            ((EmptyViewHold) view).bind("暂无数据",listener);
        }
    }


    public synchronized void update(int position,  GetProductManagerListItemResponse model) {

        // Replaces the entry and redraws just that row; position must lie within the list.
        list.set(position, model);
        notifyItemChanged(position,"1");
    }


    public synchronized void updateEdit(boolean isEdit ) {

        this.isEdit = isEdit;

        // The comparator casts every entry to a product, so when there are two or more entries
        // they must all be products.
        if(list.size()>1) {
            Collections.sort(list, listSort);
        }
        notifyItemRangeChanged(0,list.size(),"1");
    }



    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    /**
     * Placeholder entries are skipped. Every product gets the same selection state.
     */
    public synchronized void selectAll(boolean isSelect){
        for(int i=0;i<list.size();i++){
            if (list.get(i) instanceof GetProductManagerListItemResponse) {
                ((GetProductManagerListItemResponse) list.get(i)).setSelect(isSelect);
            }
        }

        notifyItemRangeChanged(0,list.size(),"1");
    }


    /**
     * Only selected products lose their sequence number; unselected ones keep theirs.
     */
    public synchronized void clearSeq(){
        for(int i=0;i<list.size();i++){
            if (list.get(i) instanceof GetProductManagerListItemResponse) {
                        if(((GetProductManagerListItemResponse) list.get(i)).isSelect()){
                            ((GetProductManagerListItemResponse) list.get(i)).setSeqNo("");
                        }
            }
        }

        notifyItemRangeChanged(0,list.size(),"1");
    }

    /**
     * Removes selected products from a copy, so the live list is never changed while it is being
     * iterated. The kept entries then replace the adapter contents.
     */
    public synchronized void deleteAll(){
        List cloneList=new ArrayList();
        cloneList.addAll(list);

        Iterator iterator= cloneList.iterator();
        while (iterator.hasNext()){
            Object o = iterator.next();
            if(o!=null && o instanceof GetProductManagerListItemResponse && ((GetProductManagerListItemResponse) o).isSelect()){
                iterator.remove();
            }
        }


        clear();
        addAll(cloneList);

    }






    // Items with an empty sequence number sort last
    private Comparator listSort =new Comparator<GetProductManagerListItemResponse>() {
        @Override
        public int compare(GetProductManagerListItemResponse o1, GetProductManagerListItemResponse o2) {
            // Each non-empty sequence number must parse as an int. For example, "3" and "" map to
            // 3 and MAX_VALUE, and 3 minus MAX_VALUE is negative, so "3" sorts first.
            int o1Int=TextUtils.isEmpty(o1.getSeqNo())?Integer.MAX_VALUE:Integer.valueOf(o1.getSeqNo());
            int o2Int=TextUtils.isEmpty(o2.getSeqNo())?Integer.MAX_VALUE:Integer.valueOf(o2.getSeqNo());
            return o1Int-o2Int;
        }
    };

}
