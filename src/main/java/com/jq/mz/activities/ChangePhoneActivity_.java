/*
 * Concrete subclass of ChangePhoneActivity that binds its views and clicks and offers a typed way
 * to start it. onCreate registers this object with its own OnViewChangedNotifier. The later
 * setContentView fires notifyViewChanged, which calls onViewChanged to look up the four views,
 * attach the two click handlers and run initView. The static intent methods return an
 * IntentBuilder_ that starts the activity from a Context or from either kind of Fragment, sending
 * any result back to whichever one started it. A map keyed by class backs getBean and putBean.
 */
package com.jq.mz.activities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ChangePhoneActivity_
    extends ChangePhoneActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners for this activity; only this object is registered on it, through init_.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around init_ and super.onCreate, so the registration in
        // init_ lands on this activity's notifier; the previous notifier is restored before the
        // layout is set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last makes onViewChanged, and with it initView, run only after
        // super.onCreate has returned.
        setContentView(R.layout.activity_change_phone);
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

    public static ChangePhoneActivity_.IntentBuilder_ intent(Context context) {
        return new ChangePhoneActivity_.IntentBuilder_(context);
    }

    public static ChangePhoneActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ChangePhoneActivity_.IntentBuilder_(fragment);
    }

    public static ChangePhoneActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new ChangePhoneActivity_.IntentBuilder_(fragment);
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Unchecked cast on the map lookup; returns null for a class that was never stored with
        // putBean.
        return ((T) beans_ .get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_ .put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when the layout lacks the id, so each click listener is attached
        // only when its view was found.
        mNavbar = ((NavBar2) hasViews.internalFindViewById(R.id.mNavbar));
        sendcode = ((TextView) hasViews.internalFindViewById(R.id.textView4));
        edtCode = ((EditText) hasViews.internalFindViewById(R.id.edtCode));
        edtPhone = ((EditText) hasViews.internalFindViewById(R.id.edtPhone));
        View view_updatePhone = hasViews.internalFindViewById(R.id.textView3);
        if (sendcode!= null) {
            sendcode.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    getcode();
                }

            }
            );
        }
        if (view_updatePhone!= null) {
            view_updatePhone.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    updatePhone();
                }

            }
            );
        }
        // initView comes last because it calls setSupportActionBar with mNavbar, which is assigned
        // just above.
        initView();
    }

    /**
     * Builder returned by the static intent methods; it remembers which fragment, if any, started
     * it so that results reach that fragment.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<ChangePhoneActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ChangePhoneActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment has to be attached already, because its activity supplies the Context
            // for the intent.
            super(fragment.getActivity(), ChangePhoneActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragmentSupport) {
            super(fragmentSupport.getActivity(), ChangePhoneActivity_.class);
            fragmentSupport_ = fragmentSupport;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order of choice: support fragment, then platform fragment, then an Activity context;
            // any other Context starts the screen without a result, so requestCode has no effect
            // there.
            if ((fragmentSupport_) != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if ((fragment_)!= null) {
                    fragment_.startActivityForResult(intent, requestCode,
                        lastOptions
                    );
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
