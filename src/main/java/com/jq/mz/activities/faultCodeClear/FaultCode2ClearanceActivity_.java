/*
 * Wires FaultCode2ClearanceActivity into AndroidAnnotations through a subclass. onCreate sets the
 * activity_nomal layout, and each setContentView overload fires the view-changed notifier. That
 * notification calls afterView, so the fragment is attached only once the views exist. A
 * map-backed bean holder and static intent(...) factories that return IntentBuilder_ complete the
 * class, and callers launch the screen through IntentBuilder_.
 */
package com.jq.mz.activities.faultCodeClear;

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

public final class FaultCode2ClearanceActivity_
    extends FaultCode2ClearanceActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance; this activity registers on it during onCreate, and every
     * setContentView overload fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bean cache keyed by class; getBean returns null for a key that was never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping this instance's notifier into the static slot makes the registration in init_,
        // and any made during super.onCreate, attach to it; the previous notifier is restored
        // right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the notifier is restored; this call fires notifyViewChanged,
        // which reaches onViewChanged and then afterView.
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

    public static FaultCode2ClearanceActivity_.IntentBuilder_ intent(Context context) {
        return new FaultCode2ClearanceActivity_.IntentBuilder_(context);
    }

    public static FaultCode2ClearanceActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new FaultCode2ClearanceActivity_.IntentBuilder_(fragment);
    }

    public static FaultCode2ClearanceActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new FaultCode2ClearanceActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Unchecked cast; the result matches key only if putBean stored it under that same key.
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // This class has no view fields to bind, so the notification goes straight to afterView.
        afterView();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<FaultCode2ClearanceActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, FaultCode2ClearanceActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the intent's context, and the fragment is kept
            // so startForResult can route the result to it.
            super(fragment.getActivity(), FaultCode2ClearanceActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), FaultCode2ClearanceActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Launch order is support fragment, then platform fragment, then an Activity context. A
         * non-Activity context starts with no result delivered.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_ != null) {
                    this.fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The wrapper holds the launching context for any follow-up step the caller chains.
            return new PostActivityStarter(context);
        }

    }

}
