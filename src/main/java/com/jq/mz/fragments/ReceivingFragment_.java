/*
 * Subclass that binds ReceivingFragment's view fields and exposes a builder. onCreate installs
 * this instance's OnViewChangedNotifier while init_ registers the fragment as its listener.
 * onCreateView keeps the root view, and onViewCreated fires the notifier, so onViewChanged looks
 * up each view by id and then calls init(). onDestroyView clears all of those references again,
 * and builder() creates instances carrying arguments.
 */
package com.jq.mz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.pullview.PullRecyclerView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReceivingFragment_
    extends ReceivingFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around init_ and the superclass onCreate, then the
        // previous one is restored. This makes the registration land on this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View > T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, when no root view is held.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflates the layout here when the superclass supplies no view.
            contentView_ = inflater.inflate(com.jq.mz.R.layout.fragment_after_sales, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Nulling the view fields here is what makes the llEmpty null checks in the superclass
        // callbacks skip updates that arrive after the view is gone.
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
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ReceivingFragment_ .FragmentBuilder_ builder() {
        return new ReceivingFragment_ .FragmentBuilder_ ();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Unchecked cast; returns null for a class never stored through putBean.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    /**
     * 注入到控件
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        mPullRecyclerView = ((PullRecyclerView) hasViews.internalFindViewById(com.jq.mz.R.id.pull_recycler_view));
        mNavbar = ((NavBar2) hasViews.internalFindViewById(com.jq.mz.R.id.mNavbar));
        llEmpty = ((LinearLayout) hasViews.internalFindViewById(com.jq.mz.R.id.ll_empty));
        tvRefBtn = ((TextView) hasViews.internalFindViewById(com.jq.mz.R.id.tv_ref_btn));
        imgEmpty = ((ImageView) hasViews.internalFindViewById(com.jq.mz.R.id.imageView50));
        txtUnpay = ((TextView) hasViews.internalFindViewById(com.jq.mz.R.id.textView191));
        // Both fields refer to the same list view. init() runs only after every field has been
        // assigned.
        pullRecyclerView = mPullRecyclerView;
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ReceivingFragment_ .FragmentBuilder_, ReceivingFragment>
    {


        @Override
        public ReceivingFragment build() {
            ReceivingFragment_ fragment_ = new ReceivingFragment_();
            // The arguments collected by the builder become the fragment's arguments, which
            // onAttach reads for noNarbar.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
