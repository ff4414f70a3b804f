/*
 * Subclass of RegisterActivity that binds the register screen's views and click handlers, and
 * offers intent builders for starting the screen. onCreate makes this instance's notifier the
 * current one while init_ registers the activity as its listener, then inflates activity_register.
 * Every setContentView overload fires that notifier, which calls onViewChanged to look up the
 * superclass view fields, attach five click listeners and finally call initView. back is moved
 * onto BackgroundExecutor, and a class-keyed map serves as the bean holder.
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
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.jq.mz.R;
import com.jq.mz.views.widget.NavBar2;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RegisterActivity_
  extends RegisterActivity
  implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance; each setContentView call fires it, so views and listeners
     * are rebound after any content change.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bean store keyed by class, one bean per class; a later putBean for the same class replaces
     * the earlier bean.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The current notifier is static library state. Swapping in this instance's notifier makes
        // the registration in init_ land on it, and restoring the previous one afterwards leaves
        // other components' notifiers as they were.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating after super.onCreate triggers onViewChanged, so the view fields stay null
        // until this line has run.
        setContentView(R.layout.activity_register);
    }

    @Override
    public<T extends View > T internalFindViewById(int id) {
        // Lets onViewChanged look up views through the HasViews interface; returns null when the
        // id is not in the current layout.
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

    public static RegisterActivity_.IntentBuilder_ intent(Context context) {
        return new RegisterActivity_.IntentBuilder_(context);
    }

    public static RegisterActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new RegisterActivity_.IntentBuilder_(fragment);
    }

    public static RegisterActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new RegisterActivity_.IntentBuilder_(fragment);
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
        // Each lookup can yield null if the layout lacks the id; the field is then left null
        // rather than failing here.
        mNavbar = ((NavBar2) hasViews.internalFindViewById(R.id.mNavbar));
        imgSelt = ((ImageView) hasViews.internalFindViewById(R.id.imgSelt));
        txtXieyi = ((TextView) hasViews.internalFindViewById(R.id.txtXieyi));
        imgEye = ((ImageView) hasViews.internalFindViewById(R.id.imgEye));
        edtPassword = ((EditText) hasViews.internalFindViewById(R.id.edtPassword));
        txtGetcode = ((TextView) hasViews.internalFindViewById(R.id.txtGetcode));
        edtPhone = ((EditText) hasViews.internalFindViewById(R.id.edtPhone));
        edtCode = ((EditText) hasViews.internalFindViewById(R.id.edtCode));
        // The view with id textView3 is kept only as the click target for registUser and is not
        // stored in a field.
        View view_registUser = hasViews.internalFindViewById(R.id.textView3);
        {
            View view = null;
            view = (hasViews.internalFindViewById(R.id.imgSelt));
            // Listeners are attached only to views found in the layout, so a missing id silently
            // drops that click handler.
            if (view!= (null)) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        selectXieyi();
                    }

                });
            }
        }
        {
            View view = null;
            view = (hasViews.internalFindViewById(R.id.txtGetcode));
            if (view!= (null)) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        getcode();
                    }

                });
            }
        }
        {
            View view = null;
            view = (hasViews.internalFindViewById(R.id.imgEye));
            if (view!= (null)) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        eye();
                    }

                });
            }
        }
        {
            if (view_registUser!= (null)) {
                view_registUser.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        registUser();
                    }

                });
            }
        }
        {
            View view = null;
            view = (hasViews.internalFindViewById(R.id.txtXieyi));
            if (view!= (null)) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        xieyi();
                    }

                });
            }
        }
        // Called last so initView sees every field assigned and every click listener in place.
        initView();
    }

    @Override
    public void back() {
        // super.back runs as a BackgroundExecutor task with an empty id, zero delay and an empty
        // serial, not on the calling thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            public void execute() {
                try {
                    RegisterActivity_.super.back();
                } catch (Throwable e) {
                    // Any failure inside super.back is handed, with the current thread, to the
                    // process-wide default uncaught exception handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    /**
     * Builds the Intent for RegisterActivity_ from a Context or from either kind of Fragment; for
     * a fragment, its getActivity result becomes the context.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<RegisterActivity_ .IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, RegisterActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), RegisterActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), RegisterActivity_.class);
            fragmentSupport_ = fragment;
        }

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
            // The returned wrapper holds the context used for any follow-up after the launch.
            return new PostActivityStarter(context);
        }

    }

}
