/*
 * Subclass that binds MyCommentActivity's views and builds intents that open it. onCreate briefly
 * installs this instance's OnViewChangedNotifier so that init_ registers the activity on it. After
 * the global notifier is restored, setContentView loads the layout and fires onViewChanged. That
 * method assigns the RecyclerView, the navigation bar and the empty-view stub, then calls
 * afterView, which starts the list setup and the comment request. IntentBuilder_ starts the screen
 * from a Context, a platform Fragment or a support Fragment.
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

public final class MyCommentActivity_ extends MyCommentActivity implements HasViews, OnViewChangedListener, BeanHolder {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Keyed by class: a second putBean for the same class overwrites the first, and a missing
     * class gives null.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the notifier makes init_'s registration go to this activity's own notifier.
        // Restoring it afterwards leaves the shared notifier as it was for other code.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Loading the layout here triggers view binding and afterView. That is after
        // super.onCreate, so the intent extras read in initData are already available.
        setContentView(R.layout.activity_my_comment);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The unchecked cast means a type mismatch shows up only at the cast in onViewChanged.
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies the notifier after the content changes. Calling any of them again
        // rebinds the views and starts another comment request through afterView.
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

    public static MyCommentActivity_.IntentBuilder_ intent(Context context) {
        return new MyCommentActivity_.IntentBuilder_(context);
    }

    public static MyCommentActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new MyCommentActivity_.IntentBuilder_(fragment);
    }

    public static MyCommentActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new MyCommentActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // None of these three lookups is checked for null. Click handling for this screen goes
        // through NavBar2's menu listener, so no click listeners are attached here.
        mRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.mRecyclerView));
        mNavbar = ((NavBar2) hasViews.internalFindViewById(R.id.mNavbar));
        stubEmpty = ((ViewStub) hasViews.internalFindViewById(R.id.emptyView));
        // Called only after all three fields are assigned, because initView and showEmptyView use
        // them directly.
        afterView();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<MyCommentActivity_.IntentBuilder_> {

        private Fragment fragment;
        private androidx.fragment.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, MyCommentActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the intent context. The fragment is kept so
            // startForResult can start the screen from it.
            super(fragment.getActivity(), MyCommentActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), MyCommentActivity_.class);
            fragmentSupport = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment takes priority and is started without lastOptions. A platform
            // fragment or an Activity context passes the options. A non-Activity Context falls
            // back to startActivity, so requestCode is dropped and no result is returned.
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
