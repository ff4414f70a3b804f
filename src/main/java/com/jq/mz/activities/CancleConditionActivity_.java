/*
 * Activity subclass that attaches R.layout.acitivity_cancle_condition, then fills its parent's
 * mNavbar, img_back and tv_cancel_submit fields and calls the parent's afterView. During onCreate
 * it registers itself with its own OnViewChangedNotifier. Each setContentView overload then fires
 * that notifier, which runs onViewChanged. The nested IntentBuilder_ builds launch intents from a
 * Context, a platform Fragment or a support Fragment, and picks which of them starts the activity
 * for a result.
 */
package com.jq.mz.activities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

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

public final class CancleConditionActivity_ extends CancleConditionActivity
        implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The instance notifier is made current only around init_ and super.onCreate, so the
        // registerOnViewChangedListener call in init_ lands on it. The previous notifier is
        // restored before setContentView, which notifies the instance notifier directly.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting content here, after super.onCreate, is what triggers onViewChanged and therefore
        // afterView, so the views exist before the fields are bound.
        setContentView(R.layout.acitivity_cancle_condition);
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

    public static CancleConditionActivity_.IntentBuilder_ intent(Context context) {
        return new CancleConditionActivity_.IntentBuilder_(context);
    }

    public static CancleConditionActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new CancleConditionActivity_.IntentBuilder_(fragment);
    }

    public static CancleConditionActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new CancleConditionActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        // Plain HashMap lookup, so the result is null when no bean was stored for clazz.
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup gives null for an id that is missing from the layout, and afterView runs right
        // after with whatever these assignments produced.
        mNavbar = (NavBar2) hasViews.internalFindViewById(R.id.mNavbar);
        img_back = (ImageView) hasViews.internalFindViewById(R.id.img_back);
        tv_cancel_submit = (TextView) hasViews.internalFindViewById(R.id.tv_cancel_submit);
        afterView();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<CancleConditionActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CancleConditionActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the context, and the fragment is kept so
            // startForResult can deliver the result to it.
            super(fragment.getActivity(), CancleConditionActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), CancleConditionActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The order is support fragment, then platform fragment, then an Activity context.
            // Only one fragment field is set, by whichever constructor built this builder.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive results, so the intent is started
                        // plainly and requestCode is dropped.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
