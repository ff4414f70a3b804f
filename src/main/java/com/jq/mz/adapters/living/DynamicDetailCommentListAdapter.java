/*
 * Lists GetReleaseDynamicComment elements as comment rows, with an EmptyPage placeholder and a
 * NomoreData footer as extra row kinds. getItemViewType maps each element's class to a view type,
 * onCreateItemView builds the matching generated view, and onBindView casts it back by the same
 * class test. Comment rows receive their model, position and the click listener; the placeholder
 * is resized to the screen and the footer gets a fixed background color.
 */
package com.jq.mz.adapters.living;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.MyApplication;
import com.jq.mz.R;
import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.living.viewhold.DynamicDetailCommentViewHold;
import com.jq.mz.adapters.living.viewhold.DynamicDetailCommentViewHold_;
import com.jq.mz.adapters.living.viewhold.ItemNomoreViewHold;
import com.jq.mz.adapters.living.viewhold.ItemNomoreViewHold_;
import com.jq.mz.adapters.viewholder.EmptyViewHold;
import com.jq.mz.adapters.viewholder.EmptyViewHold_;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.models.NomoreData;
import com.jq.mz.network.models.responses.living.GetReleaseDynamicComment;
import com.jq.mz.utils.Tool;

public class DynamicDetailCommentListAdapter extends BaseRecyclerAdapter<Object, View> {
    /**
     * View-type keys; any other element class falls back to the base adapter's view type.
     */
    private final int ITEM = 1;
    private final int EMPY = 2;
    private final int ITEM_NO_MORE = 3;
    private AdapterClickListener adapterClickListener;

    public DynamicDetailCommentListAdapter(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        Object data = get(position);
        if (data instanceof GetReleaseDynamicComment) {
            return ITEM;
        }else if(data instanceof EmptyPage){
            return EMPY;
        }else if(data instanceof NomoreData){
            return ITEM_NO_MORE;
        }
        return super.getItemViewType(position);
    }

    @Override
    protected View onCreateItemView(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM:
                return DynamicDetailCommentViewHold_.build(parent.getContext());
            case EMPY:
                return EmptyViewHold_.build(parent.getContext());
            case ITEM_NO_MORE:
                return ItemNomoreViewHold_.build(parent.getContext());
        }
        // A view type outside the three keys gets no view here.
        return null;
    }

    @Override
    protected void onBindView(View view, Object object, int position) {
        if (object instanceof GetReleaseDynamicComment) {
          final GetReleaseDynamicComment model = (GetReleaseDynamicComment) object;
            final DynamicDetailCommentViewHold item = (DynamicDetailCommentViewHold) view;
            item.bind(model,position,adapterClickListener);
        }else if(object instanceof EmptyPage){
            EmptyViewHold v = (EmptyViewHold) view;
            v.bind("暂无数据~", R.drawable.icon_empty_order);
            // The placeholder is forced to the full screen width and half the screen height: on a
            // 1080×1920 screen it becomes 1080×960 pixels.
            ViewGroup.LayoutParams layoutParams = v.getRlRoot().getLayoutParams();
            layoutParams.width = Tool.getScreenWidth(MyApplication.getInstance());
            layoutParams.height = Tool.getScreenHeight(MyApplication.getInstance())/2;
            v.getRlRoot().setLayoutParams(layoutParams);
        }else if(object instanceof NomoreData){
            ItemNomoreViewHold v = (ItemNomoreViewHold) view;
            // The color comes from the application's resources rather than the row's own context.
            int color = MyApplication.getInstance().getResources().getColor(R.color.color_FFF4F4F4);
            v.getRlNoMore().setBackgroundColor(color);
        }
    }
}
