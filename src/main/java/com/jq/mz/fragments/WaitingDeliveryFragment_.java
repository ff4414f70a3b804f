/*
 * Binds the views of WaitingDeliveryFragment through a per-instance OnViewChangedNotifier. During
 * onCreate the instance registers itself as the listener. onCreateView falls back to inflating
 * fragment_after_sales, and onViewCreated triggers onViewChanged, which fills the @ViewById fields
 * and then calls init(). The parent's initView depends on those fields being set. onDestroyView
 * nulls them again, and builder() produces instances carrying an argument bundle, from which
 * onAttach reads "noNarbar".
 */
package com.jq.mz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.pullview.PullRecyclerView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WaitingDeliveryFragment_
    extends WaitingDeliveryFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Null outside the onCreateView-to-onDestroyView window, so lookups then yield null.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The temporary swap makes registerOnViewChangedListener in init_ target this instance's
        // notifier; the earlier notifier is restored right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        // The unchecked cast defers any type mismatch to the caller's assignment.
        return ((T)((contentView_ == null)?null:contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation without attaching is used only when super.onCreateView supplies no view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_after_sales, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each bound widget is dropped here and bound again after the next view creation.
        contentView_ = null;
        mPullRecyclerView = null;
        mNavbar = null;
        llEmpty = null;
        tvRefBtn = null;
        imgEmpty = null;
        pullRecyclerView = null;
        txtUnpay = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifies after super.onViewCreated, so widget binding and init() follow the base class
        // setup.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static WaitingDeliveryFragment_.FragmentBuilder_ builder() {
        return new WaitingDeliveryFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T> T getBean(Class<T> beanClass) {
        // Returns null for an unknown class; putBean overwrites by class key.
        return ((T)beans_.get(beanClass));
    }

    @Override
    public<T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        mPullRecyclerView = ((PullRecyclerView) hasViews.internalFindViewById(R.id.pull_recycler_view));
        mNavbar = ((NavBar2) hasViews.internalFindViewById(R.id.mNavbar));
        llEmpty = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_empty));
        tvRefBtn = ((TextView) hasViews.internalFindViewById(R.id.tv_ref_btn));
        imgEmpty = ((ImageView) hasViews.internalFindViewById(R.id.imageView50));
        txtUnpay = ((TextView) hasViews.internalFindViewById(R.id.textView191));
        // pullRecyclerView and mPullRecyclerView point to one widget. init() is called only after
        // every lookup above.
        pullRecyclerView = mPullRecyclerView;
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<WaitingDeliveryFragment_.FragmentBuilder_, WaitingDeliveryFragment>
    {


        @Override
        public WaitingDeliveryFragment build() {
            WaitingDeliveryFragment_ fragment_ = new WaitingDeliveryFragment_();
            // Without setArguments, getArguments() in onAttach would return null.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
