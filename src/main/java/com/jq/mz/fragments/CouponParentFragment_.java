/*
 * Subclass that fills the view fields declared on CouponParentFragment and then starts its setup.
 * onCreate registers it with its own OnViewChangedNotifier, and onCreateView keeps the root view,
 * inflating fragment_coupon_parent when the superclass returns none. onViewCreated fires the
 * notifier, whose onViewChanged looks up each view and calls afterView. onDestroyView drops the
 * root and every view looked up there, so the old hierarchy is not kept. Instances come from
 * builder(), which passes its arguments through.
 */
package com.jq.mz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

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

public final class CouponParentFragment_
    extends CouponParentFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around init_, so the registration lands on this
        // instance's notifier; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, when no root view is held.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_coupon_parent, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        mNavbar = null;
        mSlidingTabLayout = null;
        viewPager = null;
        stubEmpty = null;
        tvCouponUnused = null;
        vBar = null;
        tvCouponPresent = null;
        tvGotoCouponcenter = null;
        rlCouponBottom = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, so the view fields are filled and afterView runs each time the
        // view is created.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CouponParentFragment_ .FragmentBuilder_ builder() {
        return new CouponParentFragment_ .FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T> T getBean(Class<T> key) {
        // Returns null for a class that was never put.
        return ((T) beans_.get(key));
    }

    @Override
    public<T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mNavbar = hasViews.internalFindViewById(R.id.mNavbar);
        mSlidingTabLayout = hasViews.internalFindViewById(R.id.mSlidingTabLayout);
        viewPager = hasViews.internalFindViewById(R.id.view_pager);
        stubEmpty = hasViews.internalFindViewById(R.id.emptyView);
        tvCouponUnused = hasViews.internalFindViewById(R.id.tv_coupon_look_unused);
        vBar = hasViews.internalFindViewById(R.id.v_vertical_bar);
        tvCouponPresent = hasViews.internalFindViewById(R.id.tv_coupon_present);
        tvGotoCouponcenter = hasViews.internalFindViewById(R.id.tv_goto_couponcenter);
        rlCouponBottom = hasViews.internalFindViewById(R.id.rl_coupon_bottom);
        afterView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CouponParentFragment_ .FragmentBuilder_, CouponParentFragment>
    {


        @Override
        public CouponParentFragment build() {
            CouponParentFragment_ fragment_ = new CouponParentFragment_();
            // The arguments gathered by the builder become the new fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
