/*
 * Subclass of SelectAddressActivity that sets the activity_nomal layout and then calls afterView,
 * and provides builders that start this screen. With no view fields to bind, onViewChanged only
 * forwards to afterView. onCreate installs this instance's notifier while init_ registers the
 * activity on it, then restores the previous notifier after super.onCreate. It then sets the
 * layout, which fires the notifier. Beans live in a class-keyed map.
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

public final class SelectAddressActivity_ extends SelectAddressActivity
    implements BeanHolder, HasViews, OnViewChangedListener {


    /**
     * This instance's notifier. The activity registers itself on it in init_, and the
     * setContentView overloads fire it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Holds one bean per class. Putting the same class again replaces the old bean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap has to precede init_, since the listener is added to whichever notifier is
        // current. The restore afterwards keeps other objects' registrations unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.
                replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged, and through it afterView, which builds and
        // shows the picker fragment.
        setContentView(R.layout.activity_nomal);
    }

    /**
     * Returns null when the id is not found in the current content view.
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
        // The notifier fires after super.setContentView, so the new hierarchy is in place when
        // listeners run.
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
     * Each overload returns a builder that starts SelectAddressActivity_ from the given context or
     * fragment.
     */
    public static SelectAddressActivity_.IntentBuilder_ intent(Context context) {
        return new SelectAddressActivity_.IntentBuilder_(context);
    }

    public static SelectAddressActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new SelectAddressActivity_.IntentBuilder_(fragment);
    }

    public static SelectAddressActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new SelectAddressActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public  <T> T getBean(Class<T> clazz) {
        // Unchecked cast of the stored bean, or null if this class was never put.
        return (T) beans_.get(clazz);
    }

    @Override
    public  <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every content change runs afterView, and each run builds a new picker fragment from the
        // intent extras and shows it.
        afterView();
    }

    /**
     * Builder for intents to SelectAddressActivity_. It keeps the originating fragment so a result
     * request is sent through it.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<SelectAddressActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, SelectAddressActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the context, so the fragment needs to be
            // attached here.
            super(fragment.getActivity(), SelectAddressActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), SelectAddressActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Support fragment is preferred, then platform fragment, then Activity, then plain
            // context. A plain context starts the screen without a result.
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
            // The returned starter is built on the builder's context.
            return new PostActivityStarter(context);
        }

    }

}
