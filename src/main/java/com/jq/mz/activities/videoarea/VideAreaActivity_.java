/*
 * Generated companion that actually runs the screen. onCreate registers this activity with its own
 * view-change notifier, calls the parent, restores the previous notifier and then sets the layout.
 * Every setContentView override fires the notifier, and onViewChanged then binds the four views by
 * id and calls afterView. IntentBuilder_ starts this class from a Context, a platform Fragment or
 * a support Fragment.
 */
package com.jq.mz.activities.videoarea;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.core.app.ActivityCompat;

import com.jq.mz.R;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.NoScrollViewPager;
import com.jq.mz.views.widget.SlidingTabLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VideAreaActivity_
    extends VideAreaActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans are keyed by class, and getBean returns null for a class that was never put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping notifiers around init_ makes registerOnViewChangedListener attach this activity
        // to onViewChangedNotifier_; the previous notifier is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call fires onViewChanged, so afterView and the menu request run at the end of
        // onCreate; any later setContentView call would bind the views and run afterView again.
        setContentView(R.layout.activity_videoarea);
    }

    @Override
    public <T extends View > T internalFindViewById(int id) {
        // The cast is unchecked, so a wrong T fails with ClassCastException where the result is
        // used, not here.
        return ((T) findViewById(id));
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

    public static VideAreaActivity_.IntentBuilder_ intent(Context context) {
        return new VideAreaActivity_.IntentBuilder_(context);
    }

    public static VideAreaActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new VideAreaActivity_.IntentBuilder_(fragment);
    }

    public static VideAreaActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new VideAreaActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Ids missing from the layout leave the matching field null before afterView runs.
        mNavbar = ((NavBar2) hasViews.internalFindViewById(R.id.mNavbar));
        mSlidingTabLayout = ((SlidingTabLayout) hasViews.internalFindViewById(R.id.mSlidingTabLayout));
        mViewpager = ((NoScrollViewPager) hasViews.internalFindViewById(R.id.mViewpager));
        mViewStub = ((ViewStub) hasViews.internalFindViewById(R.id.mViewStub));
        afterView();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<VideAreaActivity_.IntentBuilder_>
    {

        /**
         * Each constructor sets at most one of these, which decides who receives the result in
         * startForResult.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, VideAreaActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity serves as the Context for the intent.
            super(fragment.getActivity(), VideAreaActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), VideAreaActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The result goes to the support fragment, then the platform fragment, then an
            // Activity context. A plain Context cannot receive a result, so it only starts the
            // activity and the request code is unused.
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
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
