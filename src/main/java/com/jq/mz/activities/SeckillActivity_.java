/*
 * Subclass of SeckillActivity that sets the activity_nomal layout, then calls afterView, and
 * provides builders that start this screen. It has no view fields, so onViewChanged only forwards
 * to afterView. onCreate swaps in this instance's notifier so init_ registers the activity on it,
 * and restores the previous notifier after super.onCreate. It then sets the layout, which fires
 * the notifier. Beans are kept in a class-keyed map.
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

public final class SeckillActivity_ extends SeckillActivity
    implements BeanHolder, HasViews, OnViewChangedListener {


    /**
     * Notifier owned by this activity. init_ registers the activity on it, and every
     * setContentView overload fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Class-keyed bean store. A repeated class replaces the earlier bean, and an unknown class
     * reads as null.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ goes to the current notifier, so this instance's notifier is
        // installed first. The old one is restored once the base onCreate is done.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.
                replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires the notifier, which leads to afterView after base setup has
        // run.
        setContentView(R.layout.activity_nomal);
    }

    /**
     * Plain findViewById, returning null for an id absent from the current content.
     */
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification follows the super call, so any listener sees the views that were just
        // set.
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
     * Static entry points that wrap the given context or fragment in a builder for this screen.
     */
    public static SeckillActivity_.IntentBuilder_ intent(Context context) {
        return new SeckillActivity_.IntentBuilder_(context);
    }

    public static SeckillActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new SeckillActivity_.IntentBuilder_(fragment);
    }

    public static SeckillActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new SeckillActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public  <T> T getBean(Class<T> clazz) {
        // Unchecked cast of the stored bean, or null when none was put for this class.
        return (T) beans_.get(clazz);
    }

    @Override
    public  <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each content change calls afterView again. SeckillActivity's container check stops a
        // repeat call from adding a second fragment while one is present.
        afterView();
    }

    /**
     * Builder for intents to SeckillActivity_. It remembers the fragment it was made from so
     * results can be routed back to it.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<SeckillActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, SeckillActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's host activity as the context, so the fragment has to be attached
            // at this point.
            super(fragment.getActivity(), SeckillActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), SeckillActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Support fragment first, then platform fragment, then Activity, then plain context. A
            // plain context gets no result.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The returned starter wraps the builder's context.
            return new PostActivityStarter(context);
        }

    }

}
