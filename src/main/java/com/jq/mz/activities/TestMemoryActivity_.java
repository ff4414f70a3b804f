/*
 * Subclass of TestMemoryActivity that sets the activity_test_memory layout in onCreate and offers
 * an intent builder for starting the screen. It follows the same notifier handshake as the other
 * annotated activities. However, init_ registers no listener and the class binds no views, so the
 * notification after setContentView has no fields of this class to fill.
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
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TestMemoryActivity_ extends TestMemoryActivity
    implements BeanHolder, HasViews
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier around init_ and super.onCreate, and restores the
        // previous one before the layout is set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is applied only after the notifier has been restored.
        setContentView(R.layout.activity_test_memory);
    }

    @Override
    public <T extends View > T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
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

    public static TestMemoryActivity_ .IntentBuilder_ intent(Context context) {
        return new TestMemoryActivity_ .IntentBuilder_(context);
    }

    public static TestMemoryActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new TestMemoryActivity_ .IntentBuilder_(fragment);
    }

    public static TestMemoryActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new TestMemoryActivity_ .IntentBuilder_(fragment);
    }

    @Override
    public<T >T  getBean(Class<T> beanClass) {
        // Looks up the bean stored under that exact class; an absent class yields null, and
        // putBean overwrites an earlier entry for the same class.
        return((T) beans_ .get(beanClass));
    }

    @Override
    public<T >void  putBean(Class<T> beanClass, T bean) {
        beans_ .put(beanClass, bean);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<TestMemoryActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, TestMemoryActivity_ .class);
        }

        /**
         * The fragment's host activity serves as context; the fragment is kept so startForResult
         * can route the result to it.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), TestMemoryActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), TestMemoryActivity_ .class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Routes through the androidx fragment, then the platform fragment, then an Activity
            // context; a non-Activity Context ignores requestCode and just starts the activity.
            // Only the androidx branch omits lastOptions.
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
