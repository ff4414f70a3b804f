/*
 * Subclass of RuleActivity that fills its view fields once a layout is set, calls afterView, and
 * offers builders that start this screen. onCreate installs this instance's notifier so that init_
 * registers the activity on it. It then restores the previous notifier after super.onCreate and
 * sets activity_rule. Every setContentView overload fires the notifier, so onViewChanged runs
 * again on each content change. A class-keyed map holds beans for BeanHolder callers.
 */
package com.jq.mz.activities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.views.widget.NavBar2;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RuleActivity_ extends RuleActivity
    implements BeanHolder, HasViews, OnViewChangedListener {


    /**
     * Per-instance notifier. The activity itself is its listener, added by init_ while this
     * notifier is the current one.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Beans keyed by their class. A second putBean with the same class replaces the first, and
     * getBean returns null for a class never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must come before init_, because registration goes to whichever notifier is
        // current at that moment. Restoring it afterwards leaves the shared slot as it was for
        // other objects.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.
                replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after super.onCreate, so the base setup has run before views are
        // looked up and afterView is called.
        setContentView(R.layout.activity_rule);
    }

    /**
     * Lookup used by onViewChanged. It returns null when the id is not in the current content
     * view.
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
        // The notifier fires after the super call, so the new views already exist when
        // onViewChanged looks them up.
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
     * Each intent overload returns a builder tied to the given context or fragment.
     */
    public static RuleActivity_.IntentBuilder_ intent(Context context) {
        return new RuleActivity_.IntentBuilder_(context);
    }

    public static RuleActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new RuleActivity_.IntentBuilder_(fragment);
    }

    public static RuleActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new RuleActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public  <T> T getBean(Class<T> clazz) {
        // Unchecked cast of whatever putBean stored for this class, or null if nothing was stored.
        return (T) beans_.get(clazz);
    }

    @Override
    public  <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is read from the current content, and an id absent from the layout leaves its
        // field null. afterView runs last so it can use all four fields.
        mNavbar = hasViews.internalFindViewById(R.id.mNavbar);
        tvVersionName = hasViews.internalFindViewById(R.id.tvVersionName);
        mRecyclerView = hasViews.internalFindViewById(R.id.recycleview);
        stubEmpty = hasViews.internalFindViewById(R.id.emptyView);
        afterView();
    }

    /**
     * Builder that starts RuleActivity_. When a result is asked for, it sends the request through
     * the fragment it was made from, so the result returns there.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<RuleActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, RuleActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The context is the fragment's host activity, so the fragment should be attached when
            // the builder is made.
            super(fragment.getActivity(), RuleActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), RuleActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries the support fragment first, then the platform fragment, then an Activity
            // context, then a plain context. A non-Activity context only starts the screen;
            // requestCode is ignored and no result comes back.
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
            // The returned starter wraps the same context the builder was made with.
            return new PostActivityStarter(context);
        }

    }

}
