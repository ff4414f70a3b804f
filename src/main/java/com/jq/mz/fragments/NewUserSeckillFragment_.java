/*
 * Binds the parent's view fields and drives its lifecycle: onCreate registers this instance for
 * view-change notices, onCreateView inflates fragment_newuser_seckill unless the parent already
 * returned a view, and onViewCreated triggers onViewChanged, which looks up each view by id and
 * then calls initView. onDestroyView clears the stored view and every bound field, which is why
 * parent callbacks that may run later check them for null. Instances are made through builder(),
 * and a class-keyed map holds beans.
 */
package com.jq.mz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.jq.mz.R;
import com.jq.mz.views.widget.HomeTaobaokeSlidingTabLayout;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.NoScrollViewPager;
import com.youth.banner.Banner;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewUserSeckillFragment_ extends NewUserSeckillFragment implements BeanHolder, HasViews, OnViewChangedListener {

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is swapped in while init_ registers the fragment, then the
        // previous one is restored, so the registration lands in onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, when contentView_ is null.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the parent takes precedence; otherwise the layout is inflated without
        // attaching it to container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_newuser_seckill, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the fields drops the destroyed views; the next onViewChanged binds fresh ones.
        contentView_ = null;
        mNavbar = null;
        mllAd = null;
        mTabLayoutStatic = null;
        viewPager = null;
        mBanner = null;
        mSlidTabLayout = null;
        mAppBarLayout = null;
        ll_static_tablayout = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sends the notice to the listeners registered in init_, which binds this fragment's views
        // and calls initView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, NewUserSeckillFragment> {

        @Override
        public NewUserSeckillFragment build() {
            // The new instance receives the builder's args as its arguments.
            NewUserSeckillFragment_ fragment_ = new NewUserSeckillFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

    /**
     * Beans keyed by class; getBean returns null for a class that was never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    @SuppressWarnings("unchecked")
    public <T_> T_ getBean(Class<T_> clazz_) {
        return (T_) beans_.get(clazz_);
    }

    @Override
    public <T_> void putBean(Class<T_> clazz_, T_ bean_) {
        beans_.put(clazz_, bean_);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mNavbar = (NavBar2) hasViews.internalFindViewById(R.id.mNavbar);
        mllAd = (LinearLayout) hasViews.internalFindViewById(R.id.ll_ad);
        mTabLayoutStatic = (HomeTaobaokeSlidingTabLayout) hasViews.internalFindViewById(R.id.mTabLayoutStatic);
        viewPager = (NoScrollViewPager) hasViews.internalFindViewById(R.id.view_pager);
        mBanner = (Banner) hasViews.internalFindViewById(R.id.mBanner);
        mSlidTabLayout = (HomeTaobaokeSlidingTabLayout) hasViews.internalFindViewById(R.id.mSlidTabLayout);
        mAppBarLayout = (AppBarLayout) hasViews.internalFindViewById(R.id.mAppBarLayout);
        ll_static_tablayout = (LinearLayout) hasViews.internalFindViewById(R.id.ll_static_tablayout);
        // initView runs only after every field is bound, since defaultView and initEvent use them.
        initView();
    }

}
