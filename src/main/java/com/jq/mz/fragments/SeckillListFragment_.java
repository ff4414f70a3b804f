/*
 * Extends SeckillListFragment with its view setup. onCreateView inflates fragment_seckill_list
 * when the superclass returns no view. onViewCreated then fires this instance's notifier, so
 * onViewChanged binds recycler_view and emptyView and calls afterview, and onDestroyView clears
 * those fields again. onCreate registers this fragment as the listener, so it must run before
 * onViewCreated. The nested builder creates instances with its argument bundle.
 */
package com.jq.mz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SeckillListFragment_ extends SeckillListFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * getBean returns null for a type never put, and putBean replaces any bean of the same type.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    public static FragmentBuilder_ builder()
    {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> beanType)
    {
        return (T) ((beans_).get(beanType));
    }

    @Override
    public <T> void putBean(Class<T> beanType, T instance)
    {
        (beans_).put(beanType, instance);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The previous notifier is swapped out only around init_ and super.onCreate, so the
        // registration lands in this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView.
        return (contentView_ == null) ? null
                : contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_seckill_list, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super.onDestroyView, so the superclass still sees the views during its own
        // teardown.
        contentView_ = null;
        mRecycleView = null;
        stubEmpty = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mRecycleView = (RecyclerView) hasViews.internalFindViewById(R.id.recycler_view);
        stubEmpty = (ViewStub) hasViews.internalFindViewById(R.id.emptyView);
        // afterview uses mRecycleView, which a layout without recycler_view would leave null.
        afterview();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SeckillListFragment_.FragmentBuilder_, SeckillListFragment>
    {


        @Override
        public SeckillListFragment build() {
            SeckillListFragment_ fragment_ = new SeckillListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has stored contentView_, so the lookups in onViewChanged can
        // find the views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

}
