/*
 * Renders the popular-brand section. afterView sets up a four-column grid RecyclerView with its
 * own adapter. bind shows or hides the change toggle based on the model, fills the adapter with
 * the brand list and hands it the listener. A tap on the change text or icon reports this
 * section's position to the listener.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.adapters.HomePopularBrandAdapter;
import com.jq.mz.interfaces.HomeAdapterListener;
import com.jq.mz.models.DecorateModuleListModel;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 首页热门品牌Holder
 */
@EViewGroup(R.layout.view_holder_popular_brand_layout)
public class HomePopularBrandViewHold extends LinearLayout {

    private Context mContext;

    public HomePopularBrandViewHold(Context context) {
        super(context);
        mContext = context;
    }

    public HomePopularBrandViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @ViewById(R.id.tv_change)
    TextView tvChange;
    @ViewById(R.id.iv_change)
    ImageView ivChange;
    @ViewById(R.id.rv_brand)
    RecyclerView rvBrand;

    @AfterViews
    void afterView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,4);
        rvBrand.setLayoutManager(gridLayoutManager);
        // The adapter is created only here. When bind runs before this, its adapter null check
        // skips the list update, so no brands are shown.
        adapter = new HomePopularBrandAdapter();
        rvBrand.setAdapter(adapter);
        // Turns off the grid's part in nested scrolling with an enclosing scrolling parent.
        rvBrand.setNestedScrollingEnabled(false);
    }

    /**
     * Stays -1 until bind runs, so a toggle tap before binding reports -1.
     */
    int position = -1;
    HomePopularBrandAdapter adapter;
    HomeAdapterListener adapterListener;

    public void bind(DecorateModuleListModel model, int position, HomeAdapterListener adapterListener) {
        this.position = position;
        this.adapterListener = adapterListener;
        if (!model.isShowHotBrandToggleBtn()){
            ivChange.setVisibility(GONE);
            tvChange.setVisibility(GONE);
        }else{
            ivChange.setVisibility(VISIBLE);
            tvChange.setVisibility(VISIBLE);
        }
        // A missing brand list is replaced with an empty list on the model itself. The adapter
        // then gets an empty list rather than null, and later reads of the same model see that
        // list too.
        if (model.getHotBrandViewList() == null){
            model.setHotBrandViewList(new ArrayList<>());
        }
        if (adapter != null) {
            adapter.replaceWith(model.getHotBrandViewList());
            adapter.setHomeAdapterListener(null);
            adapter.setHomeAdapterListener(adapterListener);
        }
    }

    @Click({R.id.tv_change, R.id.iv_change})
    public void changeClick() {
        if (adapterListener != null){
            adapterListener.onChangePopularBrandOnClick(position);
        }
    }

}
