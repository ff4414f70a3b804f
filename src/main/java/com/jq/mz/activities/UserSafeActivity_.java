/*
 * Subclass that the AndroidAnnotations runtime API drives for UserSafeActivity. onCreate makes
 * this instance's OnViewChangedNotifier current while init_ and super.onCreate run, then sets the
 * layout. Each setContentView override fires that notifier, which calls onViewChanged.
 * onViewChanged finds the annotated views, attaches click listeners that forward to clickListener
 * and finally calls afterView. IntentBuilder_ builds intents aimed at this class from a Context, a
 * platform Fragment or a support Fragment.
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
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserSafeActivity_ extends UserSafeActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ must run while this notifier is current, because registerOnViewChangedListener
        // registers on the current notifier; the previous notifier is restored after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the notifier is restored. The setContentView override then calls
        // onViewChanged, and through it afterView, once BaseActivity's onCreate has finished.
        setContentView(R.layout.activity_usersafe);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // This returns whatever findViewById gives, null for an id missing from the layout; the
        // listener blocks in onViewChanged check for null but the field assignments do not.
        return findViewById(id);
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

    public static UserSafeActivity_ .IntentBuilder_ intent(Context context) {
        return new UserSafeActivity_ .IntentBuilder_(context);
    }

    public static UserSafeActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new UserSafeActivity_ .IntentBuilder_(fragment);
    }

    public static UserSafeActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new UserSafeActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> clazz) {
        // Returns null for a class never stored; the unchecked cast holds because putBean only
        // stores a T under Class<T>.
        return((T) beans_.get(clazz));
    }

    @Override
    public<T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field gets the view for its @ViewById id; note that item_bind_phone is bound to
        // R.id.item_phone.
        mNavbar = hasViews.internalFindViewById(R.id.mNavbar);
        item_password = hasViews.internalFindViewById(R.id.item_password);
        item_bind_phone = hasViews.internalFindViewById(R.id.item_phone);
        item_wechat = hasViews.internalFindViewById(R.id.item_wechat);
        item_cancleuser = hasViews.internalFindViewById(R.id.item_cancleuser);
        {
            View view = hasViews.internalFindViewById(R.id.item_password);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        UserSafeActivity_ .this.clickListener(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.item_phone);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        UserSafeActivity_ .this.clickListener(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.item_wechat);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        UserSafeActivity_ .this.clickListener(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.item_cancleuser);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        UserSafeActivity_ .this.clickListener(view);
                    }

                }
                );
            }
        }
        // afterView comes last so every field and click listener is in place before initView and
        // getUserInfo touch them.
        afterView();
    }

    /**
     * The builder remembers the fragment it was made from, so startForResult can deliver the
     * result to that fragment; the context is that fragment's activity.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<UserSafeActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, UserSafeActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), UserSafeActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), UserSafeActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment wins, then the platform fragment, so the result reaches that
            // fragment's onActivityResult. Otherwise an Activity context starts through
            // ActivityCompat. Any other Context can take no result, so it starts without the
            // request code.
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
