/*
 * Adds view binding and a builder to CommentFragment. onCreate registers the instance on its own
 * notifier, and onViewCreated fires it. onViewChanged then assigns the pull recycler, nav bar and
 * empty-state fields from contentView_ and calls init. onDestroyView nulls those same fields, and
 * the builder attaches its arguments to each new instance.
 */
package com.jq.mz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CommentFragment_
    extends CommentFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps init_'s listener registration on this instance's notifier, and restores the
        // previous one once super.onCreate finishes.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View > T internalFindViewById(int id) {
        // Lookups return null whenever no content view is held.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // The layout is inflated only when the superclass supplies no view.
            contentView_ = inflater.inflate(R.layout.fragment_after_sales, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Clearing llEmpty here is what makes the null checks in CommentFragment's result
        // callbacks skip UI updates after the view is gone.
        mPullRecyclerView = null;
        mNavbar = null;
        llEmpty = null;
        tvRefBtn = null;
        imgEmpty = null;
        txtUnpay = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CommentFragment_.FragmentBuilder_ builder() {
        return new CommentFragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T >T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every field is assigned before init runs, so init can rely on them.
        mPullRecyclerView = hasViews.internalFindViewById(R.id.pull_recycler_view);
        mNavbar = hasViews.internalFindViewById(R.id.mNavbar);
        llEmpty = hasViews.internalFindViewById(R.id.ll_empty);
        tvRefBtn = hasViews.internalFindViewById(R.id.tv_ref_btn);
        imgEmpty = hasViews.internalFindViewById(R.id.imageView50);
        txtUnpay = hasViews.internalFindViewById(R.id.textView191);
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CommentFragment_ .FragmentBuilder_, CommentFragment>
    {


        @Override
        public CommentFragment build() {
            CommentFragment_ fragment_ = new CommentFragment_();
            // Passes the builder's bundle on, which CommentFragment reads in onAttach for the
            // noNarbar flag.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
