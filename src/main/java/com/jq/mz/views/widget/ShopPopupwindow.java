/*
 * A popup window that fetches a shop's product classes for the given id and shows them as a
 * four-column grid, with an extra "全部" (all) entry first and checked. The constructor inflates the
 * layout, makes the popup focusable and dismissable by outside touches, then starts an
 * asynchronous request. Only the success callback creates the adapter and fills the shared
 * shopProductList, so setSelectPosition works only after that callback has run.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.adapters.ShopClassLisetAdapter;
import com.jq.mz.interfaces.ResponseResultExtendListener;
import com.jq.mz.interfaces.ShopClassListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.models.ShopProductClassBean;

import java.util.ArrayList;
import java.util.List;

public class ShopPopupwindow extends PopupWindow {

    private Context context;
    private RecyclerView mRecyclerView;
    private ShopClassLisetAdapter adapter;
    private ShopClassListener shopClassListener1;
    private List<ShopProductClassBean> shopProductList;

    public ShopPopupwindow(final Context context, String tmcId, ShopClassListener shopClassListener) {
        // 加载布局
        this.shopClassListener1= shopClassListener;
        this.context = context;
        View view = LayoutInflater.from(context).inflate(
                R.layout.pop_flowselect, null);
        // 设置view
        setContentView(view);
        setOutsideTouchable(true);
        setFocusable(true);
        // Sets a background drawable on the popup window.
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        mRecyclerView = view.findViewById(R.id.mRecyclerView);
        // The grid is built inside the callback, so the popup can be shown before any items
        // appear; the failure callback leaves the list and adapter unset.
        UserManager.getMchtShoppingProductClass(tmcId, new ResponseResultExtendListener<List<ShopProductClassBean>>() {
            @Override
            public void success(List<ShopProductClassBean> data, String errorNo, String msg, String errorContent) {
                shopProductList = data;
                // With null data the list holds only the "all" entry. Otherwise "all" is inserted
                // at index 0, shifting server items by one: three returned classes give a size-4
                // list where position 1 is the first server class.
                if (shopProductList == null) {
                    shopProductList = new ArrayList<>();
                    shopProductList.add(new ShopProductClassBean("全部", "", true));
                } else {
                    //默认完全
                    shopProductList.add(0, new ShopProductClassBean("全部", "", true));
                }
                // The adapter receives the constructor's listener parameter, not the
                // shopClassListener1 field.
                adapter = new ShopClassLisetAdapter(shopClassListener);
                mRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
                mRecyclerView.setAdapter(adapter);
                adapter.addAll(shopProductList);
            }

            @Override
            public void fialed(String errorNo, String msg) {
            }
        });


    }

    /**
     * Clears every check flag, then checks only the item at position, e.g. position 2 in a size-4
     * list checks index 2 alone; an out-of-range position leaves nothing checked. It needs the
     * list and adapter from a successful request.
     */
    public void setSelectPosition(int position) {
        for (int i = 0; i < shopProductList.size(); i++) {
            shopProductList.get(i).setCkeck(false);
        }
        for (int i = 0; i < shopProductList.size(); i++) {
            if (i == position) {
                shopProductList.get(i).setCkeck(true);
            }
        }
        adapter.notifyDataSetChanged();
    }


}
