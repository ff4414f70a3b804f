/*
 * Extends CategoryAdManageParentActivity so that its view fields are filled and afterView runs
 * once a layout is set, and offers builders that start this activity. onCreate registers the
 * activity as a view-change listener while super.onCreate runs, then sets the layout. Each
 * setContentView overload notifies that listener, whose onViewChanged looks up four views by id
 * and calls afterView. A class-keyed map holds beans, and IntentBuilder_ picks which component
 * launches the activity for a result.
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

public final class CategoryAdManageParentActivity_ extends CategoryAdManageParentActivity
        implements BeanHolder, HasViews, OnViewChangedListener {


    /**
     * Notifier owned by this instance; onCreate swaps it in as the current one, so the listener
     * registered in init_ lands on it rather than on whichever notifier was active.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * One bean per class key; putBean with a class already present replaces the earlier bean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is kept and restored after super.onCreate, so the shared current
        // notifier is unchanged once onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the notifier is restored and still reaches onViewChanged,
        // because the setContentView overrides notify the instance field directly.
        setContentView(R.layout.activity_perlitygoods_seondclass);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: an id absent from the layout yields null, and a view of the wrong type
        // fails only when the caller assigns it.
        return (T) findViewById(id);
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

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These lookups need the layout to be set already; afterView runs only after all four
        // fields are assigned, and the R.id.emptyView stub goes into emptyViewStub.
        mNavbar = (NavBar2) hasViews.internalFindViewById(R.id.mNavbar);
        mAutoLoadRecycler = (AutoLoadMoreRecyclerView) hasViews.internalFindViewById(R.id.mAutoLoadRecycler);
        viewstub_gotop = (ViewStub) hasViews.internalFindViewById(R.id.viewstub_gotop);
        emptyViewStub = (ViewStub) hasViews.internalFindViewById(R.id.emptyView);
        afterView();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<CategoryAdManageParentActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CategoryAdManageParentActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), CategoryAdManageParentActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), CategoryAdManageParentActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A support fragment is preferred, then a platform fragment, then the context, so the
            // result goes back to whichever of them built the intent.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
                } else {
                    // A context that is not an Activity cannot receive a result, so the request
                    // code is dropped and the activity is simply started.
                    context.startActivity(intent, lastOptions);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
