/*
 * AndroidAnnotations subclass of BindPhoneActivity that does the wiring its annotations request.
 * onCreate makes its own OnViewChangedNotifier current around super.onCreate and then sets the
 * layout; each setContentView override fires that notifier, whose onViewChanged looks up the
 * @ViewById fields, attaches the @Click listeners and finally calls initView. back() is moved onto
 * the BackgroundExecutor, beans are kept in a class-keyed map, and IntentBuilder_ starts the
 * screen from a Context, a platform Fragment or a support Fragment.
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

public final class BindPhoneActivity_ extends BindPhoneActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance; only the setContentView overrides fire it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Storage behind getBean and putBean, keyed by class; getBean returns null for a key never
     * put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: this notifier is made current so init_ registers this activity with it,
        // the previous notifier is restored after super.onCreate, and only then does
        // setContentView fire onViewChanged, so initView runs after the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_register);
    }

    /**
     * Lets onViewChanged find views through the HasViews interface.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Every setContentView variant notifies, so setting a new layout rebinds all fields and
     * listeners and runs initView again.
     */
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

    /**
     * Factory methods returning an IntentBuilder_ tied to whatever will start the screen, e.g.
     * BindPhoneActivity_.intent(context).
     */
    public static BindPhoneActivity_ .IntentBuilder_ intent(Context context) {
        return new BindPhoneActivity_ .IntentBuilder_(context);
    }

    public static BindPhoneActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new BindPhoneActivity_ .IntentBuilder_(fragment);
    }

    public static BindPhoneActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new BindPhoneActivity_ .IntentBuilder_(supportFragment);
    }

    /**
     * The unchecked cast holds because putBean only stores a value of its key's type.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> key) {
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void back() {
        // Runs the superclass back() on the BackgroundExecutor; any Throwable goes to the thread's
        // default uncaught-exception handler instead of being swallowed by the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    BindPhoneActivity_.super.back();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),e);
                }
            }

        }
);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are bound before listeners and initView so both see them; an id absent from the
        // layout leaves its field null.
        mNavbar = ((NavBar2) hasViews.internalFindViewById(R.id.mNavbar));
        imgSelt = ((ImageView) hasViews.internalFindViewById(R.id.imgSelt));
        imgEye = ((ImageView) hasViews.internalFindViewById(R.id.imgEye));
        edtPassword = ((EditText) hasViews.internalFindViewById(R.id.edtPassword));
        txtGetcode = ((TextView) hasViews.internalFindViewById(R.id.txtGetcode));
        edtPhone = ((EditText) hasViews.internalFindViewById(R.id.edtPhone));
        edtCode = ((EditText) hasViews.internalFindViewById(R.id.edtCode));
        subMit = ((TextView) hasViews.internalFindViewById(R.id.textView3));
        tvYisi = ((TextView) hasViews.internalFindViewById(R.id.tvYisi));
        tvPintai = ((TextView) hasViews.internalFindViewById(R.id.tvPintai));
        tvExplain = ((TextView) hasViews.internalFindViewById(R.id.tvExplain));
        tvAllert = ((TextView) hasViews.internalFindViewById(R.id.tvAllert));
        tvBindPhone = ((TextView) hasViews.internalFindViewById(R.id.tv_bind_phone));
        {
            // Each listener is attached only when its view exists and forwards to the annotated
            // method; the three legal links share xieyi, which branches on the view id.
            View view = hasViews.internalFindViewById(R.id.imgSelt);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BindPhoneActivity_.this.selectXieyi();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.txtGetcode);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BindPhoneActivity_.this.getcode();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.imgEye);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BindPhoneActivity_.this.eye();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.textView3);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BindPhoneActivity_.this.registUser();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.tvPintai);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BindPhoneActivity_.this.xieyi(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.tvYisi);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BindPhoneActivity_.this.xieyi(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.tvExplain);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BindPhoneActivity_.this.xieyi(view);
                    }

                }
                );
            }
        }
        // Called last, after fields and listeners are set, as @AfterViews requires.
        initView();
    }

    /**
     * Remembers which fragment, if any, created it so startForResult can deliver the result to
     * that fragment.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<BindPhoneActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, BindPhoneActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity serves as the context for building the intent.
            super(fragment.getActivity(), BindPhoneActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragmentSupport) {
            super(fragmentSupport.getActivity(), BindPhoneActivity_.class);
            fragmentSupport_ = fragmentSupport;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Preference order: support fragment, then platform fragment, then an Activity context
            // through ActivityCompat; any other context falls back to plain startActivity, which
            // delivers no result.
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
            // Wraps the context so the caller can chain follow-up calls after starting.
            return new PostActivityStarter(context);
        }

    }

}
