/*
 * Wires NewBrandGroupActivity through the AndroidAnnotations view-change mechanism. onCreate
 * registers this activity with its own notifier while the parent onCreate runs, restores the
 * previous notifier, and then sets activity_nomal as the layout. Each setContentView overload
 * fires the notifier, and onViewChanged answers by calling afterView, so the fragment setup runs
 * once content exists. The static intent methods return an IntentBuilder_ whose intents target
 * this subclass.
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

public final class NewBrandGroupActivity_ extends NewBrandGroupActivity
        implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Per-activity bean store keyed by class. A class never put yields null from getBean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes init_'s registration land on this activity's notifier rather than on the
        // one that was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here fires the notification that runs afterView, after the parent
        // onCreate has finished.
        setContentView(R.layout.activity_nomal);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every call reruns afterView, which shows a fragment only when the container is still
        // empty.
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

    public static NewBrandGroupActivity_.IntentBuilder_ intent(Context context) {
        return new NewBrandGroupActivity_.IntentBuilder_(context);
    }

    public static NewBrandGroupActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new NewBrandGroupActivity_.IntentBuilder_(fragment);
    }

    public static NewBrandGroupActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new NewBrandGroupActivity_.IntentBuilder_(supportFragment);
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
        // No views are injected for this activity, so the callback only runs afterView.
        afterView();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<NewBrandGroupActivity_.IntentBuilder_> {

        /**
         * Only one of the two fragment fields is set, chosen by the constructor. startForResult
         * prefers the support fragment.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, NewBrandGroupActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The context passed up is the fragment's activity at the moment the builder is
            // created.
            super(fragment.getActivity(), NewBrandGroupActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), NewBrandGroupActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Launch path order: support fragment, then platform fragment, then an Activity context,
         * then a plain context. With a plain context
         * requestCode is ignored and no result returns.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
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
