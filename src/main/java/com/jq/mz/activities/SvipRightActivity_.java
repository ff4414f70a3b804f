/*
 * Subclass of SvipRightActivity that binds its annotated view fields and then runs afterView.
 * onCreate installs this instance's notifier while init_ registers the activity as its listener,
 * restores the previous notifier, and sets the layout. Every setContentView overload then
 * notifies, which calls onViewChanged to look up the four views and start afterView. The nested
 * IntentBuilder_ starts the screen from a Context or from either kind of Fragment.
 */
package com.jq.mz.activities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.core.app.ActivityCompat;

import com.jq.mz.R;
import com.jq.mz.views.LoopViewPager.LoopViewPager;
import com.jq.mz.views.widget.HomeTaobaokeSlidingTabLayout;
import com.jq.mz.views.widget.NavBar2;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SvipRightActivity_ extends SvipRightActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around init_ and super.onCreate, so the registration
        // lands on this instance's notifier and the previous one is back in place before the
        // layout is set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here is what triggers view binding and afterView, so both run after
        // super.onCreate returns.
        setContentView(R.layout.activity_svip_right);
    }

    @Override
    public <T extends View > T internalFindViewById(int id) {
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

    public static SvipRightActivity_ .IntentBuilder_ intent(Context context) {
        return new SvipRightActivity_ .IntentBuilder_(context);
    }

    public static SvipRightActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new SvipRightActivity_ .IntentBuilder_(fragment);
    }

    public static SvipRightActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new SvipRightActivity_ .IntentBuilder_(fragment);
    }

    @Override
    public<T >T  getBean(Class<T> beanClass) {
        // Returns the bean stored under that exact class, or null when none was put; putBean
        // replaces any earlier bean of the same class.
        return((T) beans_ .get(beanClass));
    }

    @Override
    public<T >void  putBean(Class<T> beanClass, T bean) {
        beans_ .put(beanClass, bean);
    }

    /**
     * Binds the views by id first and calls afterView last, because afterView and the request
     * callback it starts read these fields.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        mNavbar = ((NavBar2) hasViews.internalFindViewById(R.id.mNavbar));
        loopViewPager = ((LoopViewPager) hasViews.internalFindViewById(R.id.looviewpager));
        mTabLayoutStatic = ((HomeTaobaokeSlidingTabLayout) hasViews.internalFindViewById(R.id.mTabLayoutStatic));
        stubEmpty = ((ViewStub) hasViews.internalFindViewById(R.id.emptyView));
        afterView();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<SvipRightActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, SvipRightActivity_ .class);
        }

        /**
         * Uses the fragment's host activity as context and keeps the fragment so a result can be
         * routed back to it.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), SvipRightActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), SvipRightActivity_ .class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Picks the starter in order: androidx fragment, platform fragment, Activity context.
            // A plain Context cannot receive a result, so it falls back to startActivity and
            // requestCode is dropped; the androidx branch does not pass lastOptions.
            if (fragmentSupport_!= null) {
                fragmentSupport_ .startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_ .startActivityForResult(intent, requestCode, lastOptions);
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
