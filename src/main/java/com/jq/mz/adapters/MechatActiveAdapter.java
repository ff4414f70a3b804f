/*
 * Adapter for a merchant activity list that mixes activity rows, a no-more footer and an
 * empty-page placeholder in one Object list. getItemViewType maps the item's class to 1, 2 or 3,
 * onCreateItemView builds the matching view, and onBindView casts it back. The empty page can
 * offer a refresh action that is routed to the PageExtraListener.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.EmptyViewHold;
import com.jq.mz.adapters.viewholder.EmptyViewHold_;
import com.jq.mz.adapters.viewholder.MechatActiveViewHold;
import com.jq.mz.adapters.viewholder.MechatActiveViewHold_;
import com.jq.mz.adapters.viewholder.NoremoreViewHold_;
import com.jq.mz.interfaces.PageExtraListener;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.models.MechatActiviteModel;
import com.jq.mz.models.NomoreData;

public class MechatActiveAdapter extends BaseRecyclerAdapter<Object, View> {

    PageExtraListener pageExtraListener;
    public MechatActiveAdapter(PageExtraListener pageExtraListener) {
        this.pageExtraListener = pageExtraListener;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = get(position);
        if(item instanceof MechatActiviteModel){
            return 1;
        }else if(item instanceof NomoreData){
            return 2;
        }else if(item instanceof EmptyPage){
            return 3;
        }
        // Other classes fall back to the base adapter's view type, which onCreateItemView has no
        // case for.
        return super.getItemViewType(position);
    }

    @Override
    protected View onCreateItemView(ViewGroup parent, int viewType) {
        View view = null;
        if(viewType==1){
            view = MechatActiveViewHold_.build(parent.getContext());
        }else if(viewType==2){
            view = NoremoreViewHold_.build(parent.getContext());
        }else if(viewType==3){
            view= EmptyViewHold_.build(parent.getContext());
        }
        return view;
    }

    @Override
    protected void onBindView(View view, Object object, int position) {
        if(object instanceof MechatActiviteModel){
            MechatActiveViewHold mechatActiveViewHold = (MechatActiveViewHold) view;
            mechatActiveViewHold.bind((MechatActiviteModel)object);
        }else if(object instanceof NomoreData){
        }else if(object instanceof EmptyPage){
            // The no-more footer needs no data, so only empty pages are bound here; a return code
            // of "1000" also adds the "点击刷新" action, which calls back into pageExtraListener.
            EmptyViewHold emptyViewHold = (EmptyViewHold) view;
            emptyViewHold.bind((EmptyPage)object);
            if("1000".equals(((EmptyPage)object).getReturnCode())){
                emptyViewHold.setEmptyContent("点击刷新",pageExtraListener);
            }
        }
    }

}
