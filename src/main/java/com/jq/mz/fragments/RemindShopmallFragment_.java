/*
 * Subclass of RemindShopmallFragment that binds its views and starts its setup. onCreate registers
 * this fragment on its own notifier, which stays installed for the duration of the superclass
 * onCreate. onCreateView inflates R.layout.fragment_recycleview when the superclass returns no
 * view, and onViewCreated then notifies the listener, which looks up stubEmpty and mRecycleView
 * and calls afterView. onDestroyView clears the view references so that they are bound again for
 * the next view. builder() creates instances and passes the builder's arguments to setArguments.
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

public final class RemindShopmallFragment_
    extends RemindShopmallFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, since contentView_ holds a
        // view only between those calls.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored once onCreate finishes, so the registration made in
        // init_ goes only to this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_recycleview, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        stubEmpty = null;
        mRecycleView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static RemindShopmallFragment_.FragmentBuilder_ builder() {
        return new RemindShopmallFragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs on every onViewCreated, so the adapter, the listeners and the possible first load
        // in afterView are set up again for each new view.
        stubEmpty = hasViews.internalFindViewById(R.id.emptyView);
        mRecycleView = hasViews.internalFindViewById(R.id.mRecycleView);
        afterView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<RemindShopmallFragment_.FragmentBuilder_, RemindShopmallFragment>
    {


        @Override
        public RemindShopmallFragment build() {
            RemindShopmallFragment_ fragment_ = new RemindShopmallFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
