/*
 * Binds the views of SelectedActivitiesActivity through the AndroidAnnotations runtime and
 * provides an intent builder for launching it. onCreate makes its own OnViewChangedNotifier
 * current while init_ registers this activity as a listener, restores the previous notifier, then
 * sets the layout. Each setContentView override notifies listeners, which calls onViewChanged to
 * look up the annotated fields and run afterView. The view fields are therefore non-null only
 * after setContentView has run.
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

public final class SelectedActivitiesActivity_
        extends SelectedActivitiesActivity
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Notifier owned by this activity; listeners registered while it is current receive the
     * view-changed callback after each setContentView.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bean instances keyed by class for getBean and putBean; getBean returns null for a class that
     * was never stored.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ goes to whichever notifier is current, so this one is swapped in
        // first and the caller's notifier is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call triggers onViewChanged, so view binding and afterView happen here, after
        // super.onCreate.
        setContentView(R.layout.activity_selected_activities);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Used by onViewChanged to resolve each annotated view id; findViewById returns null when
        // the id is not in the layout.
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

    public static SelectedActivitiesActivity_.IntentBuilder_ intent(Context context) {
        return new SelectedActivitiesActivity_.IntentBuilder_(context);
    }

    public static SelectedActivitiesActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new SelectedActivitiesActivity_.IntentBuilder_(fragment);
    }

    public static SelectedActivitiesActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new SelectedActivitiesActivity_.IntentBuilder_(fragment);
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Looks up each annotated field in the current content view, then runs afterView; because
        // every setContentView override notifies, each call repeats both steps.
        mAutoLoadRecycler = hasViews.internalFindViewById(R.id.mAutoLoadRecycler);
        mNavbar = hasViews.internalFindViewById(R.id.mNavbar);
        emptyViewStub = hasViews.internalFindViewById(R.id.emptyView);
        viewstub_gotop = hasViews.internalFindViewById(R.id.viewstub_gotop);
        afterView();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<SelectedActivitiesActivity_.IntentBuilder_> {

        /**
         * At most one of the two fragment fields is set, depending on the constructor used; both
         * stay null when the builder is made from a Context.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, SelectedActivitiesActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), SelectedActivitiesActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), SelectedActivitiesActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries the support fragment first, then the platform fragment, then an Activity
            // context; a plain Context falls back to startActivity, which delivers no result for
            // requestCode.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
