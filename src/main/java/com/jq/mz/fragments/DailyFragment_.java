/*
 * Binds DailyFragment's annotated views and lifecycle through the AndroidAnnotations API. onCreate
 * registers this instance with its own notifier. onCreateView inflates fragment_daily_child when
 * the base class returns no view, and onViewCreated fires the notifier; onViewChanged then looks
 * up the recycler and both stubs and calls afterView. onDestroyView sets those fields to null,
 * which is why the base class checks mAutoLoadRecycler for null before using it. The builder
 * creates this subclass and sets its arguments.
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

public final class DailyFragment_
    extends DailyFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?>, Object>(0);
    private View contentView_;

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is switched to this instance's notifier only while init_ registers
        // the listener, then restored, so registration does not go to another notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, when no content view is held.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_daily_child, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        mAutoLoadRecycler = null;
        emptyViewStub = null;
        viewstub_gotop = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return ((T)(beans_ .get(beanClass)));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_ .put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Views are looked up by id in the content view just created; afterView runs only after
        // all three fields are set.
        mAutoLoadRecycler = ((AutoLoadMoreRecyclerView) hasViews.internalFindViewById(R.id.mAutoLoadRecycler));
        emptyViewStub = ((ViewStub) hasViews.internalFindViewById(R.id.emptyView));
        viewstub_gotop = ((ViewStub) hasViews.internalFindViewById(R.id.viewstub_gotop));
        afterView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<DailyFragment_.FragmentBuilder_, DailyFragment>
    {


        @Override
        public DailyFragment build() {
            DailyFragment_ fragment_ = new DailyFragment_();
            // The arguments must hold the type, the category id and the load flag, because
            // onAttach and afterView read them.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
