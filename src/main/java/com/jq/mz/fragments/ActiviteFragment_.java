/*
 * Subclass that binds ActiviteFragment's annotated views. onCreate registers it with its own
 * OnViewChangedNotifier, and onCreateView inflates fragment_recycleview if the base returns no
 * view. onViewCreated fires the notifier, so onViewChanged looks up stubEmpty and mRecycleView and
 * then calls afterView. onDestroyView clears the root and the view fields. FragmentBuilder_
 * creates instances that carry the builder's arguments, and beans_ is a map keyed by class behind
 * getBean and putBean.
 */
package com.jq.mz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.jq.mz.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActiviteFragment_
    extends ActiviteFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is swapped in while init_ registers the listener and the previous one is
        // restored afterwards, so the registration lands on onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns null before onCreateView and after onDestroyView, since contentView_ is null then.
     */
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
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
        // The view fields are cleared here; the next onViewChanged looks them up again and reruns
        // afterView.
        stubEmpty = null;
        mRecycleView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ActiviteFragment_.FragmentBuilder_ builder() {
        return new ActiviteFragment_.FragmentBuilder_();
    }

    public<T >T getBean(Class<T> beansClass) {
        return ((T) beans_.get(beansClass));
    }

    public<T >void putBean(Class<T> beansClass, T bean) {
        beans_.put(beansClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both lookups run before afterView, because initView and showEmptyView use these fields.
        stubEmpty = ((ViewStub) hasViews.internalFindViewById(R.id.emptyView));
        mRecycleView = ((SwipeMenuRecyclerView) hasViews.internalFindViewById(R.id.mRecycleView));
        afterView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ActiviteFragment_.FragmentBuilder_, ActiviteFragment>
    {


        @Override
        public ActiviteFragment build() {
            // Builds the binding subclass, returned as ActiviteFragment, so callers get a fragment
            // whose views are looked up.
            ActiviteFragment_ fragment_ = new ActiviteFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
