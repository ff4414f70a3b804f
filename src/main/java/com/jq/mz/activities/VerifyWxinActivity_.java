/*
 * Subclass of VerifyWxinActivity that connects its layout to the AndroidAnnotations runtime.
 * onCreate registers the activity with its own notifier and then sets the activity_verify_wxin
 * layout. Every setContentView overload fires that notifier, so onViewChanged binds the six view
 * fields, routes the checkbox to selectXieyi and the row and links to xieyi, and then calls
 * afterView. getBean and putBean keep a per-activity map from class to bean. IntentBuilder_ starts
 * this class from a context, a platform fragment or an AndroidX fragment.
 */
package com.jq.mz.activities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.jq.mz.R;
import com.jq.mz.views.widget.LoginNavBar;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VerifyWxinActivity_ extends VerifyWxinActivity
        implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Owned by this activity; the setContentView overrides notify it, and that is what triggers
     * onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * One bean per class; a second putBean for the same class overwrites the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes init_ register this activity on its own notifier; the earlier notifier is
        // put back as soon as super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating here fires onViewChanged through the overridden setContentView, so the fields
        // are bound before afterView runs.
        setContentView(R.layout.activity_verify_wxin);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Yields null for an id missing from the layout, which the listener checks below rely on.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Any later setContentView call repeats the whole binding, including afterView.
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
        // Unchecked cast; a class with no stored bean gives null.
        return((T) beans_.get(clazz));
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The explicit casts pin each field to its declared widget type; an id bound to a
        // different view type fails here with a ClassCastException.
        loginBar = ((LoginNavBar) hasViews.internalFindViewById(R.id.loginBar));
        rvWechatPay = ((RelativeLayout) hasViews.internalFindViewById(R.id.constraintLayout2));
        tvYisi = ((TextView) hasViews.internalFindViewById(R.id.tvYisi));
        tvPintai = ((TextView) hasViews.internalFindViewById(R.id.tvPintai));
        tvExplain = ((TextView) hasViews.internalFindViewById(R.id.tvExplain));
        imgSelt = ((ImageView) hasViews.internalFindViewById(R.id.imgSelt));
        if (imgSelt!= null) {
            imgSelt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VerifyWxinActivity_ .this.selectXieyi();
                }
            });
        }
        if (tvPintai!= null) {
            tvPintai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VerifyWxinActivity_ .this.xieyi(view);
                }
            });
        }
        if (tvYisi!= null) {
            tvYisi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VerifyWxinActivity_ .this.xieyi(view);
                }
            });
        }
        if (tvExplain!= null) {
            tvExplain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VerifyWxinActivity_ .this.xieyi(view);
                }
            });
        }
        // This listener routes through xieyi, but afterView below calls initEvent, which sets a
        // new listener on the same view, so the row's clicks end up with that later listener.
        if (rvWechatPay!= null) {
            rvWechatPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VerifyWxinActivity_ .this.xieyi(view);
                }
            });
        }
        // Called only after every field is bound, because initView and initEvent use loginBar,
        // imgSelt and rvWechatPay without null checks.
        afterView();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, VerifyWxinActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment must be attached, because its activity becomes the builder's context.
            super(fragment.getActivity(), VerifyWxinActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), VerifyWxinActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // Tries the AndroidX fragment, then the platform fragment, then an Activity context,
            // so the result goes back to whoever launched the activity.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // Without an Activity there is nowhere to send a result, so the activity
                        // is started plainly and the request code is ignored.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
