/*
 * Generated subclass that binds views and starts setup for LiveAnchorInfoFragment. onCreate
 * registers this instance with a notifier, onCreateView inflates the layout when the parent
 * returns none, and onViewCreated fires the notifier; its onViewChanged looks up the three views
 * by id and then calls creatView. onDestroyView drops the view references, and the builder makes
 * instances with arguments attached.
 */
package com.jq.mz.fragments.living;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.R;
import com.jq.mz.views.widget.EaseCommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LiveAnchorInfoFragment_
        extends LiveAnchorInfoFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only while init_ runs so the registration lands on this
        // instance's notifier; the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView.
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent may return no view; the annotated layout is then inflated without attaching
        // to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.live_activity_anchor_info, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // References are cleared so no destroyed view is held; refreshFinish checks for this null.
        contentView_ = null;
        commonTitleBar = null;
        mSmartRefreshLayout = null;
        recyclerView = null;
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        commonTitleBar = (EaseCommonTitleBar) hasViews.internalFindViewById(R.id.mTitleBar);
        mSmartRefreshLayout = (SmartRefreshLayout) hasViews.internalFindViewById(R.id.mSmartRefreshLayout);
        recyclerView = (SwipeMenuRecyclerView) hasViews.internalFindViewById(R.id.mRecycleView);
        // Called after every binding, so setup runs again each time the view is recreated.
        creatView();
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, LiveAnchorInfoFragment> {

        @Override
        public LiveAnchorInfoFragment build() {
            LiveAnchorInfoFragment_ fragment_ = new LiveAnchorInfoFragment_();
            // Whatever arguments were collected on the builder become the fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
