/*
 * Extends DailyActivity to bind its views and to build intents that start this subclass. onCreate
 * installs its own view-change notifier, registers itself, restores the previous notifier and then
 * sets the layout. Each setContentView call fires onViewChanged, which looks up the five views and
 * only then runs initView. IntentBuilder_ starts the screen from a context or from either fragment
 * type, and it sends results back to the fragment when one was given. A map keyed by class backs
 * getBean and putBean.
 */
package com.jq.mz.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.jq.mz.R;
import com.jq.mz.views.widget.NavBarDaily;
import com.jq.mz.views.widget.SlidingTabLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DailyActivity_
    extends DailyActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance; it is swapped in around super.onCreate so that the
     * registration lands on it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans keyed by class; getBean returns null for a class that was never put.
     */
    private final Map<Class<?> , Object> beans_ = (new HashMap());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes init_'s static registration attach this activity to its own notifier.
        // Restoring the previous notifier afterwards leaves any outer one as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after super.onCreate, so that call has finished before the views are bound and
        // initView runs.
        setContentView(R.layout.activity_daily);
    }

    @Override
    public <T
        extends View > T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Each overload notifies after the content is set, so calling any of them again rebinds the
     * fields and runs initView again.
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

    /**
     * Entry points for starting this screen; the fragment variants let startForResult deliver
     * results to that fragment.
     */
    public static DailyActivity_ .IntentBuilder_ intent(Context context) {
        return new DailyActivity_ .IntentBuilder_(context);
    }

    public static DailyActivity_ .IntentBuilder_ intent(android.app.Fragment fragment) {
        return new DailyActivity_ .IntentBuilder_(fragment);
    }

    public static DailyActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new DailyActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    /**
     * The fields must be assigned before initView, which uses mNavbar, mPager and the other views
     * right away.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        mNavbar = ((NavBarDaily) hasViews.internalFindViewById(R.id.mNavbar));
        mPager = ((ViewPager) hasViews.internalFindViewById(R.id.pager));
        mSlidingTabLayout = ((SlidingTabLayout) hasViews.internalFindViewById(R.id.mSlidingTabLayout));
        emptyView = ((View) hasViews.internalFindViewById(R.id.emptyLayout));
        txtGoshopping = ((TextView) hasViews.internalFindViewById(R.id.txtGoshopping));
        initView();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<DailyActivity_ .IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, DailyActivity_.class);
        }

        /**
         * Uses the fragment's activity as the context and keeps the fragment for startForResult.
         */
        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), DailyActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), DailyActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * A context that is not an Activity starts without any result being delivered.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A support fragment takes precedence over a platform fragment, which takes precedence
            // over an Activity context.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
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
