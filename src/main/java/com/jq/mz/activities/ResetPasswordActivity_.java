/*
 * Subclass of ResetPasswordActivity that binds the reset-password views and click handlers, and
 * offers intent builders for starting the screen. onCreate registers the activity on its own
 * notifier while that notifier is the current one, then inflates activity_reset_password. Every
 * setContentView overload fires the notifier, which calls onViewChanged to fill the five view
 * fields, wire imgEye, sureimgEye and submitTxt to eye, suereye and submit, and then call
 * initView.
 */
package com.jq.mz.activities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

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

public final class ResetPasswordActivity_
  extends ResetPasswordActivity
  implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; firing it from each setContentView overload keeps the superclass view
     * fields in step with the layout on screen.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Class-keyed bean map; one entry per class, and putBean overwrites.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ goes to whichever notifier is current, so this one is swapped in
        // first and the previous one restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflation must follow super.onCreate; it triggers onViewChanged, which runs initView, so
        // the phonenum extra and filters are set only from here on.
        setContentView(R.layout.activity_reset_password);
    }

    @Override
    public<T extends View > T internalFindViewById(int id) {
        // Returns null for ids missing from the current layout, which onViewChanged tolerates.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after inflation means onViewChanged always sees the new views, not the old
        // ones.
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

    public static ResetPasswordActivity_ .IntentBuilder_ intent(Context context) {
        return new ResetPasswordActivity_ .IntentBuilder_(context);
    }

    public static ResetPasswordActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new ResetPasswordActivity_ .IntentBuilder_(fragment);
    }

    public static ResetPasswordActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new ResetPasswordActivity_ .IntentBuilder_(fragment);
    }

    @Override
    public<T> T getBean(Class<T> beanClass) {
        // Unchecked cast; returns null when no bean was stored for the class.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields may end up null when the layout lacks an id; initView later dereferences mNavbar,
        // edtPassword and surePassword.
        mNavbar = ((NavBar2) hasViews.internalFindViewById(R.id.mNavbar));
        imgEye = ((ImageView) hasViews.internalFindViewById(R.id.imgEye));
        edtPassword = ((EditText) hasViews.internalFindViewById(R.id.edtPassword));
        sureimgEye = ((ImageView) hasViews.internalFindViewById(R.id.sureimgEye));
        surePassword = ((EditText) hasViews.internalFindViewById(R.id.surePassword));
        // submitTxt is kept in a local variable only to attach the submit listener; it is not a
        // field.
        View view_submit = hasViews.internalFindViewById(R.id.submitTxt);
        {
            View view = null;
            view = (hasViews.internalFindViewById(R.id.imgEye));
            // A missing view just means no click handler, so its toggle or submit action is
            // unavailable.
            if (view!= (null)) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        eye();
                    }

                });
            }
        }
        {
            View view = null;
            view = (hasViews.internalFindViewById(R.id.sureimgEye));
            if (view!= (null)) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        suereye();
                    }

                });
            }
        }
        {
            if (view_submit!= (null)) {
                view_submit.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        submit();
                    }

                });
            }
        }
        // Runs after all fields and listeners are set, because initView uses mNavbar, edtPassword
        // and surePassword.
        initView();
    }

    /**
     * Builds the Intent for ResetPasswordActivity_; with a fragment, that fragment's getActivity
     * becomes the context.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<ResetPasswordActivity_ .IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ResetPasswordActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ResetPasswordActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), ResetPasswordActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Support fragment first, then platform fragment, then an Activity via ActivityCompat,
            // so the caller that set the request code receives the 10000 result.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            }else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                }else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    }else {
                        // Without an Activity, the screen starts normally and its setResult data
                        // cannot reach anyone.
                        context.startActivity(intent, lastOptions);
                    }
                   }
               }
               // Wraps the context for follow-up actions after the start.
               return new PostActivityStarter(context);
           }

    }

}
