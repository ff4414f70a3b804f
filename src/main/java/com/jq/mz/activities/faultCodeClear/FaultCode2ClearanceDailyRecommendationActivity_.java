/*
 * Wires FaultCode2ClearanceDailyRecommendationActivity into AndroidAnnotations through a subclass.
 * onCreate sets activity_daily_recommendation, and every setContentView overload fires the
 * view-changed notifier. onViewChanged then binds mNavbar, ivBg and mAutoLoadRecycler before it
 * calls afterView. These views must be bound first, because afterView immediately configures
 * mNavbar and the recycler and starts the network loading. The class also supplies a class-keyed
 * bean holder and static intent(...) factories that return IntentBuilder_ for launching the
 * screen.
 */
package com.jq.mz.activities.faultCodeClear;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

public final class FaultCode2ClearanceDailyRecommendationActivity_
    extends FaultCode2ClearanceDailyRecommendationActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance; this activity registers on it during onCreate, and each
     * setContentView overload fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Class-keyed bean store; looking up an unknown key gives null.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While this notifier sits in the static slot, init_ and super.onCreate register listeners
        // on it; the caller's previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, so its notification binds the views and runs afterView within
        // onCreate.
        setContentView(R.layout.activity_daily_recommendation);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // onViewChanged uses this to look up each bound view in this activity's hierarchy.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the super call means listeners see the newly inflated views.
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

    public static FaultCode2ClearanceDailyRecommendationActivity_.IntentBuilder_ intent(Context context) {
        return new FaultCode2ClearanceDailyRecommendationActivity_.IntentBuilder_(context);
    }

    public static FaultCode2ClearanceDailyRecommendationActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new FaultCode2ClearanceDailyRecommendationActivity_.IntentBuilder_(fragment);
    }

    public static FaultCode2ClearanceDailyRecommendationActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new FaultCode2ClearanceDailyRecommendationActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Unchecked cast; it is correct only when the value was stored through putBean under the
        // same key.
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is looked up by its layout id. All of them must be assigned before afterView,
        // which uses mNavbar and mAutoLoadRecycler right away.
        mNavbar = ((NavBar2) hasViews.internalFindViewById(R.id.mNavbar));
        ivBg = ((ImageView) hasViews.internalFindViewById(R.id.iv_bg));
        mAutoLoadRecycler = ((AutoLoadMoreRecyclerView) hasViews.internalFindViewById(R.id.mAutoLoadRecycler));
        afterView();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<FaultCode2ClearanceDailyRecommendationActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, FaultCode2ClearanceDailyRecommendationActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity serves as the intent's context, and the fragment is kept so
            // that a result returns to it.
            super(fragment.getActivity(), FaultCode2ClearanceDailyRecommendationActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), FaultCode2ClearanceDailyRecommendationActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Launch order is support fragment, then platform fragment, then an Activity context. A
         * non-Activity context starts with no result delivered.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_ != null) {
                    this.fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The returned wrapper holds the same context for any follow-up step the caller
            // chains.
            return new PostActivityStarter(context);
        }

    }

}
