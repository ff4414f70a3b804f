/*
 * Subclass of the search fragment that ties it into the annotation library's view lifecycle.
 * onCreate registers this object with its own notifier. onCreateView falls back to inflating
 * fragment_shoppingmall_search, and onViewCreated fires the notifier so onViewChanged can look up
 * the six view fields and then call afetrView. onDestroyView clears those fields again. Instances
 * come from builder(), whose build() attaches the builder's argument bundle.
 */
package com.jq.mz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import com.jq.mz.R;
import com.jq.mz.views.widget.NavBarShppingMall;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShoppingmallSearchFragment_ extends com.jq.mz.fragments.ShoppingmallSearchFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Root view searched by internalFindViewById; it is null before onCreateView and after
     * onDestroyView.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans are keyed by class, so a second putBean for the same class replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in so that the registration in init_ lands on this fragment's
        // own notifier, and the previous one is restored afterwards so an enclosing component's
        // notifier keeps its listeners.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null while no view exists, so lookups made at that point leave the fields null.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated with attachToRoot false, because the fragment manager adds the returned
            // view to the container itself.
            contentView_ = inflater.inflate(R.layout.fragment_shoppingmall_search, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these references stops the fragment from holding a destroyed hierarchy; they
        // are assigned again on the next onViewCreated.
        contentView_ = null;
        mNavbarShoppingMall = null;
        mMenuRecycleView = null;
        flowlayout = null;
        relaTop = null;
        relaHistory = null;
        stubEmpty = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated so contentView_ is set and onViewChanged can resolve
        // every id against it.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ShoppingmallSearchFragment_.FragmentBuilder_ builder() {
        return new ShoppingmallSearchFragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mNavbarShoppingMall = (NavBarShppingMall) hasViews.internalFindViewById(R.id.mNavbarShoppingMall);
        mMenuRecycleView = (SwipeMenuRecyclerView) hasViews.internalFindViewById(R.id.mRecycleView);
        flowlayout = (TagFlowLayout) hasViews.internalFindViewById(R.id.id_flowlayoutsize);
        relaTop = (RelativeLayout) hasViews.internalFindViewById(R.id.relaTop);
        relaHistory = (RelativeLayout) hasViews.internalFindViewById(R.id.relaHistory);
        stubEmpty = (ViewStub) hasViews.internalFindViewById(R.id.viewStub);
        // Called only after all six fields are assigned; any of them is null if its id is missing
        // from the layout.
        afetrView();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, ShoppingmallSearchFragment> {

        @Override
        public ShoppingmallSearchFragment build() {
            ShoppingmallSearchFragment_ fragment_ = new ShoppingmallSearchFragment_();
            // args is the builder's bundle, set before the fragment is handed out.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
