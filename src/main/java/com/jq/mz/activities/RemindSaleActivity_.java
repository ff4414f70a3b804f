/*
 * Subclass of RemindSaleActivity that inflates activity_nomal and then runs afterView, and offers
 * intent builders for starting the screen. onCreate registers the activity on its own notifier
 * while that notifier is the current one; each setContentView overload then fires it, and
 * onViewChanged only forwards to afterView because this screen binds no view fields or click
 * handlers.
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

public final class RemindSaleActivity_ extends RemindSaleActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance; each setContentView fires it, so afterView runs again on every
     * content change.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier current only for init_ and super.onCreate, then restores the
        // previous one so other screens' notifiers are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call leads to afterView; the fragment check there keeps a repeat call from adding a
        // second fragment.
        setContentView(R.layout.activity_nomal);
    }

    @Override
    public<T extends View > T internalFindViewById(int id) {
        return findViewById(id);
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
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static RemindSaleActivity_ .IntentBuilder_ intent(Context context) {
        return new RemindSaleActivity_ .IntentBuilder_(context);
    }

    public static RemindSaleActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new RemindSaleActivity_ .IntentBuilder_(fragment);
    }

    public static RemindSaleActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new RemindSaleActivity_ .IntentBuilder_(fragment);
    }

    @Override
    public<T> T getBean(Class<T> beanClass) {
        // Unchecked cast; null when nothing was stored under beanClass.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T> void putBean(Class<T> beanClass, T bean) {
        // Replaces any bean already stored under the same class.
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The only view-change work is afterView, which adds the fragment when the container is
        // empty.
        afterView();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<RemindSaleActivity_ .IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, RemindSaleActivity_.class);
        }

        /**
         * Uses the fragment's activity as the context; that activity must be non-null when the
         * builder is created.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), RemindSaleActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), RemindSaleActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Support fragment wins over platform fragment, and both win over the context, so the
            // result is delivered to the fragment that asked.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            }else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                }else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    }else {
                        // A non-Activity context cannot receive results, so it falls back to a
                        // plain start and requestCode is ignored.
                        context.startActivity(intent, lastOptions);
                    }
                   }
               }
               return new PostActivityStarter(context);
           }

    }

}
