/*
 * Shows circle items as cards in a RecyclerView and turns an EmptyPage element into a full-height
 * placeholder. The element's class decides the view type, the type decides which generated view is
 * built, and onBindView casts by the same test, so all three must agree. Both the card's own bind
 * and the whole-row click report to the single listener passed to the constructor.
 */
package com.jq.mz.adapters.living;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.MyApplication;
import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.living.viewhold.FindFunSendCircleBusinessCollegeViewHold;
import com.jq.mz.adapters.living.viewhold.FindFunSendCircleBusinessCollegeViewHold_;
import com.jq.mz.adapters.viewholder.EmptyViewHold;
import com.jq.mz.adapters.viewholder.EmptyViewHold_;
import com.jq.mz.interfaces.FindFunSendCircleBusinessCollegeAdapterClickListener;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.models.GetCircleItem;
import com.jq.mz.utils.Tool;
import com.scwang.smartrefresh.layout.util.SmartUtil;

public class FindFunSendCircleBusinessCollegeAdapter extends BaseRecyclerAdapter<Object, View> {
    public static final int ITEM_LIST = 1;
    public static final int EMPTY = 2;
    private FindFunSendCircleBusinessCollegeAdapterClickListener adapterClickListener;

    public FindFunSendCircleBusinessCollegeAdapter(FindFunSendCircleBusinessCollegeAdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        Object object = get(position);
        if (object instanceof GetCircleItem) {
            return ITEM_LIST;
        } else if (object instanceof EmptyPage) {
            return EMPTY;
        }
        // Elements of other classes fall back to the base view type, for which onCreateItemView
        // returns null.
        return super.getItemViewType(position);
    }

    @Override
    protected View onCreateItemView(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_LIST:
                return FindFunSendCircleBusinessCollegeViewHold_.build(parent.getContext());
            case EMPTY:
                return EmptyViewHold_.build(parent.getContext());
        }
        return null;
    }

    @Override
    protected void onBindView(View view, Object object, int position) {
        if (object instanceof GetCircleItem) {
            FindFunSendCircleBusinessCollegeViewHold viewHold = (FindFunSendCircleBusinessCollegeViewHold) view;
            viewHold.bind(adapterClickListener, (GetCircleItem) object, position);
            // The whole-row listener is set anew on each bind. It reports the element and the
            // position from this bind.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapterClickListener.onClick((GetCircleItem) object, position);
                }
            });
        } else if (object instanceof EmptyPage) {
            //通用的
            EmptyViewHold viewHold = (EmptyViewHold) view;
            viewHold.bind("暂无数据");
            // Only the height is changed here: the screen height less 65 dp in pixels, for example
            // 2340 - 195 = 2145 px at density 3. The width keeps whatever the layout gave.
            ViewGroup.LayoutParams params = viewHold.getRlRoot().getLayoutParams();
            params.height = Tool.getScreenHeight(MyApplication.getInstance()) - SmartUtil.dp2px(65);
            viewHold.getRlRoot().setLayoutParams(params);
        }
    }
}
