/*
 * Binds SuperVIPActivity to its activity_svip layout and provides an intent builder for launching
 * it. onCreate makes a private OnViewChangedNotifier current while init_ registers this activity
 * and super.onCreate runs, restores the earlier notifier, then sets the layout; every
 * setContentView overload then fires onViewChanged. That callback looks up the NavBar2,
 * RelativeLayout, RecyclerView and SlidingTabLayout by id into superclass fields, attaches a click
 * handler to gototop and finally calls initView. The nested IntentBuilder_ chooses among an
 * androidx fragment, a framework fragment and a plain context when starting for a result.
 */
package com.jq.mz.activities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.SlidingTabLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SuperVIPActivity_
    extends SuperVIPActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance; the setContentView overrides call it directly, so notification does
     * not depend on which notifier is current at that moment.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backs getBean and putBean; getBean gives null for a class that was never stored.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ must run while this notifier is current, or the activity would be registered on
        // whichever notifier was current before and onViewChanged would never fire for this
        // layout.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Field binding happens no earlier than the first setContentView call, so view fields read
        // during super.onCreate are null unless the superclass sets a content view itself.
        setContentView(R.layout.activity_svip);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T)findViewById(id));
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

    public static SuperVIPActivity_ .IntentBuilder_ intent(Context context) {
        return new SuperVIPActivity_ .IntentBuilder_(context);
    }

    public static SuperVIPActivity_ .IntentBuilder_ intent(Fragment supportFragment) {
        return new SuperVIPActivity_ .IntentBuilder_(supportFragment);
    }

    public static SuperVIPActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new SuperVIPActivity_ .IntentBuilder_(fragment);
    }

    @Override
    public<T >T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @Override
    public<T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup casts to the field's type: a view of another class under that id throws
        // ClassCastException here, and a missing id leaves the field null.
        mNavbar = ((NavBar2) hasViews.internalFindViewById(R.id.mNavbar));
        gototop = ((RelativeLayout) hasViews.internalFindViewById(R.id.gototop));
        rvSvip = ((RecyclerView) hasViews.internalFindViewById(R.id.rv_svip));
        mTabLayoutStatic = ((SlidingTabLayout) hasViews.internalFindViewById(R.id.mTabLayoutStatic));
        {
            // The null check lets a layout without gototop skip the listener instead of failing;
            // the other bindings and initView still run.
            View view = gototop;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        // The click is handed to setGototop on the enclosing activity.
                        SuperVIPActivity_.this.setGototop();
                    }

                }
                );
            }
        }
        // Runs last so initView sees every field assigned above.
        initView();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<SuperVIPActivity_ .IntentBuilder_>
    {

        private Fragment fragmentSupport_;
        private androidx.fragment.app.Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, SuperVIPActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Takes its context from the fragment's host activity as returned at construction time
            // and keeps the fragment for startForResult.
            super(fragment.getActivity(), SuperVIPActivity_.class);
            fragmentSupport_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), SuperVIPActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Routes are tried in order: androidx fragment, framework fragment, then the builder's
            // context; every route returns a PostActivityStarter over that context.
            if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode);
                return new PostActivityStarter(context);
            } else {
                if (fragmentSupport_ != null) {
                    fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
                    return new PostActivityStarter(context);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // Without an Activity there is no request-code variant, so requestCode has
                        // no effect and no result is delivered.
                        context.startActivity(intent, lastOptions);
                    }
                    return new PostActivityStarter(context);
                }
            }
        }

    }

}
