/*
 * Subclass of AddressManageActivity that wires its AndroidAnnotations annotations at run time and
 * provides intent builders that launch it. onCreate makes this instance's notifier the current one
 * while init_ registers the activity as a view-change listener, then restores the previous
 * notifier. After that, each setContentView override notifies the listeners, and that notice runs
 * afterView once views exist. The static intent methods return an IntentBuilder_ that remembers
 * which fragment started it, so results can reach that fragment.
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

public final class AddressManageActivity_
    extends AddressManageActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Per-activity notifier that receives the listener registration made in init_; it is fired by
     * every setContentView override.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans keyed by class for BeanHolder; getBean returns null for a class that was never put.
     */
    private Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped in only around init_ and super.onCreate, so the
        // registration in init_ lands on this activity's notifier. Restoring it afterwards leaves
        // the static state as it was before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier is restored; the override below fires onViewChanged, so
        // afterView sees inflated views.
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

    public static AddressManageActivity_.IntentBuilder_ intent(Context context) {
        return new AddressManageActivity_.IntentBuilder_(context);
    }

    public static AddressManageActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new AddressManageActivity_.IntentBuilder_(supportFragment);
    }

    public static AddressManageActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new AddressManageActivity_.IntentBuilder_(fragment);
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    /**
     * Invoked once per setContentView call, so afterView runs each time content is set, not just
     * once.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        afterView();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<AddressManageActivity_.IntentBuilder_>
    {

        private androidx.fragment.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        /**
         * A plain context start; startForResult falls through to the Activity or non-Activity
         * branch.
         */
        public IntentBuilder_(Context context) {
            super(context, AddressManageActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity supplies the context, and the fragment is kept so
            // startForResult calls its own startActivityForResult.
            super(fragment.getActivity(), AddressManageActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), AddressManageActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch order is support fragment, then platform fragment, then the context, so the
            // result goes back to the fragment that started it.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive a result, so requestCode is not
                        // used and the activity is started plainly.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The returned starter is bound to the launching context for follow-up calls after the
            // start.
            return new PostActivityStarter(context);
        }

    }

}
