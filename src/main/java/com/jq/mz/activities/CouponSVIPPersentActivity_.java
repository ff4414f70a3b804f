/*
 * Subclass of CouponSVIPPersentActivity that binds its views and starts it through an intent
 * builder. onCreate points listener registration at this instance's notifier and then sets the
 * layout. The setContentView override then calls onViewChanged, which finds the recycler, nav bar
 * and text view by id before running afterView. getBean and putBean keep objects in a map keyed by
 * class.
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

public final class CouponSVIPPersentActivity_ extends CouponSVIPPersentActivity implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While init_ and super.onCreate run, onViewChangedNotifier_ is the current notifier, so
        // the registration in init_ attaches this activity to it. The previous notifier is
        // restored before the layout is set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires the override below, which leads to onViewChanged and then to
        // afterView, where the first coupon request is sent.
        setContentView(R.layout.activity_coupon_svip_persent);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after super.setContentView, when the views exist; the other two overloads
        // do the same.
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

    public static CouponSVIPPersentActivity_.IntentBuilder_ intent(Context context) {
        return new CouponSVIPPersentActivity_.IntentBuilder_(context);
    }

    public static CouponSVIPPersentActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new CouponSVIPPersentActivity_.IntentBuilder_(fragment);
    }

    public static CouponSVIPPersentActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new CouponSVIPPersentActivity_.IntentBuilder_(fragment);
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T> T getBean(Class<T> beanName) {
        // Returns null when nothing was stored for beanName; the cast is unchecked.
        return ((T) beans_.get(beanName));
    }

    @Override
    public<T> void putBean(Class<T> beanName, T value) {
        beans_.put(beanName, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // All three fields must be set before afterView, since it configures the nav bar and
        // recycler and attaches the click listener to tvCouponUnused.
        mAutoLoadRecycler = ((AutoLoadMoreRecyclerView) hasViews.internalFindViewById(R.id.mAutoLoadRecycler));
        mNavbar = ((NavBar2) hasViews.internalFindViewById(R.id.mNavbar));
        tvCouponUnused = ((TextView) hasViews.internalFindViewById(R.id.tv_coupon_look_unused));
        // afterView is the superclass's only @AfterViews method; it builds the adapter and loads
        // page 0.
        afterView();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<CouponSVIPPersentActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CouponSVIPPersentActivity_.class);
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            // The fragment's activity becomes the context, so the fragment must be attached when
            // the builder is made.
            super(fragment.getActivity(), CouponSVIPPersentActivity_.class);
            fragmentSupport_ = fragment;
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), CouponSVIPPersentActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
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
