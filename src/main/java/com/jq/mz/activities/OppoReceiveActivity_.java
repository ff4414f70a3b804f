/*
 * Subclass of OppoReceiveActivity that drives its startup. onCreate registers the instance as a
 * view-change listener and then sets activity_jupsh_receive. Every setContentView overload then
 * fires onViewChanged, which runs initView. The class also keeps a per-instance bean map keyed by
 * class. Its intent builders start this activity from a context, a platform fragment or an
 * androidx fragment.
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

public final class OppoReceiveActivity_
    extends OppoReceiveActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * init_ registers this activity on this notifier, so its notifyViewChanged calls reach
     * onViewChanged below.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Plain HashMap with no locking, so bean reads and writes have to stay on one thread.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped in around init_ so that the static registration there
        // attaches this instance to its own notifier. The previous notifier is restored afterwards
        // so later registrations do not land here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after the registration, so the notify call inside setContentView already has this
        // activity as listener and runs initView.
        setContentView(R.layout.activity_jupsh_receive);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked: asking for the wrong view type fails where the result is
        // assigned, and an id absent from the layout gives null.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Each overload notifies after the view is in place. Calling any of them again later reruns
     * initView, including the report and the forwarding.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static OppoReceiveActivity_ .IntentBuilder_ intent(Context context) {
        return new OppoReceiveActivity_ .IntentBuilder_(context);
    }

    public static OppoReceiveActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new OppoReceiveActivity_ .IntentBuilder_(fragment);
    }

    public static OppoReceiveActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new OppoReceiveActivity_ .IntentBuilder_(fragment);
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        // Returns null for a class that was never put; the cast is unchecked, so a mismatched type
        // fails at the caller.
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        // One bean per class: a second put for the same class replaces the first.
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The only route into initView, reached through the notifier once a content view exists.
        initView();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<OppoReceiveActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, OppoReceiveActivity_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            // fragment.getActivity() supplies the context, so the fragment has to be attached when
            // the builder is made.
            super(fragment.getActivity(), OppoReceiveActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), OppoReceiveActivity_ .class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context),intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
