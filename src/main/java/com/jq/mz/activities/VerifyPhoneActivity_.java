/*
 * Subclass of VerifyPhoneActivity that connects its layout to the AndroidAnnotations runtime.
 * onCreate registers the activity with its own OnViewChangedNotifier and then sets the
 * activity_verify_phone layout. Every setContentView overload fires that notifier, so
 * onViewChanged looks up the views, attaches their click handlers and finally calls initView.
 * getBean and putBean keep a per-activity map from class to object for the BeanHolder contract.
 * The static intent methods return an IntentBuilder_ aimed at this class, which can be started
 * from a context, a platform fragment or an AndroidX fragment.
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

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VerifyPhoneActivity_ extends VerifyPhoneActivity
        implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this activity; each setContentView call triggers it, so onViewChanged runs
     * against the views just inflated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans are keyed by their class, so there is one entry per class and putBean with a class
     * already present replaces the earlier bean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier the current one, so init_ registers the listener on it
        // and not on whatever notifier was active; the previous one is restored right after
        // super.onCreate so the swap does not outlive this method.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating after the swap is undone still reaches onViewChanged, because the
        // setContentView overrides notify onViewChangedNotifier_ directly.
        setContentView(R.layout.activity_verify_phone);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when the id is not in the current layout, which is why onViewChanged checks
        // each view before attaching a listener.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Rerunning the binding on each layout change keeps the view fields pointing at the
        // current hierarchy; each call also repeats initView.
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

    public static IntentBuilder_ intent(Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        // Unchecked cast; returns null for a class that was never put.
        return((T) beans_.get(clazz));
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // No casts are needed because internalFindViewById infers the field's type; a view of the
        // wrong type fails here with a ClassCastException.
        imgSelt = hasViews.internalFindViewById(R.id.imgSelt);
        mNavbar = hasViews.internalFindViewById(R.id.mNavbar);
        // The send-code field is bound to the textView4 id, while textView3 is kept only as a
        // local because nothing beyond its click handler uses it.
        sendcode = hasViews.internalFindViewById(R.id.textView4);
        edtCode = hasViews.internalFindViewById(R.id.edtCode);
        edtPhone = hasViews.internalFindViewById(R.id.edtPhone);
        tvYisi = hasViews.internalFindViewById(R.id.tvYisi);
        tvPintai = hasViews.internalFindViewById(R.id.tvPintai);
        tvExplain = hasViews.internalFindViewById(R.id.tvExplain);
        View view_textView3 = hasViews.internalFindViewById(R.id.textView3);
        if (imgSelt!= null) {
            imgSelt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VerifyPhoneActivity_ .this.selectXieyi();
                }
            });
        }
        if (sendcode!= null) {
            sendcode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VerifyPhoneActivity_ .this.getcode();
                }
            });
        }
        // textView3 runs the verification itself, separate from the send-code control bound above.
        if (view_textView3!= null) {
            view_textView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VerifyPhoneActivity_ .this.verifyPhone();
                }
            });
        }
        // The three agreement links share one handler, xieyi, which tells them apart by the view
        // that was clicked.
        if (tvPintai!= null) {
            tvPintai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VerifyPhoneActivity_ .this.xieyi(view);
                }
            });
        }
        if (tvYisi!= null) {
            tvYisi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VerifyPhoneActivity_ .this.xieyi(view);
                }
            });
        }
        if (tvExplain!= null) {
            tvExplain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VerifyPhoneActivity_ .this.xieyi(view);
                }
            });
        }
        // Runs last, so initView sees every field bound and every listener attached.
        initView();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, VerifyPhoneActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment must be attached, since its activity becomes the builder's context.
            super(fragment.getActivity(), VerifyPhoneActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), VerifyPhoneActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // Order of preference is AndroidX fragment, then platform fragment, then an Activity
            // context; the result goes back to whichever of these started the activity.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot receive a result, so the
                        // request code is dropped and the activity is only started.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The returned starter is bound to the same context the builder used.
            return new PostActivityStarter(context);
        }

    }

}
