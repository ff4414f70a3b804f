/*
 * Binds the layout and views for GoodRecommendationFragment and builds instances with their
 * arguments. onCreate registers this fragment on its own notifier. onCreateView inflates
 * fragment_daily_child when the parent returns no view. onViewCreated fires the notifier, and
 * onViewChanged then finds the three views and runs afterView. onDestroyView clears the view
 * fields again.
 */
package com.jq.mz.fragments.memberShareProfit;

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

public final class GoodRecommendationFragment_
  extends GoodRecommendationFragment
  implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is swapped in only around init_ and super.onCreate, so the registration
        // lands on this instance. The previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // contentView_ is null before onCreateView and after onDestroyView, so any lookup at those
        // times returns null.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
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
        // Nulling the view fields lets the parent's null checks skip network callbacks that arrive
        // after the view is destroyed.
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

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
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
        mAutoLoadRecycler = (AutoLoadMoreRecyclerView) hasViews.internalFindViewById(R.id.mAutoLoadRecycler);
        emptyViewStub = (ViewStub) hasViews.internalFindViewById(R.id.emptyView);
        viewstub_gotop = (ViewStub) hasViews.internalFindViewById(R.id.viewstub_gotop);
        // Runs only after all three view fields are assigned, because initView uses
        // mAutoLoadRecycler.
        afterView();
    }

    public static class FragmentBuilder_
      extends FragmentBuilder<FragmentBuilder_, GoodRecommendationFragment>
    {


        @Override
        public GoodRecommendationFragment build() {
            GoodRecommendationFragment_ fragment_ = new GoodRecommendationFragment_();
            // The builder's args become the arguments read in onAttach and afterView.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
