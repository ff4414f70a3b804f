/*
 * Subclass of HomeParentFragment that binds its view fields through the AndroidAnnotations
 * view-change notifier. onCreate registers this instance on its own notifier. onCreateView
 * inflates fragment_home_parent when the parent returns no view. onViewCreated then fires the
 * notifier, so onViewChanged looks up each view field, attaches the click handler and calls
 * afterView. onDestroyView clears the content view and every bound field, so those fields are
 * non-null only between onViewChanged and onDestroyView; instances come from builder(), which
 * hands its argument bundle to the new fragment.
 */
package com.jq.mz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jq.mz.R;
import com.jq.mz.views.FloatingImageView;
import com.jq.mz.views.widget.NavBarHome;
import com.jq.mz.views.widget.NoScrollViewPager;
import com.jq.mz.views.widget.SlidingTabLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeParentFragment_ extends HomeParentFragment implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is made the current one so that the static registration in init_ lands on
        // this instance's notifier. The previous notifier is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T  internalFindViewById(int id) {
        // Returns null until onCreateView has stored the content view, and again after
        // onDestroyView clears it. The cast is unchecked, so asking for the wrong view type fails
        // with ClassCastException where the result is assigned.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the superclass takes precedence; the layout resource is inflated
        // only as a fallback, with attachToRoot false so the container itself is not modified
        // here.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_home_parent, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The references are nulled after super.onDestroyView, releasing the old view hierarchy
        // while the fragment object itself may live on; any code in the parent reading these
        // fields after this point sees null.
        contentView_ = null;
        mSlidingTabLayout = null;
        mViewpager = null;
        mNavbar = null;
        relaTabStatic = null;
        ivTablayoutMore = null;
        stubEmpty = null;
        ivTopBg = null;
        mAppBarLayout = null;
        collapsingToolbarLayout = null;
        imgFloatingAd = null;
        redBagRain = null;
        ivRedbagrain = null;
        tvRedbagrain = null;
        tvRedbagrainText = null;
        tv_redbagrainClickText = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged on the listener registered in onCreate, which is this fragment.
        // It runs after super.onViewCreated, so the parent's onViewCreated cannot rely on the
        // bound fields yet.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static HomeParentFragment_.FragmentBuilder_ builder() {
        return new HomeParentFragment_.FragmentBuilder_();
    }

    @SuppressWarnings({
            "unchecked"
    })
    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for a class that was never stored.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        // One bean per class key; putting the same class again replaces the earlier bean.
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup goes through internalFindViewById, so an id missing from the inflated layout
        // leaves its field null instead of throwing.
        mSlidingTabLayout = ((SlidingTabLayout) hasViews.internalFindViewById(R.id.mSlidingTabLayout));
        mViewpager = ((NoScrollViewPager) hasViews.internalFindViewById(R.id.mViewpager));
        mNavbar = ((NavBarHome) hasViews.internalFindViewById(R.id.mNavbar));
        relaTabStatic = ((RelativeLayout) hasViews.internalFindViewById(R.id.relaTabStatic));
        ivTablayoutMore = ((ImageView) hasViews.internalFindViewById(R.id.ivTablayoutMore));
        stubEmpty = ((ViewStub) hasViews.internalFindViewById(R.id.emptyView));
        ivTopBg = ((ImageView) hasViews.internalFindViewById(R.id.iv_top_bg));
        mAppBarLayout = ((AppBarLayout) hasViews.internalFindViewById(R.id.mAppBarLayout));
        collapsingToolbarLayout = ((CollapsingToolbarLayout) hasViews.internalFindViewById(R.id.collapsingToolbarLayout));
        imgFloatingAd = ((FloatingImageView) hasViews.internalFindViewById(R.id.imgFloatingAd));
        redBagRain = ((View) hasViews.internalFindViewById(R.id.redBagRain));
        ivRedbagrain = ((ImageView) hasViews.internalFindViewById(R.id.iv_redbagrain));
        tvRedbagrain = ((TextView) hasViews.internalFindViewById(R.id.tv_redbagrain));
        tvRedbagrainText = ((TextView) hasViews.internalFindViewById(R.id.tv_redbagrain_text));
        tv_redbagrainClickText = ((TextView) hasViews.internalFindViewById(R.id.tv_redbagrain_click_text));
        {
            // The listener is attached only if the view exists; a click forwards the clicked view
            // to gotoRule.
            View view = hasViews.internalFindViewById(R.id.ivTablayoutMore);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HomeParentFragment_.this.gotoRule(view);
                    }
                });
            }
        }
        // afterView runs last, once every field above has been assigned.
        afterView();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<HomeParentFragment_.FragmentBuilder_, HomeParentFragment> {
        @Override
        public HomeParentFragment build() {
            // Creates the concrete subclass so the view binding above takes effect, while callers
            // receive it typed as HomeParentFragment; args is the bundle collected through
            // FragmentBuilder.
            HomeParentFragment_ fragment_ = new HomeParentFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
