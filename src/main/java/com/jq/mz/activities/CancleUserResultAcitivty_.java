/*
 * Adds view binding, a per-activity bean map and an intent builder to the result screen. onCreate
 * makes this instance's notifier the current one while init_ and the superclass onCreate run, so
 * init_ registers this activity on its own notifier; it then restores the previous notifier and
 * sets the layout. Each setContentView overload notifies listeners, which runs onViewChanged to
 * look up the five views by id and then call afterView. Callers get an IntentBuilder_ from the
 * static intent methods and start the screen from a context or from either fragment type.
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

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CancleUserResultAcitivty_
    extends CancleUserResultAcitivty
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must wrap both init_ and super.onCreate, because registerOnViewChangedListener
        // attaches to whichever notifier is current at that moment; without it this activity would
        // register elsewhere and never receive onViewChanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the previous notifier is restored; the setContentView override below then
        // fires onViewChanged, so views are bound only once the layout exists.
        setContentView(R.layout.activity_cancleuser_result);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a wrong T at the call site fails with ClassCastException where
        // the result is assigned, and an id not in the layout yields null.
        return ((T) findViewById(id));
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

    public static CancleUserResultAcitivty_ .IntentBuilder_ intent(Context context) {
        return new CancleUserResultAcitivty_ .IntentBuilder_(context);
    }

    public static CancleUserResultAcitivty_ .IntentBuilder_ intent(Fragment fragment) {
        return new CancleUserResultAcitivty_ .IntentBuilder_(fragment);
    }

    public static CancleUserResultAcitivty_ .IntentBuilder_ intent(androidx.fragment.app.Fragment fragmentSupport) {
        return new CancleUserResultAcitivty_ .IntentBuilder_(fragmentSupport);
    }

    @Override
    public<T >T getBean(Class<T> beanClass) {
        // Returns null for a class never stored; one bean is kept per class, and putBean with the
        // same class replaces the earlier bean.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup for an id absent from the current layout leaves that field null; afterView runs
        // only after all five fields are assigned, so it can use any of them.
        mNavbar = ((NavBar2) hasViews.internalFindViewById(R.id.mNavbar));
        img_pic = ((ImageView) hasViews.internalFindViewById(R.id.img_pic));
        tv_result = ((TextView) hasViews.internalFindViewById(R.id.tv_result));
        tv_result_des = ((TextView) hasViews.internalFindViewById(R.id.tv_result_des));
        tv_submit = ((TextView) hasViews.internalFindViewById(R.id.tv_submit));
        afterView();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<CancleUserResultAcitivty_ .IntentBuilder_>
    {

        /**
         * The constructor used sets at most one of the two fragment fields; both null means the
         * builder was made from a plain Context.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CancleUserResultAcitivty_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment must be attached, since its activity becomes the builder's context.
            super(fragment.getActivity(), CancleUserResultAcitivty_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), CancleUserResultAcitivty_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Chooses the starter in priority order: support fragment, platform fragment, Activity
            // context; a non-Activity context can only start without a result, so requestCode is
            // not used in that last case.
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
            // The returned starter is bound to the builder's context so callers can chain after
            // the start.
            return new PostActivityStarter(context);
        }

    }

}
