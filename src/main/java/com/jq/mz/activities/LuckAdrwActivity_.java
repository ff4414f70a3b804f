/*
 * Subclass of LuckAdrwActivity that binds its four view fields, wires the look and rule clicks,
 * then calls afterViews, and provides static builders for intents that launch it. onCreate puts
 * its own notifier in place while it registers itself, runs the parent onCreate, restores the
 * prior notifier and sets activity_luckdraw. The setContentView overrides then trigger
 * onViewChanged. The bean map is a class-keyed store filled through putBean.
 */
package com.jq.mz.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.jq.mz.R;
import com.jq.mz.views.ScratchView;
import com.jq.mz.views.widget.NavBar2;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LuckAdrwActivity_ extends LuckAdrwActivity implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * init_ has to run while this notifier is installed; otherwise the registration lands on
     * another notifier and the views stay unbound.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public LuckAdrwActivity_() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the notifier that was current before this activity so it can be put back once the
        // parent onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the swap is undone; the listener is already registered on
        // onViewChangedNotifier_, so this binds the views and runs afterViews.
        setContentView(R.layout.activity_luckdraw);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null when the id is missing from the current layout; the click wiring below tests for
        // that.
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each content change reruns onViewChanged, so afterViews and its intent reads repeat on a
        // second setContentView.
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

    public static LuckAdrwActivity_.IntentBuilder_ intent(Context context) {
        return new LuckAdrwActivity_.IntentBuilder_(context);
    }

    public static LuckAdrwActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new LuckAdrwActivity_.IntentBuilder_(fragment);
    }

    public static LuckAdrwActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new LuckAdrwActivity_.IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beansClass) {
        // Null for a class never stored.
        return (T) beans_.get(beansClass);
    }

    public <T> void putBean(Class<T> beansClass, T bean) {
        beans_.put(beansClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Casts are not checked against the layout, so a view of another type at one of these ids
        // throws ClassCastException.
        scratch_view = (ScratchView) hasViews.internalFindViewById(R.id.scratch_view);
        tv_luckdraw_integral = (TextView) hasViews.internalFindViewById(R.id.tv_luckdraw_integral);
        rl_luckdraw_lotteryed = (RelativeLayout) hasViews.internalFindViewById(R.id.rl_luckdraw_lotteryed);
        mNavbar = (NavBar2) hasViews.internalFindViewById(R.id.mNavbar);
        {
            // The click targets are not kept in fields; each lookup lives only inside its own
            // block.
            View view_tv_luckdraw_look = hasViews.internalFindViewById(R.id.tv_luckdraw_look);
            if (view_tv_luckdraw_look != null) {
                view_tv_luckdraw_look.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        look();
                    }
                });
            }
        }
        {
            View view_tv_luckdraw_rule = hasViews.internalFindViewById(R.id.tv_luckdraw_rule);
            if (view_tv_luckdraw_rule != null) {
                view_tv_luckdraw_rule.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        rule();
                    }
                });
            }
        }
        // Last, so afterViews can use every field assigned above, including scratch_view for the
        // erase listener.
        afterViews();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<LuckAdrwActivity_.IntentBuilder_> {

        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, LuckAdrwActivity_.class);
        }

        /**
         * Needs an attached fragment, because its getActivity() becomes the builder's context.
         */
        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), LuckAdrwActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), LuckAdrwActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Support fragment first, then platform fragment, then an Activity via ActivityCompat;
            // a non-Activity context falls back to startActivity, which returns no result.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }
    }

}
