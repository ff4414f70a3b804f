/*
 * Binds RemindVideoFragment's views and runs its afterView hook. onCreate registers this fragment
 * with its own OnViewChangedNotifier. onCreateView inflates fragment_recycleview if the parent
 * returns no view. onViewCreated then fires the notifier, and onViewChanged looks up stubEmpty and
 * mRecycleView by id before calling afterView. onDestroyView clears the view references so the
 * next view is looked up afresh.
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

public final class RemindVideoFragment_
    extends RemindVideoFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around init_, so registration goes to this fragment's
        // notifier. The previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before the view is created and after it is destroyed.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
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
        // Clearing these lets the parent's null checks in showEmptyView and hideEmptyView skip
        // views that no longer exist.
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

    public static RemindVideoFragment_.FragmentBuilder_ builder() {
        return new RemindVideoFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // This runs from onViewCreated, after contentView_ is set, so the lookups search the
        // inflated layout.
        stubEmpty = ((ViewStub) hasViews.internalFindViewById(R.id.emptyView));
        mRecycleView = ((SwipeMenuRecyclerView) hasViews.internalFindViewById(R.id.mRecycleView));
        afterView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<RemindVideoFragment_.FragmentBuilder_, RemindVideoFragment>
    {


        @Override
        public RemindVideoFragment build() {
            RemindVideoFragment_ fragment_ = new RemindVideoFragment_();
            // Attaches the arguments collected by the builder before returning the fragment.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
