/*
 * Subclass of WebActivity that connects its layout to the AndroidAnnotations runtime. onCreate
 * registers the activity with its own notifier and sets the activity_web layout. Each
 * setContentView overload fires that notifier, so onViewChanged binds the web view, the nav bar,
 * the empty layout and the red-bag-rain views, and then calls initView; no click handlers are
 * attached here. getBean and putBean hold one bean per class, and IntentBuilder_ starts this class
 * from a context, a platform fragment or an AndroidX fragment.
 */
package com.jq.mz.activities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.jq.mz.R;
import com.jq.mz.views.widget.NavBar2;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WebActivity_ extends WebActivity
        implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * The notifier that setContentView fires to run onViewChanged for this activity.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Class-keyed bean store; putting a class twice keeps only the latest bean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this activity's notifier lets init_ register this activity with it; the swap
        // ends right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating here binds the fields and runs initView through the overridden setContentView.
        setContentView(R.layout.activity_web);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // A missing id gives null, and the null is stored as it is in the field.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each layout change rebinds the fields and calls initView again.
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

    public static IntentBuilder_ intent(Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        // Unchecked cast; null when the class has no stored bean.
        return((T) beans_.get(clazz));
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The web view field is typed to the library's WebView class, so the webview id must hold
        // that class or the cast fails here.
        mWebView = ((WebView) hasViews.internalFindViewById(R.id.webview));
        mHeaderView = ((NavBar2) hasViews.internalFindViewById(R.id.mNavbar));
        // emptyLayout and redBagRain take the field's own type through inference, so they need no
        // cast.
        emptyLayout = hasViews.internalFindViewById(R.id.emptyLayout);
        redBagRain = hasViews.internalFindViewById(R.id.redBagRain);
        ivRedbagrain = ((ImageView) hasViews.internalFindViewById(R.id.iv_redbagrain));
        tvRedbagrain = ((TextView) hasViews.internalFindViewById(R.id.tv_redbagrain));
        tvRedbagrainText = ((TextView) hasViews.internalFindViewById(R.id.tv_redbagrain_text));
        tv_redbagrainClickText = ((TextView) hasViews.internalFindViewById(R.id.tv_redbagrain_click_text));
        // Runs only after all the view fields are assigned, so initView can use them.
        initView();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, WebActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity becomes the context, so the fragment must be attached.
            super(fragment.getActivity(), WebActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), WebActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // Starts from the AndroidX fragment, the platform fragment or an Activity context, in
            // that order of preference, so the result comes back to whichever one launched it.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity gets a plain start, and the request
                        // code is dropped.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
