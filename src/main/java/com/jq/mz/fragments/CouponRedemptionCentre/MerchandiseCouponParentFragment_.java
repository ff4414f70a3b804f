/*
 * Subclass that binds views and builds instances for MerchandiseCouponParentFragment. onCreate
 * registers this fragment on a private notifier, onCreateView keeps the root view, and
 * onViewCreated fires the notifier, whose callback looks up the four views by id and then calls
 * afterView, so setup runs only with bound views. onDestroyView clears the root and the view
 * fields.
 */
package com.jq.mz.fragments.CouponRedemptionCentre;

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

public final class MerchandiseCouponParentFragment_ extends MerchandiseCouponParentFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around init_ and super.onCreate so registration lands on
        // this instance's notifier; the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView.
        return (contentView_ == null ? null : (T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Falls back to inflating the fragment layout when the superclass supplies no view.
            contentView_ = inflater.inflate(R.layout.fragment_merchandise_coupon_parent, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        mNavbar = null;
        mSlidingTabLayout = null;
        mViewpager = null;
        stubEmpty = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MerchandiseCouponParentFragment_.FragmentBuilder_ builder() {
        return new MerchandiseCouponParentFragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        // An unregistered class gives null; the cast is unchecked.
        Object bean = beans_.get(beanClass);
        return (T) bean;
    }

    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // All four views are assigned before afterView runs, since its setup uses them.
        mNavbar = (NavBar2) hasViews.internalFindViewById(R.id.mNavbar);
        mSlidingTabLayout = (SlidingTabLayout) hasViews.internalFindViewById(R.id.mSlidingTabLayout);
        mViewpager = (NoScrollViewPager) hasViews.internalFindViewById(R.id.mViewpager);
        stubEmpty = (ViewStub) hasViews.internalFindViewById(R.id.mViewStub);
        afterView();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<MerchandiseCouponParentFragment_.FragmentBuilder_, MerchandiseCouponParentFragment> {
        @Override
        public MerchandiseCouponParentFragment build() {
            MerchandiseCouponParentFragment_ fragment_ = new MerchandiseCouponParentFragment_();
            // args collected by the builder become the fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
