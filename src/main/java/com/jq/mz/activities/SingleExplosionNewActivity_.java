/*
 * Connects SingleExplosionNewActivity to the AndroidAnnotations view-change mechanism and offers
 * an intent builder for launching it. In onCreate the class makes its own OnViewChangedNotifier
 * current, registers itself as listener, lets the superclass run, puts the previous notifier back
 * and then inflates activity_nomal. Each setContentView overload notifies the private notifier,
 * which calls onViewChanged and so afterView once a layout exists. A per-instance map serves
 * getBean and putBean. The nested IntentBuilder_ records whether it came from a context or a
 * fragment, and startForResult uses that to choose how the activity is started.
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

public final class SingleExplosionNewActivity_
    extends SingleExplosionNewActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; a listener registered while it is the current notifier is called each
     * time one of the setContentView overloads finishes.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bean store keyed by class with one entry per class, so a second putBean for the same class
     * replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this instance's notifier current and returns the one it displaced,
        // so init_ registers onto the right notifier and the prior one can be restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the old notifier is restored but still reaches onViewChanged, because
        // setContentView notifies onViewChangedNotifier_ directly rather than whichever notifier
        // is current.
        setContentView(R.layout.activity_nomal);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: yields null when the id is absent, and a wrong target type fails only
        // where the caller assigns the result.
        return ((T)findViewById(id));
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

    public static SingleExplosionNewActivity_ .IntentBuilder_ intent(Context context) {
        return new SingleExplosionNewActivity_ .IntentBuilder_(context);
    }

    public static SingleExplosionNewActivity_ .IntentBuilder_ intent(Fragment supportFragment) {
        return new SingleExplosionNewActivity_ .IntentBuilder_(supportFragment);
    }

    public static SingleExplosionNewActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new SingleExplosionNewActivity_ .IntentBuilder_(fragment);
    }

    @Override
    public<T >T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @Override
    public<T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Called once per setContentView call, so afterView also runs again if the content view is
        // replaced later.
        afterView();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<SingleExplosionNewActivity_ .IntentBuilder_>
    {

        private Fragment fragmentSupport_;
        private androidx.fragment.app.Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, SingleExplosionNewActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The builder's context is whatever the fragment's getActivity returns at construction
            // time; the fragment itself is kept so startForResult can start from it.
            super(fragment.getActivity(), SingleExplosionNewActivity_.class);
            fragmentSupport_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), SingleExplosionNewActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The androidx fragment is checked first; this call takes only the intent and request
            // code.
            if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode);
                return new PostActivityStarter(context);
            } else {
                if (fragmentSupport_ != null) {
                    fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
                    return new PostActivityStarter(context);
                } else {
                    // An Activity context honours the request code; any other context can only
                    // start the activity, so requestCode goes unused and no result comes back.
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                    return new PostActivityStarter(context);
                }
            }
        }

    }

}
