/*
 * Wraps HuaweiReceiveActivity so that its initView hook runs once a layout is in place, keeps a
 * per-instance bean map, and supplies builders that launch this activity. During onCreate it swaps
 * in its own notifier, registers itself as a view-change listener, runs the parent's onCreate,
 * restores the previous notifier and then sets the activity_jupsh_receive layout. Every
 * setContentView overload delegates to the parent and then notifies listeners, which leads to
 * onViewChanged and initView. IntentBuilder_ records what it was built from so that startForResult
 * can pick the matching launcher.
 */
package com.jq.mz.activities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.jq.mz.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HuaweiReceiveActivity_ extends HuaweiReceiveActivity
        implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is replaced only while init_ and the parent's onCreate run,
        // so registrations made there land in this instance's notifier; the previous notifier is
        // put back right afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This runs after the notifier is restored, but the overridden setContentView notifies
        // through this instance's own notifier, so onViewChanged still fires.
        setContentView(R.layout.activity_jupsh_receive);
    }

    @SuppressWarnings({ "unchecked", "TypeParameterUnusedInFormals" })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; a view of another type shows up as a ClassCastException where the
        // caller assigns the result.
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(
            View view,
            ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static HuaweiReceiveActivity_.IntentBuilder_ intent(Context context) {
        return new HuaweiReceiveActivity_.IntentBuilder_(context);
    }

    public static HuaweiReceiveActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new HuaweiReceiveActivity_.IntentBuilder_(supportFragment);
    }

    public static HuaweiReceiveActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new HuaweiReceiveActivity_.IntentBuilder_(fragment);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> clazz) {
        // A HashMap lookup, so a class with no stored bean yields null.
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        // A second put for the same class replaces the earlier bean.
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Called on every content-view change, so initView runs again if setContentView is called
        // more than once.
        initView();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<HuaweiReceiveActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, HuaweiReceiveActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), HuaweiReceiveActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), HuaweiReceiveActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Prefers the AndroidX fragment, then the platform fragment, so the result goes back
            // to whichever fragment built this intent; only without a fragment is the context
            // used.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot receive a result, so the
                        // request code is dropped and a plain start is made.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
