/*
 * AndroidAnnotations subclass that inflates the fragment's layout, binds the three @ViewById
 * fields and then runs initView. onCreate registers this fragment with its own notifier.
 * onViewCreated fires that notifier, which calls onViewChanged to look up the views and run
 * initView. onDestroyView nulls the bound fields, and the parent's callbacks check for that.
 * Instances come from builder(), which attaches the argument bundle that initView reads.
 */
package com.jq.mz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IntegralMallChildFragment_
    extends IntegralMallChildFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only during init_, so the registration goes to this
        // fragment's notifier; the previous one is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no view to search.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // If the superclass supplies no view, the layout named in @EFragment is inflated without
        // attaching it to the container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_integral_mall_child, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Nulling these makes late network callbacks see a null recycler and return early.
        mAutoLoadRecycler = null;
        rerefreshLayout = null;
        myheader = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This fires onViewChanged, so initView runs each time a view is created.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static IntegralMallChildFragment_.FragmentBuilder_ builder() {
        return new IntegralMallChildFragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return ((T) beans_.get(key));
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mAutoLoadRecycler = ((RecyclerView) hasViews.internalFindViewById(R.id.mAutoLoadRecycler));
        rerefreshLayout = ((SmartRefreshLayout) hasViews.internalFindViewById(R.id.refreshLayout));
        myheader = ((ClassicsHeader) hasViews.internalFindViewById(R.id.myheader));
        initView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<IntegralMallChildFragment_.FragmentBuilder_, IntegralMallChildFragment>
    {


        @Override
        public IntegralMallChildFragment build() {
            // The subclass is created so that view binding happens, and the builder's arguments
            // become the bundle that initView reads.
            IntegralMallChildFragment_ fragment_ = new IntegralMallChildFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
