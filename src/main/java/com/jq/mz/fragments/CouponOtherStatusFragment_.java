/*
 * Supplies CouponOtherStatusFragment's view lifecycle. It inflates fragment_coupon_other_state,
 * binds mAutoLoadRecycler from it and then calls afterView, which starts the first coupon request.
 * A notifier installed around onCreate registers the instance, so that onViewCreated triggers that
 * binding. onDestroyView clears the root and the recycler field, which the parent's response
 * callbacks check before touching the list. The builder creates an instance and attaches the
 * collected arguments, where the parent expects a "couponStatus" entry.
 */
package com.jq.mz.fragments;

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

public final class CouponOtherStatusFragment_
    extends CouponOtherStatusFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private android.view.View contentView_;
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Its own notifier is active only while init_ registers the listener and super.onCreate
        // runs; the previous one is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView, since both depend on contentView_.
        return ((contentView_ == null)?null:((T)(contentView_.findViewById(id))));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only when the parent returned no view; attachment to container is left to the
        // fragment manager.
        View oldViewIfRecreated = super.onCreateView(inflater, container, savedInstanceState);
        contentView_ = oldViewIfRecreated;
        if (oldViewIfRecreated == null) {
            contentView_ = inflater.inflate(R.layout.fragment_coupon_other_state, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Nulling mAutoLoadRecycler makes responses still in flight return early in getCouponList.
        mAutoLoadRecycler = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged, which binds the recycler and runs afterView, including a fetch of
        // page 0.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CouponOtherStatusFragment_ .FragmentBuilder_ builder() {
        return new CouponOtherStatusFragment_ .FragmentBuilder_();
    }

    @Override
    public<T >
    T getBean(Class<T> beanInterface) {
        // Unchecked cast; returns null for a class never stored with putBean.
        return ((T)(beans_.get(beanInterface)));
    }

    @Override
    public<T >
    void putBean(Class<T> beanInterface, T bean) {
        beans_.put(beanInterface, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Bound before afterView, because initGroupView sets its layout manager and adapter right
        // away.
        mAutoLoadRecycler = ((AutoLoadMoreRecyclerView) hasViews.internalFindViewById(R.id.mAutoLoadRecycler));
        afterView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CouponOtherStatusFragment_ .FragmentBuilder_, CouponOtherStatusFragment>
    {


        @Override
        public CouponOtherStatusFragment build() {
            CouponOtherStatusFragment_ fragment_ = new CouponOtherStatusFragment_ ();
            // These arguments are read in initGroupView through getArguments().
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
