/*
 * Subclass that binds the annotated views of LiveBannedToPostFragment to its layout. During
 * onCreate it installs its own notifier, registers itself and then restores the previous notifier.
 * onCreateView inflates the layout when the parent returns no view. onViewCreated fires the
 * notifier, whose callback onViewChanged binds each @ViewById field and then calls creatView.
 * onDestroyView drops the root and every bound view, which is why the parent checks its views for
 * null in callbacks.
 */
package com.jq.mz.fragments.living;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LiveBannedToPostFragment_
    extends LiveBannedToPostFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap lasts only for init_ and the parent onCreate, so the registration goes to this
        // fragment's notifier and any outer notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private View contentView_;

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, when contentView_ is cleared.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Falls back to inflating the fragment layout when the parent supplies no view;
            // attachToRoot false leaves attaching it to the fragment manager.
            contentView_ = inflater.inflate(R.layout.live_activity_ban_to_post, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        ivBack = null;
        tvBanAll = null;
        etSearch = null;
        mSmartRefreshLayout = null;
        mRecycleView = null;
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

    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    /**
     * Beans are looked up by exact class, and a class with no entry gives null.
     */
    public <T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        ivBack = hasViews.internalFindViewById(R.id.iv_back);
        tvBanAll = hasViews.internalFindViewById(R.id.tv_banned_all);
        etSearch = hasViews.internalFindViewById(R.id.et_search);
        mSmartRefreshLayout = hasViews.internalFindViewById(R.id.mSmartRefreshLayout);
        mRecycleView = hasViews.internalFindViewById(R.id.mRecycleView);
        // creatView runs only after every field above is bound, so its listeners can use them.
        creatView();
    }

    /**
     * A fragment builder for LiveBannedToPostFragment.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, LiveBannedToPostFragment> {


        @Override
        public LiveBannedToPostFragment build() {
            LiveBannedToPostFragment_ fragment_ = new LiveBannedToPostFragment_();
            // creatView reads liveSceneId from this argument bundle of the builder.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
