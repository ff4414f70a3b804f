/*
 * Concrete subclass that AndroidAnnotations instantiates for NewBrandTwoLevelGroupFragment; it
 * binds the annotated views and then runs afterView. onCreate registers this instance on its own
 * view-change notifier, and onViewCreated fires that notifier. The notifier calls onViewChanged,
 * which looks up each view and calls afterView, so afterView runs again each time the view is
 * recreated. onDestroyView nulls the view fields, which the base class's network callbacks check
 * before touching the list. builder() is the way to create the fragment with an arguments bundle.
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

public final class NewBrandTwoLevelGroupFragment_ extends NewBrandTwoLevelGroupFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in so that init_'s static registration attaches to this
        // instance, and the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before the view exists or after it is destroyed.
        return (contentView_ == null ? null : (T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Falls back to inflating the annotated layout when the superclass supplies no view.
            contentView_ = inflater.inflate(R.layout.fragment_newbrandgroup_two_level, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared references let late callbacks detect a destroyed view through the
        // mAutoLoadRecycler null checks.
        contentView_ = null;
        mNavbar = null;
        mAutoLoadRecycler = null;
        emptyViewStub = null;
        viewstub_gotop = null;
        noMoreItem = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static NewBrandTwoLevelGroupFragment_.FragmentBuilder_ builder() {
        return new NewBrandTwoLevelGroupFragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mNavbar = (NavBar2) hasViews.internalFindViewById(R.id.mNavbar);
        mAutoLoadRecycler = (AutoLoadMoreRecyclerView) hasViews.internalFindViewById(R.id.mAutoLoadRecycler);
        emptyViewStub = (ViewStub) hasViews.internalFindViewById(R.id.emptyView);
        viewstub_gotop = (ViewStub) hasViews.internalFindViewById(R.id.viewstub_gotop);
        noMoreItem = (TextView) hasViews.internalFindViewById(R.id.noMoreItem);
        // Runs only after every view field is bound, because afterView uses the nav bar and the
        // recycler.
        afterView();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<NewBrandTwoLevelGroupFragment_.FragmentBuilder_, NewBrandTwoLevelGroupFragment> {

        @Override
        public NewBrandTwoLevelGroupFragment build() {
            NewBrandTwoLevelGroupFragment_ fragment_ = new NewBrandTwoLevelGroupFragment_();
            // The builder's bundle becomes the arguments that afterView and setUserVisibleHint
            // read "productType2Ids" from.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
