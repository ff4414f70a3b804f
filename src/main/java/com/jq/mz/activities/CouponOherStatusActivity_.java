/*
 * Subclass of CouponOherStatusActivity that supplies the view binding and intent building the
 * annotations ask for. onCreate routes listener registration to this instance's notifier. Setting
 * the content view then triggers onViewChanged, which looks up the three views by id and runs
 * afterView and initView in that order. IntentBuilder_ starts the activity from a Context, a
 * support Fragment or a platform Fragment.
 */
package com.jq.mz.activities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.google.android.material.tabs.TabLayout;
import com.jq.mz.R;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.NoScrollViewPager;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CouponOherStatusActivity_ extends CouponOherStatusActivity implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes onViewChangedNotifier_ the current notifier while init_ and
        // super.onCreate run. Listeners registered in that window, including this activity in
        // init_, attach to it. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after the previous notifier is restored; the setContentView
        // override then notifies onViewChanged.
        setContentView(R.layout.activity_coupon_ohter_status);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies listeners only after super has set the views, so
        // onViewChanged can find them by id.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CouponOherStatusActivity_.IntentBuilder_ intent(Context context) {
        return new CouponOherStatusActivity_.IntentBuilder_(context);
    }

    public static CouponOherStatusActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new CouponOherStatusActivity_.IntentBuilder_(supportFragment);
    }

    public static CouponOherStatusActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new CouponOherStatusActivity_.IntentBuilder_(fragment);
    }

    /**
     * Returns the value stored for beanName by putBean, or null if none was stored; the cast is
     * unchecked.
     */
    @Override
    @SuppressWarnings("unchecked")
    public<T> T getBean(Class<T> beanName) {
        return ((T) beans_.get(beanName));
    }

    @Override
    public<T> void putBean(Class<T> beanName, T value) {
        beans_.put(beanName, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // All three fields are assigned before the @AfterViews methods run, because afterView and
        // initView use them.
        mNavbar = ((NavBar2) hasViews.internalFindViewById(R.id.mNavbar));
        mTab = ((TabLayout) hasViews.internalFindViewById(R.id.tab));
        mPager = ((NoScrollViewPager) hasViews.internalFindViewById(R.id.pager));
        // afterView runs before initView, so the status bar is set up before the nav bar, pager
        // and tabs are built.
        afterView();
        initView();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<CouponOherStatusActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CouponOherStatusActivity_.class);
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            // Uses the fragment's activity as the context, so the fragment must be attached when
            // the builder is made.
            super(fragment.getActivity(), CouponOherStatusActivity_.class);
            fragmentSupport_ = fragment;
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), CouponOherStatusActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
