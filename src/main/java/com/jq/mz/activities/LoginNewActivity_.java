/*
 * Subclass of LoginNewActivity that binds its views and click handlers, and offers static builders
 * for intents that open it. onCreate installs this instance's notifier and registers the activity
 * as its listener, runs the parent onCreate, restores the old notifier, then sets the layout. From
 * then on every setContentView override fires onViewChanged, which looks up the views, wires the
 * clicks and calls afterView. A class-keyed map serves as its bean store.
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

public final class LoginNewActivity_ extends LoginNewActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this activity; init_ must register on it while it is the installed
     * notifier, or onViewChanged would never run.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds one object per class; a later putBean for the same class replaces the earlier one.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    public LoginNewActivity_()
    {
    }

    public void onCreate(Bundle bundle)
    {
        // replaceNotifier returns the previously installed notifier so it can be put back after
        // the parent onCreate; registration in init_ goes to whichever notifier is installed at
        // that moment.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        // The layout is set after the old notifier is back, yet the listener already sits on
        // onViewChangedNotifier_, so this call triggers onViewChanged.
        setContentView(R.layout.activity_login_new);
    }

    public <T extends View> T internalFindViewById(int i)
    {
        // Returns null when the id is not in the current content view; onViewChanged checks for
        // that before wiring clicks.
        return findViewById(i);
    }

    private void init_(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public void setContentView(int i)
    {
        super.setContentView(i);
        // Each content change reruns onViewChanged, so a second setContentView rebinds the fields
        // and calls afterView again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static IntentBuilder_ intent(Context context)
    {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment)
    {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment fragment)
    {
        return new IntentBuilder_(fragment);
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> class1)
    {
        return (T) beans_.get(class1);
    }

    public <T> void putBean(Class<T> class1, T obj)
    {
        beans_.put(class1, obj);
    }

    public void onViewChanged(HasViews hasviews)
    {
        // The found views are cast straight to the field types; a layout view of another class at
        // one of these ids throws ClassCastException here.
        loginBar = (LoginNavBar)hasviews.internalFindViewById(R.id.loginBar);
        rvWechatPay = (RelativeLayout)hasviews.internalFindViewById(R.id.constraintLayout2);
        tvSelectPayTyep = (TextView)hasviews.internalFindViewById(R.id.textView221);
        tvYisi = (TextView)hasviews.internalFindViewById(R.id.tvYisi);
        tvPintai = (TextView)hasviews.internalFindViewById(R.id.tvPintai);
        tvExplain = (TextView)hasviews.internalFindViewById(R.id.tvExplain);
        imgSelt = (ImageView)hasviews.internalFindViewById(R.id.imgSelt);
        // tvPintai, tvYisi and tvExplain all route to xieyi, which receives the clicked view as
        // its argument.
        if(imgSelt != null)
            imgSelt.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    selectXieyi();
                }

            });
        if(tvPintai != null)
            tvPintai.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    xieyi(view);
                }

            });
        if(tvYisi != null)
            tvYisi.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    xieyi(view);
                }

            });
        if(tvExplain != null)
            tvExplain.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    xieyi(view);
                }

            });
        // Called last, so afterView sees every field above already assigned.
        afterView();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        /**
         * Picks the launcher in priority order: support fragment, platform fragment, an Activity
         * context through ActivityCompat, and otherwise a plain startActivity, which delivers no
         * result back.
         */
        public PostActivityStarter startForResult(int i)
        {
            if(fragmentSupport_ != null)
                fragmentSupport_.startActivityForResult(intent, i);
            else
            if(fragment_ != null)
                fragment_.startActivityForResult(intent, i, lastOptions);
            else
            if(context instanceof Activity)
                ActivityCompat.startActivityForResult((Activity)context, intent, i, lastOptions);
            else
                context.startActivity(intent, lastOptions);
            return new PostActivityStarter(context);
        }

        public IntentBuilder_(Context context1)
        {
            super(context1, com.jq.mz.activities.LoginNewActivity_.class);
        }

        public IntentBuilder_(Fragment fragment1)
        {
            // getActivity() of a detached fragment is null, so the fragment must be attached when
            // the builder is made.
            super(fragment1.getActivity(), com.jq.mz.activities.LoginNewActivity_.class);
            fragment_ = fragment1;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment1)
        {
            super(fragment1.getActivity(), com.jq.mz.activities.LoginNewActivity_.class);
            fragmentSupport_ = fragment1;
        }
    }

}
