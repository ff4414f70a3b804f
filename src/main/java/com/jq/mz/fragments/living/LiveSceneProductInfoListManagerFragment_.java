/*
 * Binds the layout and the annotated view fields for the fragment above, and runs creatView once
 * the views exist. During onCreate it installs its own OnViewChangedNotifier so that init_
 * registers this fragment as a listener, then restores the previous notifier. onCreateView
 * inflates the layout when the parent returns no view. onViewCreated fires the notifier, which
 * calls onViewChanged to look up each view by id and then creatView. onDestroyView clears the view
 * references, and builder() creates instances that carry arguments.
 */
package com.jq.mz.fragments.living;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LiveSceneProductInfoListManagerFragment_ extends LiveSceneProductInfoListManagerFragment implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ goes to whichever notifier is current, so the swap must wrap
        // init_; restoring the previous one afterwards keeps other registrations apart.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so view lookups at those times
        // yield null.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflates without attaching, because the container adds the returned view itself.
            contentView_ = inflater.inflate(R.layout.live_activity_product_info_manager, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fields stay null until the next onViewChanged binds the recreated views.
        contentView_ = null;
        commonTitleBar = null;
        llBottom = null;
        llSelectAll = null;
        tvDelete = null;
        tvClearSeq = null;
        ivSelectAll = null;
        mSmartRefreshLayout = null;
        mRecyclerView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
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
        commonTitleBar = hasViews.internalFindViewById(R.id.mTitleBar);
        llBottom = hasViews.internalFindViewById(R.id.ll_bottom);
        llSelectAll = hasViews.internalFindViewById(R.id.ll_select_all);
        tvDelete = hasViews.internalFindViewById(R.id.tv_delete);
        tvClearSeq = hasViews.internalFindViewById(R.id.tv_clear_seq);
        ivSelectAll = hasViews.internalFindViewById(R.id.iv_select_all);
        mSmartRefreshLayout = hasViews.internalFindViewById(R.id.mSmartRefreshLayout);
        mRecyclerView = hasViews.internalFindViewById(R.id.mRecyclerView);
        // creatView runs only after every field is bound, so it sees the views; it runs again each
        // time the view is recreated.
        creatView();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, LiveSceneProductInfoListManagerFragment> {

        @Override
        public LiveSceneProductInfoListManagerFragment build() {
            LiveSceneProductInfoListManagerFragment_ fragment_ = new LiveSceneProductInfoListManagerFragment_();
            // Arguments set on the builder, such as the liveSceneId read in creatView, reach the
            // fragment through args.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
