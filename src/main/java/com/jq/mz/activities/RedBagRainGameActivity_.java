/*
 * Provides the activity that is actually launched: it binds the parent's annotated views, runs the
 * parent's initView, and offers intent builders for starting it. During the parent's onCreate it
 * makes its own view-change notifier current, then restores the previous one and sets the layout.
 * Each setContentView overload fires that notifier, which calls onViewChanged to look up the five
 * views and then call initView. A class-keyed map backs the BeanHolder methods.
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

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RedBagRainGameActivity_ extends RedBagRainGameActivity implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * onViewChanged is registered on this notifier, so each content change here rebinds views.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    @Override public void onCreate(Bundle savedInstanceState) {
        // init_ registers this activity on the notifier made current here, and the previous
        // notifier is restored after super.onCreate. setContentView comes last, so view binding
        // and initView run after the parent has created the rain helper.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_redbagrain_game);
    }

    /**
     * The cast is unchecked: a view of the wrong type fails with ClassCastException where the
     * caller assigns it.
     */
    @Override public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so replacing the content rebinds the views and calls initView
        // again, which starts another round.
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @SuppressWarnings("unused")
    public static RedBagRainGameActivity_.IntentBuilder_ intent(Context context) {
        return new RedBagRainGameActivity_.IntentBuilder_(context);
    }

    @SuppressWarnings("unused")
    public static RedBagRainGameActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new RedBagRainGameActivity_.IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unused")
    public static RedBagRainGameActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new RedBagRainGameActivity_.IntentBuilder_(fragment);
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        // Returns null for a class never stored; putBean replaces any earlier bean under the same
        // class key.
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Views are looked up by id on the new content; initView dereferences ivRedbagrainTag and
        // tvRedbagrainTime, so those ids must be in the layout.
        rlRedbagrainLeft = hasViews.internalFindViewById(R.id.rl_redbagrain_left);
        rlRedbagrainCenter = hasViews.internalFindViewById(R.id.rl_redbagrain_center);
        tvRedbagrainNum = hasViews.internalFindViewById(R.id.tv_redbagrain_num);
        ivRedbagrainTag = hasViews.internalFindViewById(R.id.iv_redbagrain_tag);
        tvRedbagrainTime = hasViews.internalFindViewById(R.id.tv_redbagrain_time);
        initView();
    }

    /**
     * Each constructor records which starter startForResult uses: a support fragment, a platform
     * fragment, or only the context.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<RedBagRainGameActivity_.IntentBuilder_> {

        private Fragment fragment_;

        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, RedBagRainGameActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The host activity becomes the context, so the fragment must already be attached when
            // the builder is made.
            super(fragment.getActivity(), RedBagRainGameActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), RedBagRainGameActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Order of preference is support fragment, then platform fragment, then an Activity
         * context. Any other context starts without a result, and requestCode is ignored.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The returned starter wraps the context, not the fragment, even when a fragment
            // started the activity.
            return new PostActivityStarter(context);
        }
    }
}
