/*
 * Extends SeckillFragmentNew with its view setup. onCreateView inflates fragment_seckill_new when
 * the superclass returns no view. onViewCreated then fires this instance's notifier, whose
 * listener is this fragment, so onViewChanged looks up eleven views by id into the inherited
 * fields and calls afterView. onCreate must run first, since that is where the listener is
 * registered. onDestroyView clears the same fields, and the nested builder creates instances that
 * carry its argument bundle.
 */
package com.jq.mz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jq.mz.R;
import com.jq.mz.views.widget.MyRollPagerView;
import com.jq.mz.views.widget.NavBarSeckill;
import com.jq.mz.views.widget.NoScrollViewPager;
import com.jq.mz.views.widget.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SeckillFragmentNew_ extends SeckillFragmentNew
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    /**
     * Per-instance notifier that receives the registration made in init_ during onCreate and is
     * fired from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans keyed by their class. getBean returns null for a type never put, and a second putBean
     * for the same type replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    public static FragmentBuilder_ builder()
    {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> beanType)
    {
        return (T) ((beans_).get(beanType));
    }

    @Override
    public <T> void putBean(Class<T> beanType, T instance)
    {
        (beans_).put(beanType, instance);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // replaceNotifier makes this fragment's notifier the current one and returns the previous
        // one, so init_ registers into it. Restoring the previous notifier afterwards keeps later
        // registrations elsewhere out of this fragment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so any lookup at those times
        // yields null.
        return (contentView_ == null) ? null
                : contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_seckill_new, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared only after super.onDestroyView, so the superclass still sees its views.
        // Afterwards the fragment holds no reference to the destroyed view tree.
        contentView_ = null;
        mNavbar = null;
        mRollPagerView = null;
        viewPager = null;
        rlActivity = null;
        refreshLayout = null;
        relaEmpty = null;
        txtGoshopping = null;
        mSlidingTabLayout = null;
        relaTimeLabel = null;
        mViewStub = null;
        collapse = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves its field null, while a view of another class under that id throws
        // ClassCastException. afterView runs only once all eleven fields are assigned.
        mNavbar = (NavBarSeckill) hasViews.internalFindViewById(R.id.mNavbar);
        mRollPagerView = (MyRollPagerView) hasViews.internalFindViewById(R.id.roll_view_pager);
        viewPager = (NoScrollViewPager) hasViews.internalFindViewById(R.id.view_pager);
        rlActivity = (RelativeLayout) hasViews.internalFindViewById(R.id.rl_activity);
        refreshLayout = (SmartRefreshLayout) hasViews.internalFindViewById(R.id.refreshLayout);
        relaEmpty = (FrameLayout) hasViews.internalFindViewById(R.id.relaEmpty);
        txtGoshopping = (TextView) hasViews.internalFindViewById(R.id.txtGoshopping);
        mSlidingTabLayout = (SlidingTabLayout) hasViews.internalFindViewById(R.id.mSlidingTabLayout);
        relaTimeLabel = (RelativeLayout) hasViews.internalFindViewById(R.id.relaTimeLabel);
        mViewStub = (ViewStub) hasViews.internalFindViewById(R.id.mViewStub);
        collapse = (CollapsingToolbarLayout) hasViews.internalFindViewById(R.id.collapse);
        afterView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SeckillFragmentNew_.FragmentBuilder_, SeckillFragmentNew>
    {


        @Override
        public SeckillFragmentNew build() {
            SeckillFragmentNew_ fragment_ = new SeckillFragmentNew_();
            // args is the builder's argument bundle, handed to the new fragment.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Fired after super.onViewCreated and after onCreateView has set contentView_, so
        // internalFindViewById can resolve the views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

}
