/*
 * Subclass that drives MyCenterPlatformRuleActivity's view binding and intent building. onCreate
 * points the shared OnViewChangedNotifier at this instance's own notifier just long enough for
 * init_ to register the activity as its listener. The later setContentView call then fires
 * onViewChanged, which looks up the three views, attaches click handlers to the two rows and calls
 * afterView. IntentBuilder_ builds the launch intent from a Context, a platform Fragment or a
 * support Fragment and starts the screen from whichever one it was given.
 */
package com.jq.mz.activities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.jq.mz.R;
import com.jq.mz.views.widget.ItemIconTextIconMine;
import com.jq.mz.views.widget.NavBar2;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyCenterPlatformRuleActivity_ extends MyCenterPlatformRuleActivity implements HasViews, OnViewChangedListener, BeanHolder {

    /**
     * Each setContentView overload notifies this notifier, and the only listener registered on it
     * is this activity.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds one bean per class key. putBean replaces any earlier bean under the same class, and
     * getBean returns null for a class that was never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved so it can be restored after super.onCreate. Anything that
        // registers during init_ and the superclass's onCreate therefore lands on this activity's
        // notifier and not on the one other code uses.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier is restored. Setting the layout here calls onViewChanged, so the
        // views are bound and afterView runs only after super.onCreate has returned.
        setContentView(R.layout.activity_mycenter_platform_rules);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked. A view of the wrong type only fails at the caller's cast in
        // onViewChanged.
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView call triggers onViewChanged again, which rebinds the fields and
        // runs afterView and initView once more.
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

    public static MyCenterPlatformRuleActivity_.IntentBuilder_ intent(Context context) {
        return new MyCenterPlatformRuleActivity_.IntentBuilder_(context);
    }

    public static MyCenterPlatformRuleActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new MyCenterPlatformRuleActivity_.IntentBuilder_(fragment);
    }

    public static MyCenterPlatformRuleActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new MyCenterPlatformRuleActivity_.IntentBuilder_(supportFragment);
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
        // If an id is missing from the layout, the lookup gives null. Only the two row listeners
        // below check for that.
        mNavbar = ((NavBar2) hasViews.internalFindViewById(R.id.mNavbar));
        itemIconTextIconAbout = ((ItemIconTextIconMine) hasViews.internalFindViewById(R.id.itemIconTextIcon8));
        itemIconTextIconRule = ((ItemIconTextIconMine) hasViews.internalFindViewById(R.id.itemIconTextIcon11));
        if (itemIconTextIconAbout != null) {
            itemIconTextIconAbout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Both rows send the tapped view to clickmethod, which picks the screen to
                    // open from the view's id.
                    MyCenterPlatformRuleActivity_.this.clickmethod(v);
                }

            }
            );
        }
        if (itemIconTextIconRule != null) {
            itemIconTextIconRule.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    MyCenterPlatformRuleActivity_.this.clickmethod(v);
                }

            }
            );
        }
        // Runs last, so initView sees fields that are already assigned.
        afterView();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<MyCenterPlatformRuleActivity_.IntentBuilder_> {

        private Fragment fragment;
        private androidx.fragment.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, MyCenterPlatformRuleActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity is used as the intent context. The fragment itself is
            // kept so that startForResult can deliver the result to it.
            super(fragment.getActivity(), MyCenterPlatformRuleActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), MyCenterPlatformRuleActivity_.class);
            fragmentSupport = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The source is chosen in a fixed order: support fragment first (started without
            // lastOptions), then platform fragment, then an Activity context through
            // ActivityCompat. Any other Context falls back to plain startActivity, which ignores
            // requestCode, so no result comes back.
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
