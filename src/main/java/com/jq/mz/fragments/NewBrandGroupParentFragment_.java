/*
 * Binds the views and the more-icon click of NewBrandGroupParentFragment through the
 * AndroidAnnotations notifier and provides a builder for new instances. onCreate registers this
 * instance on its own notifier, and onCreateView keeps or inflates the content view. onViewCreated
 * fires the notifier, so onViewChanged assigns the fields and then calls afterView, which starts
 * the category request. onDestroyView nulls the content view and the bound fields.
 */
package com.jq.mz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.jq.mz.R;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.NoScrollViewPager;
import com.jq.mz.views.widget.SlidingTabLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewBrandGroupParentFragment_ extends NewBrandGroupParentFragment implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers on whichever notifier is current, so this one is swapped in first and
        // the earlier one is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null while no content view is held, which is before onCreateView and after
        // onDestroyView.
        return (contentView_ == null) ? null :(T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflates fragment_newhomebrandgroup_parent when the superclass returns no view.
            contentView_ = inflater.inflate(R.layout.fragment_newhomebrandgroup_parent, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The fields are cleared after teardown; a new view binds them again through
        // onViewChanged.
        super.onDestroyView();
        contentView_ = null;
        mNavbar = null;
        mSlidingTabLayout = null;
        mViewpager = null;
        emptyViewStub = null;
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
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mNavbar = (NavBar2) hasViews.internalFindViewById(R.id.mNavbar);
        mSlidingTabLayout = (SlidingTabLayout) hasViews.internalFindViewById(R.id.mSlidingTabLayout);
        mViewpager = (NoScrollViewPager) hasViews.internalFindViewById(R.id.mViewpager);
        emptyViewStub = (ViewStub) hasViews.internalFindViewById(R.id.emptyView);
        // When the layout has no iv_tab_more view, no click handler is set. Otherwise a tap calls
        // clickListener, which opens the category popup.
        View view_tab_more = hasViews.internalFindViewById(R.id.iv_tab_more);
        if (view_tab_more != null) {
            view_tab_more.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    clickListener();
                }

            }
            );
        }
        // afterView runs last, so the fields it uses, including mViewpager and mSlidingTabLayout,
        // are already bound when it starts.
        afterView();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, NewBrandGroupParentFragment> {


        @Override
        public NewBrandGroupParentFragment build() {
            // Builds the binding subclass with the builder's arguments; initView reads
            // brandTeamTypeId from these arguments.
            NewBrandGroupParentFragment_ fragment_ = new NewBrandGroupParentFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
