/*
 * Shows one shopping-mall category: a title and a 3-column grid of its items, with item clicks
 * forwarded to an AdapterClickListener. afterView configures the grid once the views exist, and
 * bind supplies a fresh ShoppingMallCategoryListAdapter for each category.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.adapters.ShoppingMallCategoryListAdapter;
import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.models.ShoppingMallCategoryItemList;
import com.jq.mz.models.ShoppingMallCategoryList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_shoppingmall_content)
public class ShoppingMallCategoryViewHold extends LinearLayout {
    /**
     * Kept from the constructor and used to build the grid's layout manager in afterView.
     */
    private Context mContext;

    private ShoppingMallCategoryListAdapter shoppingMallCategoryItemLists;
    @ViewById(R.id.txtCatalogDes)
    TextView txtCatalogDes;
    @ViewById(R.id.shoppingmallContentRecycler)
    RecyclerView shoppingmallContentRecycler;

    /**
     * Runs once, after the views are bound. Adding the decoration here rather than in bind keeps
     * the offsets from stacking up on every rebind.
     */
    @AfterViews
    void afterView() {
        shoppingmallContentRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        shoppingmallContentRecycler.addItemDecoration(new SpacesItemDecoration());
    }

    public ShoppingMallCategoryViewHold(Context context) {
        super(context);
        mContext = context;
    }

    public ShoppingMallCategoryViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public void bind(ShoppingMallCategoryList shoppingMallCategoryList, AdapterClickListener adapterClickListener) {
        txtCatalogDes.setText(shoppingMallCategoryList.getCategoryModuleName());
        // The adapter is created with the category's module type and replaced on every bind, so no
        // items from a previously bound category remain.
        shoppingMallCategoryItemLists = new ShoppingMallCategoryListAdapter(shoppingMallCategoryList.getCategoryModuleType());
        shoppingmallContentRecycler.setAdapter(shoppingMallCategoryItemLists);
        shoppingMallCategoryItemLists.addAll(shoppingMallCategoryList.getCategoryItemList());
        // The click listener passes the position and item straight through to the caller's
        // AdapterClickListener.
        shoppingMallCategoryItemLists.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ShoppingMallCategoryItemList>() {
            @Override
            public void onItemClick(View view, ShoppingMallCategoryItemList shoppingMallCategoryItemList, int position) {
                adapterClickListener.setOnItemClickListener(position, shoppingMallCategoryItemList);
            }
        });
    }

    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Half of dp_5 in whole pixels on each side, so two neighbouring items end up about dp_5
         * apart. A value of 10 px gives 5 px per side and a 10 px gap; 15 px gives 7 px per side
         * and a 14 px gap.
         */
        private int space = getResources().getDimensionPixelSize(R.dimen.dp_5) / 2;

        public SpacesItemDecoration() {
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int column = parent.getChildLayoutPosition(view) % 3;
            outRect.left = space;
            outRect.right = space;
            outRect.top = space;
            outRect.bottom = space;
        }
    }
}
