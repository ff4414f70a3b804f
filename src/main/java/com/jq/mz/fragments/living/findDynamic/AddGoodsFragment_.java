/*
 * Lifecycle layer over AddGoodsFragment that inflates fragment_add_goods, looks up
 * mAutoLoadRecycler, connects the tv_search click to clickmethod and then calls initView. onCreate
 * registers this object with an OnViewChangedNotifier, and onViewCreated fires that notifier,
 * which runs onViewChanged. onDestroyView drops the view references, which the base class checks
 * for in its network callbacks. builder() is how instances with arguments are created.
 */
package com.jq.mz.fragments.living.findDynamic;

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

/**
 * 添加直播间商品的页面
 */
public final class AddGoodsFragment_
        extends AddGoodsFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only while init_ runs, so the registration in init_ lands on
        // this fragment's own notifier, and the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated here only when the base class returned no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_add_goods, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This fires onViewChanged, so views are bound and initView runs only after the view
        // exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Bound before initView is called, because initView uses this field at once.
        mAutoLoadRecycler = (AutoLoadMoreRecyclerView) hasViews.internalFindViewById(R.id.mAutoLoadRecycler);
        {
            View view = hasViews.internalFindViewById(R.id.tv_search);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AddGoodsFragment_.this.clickmethod(view);
                    }
                });
            }
        }
        initView();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // Returns null when no content view exists, for example after onDestroyView.
        return view == null ? null : (T) view.findViewById(id);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling mAutoLoadRecycler makes late success or failure callbacks in the base class
        // return early.
        contentView_ = null;
        mAutoLoadRecycler = null;
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    public static AddGoodsFragment_.FragmentBuilder_ builder() {
        return new AddGoodsFragment_.FragmentBuilder_();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<AddGoodsFragment_.FragmentBuilder_, AddGoodsFragment> {

        @Override
        public AddGoodsFragment build() {
            // The instance is always this subclass, so the view-binding lifecycle above applies to
            // it.
            AddGoodsFragment_ fragment_ = new AddGoodsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
