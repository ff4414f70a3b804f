/*
 * Subclass that binds the parent's views for AndroidAnnotations. It inflates
 * fragment_merchandise_coupon, looks up each @ViewById field once the view exists, and then calls
 * afterView. onCreate registers this fragment with its own OnViewChangedNotifier, and
 * onViewCreated fires that notifier, which leads to onViewChanged. onDestroyView nulls the bound
 * fields, and the parent's response callbacks check for that null before touching the list.
 * Instances come from builder(), which copies the builder's args into the fragment arguments.
 */
package com.jq.mz.fragments.CouponRedemptionCentre;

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

public final class MerchandiseCouponFragment_
    extends MerchandiseCouponFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier so that init_ registers this fragment with it, then
        // restores the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // contentView_ is null before onCreateView and after onDestroyView, so lookups then return
        // null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates the layout itself when the parent class supplies no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_merchandise_coupon, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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

    public static MerchandiseCouponFragment_.FragmentBuilder_ builder() {
        return new MerchandiseCouponFragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Object> T getBean(Class<T> beanClass) {
        // Returns null for a class that was never stored with putBean.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T extends Object> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mNavbar = ((NavBar2) hasViews.internalFindViewById(R.id.mNavbar));
        mAutoLoadRecycler = ((AutoLoadMoreRecyclerView) hasViews.internalFindViewById(R.id.mAutoLoadRecycler));
        emptyViewStub = ((ViewStub) hasViews.internalFindViewById(R.id.emptyView));
        viewstub_gotop = ((ViewStub) hasViews.internalFindViewById(R.id.viewstub_gotop));
        noMoreItem = ((TextView) hasViews.internalFindViewById(R.id.noMoreItem));
        // afterView runs only after every field is assigned, and it runs again each time the view
        // is recreated.
        afterView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MerchandiseCouponFragment_.FragmentBuilder_, MerchandiseCouponFragment>
    {


        @Override
        public MerchandiseCouponFragment build() {
            MerchandiseCouponFragment_ fragment_ = new MerchandiseCouponFragment_();
            // The builder's args become the fragment arguments, which afterView and
            // setUserVisibleHint read the type id and the parent's response from.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
