/*
 * Subclass of LogisticsDetailActivity that runs its afterView once the layout is set, and offers
 * static builders for intents that start it. onCreate installs its own notifier while registering
 * itself, restores the previous one after the parent onCreate, then sets the layout. The
 * setContentView overrides fire onViewChanged. No views are bound here, and the bean map only
 * holds what putBean stores.
 */
package com.jq.mz.activities;

import android.app.Activity;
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

public final class LogisticsDetailActivity_ extends LogisticsDetailActivity implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Must be the installed notifier during init_, since registration attaches to whichever
     * notifier is current.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public LogisticsDetailActivity_() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after the old notifier returns; the listener is already on onViewChangedNotifier_,
        // so this triggers afterView.
        setContentView(R.layout.activity_nomal);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each later setContentView reruns afterView, which builds a new fragment but shows it
        // only when the container is empty.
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

    /**
     * All three factories return a fresh builder that targets LogisticsDetailActivity_.
     */
    public static LogisticsDetailActivity_.IntentBuilder_ intent(Context context) {
        return new LogisticsDetailActivity_.IntentBuilder_(context);
    }

    public static LogisticsDetailActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new LogisticsDetailActivity_.IntentBuilder_(fragment);
    }

    public static LogisticsDetailActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new LogisticsDetailActivity_.IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beansClass) {
        // Returns null for a class that was never put; putBean with the same class overwrites.
        return (T) beans_.get(beansClass);
    }

    public <T> void putBean(Class<T> beansClass, T bean) {
        beans_.put(beansClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        afterView();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<LogisticsDetailActivity_.IntentBuilder_> {

        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, LogisticsDetailActivity_.class);
        }

        /**
         * The fragment must be attached, as getActivity() on a detached fragment is null and
         * becomes the builder's context.
         */
        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), LogisticsDetailActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), LogisticsDetailActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch route in order: support fragment, platform fragment, Activity context through
            // ActivityCompat, then a plain startActivity from a non-Activity context, where no
            // result can come back and requestCode goes unused.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }
    }

}
