/*
 * Binds BrandGroupFragment to its layout and to the annotation library's view lookup. onCreate
 * registers this object with its own OnViewChangedNotifier, and onCreateView inflates
 * fragment_brandgroup when the parent returns no view. onViewCreated fires the notifier, so
 * onViewChanged looks up each annotated view and then calls afterView. onDestroyView clears those
 * references, which is why the parent's callbacks test mAutoLoadRecycler for null.
 */
package com.jq.mz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;
import com.jq.mz.views.widget.NavBar2;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BrandGroupFragment_ extends BrandGroupFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around init_, so registration lands on this fragment's
        // notifier; the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so lookups at those times bind
        // null fields.
        return ((T)(contentView_ == null?null:contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_brandgroup, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        mNavbar = null;
        includeRefresh = null;
        mAutoLoadRecycler = null;
        emptyViewStub = null;
        noMoreItem = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BrandGroupFragment_ .FragmentBuilder_ builder() {
        return new BrandGroupFragment_ .FragmentBuilder_();
    }

    @SuppressWarnings({ "unchecked" })
    public <T> T getBean(Class<T> beanClass) {
        return ((T)beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        // Views are bound before afterView runs, because afterView uses them straight away.
        mNavbar = ((NavBar2) hasViews.internalFindViewById(R.id.mNavbar));
        includeRefresh = ((View) hasViews.internalFindViewById(R.id.includeRefresh));
        mAutoLoadRecycler = ((AutoLoadMoreRecyclerView) hasViews.internalFindViewById(R.id.mAutoLoadRecycler));
        emptyViewStub = ((ViewStub) hasViews.internalFindViewById(R.id.emptyView));
        noMoreItem = ((TextView) hasViews.internalFindViewById(R.id.noMoreItem));
        afterView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BrandGroupFragment>
    {


        /**
         * The builder's args become the fragment's arguments, where afterView reads the
         * BRANDGROUPID string.
         */
        public BrandGroupFragment build() {
            BrandGroupFragment_ fragment_ = new BrandGroupFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
