/*
 * Supplies CouponGiveFragment's view lifecycle. It inflates fragment_coupon_give, looks up the
 * navigation bar, next button and phone field, assigns them to the parent's fields and then calls
 * afterView. During onCreate it installs its own OnViewChangedNotifier and registers itself, so
 * that onViewCreated can trigger that binding. onDestroyView drops the root and all three view
 * fields. The static builder creates an instance and attaches the collected arguments that
 * onAttach reads.
 */
package com.jq.mz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.views.widget.NavBar2;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CouponGiveFragment_
    extends CouponGiveFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private android.view.View contentView_;
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Its own notifier is active only around init_ and super.onCreate, so the registration in
        // init_ lands on it; the previous notifier is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView sets contentView_ and after onDestroyView clears it.
        return ((contentView_ == null)?null:((T)(contentView_.findViewById(id))));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the parent is reused; otherwise the layout is inflated without
        // attaching it to container, which the fragment manager does itself.
        View oldViewIfRecreated = super.onCreateView(inflater, container, savedInstanceState);
        contentView_ = oldViewIfRecreated;
        if (oldViewIfRecreated == null) {
            contentView_ = inflater.inflate(R.layout.fragment_coupon_give, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the root and view fields stops the fragment from holding the destroyed
        // hierarchy until a new view is created.
        contentView_ = null;
        mNavbar = null;
        tvNext = null;
        edPhone = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Leads to onViewChanged, which binds the views and runs afterView once for each newly
        // created view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CouponGiveFragment_.FragmentBuilder_ builder() {
        return new CouponGiveFragment_.FragmentBuilder_();
    }

    @Override
    public<T >
    T getBean(Class<T> beanInterface) {
        // Unchecked cast; a class never stored through putBean yields null.
        return ((T)(beans_.get(beanInterface)));
    }

    @Override
    public<T >
    void putBean(Class<T> beanInterface, T bean) {
        beans_.put(beanInterface, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The lookups go through internalFindViewById, so they read from contentView_ and are
        // assigned before afterView uses them.
        mNavbar = ((NavBar2) hasViews.internalFindViewById(R.id.mNavbar));
        tvNext = ((TextView) hasViews.internalFindViewById(R.id.tv_next));
        edPhone = ((TextView) hasViews.internalFindViewById(R.id.ed_phone));
        afterView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CouponGiveFragment_.FragmentBuilder_, CouponGiveFragment>
    {


        @Override
        public CouponGiveFragment build() {
            // args holds what was added on the builder; passing it to setArguments is what gives
            // onAttach a non-null bundle.
            CouponGiveFragment_ fragment_ = new CouponGiveFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
