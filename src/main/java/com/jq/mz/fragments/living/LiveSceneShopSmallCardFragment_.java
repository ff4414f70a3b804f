/*
 * Concrete fragment that binds the three views of LiveSceneShopSmallCardFragment and starts its
 * setup. onCreate registers the fragment with its own view-change notifier; once the view exists,
 * onViewCreated fires onViewChanged, which looks up the title bar, refresh layout and recycler
 * view by id and then calls creatView. onDestroyView clears those references again, and
 * FragmentBuilder_ creates instances carrying their argument bundle.
 */
package com.jq.mz.fragments.living;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.views.widget.EaseCommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LiveSceneShopSmallCardFragment_ extends LiveSceneShopSmallCardFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped only around init_, so the registration lands in this fragment's
        // own notifier; the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, so lookups at those times leave
        // the fields null.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating the layout when the parent class supplies no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.live_activity_shop_small_card, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the references lets the view hierarchy be released; the parent's null check on
        // mSmartRefreshLayout depends on this.
        contentView_ = null;
        commonTitleBar = null;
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

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, LiveSceneShopSmallCardFragment>
    {


        @Override
        public LiveSceneShopSmallCardFragment build() {
            // Builds this subclass so that view binding and creatView run; args becomes the bundle
            // from which the parent reads liveSceneId.
            LiveSceneShopSmallCardFragment_ fragment_ = new LiveSceneShopSmallCardFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        commonTitleBar = ((EaseCommonTitleBar) hasViews.internalFindViewById(R.id.mTitleBar));
        mSmartRefreshLayout = ((SmartRefreshLayout) hasViews.internalFindViewById(R.id.mSmartRefreshLayout));
        mRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.mRecyclerView));
        // creatView runs only after all three fields are assigned, since findView uses each of
        // them.
        creatView();
    }

    /**
     * Per-class store; a second putBean for the same class replaces the first.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @SuppressWarnings("unchecked")
    @Override
    public<T >T getBean(Class<T> beanClass) {
        return ((T)beans_.get(beanClass));
    }

    @Override
    public <T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

}
