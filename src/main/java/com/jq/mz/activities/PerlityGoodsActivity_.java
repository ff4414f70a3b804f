/*
 * Subclass of PerlityGoodsActivity that binds its views and offers intent builders. onCreate
 * registers this activity for view-change events and then sets the layout. Each setContentView
 * overload notifies that listener, so onViewChanged copies the six views into the parent's fields
 * and calls initView. A small map keyed by class holds beans, and IntentBuilder_ starts the screen
 * from a context, a platform fragment or a support fragment.
 */
package com.jq.mz.activities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.jq.mz.R;
import com.jq.mz.views.widget.NavBarDaily;
import com.jq.mz.views.widget.SlidingTabLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PerlityGoodsActivity_
    extends PerlityGoodsActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this activity; each setContentView call fires it once the layout is in
     * place.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Map<Class<?> , Object > objectGraph_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this notifier before init_ makes the registration in init_ land on it; the
        // previous notifier is restored after super.onCreate, so code outside this activity keeps
        // its own.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        // Setting the layout here triggers onViewChanged, and so initView, only after
        // super.onCreate has finished.
        setContentView(R.layout.activity_pelitygoods);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Every setContentView variant notifies after the view is set, so the views are rebound
        // and initView runs again each time the content changes.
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

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static PerlityGoodsActivity_ .IntentBuilder_ intent(Context context) {
        return new PerlityGoodsActivity_ .IntentBuilder_(context);
    }

    public static PerlityGoodsActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new PerlityGoodsActivity_ .IntentBuilder_(fragment);
    }

    public static PerlityGoodsActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new PerlityGoodsActivity_ .IntentBuilder_(fragment);
    }

    /**
     * Returns null when no map exists yet or no bean is stored for the class; the cast is
     * unchecked and relies on putBean having stored an object of that type.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> beanClass) {
        T result = null;
        if (objectGraph_ != null) {
            Object bean = objectGraph_.get(beanClass);
            if (bean != null) {
                result = ((T) bean);
            }
        }
        return result;
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        // The map is created on the first put, and a later put for the same class replaces the
        // earlier bean.
        if (objectGraph_ == null) {
            objectGraph_ = new HashMap<Class<?> , Object >();
        }
        objectGraph_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // All lookups must finish before initView, which uses these fields straight away.
        mNavbar = ((NavBarDaily) hasViews.internalFindViewById(R.id.mNavbar));
        mPager = ((ViewPager) hasViews.internalFindViewById(R.id.pager));
        mSlidingTabLayout = ((SlidingTabLayout) hasViews.internalFindViewById(R.id.mSlidingTabLayout));
        emptyView = ((View) hasViews.internalFindViewById(R.id.emptyLayout));
        txtGoshopping = ((TextView) hasViews.internalFindViewById(R.id.txtGoshopping));
        viewTop = ((View) hasViews.internalFindViewById(R.id.viewTop));
        initView();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a view of the wrong type fails with ClassCastException where
        // the caller assigns it, not here.
        return ((T) findViewById(id));
    }

    /**
     * Builds the launch intent for this activity; depending on the constructor used, at most one
     * of the two fragment fields is set.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<PerlityGoodsActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PerlityGoodsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The context comes from the fragment's activity, so the fragment must be attached
            // when the builder is created.
            super(fragment.getActivity(), PerlityGoodsActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), PerlityGoodsActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Precedence is support fragment, then platform fragment, then Activity context. A
         * non-Activity context can only use startActivity, so requestCode is dropped there.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The returned starter wraps the same context the intent was built with.
            return new PostActivityStarter(context);
        }

    }

}
