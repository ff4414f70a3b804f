/*
 * Lists all shop categories, marks the one that matches productTypeId, and reports taps to a
 * ShoppingmallSelectFragment parent. The data and the selected id may arrive before or after the
 * view exists. Both setters store their value and call showList, which does nothing until
 * afterViews has created the adapter; afterViews then calls showList itself. The back arrow pops
 * this panel's named back-stack entry.
 */
package com.jq.mz.fragments;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.adapters.ShopMallClazzAdapter;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.models.ShopMallClazzItem;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 全部品类: the full category list of the shop filter, slid in over ShoppingmallSelectFragment.
 * A tap hands the category to that parent, which closes this panel.
 */
@EFragment(R.layout.fragment_shop_mall_clazz)
public class ShopMallClazzFragment extends BaseFragment {

    @ViewById(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private final List<ShopMallClazzItem> allCatalogList = new ArrayList<>();
    private String productTypeId;
    private ShopMallClazzAdapter adapter;

    @AfterViews
    void afterViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The click handler does nothing unless the parent is a ShoppingmallSelectFragment.
        // Example: with productTypeId "12", tapping item "12" sends an empty id and name and so
        // clears the filter, while tapping item "7" sends "7" and its name.
        mRecyclerView.setAdapter(adapter = new ShopMallClazzAdapter((item, position) -> {
            if (getParentFragment() instanceof ShoppingmallSelectFragment) {
                // As in the category grid, tapping the selected category clears it.
                boolean selected = !TextUtils.isEmpty(productTypeId) && productTypeId.equals(item.getProductTypeId());
                ((ShoppingmallSelectFragment) getParentFragment()).getProductTypeId(
                        selected ? "" : item.getProductTypeId(), selected ? "" : item.getProductTypeName());
            }
        }));
        showList();
    }

    public void setProductTypeId(String productTypeId) {
        this.productTypeId = productTypeId;
        showList();
    }

    public void setAllCatalogList(List<ShopMallClazzItem> list) {
        // The items are copied into the fragment's own list, so later changes to the caller's list
        // do not reach it. A null list makes addAll throw.
        allCatalogList.clear();
        allCatalogList.addAll(list);
        showList();
    }

    private void showList() {
        if (adapter == null) {
            return;
        }
        for (ShopMallClazzItem item : allCatalogList) {
            // An empty or null productTypeId leaves every item unchecked.
            item.setCkeck(!TextUtils.isEmpty(productTypeId) && productTypeId.equals(item.getProductTypeId()));
        }
        adapter.clear();
        adapter.addAll(allCatalogList);
    }

    @Click(R.id.ivMenuLeft)
    void onLeftMenuClick() {
        closeSpecFragment();
    }

    public void closeSpecFragment() {
        // Pops, right away, the back-stack entry named ShopMallClazzFragment and everything above
        // it. If no entry has that name, nothing is popped.
        getFragmentManager().popBackStackImmediate("ShopMallClazzFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
