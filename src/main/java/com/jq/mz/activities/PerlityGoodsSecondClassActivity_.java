/*
 * Subclass of the goods list screen that wires its annotated views and starts it. onCreate
 * registers this activity with its own view-change notifier, restores the previous notifier after
 * super.onCreate, and then sets the layout. Each setContentView overload notifies onViewChanged,
 * which looks up the three views by id and then calls afterView. It also keeps a class-keyed bean
 * map and supplies intent builders for launching from a context or either kind of fragment.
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

public final class PerlityGoodsSecondClassActivity_
        extends PerlityGoodsSecondClassActivity
        implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped only around init_ and super.onCreate, so the listener
        // registration lands in this activity's notifier and the previous one is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the content after super.onCreate triggers notifyViewChanged, which binds the
        // fields and runs afterView; the views must exist before that code touches them.
        setContentView(R.layout.fragment_perlitygoods_seondclass);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Every overload notifies after the content is set, so the fields are rebound whenever the
     * layout is replaced.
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

    public static PerlityGoodsSecondClassActivity_.IntentBuilder_ intent(Context context) {
        return new PerlityGoodsSecondClassActivity_.IntentBuilder_(context);
    }

    public static PerlityGoodsSecondClassActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new PerlityGoodsSecondClassActivity_.IntentBuilder_(fragment);
    }

    public static PerlityGoodsSecondClassActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new PerlityGoodsSecondClassActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * Assigns the annotated fields from the inflated layout before calling afterView, which
     * depends on all three being set.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        mNavbar = ((NavBar2) hasViews.internalFindViewById(R.id.mNavbar));
        mAutoLoadRecycler = ((AutoLoadMoreRecyclerView) hasViews.internalFindViewById(R.id.mAutoLoadRecycler));
        viewstub_gotop = ((ViewStub) hasViews.internalFindViewById(R.id.viewstub_gotop));
        afterView();
    }

    /**
     * Beans keyed by their class; getBean returns null for a class never put, and a second put for
     * the same class replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    @SuppressWarnings({
            "unchecked",
            "TypeParameterHidesVisibleType"
    })
    public <T>
    T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T>
    void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    /**
     * Builds the launch intent; a fragment passed in is kept so a result-returning start goes
     * through it.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<IntentBuilder_> {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PerlityGoodsSecondClassActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), PerlityGoodsSecondClassActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), PerlityGoodsSecondClassActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries the support fragment first, then the platform fragment, then an Activity
            // context. A context that is not an Activity falls back to a plain startActivity, so
            // no result will come back.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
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
