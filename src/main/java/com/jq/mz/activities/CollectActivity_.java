/*
 * Concrete subclass of CollectActivity that runs its afterView step once the layout is in place
 * and offers a typed way to start the screen. onCreate registers this activity with its own
 * OnViewChangedNotifier and then sets the layout. That call fires onViewChanged, which calls
 * afterView to place the fragment. No view fields or click handlers are bound here. IntentBuilder_
 * starts the activity from a Context or from either kind of Fragment, and a map keyed by class
 * backs getBean and putBean.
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

public final class CollectActivity_
    extends CollectActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Notifier private to this activity; setContentView uses it to call back onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration in init_ only reaches this notifier while it is swapped in; the
        // previous notifier is restored before the layout is set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after super.onCreate lets afterView run when the fragment manager has
        // already restored any saved fragments, so its container check sees them.
        setContentView(R.layout.activity_nomal);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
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

    public static CollectActivity_.IntentBuilder_ intent(Context context) {
        return new CollectActivity_.IntentBuilder_(context);
    }

    public static CollectActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new CollectActivity_.IntentBuilder_(fragment);
    }

    public static CollectActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new CollectActivity_.IntentBuilder_(fragment);
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        // The lookup is cast without a check and yields null for an unknown class.
        return ((T) beans_ .get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_ .put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The only binding step here; the layout has no view fields or click handlers to bind.
        afterView();
    }

    /**
     * Builder for launching this screen; it keeps the starting fragment, if there is one, so
     * results reach it rather than its activity.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<CollectActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CollectActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The Context comes from the fragment's activity, so the fragment must already be
            // attached.
            super(fragment.getActivity(), CollectActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragmentSupport) {
            super(fragmentSupport.getActivity(), CollectActivity_.class);
            fragmentSupport_ = fragmentSupport;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Picks the support fragment, then the platform fragment, then an Activity context;
            // for any other Context the screen starts without a result.
            if ((fragmentSupport_) != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if ((fragment_)!= null) {
                    fragment_.startActivityForResult(intent, requestCode,
                        lastOptions
                    );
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
