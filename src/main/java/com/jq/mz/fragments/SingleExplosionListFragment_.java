/*
 * Subclass of the list fragment that connects it to the annotation library's view lifecycle.
 * onCreate registers this object with a private notifier, and onCreateView falls back to inflating
 * fragment_autorefresh. onViewCreated fires the notifier so onViewChanged assigns the stub and the
 * recycler and then runs afterView. onDestroyView clears both fields, which is what the parent's
 * network callbacks check before touching views.
 */
package com.jq.mz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.jq.mz.R;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SingleExplosionListFragment_ extends com.jq.mz.fragments.SingleExplosionListFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier only while init_ registers, then restores the previous
        // one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Yields null when no root view exists, for example after onDestroyView.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment manager attaches the view to the
            // container.
            contentView_ = inflater.inflate(R.layout.fragment_autorefresh, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Nulling mAutoLoadRecycler makes late responses in the parent return early instead of
        // updating a destroyed view.
        emptyViewStub = null;
        mAutoLoadRecycler = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after super.onViewCreated so contentView_ is already set when ids are resolved.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SingleExplosionListFragment_.FragmentBuilder_ builder() {
        return new SingleExplosionListFragment_.FragmentBuilder_();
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
        emptyViewStub = (ViewStub) hasViews.internalFindViewById(R.id.emptyView);
        mAutoLoadRecycler = (AutoLoadMoreRecyclerView) hasViews.internalFindViewById(R.id.mAutoLoadRecycler);
        // afterView needs both fields assigned first, since initView and initEvent use
        // mAutoLoadRecycler immediately.
        afterView();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, SingleExplosionListFragment> {

        @Override
        public SingleExplosionListFragment build() {
            SingleExplosionListFragment_ fragment_ = new SingleExplosionListFragment_();
            // Passes the builder's bundle, which the parent reads for adCataId and loadDataFirst.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
