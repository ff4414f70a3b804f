/*
 * Extends CategoryAdManageSecondClassActivity so that its three view fields are filled and
 * afterView runs once the layout is set, and offers builders that start this activity. onCreate
 * registers the activity on its own notifier while super.onCreate runs, restores the previous
 * notifier and then sets the layout. Each setContentView overload fires onViewChanged, which looks
 * up the views and calls afterView. Beans are kept in a class-keyed map, and IntentBuilder_
 * launches the screen from a context or a fragment.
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
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;
import com.jq.mz.views.widget.NavBar2;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CategoryAdManageSecondClassActivity_ extends CategoryAdManageSecondClassActivity
        implements BeanHolder, HasViews, OnViewChangedListener {


    /**
     * Made the current notifier only during super.onCreate, so the listener registered in init_ is
     * attached to this instance's notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * One bean per class key; putting a class already present replaces its bean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // setContentView notifies the instance field directly, so view lookup and afterView run
        // here, after super.onCreate has finished.
        setContentView(R.layout.activity_perlitygoods_seondclass);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: an id missing from the layout yields null, and a view of the wrong type
        // fails only where the caller assigns it.
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers on whichever notifier is current, which onCreate has just made this instance's
        // own.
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

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // afterView calls initView, which dereferences these fields, so all three must be assigned
        // before it runs.
        mNavbar = (NavBar2) hasViews.internalFindViewById(R.id.mNavbar);
        mAutoLoadRecycler = (AutoLoadMoreRecyclerView) hasViews.internalFindViewById(R.id.mAutoLoadRecycler);
        viewstub_gotop = (ViewStub) hasViews.internalFindViewById(R.id.viewstub_gotop);
        afterView();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<CategoryAdManageSecondClassActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CategoryAdManageSecondClassActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity serves as the context, and the fragment is kept so that a
            // result returns to it.
            super(fragment.getActivity(), CategoryAdManageSecondClassActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), CategoryAdManageSecondClassActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A support fragment is preferred, then a platform fragment, then the context that
            // built the intent.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
                } else {
                    // A context that is not an Activity cannot get a result back, so the request
                    // code is dropped and the activity is just started.
                    context.startActivity(intent, lastOptions);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
