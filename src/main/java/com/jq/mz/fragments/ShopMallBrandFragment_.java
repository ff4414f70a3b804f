/*
 * Subclass of ShopMallBrandFragment that supplies its layout and binds the parent's view fields
 * and click handlers once the view exists. onCreate registers this object on its own notifier.
 * onViewCreated fires it, which runs onViewChanged to look up the list, letter RecyclerView,
 * dialog text, side bar and empty-view stub, route the back, reset and confirm views to
 * onLeftMenuClick, onResetClick and onSureClick, and then call AfterViews(). onDestroyView nulls
 * those fields, and the parent's network callbacks check them before touching views.
 */
package com.jq.mz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.views.brandview.SideBar;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShopMallBrandFragment_ extends ShopMallBrandFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Root view used for every lookup; null before onCreateView and after onDestroyView.
     */
    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped so that init_ registers this listener on the fragment's
        // own notifier, then restored so the swap lasts only for this call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Without a view this gives null, so any lookup outside the view's lifetime finds nothing.
        return contentView_ == null? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Only when the parent supplies no view is fragment_shop_mall_brand inflated,
            // unattached, since the fragment manager adds it to the container.
            contentView_ = inflater.inflate(R.layout.fragment_shop_mall_brand, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Nulling these lets the parent's request callbacks see that the view is gone (they check
        // sortListView and stubEmpty) and drop late results.
        sortListView = null;
        mRecyclerView = null;
        mDialog = null;
        mSidrbar = null;
        stubEmpty = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent's onViewCreated; it triggers onViewChanged and so AfterViews,
        // which means a new request starts each time the view is created.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ShopMallBrandFragment_.FragmentBuilder_ builder() {
        return new ShopMallBrandFragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        // A class with no stored bean gives null.
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        sortListView = ((ListView) hasViews.internalFindViewById(R.id.country_lvcountry));
        mRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.mRecyclerView));
        mDialog = ((TextView) hasViews.internalFindViewById(R.id.dialog));
        mSidrbar = ((SideBar) hasViews.internalFindViewById(R.id.sidrbar));
        // All fields are assigned before AfterViews runs, since its setup uses mRecyclerView,
        // mDialog, mSidrbar and the list.
        stubEmpty = ((ViewStub) hasViews.internalFindViewById(R.id.emptyViewStub));
        View view_menu_left = hasViews.internalFindViewById(R.id.ivMenuLeft);
        View view_resert = hasViews.internalFindViewById(R.id.resetTxt);
        View view_sure = hasViews.internalFindViewById(R.id.sure);
        // A layout without this view gets no listener rather than failing.
        if (view_menu_left!= null) {
            view_menu_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onLeftMenuClick(view);
                }
            });
        }
        if (view_resert!= null) {
            view_resert.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onResetClick(view);
                }
            });
        }
        if (view_sure != null) {
            view_sure.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    onSureClick(view);
                }
            });
        }
        // Called last, so every bound field and click handler is in place first.
        AfterViews();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<ShopMallBrandFragment_.FragmentBuilder_, ShopMallBrandFragment> {


        @Override
        public ShopMallBrandFragment build() {
            ShopMallBrandFragment_ fragment_ = new ShopMallBrandFragment_();
            // The arguments bundle collected by the builder becomes the fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
