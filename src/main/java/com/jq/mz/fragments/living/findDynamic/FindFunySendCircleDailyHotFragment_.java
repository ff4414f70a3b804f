/*
 * Subclass that supplies the fragment's view handling: it inflates the layout when the parent
 * returns no view, finds recycleView once the view is created and then calls initView, and clears
 * view references when the view is destroyed. A builder creates it with arguments, which initView
 * reads for "isLoadData". It also keeps a map of beans keyed by class.
 */
package com.jq.mz.fragments.living.findDynamic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.R;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FindFunySendCircleDailyHotFragment_ extends FindFunySendCircleDailyHotFragment implements BeanHolder, HasViews, OnViewChangedListener {

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's own notifier is installed while init_ registers this as a listener and is
        // then replaced by the previous one, so onViewChanged fires only through this fragment's
        // notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView has run or after onDestroyView.
        return (contentView_ == null ? null : (T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_find_funy_send_circle_daily_hot, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Nulling recycleView lets the parent's network callbacks detect a destroyed view and
        // return early.
        recycleView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which binds recycleView and runs initView, so initView runs only
        // after the layout exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FindFunySendCircleDailyHotFragment_.FragmentBuilder_ builder() {
        return new FindFunySendCircleDailyHotFragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {

        recycleView = (AutoLoadMoreRecyclerView) hasViews.internalFindViewById(R.id.recycleView);
        initView();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FindFunySendCircleDailyHotFragment_.FragmentBuilder_ , FindFunySendCircleDailyHotFragment> {

        @Override
        public FindFunySendCircleDailyHotFragment build() {
            FindFunySendCircleDailyHotFragment_ fragment_ = new FindFunySendCircleDailyHotFragment_();
            // The builder's arguments are attached before returning, so getArguments in initView
            // sees them.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
