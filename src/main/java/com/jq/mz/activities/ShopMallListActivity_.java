/*
 * Wires ShopMallListActivity at runtime. It sets the layout after the base onCreate and lets the
 * notifier fire on every setContentView. It declares no view fields or clicks, so there is nothing
 * to bind and it does not implement OnViewChangedListener. IntentBuilder_ builds launch intents
 * that target this subclass.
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

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShopMallListActivity_
    extends ShopMallListActivity
    implements BeanHolder, HasViews
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap is kept even though init_ registers nothing. The previous notifier is
        // restored once the base onCreate has finished.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The base onCreate, including its showFragment call, runs before this layout is set.
        setContentView(R.layout.activity_nomal);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // This resolves ids against the activity's layout for any listener given this instance.
        return findViewById(id);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload fires the notifier after the layout changes. No listener is registered on
        // it here.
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

    public static ShopMallListActivity_ .IntentBuilder_ intent(Context context) {
        return new ShopMallListActivity_ .IntentBuilder_(context);
    }

    public static ShopMallListActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new ShopMallListActivity_ .IntentBuilder_(fragment);
    }

    public static ShopMallListActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new ShopMallListActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> beanClass) {
        // Returns null for any class never stored. The unchecked cast relies on putBean keying
        // each bean by its own class.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        // One bean is kept per class, and a later put for the same class replaces the earlier one.
        beans_.put(beanClass, bean);
    }

    /**
     * Left empty because this screen has no injected views or listeners to register.
     */
    private void init_(Bundle savedInstanceState) {
    }

    /**
     * Collects extras and options for an intent aimed at ShopMallListActivity_. The fragment
     * fields select which component starts it for a result.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<ShopMallListActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ShopMallListActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ShopMallListActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            // The support fragment's activity is used as the context, so the fragment must already
            // be attached.
            super(fragment.getActivity(), ShopMallListActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Launch preference: support fragment, then platform fragment, then an Activity context.
         * Results go to the first of these that is set. A non-Activity context starts the screen
         * plainly and ignores requestCode.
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
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The starter receives the builder's context, not the fragment, whichever branch ran.
            return new PostActivityStarter(context);
        }

    }

}
