/*
 * Subclass of CancleUserActivity that attaches R.layout.activity_cancleuser and assigns the
 * parent's view fields. It routes clicks on the nav bar, the condition link and the submit button
 * to clickListener, then calls afterView. Binding happens in onViewChanged, which the instance's
 * OnViewChangedNotifier invokes from every setContentView overload once onCreate has registered
 * this activity. Static intent methods return an IntentBuilder_ that targets this class from a
 * Context, a platform Fragment or a support Fragment.
 */
package com.jq.mz.activities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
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

public final class CancleUserActivity_ extends CancleUserActivity
        implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes the instance notifier current so that init_ registers this
        // activity on it. The old notifier is put back right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call fires the notifier, so onViewChanged and afterView run here, at the end of
        // onCreate.
        setContentView(R.layout.activity_cancleuser);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Every overload notifies after calling super, so any later setContentView also rebinds the
     * fields and reruns afterView.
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

    public static CancleUserActivity_.IntentBuilder_ intent(Context context) {
        return new CancleUserActivity_.IntentBuilder_(context);
    }

    public static CancleUserActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new CancleUserActivity_.IntentBuilder_(fragment);
    }

    public static CancleUserActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new CancleUserActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        // Returns null when no bean is stored under clazz.
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mNavbar = (NavBar2) hasViews.internalFindViewById(R.id.mNavbar);
        mRecyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.mRecyclerView);
        edt_inputmessage = (EditText) hasViews.internalFindViewById(R.id.edt_inputmessage);
        root = (RelativeLayout) hasViews.internalFindViewById(R.id.root);
        tv_cancel_submit = (TextView) hasViews.internalFindViewById(R.id.tv_cancel_submit);
        // The condition link has no field in the parent; it is looked up only to attach its click
        // listener.
        View cancleConditionView = hasViews.internalFindViewById(R.id.tv_cancle_condition);

        // Each listener is attached only if its id exists in the current layout, so a missing view
        // is skipped instead of throwing.
        if (mNavbar != null) {
            mNavbar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // All three listeners hand the tapped view to clickListener, which dispatches
                    // on view.getId().
                    CancleUserActivity_.this.clickListener(view);
                }
            });
        }
        if (cancleConditionView != null) {
            cancleConditionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CancleUserActivity_.this.clickListener(view);
                }
            });
        }
        if (tv_cancel_submit != null) {
            tv_cancel_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CancleUserActivity_.this.clickListener(view);
                }
            });
        }
        // Called last, after every field is assigned and every listener is attached, because
        // afterView uses these views.
        afterView();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<CancleUserActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CancleUserActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the context, and the fragment is kept so
            // results go back to it.
            super(fragment.getActivity(), CancleUserActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), CancleUserActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Support fragment first, then platform fragment, then an Activity context; each one
            // receives requestCode and lastOptions.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
                    } else {
                        // Plain start: a non-Activity context has no way to receive a result, so
                        // requestCode is ignored.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
