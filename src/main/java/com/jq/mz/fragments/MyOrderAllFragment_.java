/*
 * Adds the same lifecycle wiring to MyOrderAllFragment for the fragment_after_sales layout: a
 * notifier is registered in onCreate, the root view is kept in onCreateView, and it is fired from
 * onViewCreated. onViewChanged binds the list, navigation bar and empty-state views, points
 * pullRecyclerView at the same list as mPullRecyclerView, and then calls init. It attaches no
 * click handlers, and onDestroyView clears the root and each bound field.
 */
package com.jq.mz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.pullview.PullRecyclerView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyOrderAllFragment_
    extends MyOrderAllFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap limits the registration in init_ to this fragment's notifier, and the previous
        // notifier is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, because the root is unset
        // then.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // fragment_after_sales is inflated only when the parent's onCreateView returns null.
            contentView_ = inflater.inflate(R.layout.fragment_after_sales, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Both list fields are cleared, since pullRecyclerView refers to the same view as
        // mPullRecyclerView.
        mPullRecyclerView = null;
        mNavbar = null;
        llEmpty = null;
        tvRefBtn = null;
        imgEmpty = null;
        pullRecyclerView = null;
        txtUnpay = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the parent's onViewCreated, so the fields are bound only after that method
        // has run.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MyOrderAllFragment_.FragmentBuilder_ builder() {
        return new MyOrderAllFragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mPullRecyclerView = ((PullRecyclerView) hasViews.internalFindViewById(R.id.pull_recycler_view));
        mNavbar = ((NavBar2) hasViews.internalFindViewById(R.id.mNavbar));
        llEmpty = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_empty));
        tvRefBtn = ((TextView) hasViews.internalFindViewById(R.id.tv_ref_btn));
        imgEmpty = ((ImageView) hasViews.internalFindViewById(R.id.imageView50));
        txtUnpay = ((TextView) hasViews.internalFindViewById(R.id.textView191));
        // Both fields now refer to one PullRecyclerView, or are both null if pull_recycler_view is
        // missing from the layout.
        pullRecyclerView = mPullRecyclerView;
        // Called last, after every field, including the alias, has been set.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MyOrderAllFragment_.FragmentBuilder_, MyOrderAllFragment>
    {


        @Override
        public MyOrderAllFragment build() {
            // The builder's args bundle becomes the new fragment's arguments.
            MyOrderAllFragment_ fragment_ = new MyOrderAllFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
