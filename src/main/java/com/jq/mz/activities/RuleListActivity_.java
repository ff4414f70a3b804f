/*
 * Subclass of RuleListActivity that looks up its annotated views once a layout is set, wires the
 * phone line tap to customerServer, and then calls afterView. onCreate installs this instance's
 * notifier while init_ registers the activity as its listener. It then restores the previous
 * notifier after super.onCreate and sets activity_rule_list, which fires the notifier. Static
 * intent methods return builders that start this screen from a context or a fragment.
 */
package com.jq.mz.activities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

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

public final class RuleListActivity_ extends RuleListActivity
    implements BeanHolder, HasViews, OnViewChangedListener {


    /**
     * This notifier's only listener is this activity, registered in init_ while the notifier is
     * installed as the current one.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Beans stored by class. putBean overwrites an earlier bean of the same class.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing this notifier before init_ makes the registration land here rather than on
        // another object's notifier. The previous one is put back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.
                replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here triggers onViewChanged, which binds the views and runs afterView
        // after the base onCreate has finished.
        setContentView(R.layout.activity_rule_list);
    }

    /**
     * Used by onViewChanged for every lookup. It returns null for an id not found in the current
     * content.
     */
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notifier fires after the view hierarchy is replaced, and the two other overloads
        // below follow the same order.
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
     * Each overload builds an IntentBuilder_ around the given context or fragment.
     */
    public static RuleListActivity_.IntentBuilder_ intent(Context context) {
        return new RuleListActivity_.IntentBuilder_(context);
    }

    public static RuleListActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new RuleListActivity_.IntentBuilder_(fragment);
    }

    public static RuleListActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new RuleListActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public  <T> T getBean(Class<T> clazz) {
        // getBean returns null when no bean was put for this class.
        return (T) beans_.get(clazz);
    }

    @Override
    public  <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id missing from the layout leaves its field null.
        mNavbar = hasViews.internalFindViewById(R.id.mNavbar);
        mRecyclerView = hasViews.internalFindViewById(R.id.recycleview);
        stubEmpty = hasViews.internalFindViewById(R.id.emptyView);
        tv_phone = hasViews.internalFindViewById(R.id.tv_phone);
        // The tap listener is attached only when the layout has a tv_phone view; otherwise no
        // click is wired.
        if (tv_phone != null) {
            tv_phone.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(android.view.View view) {
                    RuleListActivity_.this.customerServer();
                }
            });
        }
        // afterView must come last, because initView uses mNavbar, mRecyclerView and tv_phone,
        // which are only set by the lookups above.
        afterView();
    }

    /**
     * Builds the intent for RuleListActivity_ and starts it, sending any result request through
     * the fragment it came from.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<RuleListActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, RuleListActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The context is taken from the fragment's host activity, so the fragment must be
            // attached when the builder is created.
            super(fragment.getActivity(), RuleListActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), RuleListActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order: support fragment, then platform fragment, then Activity, then plain context.
            // The last case only starts the screen, with no result.
            if (fragmentSupport_!= null) {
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
            // The caller gets a starter built on the builder's context.
            return new PostActivityStarter(context);
        }

    }

}
