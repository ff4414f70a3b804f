/*
 * Subclass of NewUserShareActivity that binds its annotated views and offers ways to launch it.
 * onCreate installs its own change notifier while the parent's onCreate runs. setContentView then
 * loads the layout, and through the notifier onViewChanged fills mNavbar, mAutoLoadRecycler and
 * stubEmpty and calls initView. Every setContentView override fires that callback again.
 * IntentBuilder_ builds launch intents from a context or from either kind of fragment, and a
 * class-keyed map stores beans.
 */
package com.jq.mz.activities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.core.app.ActivityCompat;

import com.jq.mz.R;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;
import com.jq.mz.views.widget.NavBar2;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewUserShareActivity_ extends NewUserShareActivity implements BeanHolder, HasViews, OnViewChangedListener {
    /**
     * Intent builder that remembers which fragment, if any, should receive the result.
     */
    public static final class IntentBuilder_ extends ActivityIntentBuilder<NewUserShareActivity_.IntentBuilder_> {
        private androidx.fragment.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, NewUserShareActivity_.class);
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), NewUserShareActivity_.class);
            this.fragmentSupport_ = fragment;
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), NewUserShareActivity_.class);
            this.fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A support fragment wins over a platform fragment, which wins over an activity
            // context; the support fragment path passes no options, and a plain context starts the
            // activity without a result, dropping requestCode.
            if (this.fragmentSupport_ != null) {
                this.fragmentSupport_.startActivityForResult(this.intent, requestCode);
            } else if (this.fragment_ != null) {
                this.fragment_.startActivityForResult(this.intent, requestCode, this.lastOptions);
            } else if (this.context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) this.context, this.intent, requestCode, this.lastOptions);
            } else {
                this.context.startActivity(this.intent, this.lastOptions);
            }

            return new PostActivityStarter(this.context);
        }
    }

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap();

    public NewUserShareActivity_() {
    }

    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored after super.onCreate, so the registration made in
        // init_ lands only on this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        this.init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier is restored; the overridden setContentView still notifies this
        // activity's own notifier, which leads to onViewChanged.
        this.setContentView(R.layout.activity_usershare);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) this.findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static NewUserShareActivity_.IntentBuilder_ intent(android.content.Context context) {
        return new NewUserShareActivity_.IntentBuilder_(context);
    }

    public static NewUserShareActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new NewUserShareActivity_.IntentBuilder_(supportFragment);
    }

    public static NewUserShareActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new NewUserShareActivity_.IntentBuilder_(fragment);
    }

    /**
     * Returns null for a class that was never stored; the cast is unchecked.
     */
    public <T> T getBean(Class<T> beanClass) {
        return (T) this.beans_.get(beanClass);
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        this.beans_.put(beanClass, bean);
    }

    /**
     * The views must be assigned before initView, since it uses mNavbar, mAutoLoadRecycler and the
     * layout manager right away.
     */
    public void onViewChanged(HasViews hasViews) {
        this.mNavbar = (NavBar2) hasViews.internalFindViewById(R.id.mNavbar);
        this.mAutoLoadRecycler = (AutoLoadMoreRecyclerView) hasViews.internalFindViewById(R.id.mAutoLoadRecycler);
        this.stubEmpty = (ViewStub) hasViews.internalFindViewById(R.id.viewStub);
        this.initView();
    }
}
