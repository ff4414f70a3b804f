/*
 * Subclass that connects MyCenterGoShoppingActivity to its layout. During onCreate this instance
 * registers with a private notifier, and once the layout is set each setContentView call triggers
 * onViewChanged. That method binds the five rows and the nav bar by id, gives every row found a
 * listener that forwards to clickmethod, and then runs afterView. It also keeps a class-keyed bean
 * map and supplies IntentBuilder_ factories for starting the screen from a Context or from either
 * kind of Fragment.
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

/**
 * @Title: 我的Activity
 * @Description: 我的Activity
 */
@SuppressWarnings({
        "unchecked",
        "deprecation"
})
public final class MyCenterGoShoppingActivity_
        extends MyCenterGoShoppingActivity
        implements BeanHolder, HasViews, OnViewChangedListener
{

    // Notifier owned by this activity; listeners registered while it is current get this
    // activity's view-changed callbacks.
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    // Beans stored by class, one per class; putBean with an existing class overwrites the old
    // value.
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is made current only around init_ and super.onCreate, so the
        // registration attaches to it, and the caller's notifier is restored afterwards.
        // setContentView then fires the notification that binds views and calls afterView.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_mycenter_go_shopping);
    }

    // Used by onViewChanged for field lookup; gives null when the id is not in the current content
    // view.
    @Override
    public <T extends View > T internalFindViewById(int id) {
        return findViewById(id);
    }

    // Registers with the current notifier, which onCreate has set to this instance's own.
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    // All three setContentView overloads notify after the view is installed. Any later content
    // change repeats the binding and afterView, and with it the title setup and the user-info
    // request.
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

    // Static starters for this screen; the Fragment overloads record the fragment so results go
    // back to it.
    public static MyCenterGoShoppingActivity_ .IntentBuilder_ intent(Context context) {
        return new MyCenterGoShoppingActivity_ .IntentBuilder_(context);
    }

    public static MyCenterGoShoppingActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new MyCenterGoShoppingActivity_ .IntentBuilder_(fragment);
    }

    public static MyCenterGoShoppingActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new MyCenterGoShoppingActivity_ .IntentBuilder_(supportFragment);
    }

    // Gives null for a class that has no stored bean; the cast to T is unchecked.
    @Override
    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    // Invoked on every notification. Each field is overwritten with the lookup result, even null,
    // and listeners go only to rows that exist. The order in which listeners are attached has no
    // effect, because clickmethod picks the action by the view's id.
    @Override
    public void onViewChanged(HasViews hasViews) {
        mNavbar = ((NavBar2) hasViews.internalFindViewById(R.id.mNavbar));
        itemIconTextIconCollect = ((ItemIconTextIconMine) hasViews.internalFindViewById(R.id.itemIconTextIcon1));
        itemIconTextIconFoot = ((ItemIconTextIconMine) hasViews.internalFindViewById(R.id.itemIconTextIcon2));
        itemIconTextIconAddress = ((ItemIconTextIconMine) hasViews.internalFindViewById(R.id.itemIconTextIcon3));
        itemIconTextIconCoupon = ((ItemIconTextIconMine) hasViews.internalFindViewById(R.id.itemIconTextIcon4));
        itemIconTextIconIntegral = ((ItemIconTextIconMine) hasViews.internalFindViewById(R.id.itemIconTextIcon5));
        if (itemIconTextIconIntegral!= null) {
            itemIconTextIconIntegral.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyCenterGoShoppingActivity_ .this.clickmethod(view);
                }
            }
            );
        }
        if (itemIconTextIconCoupon!= null) {
            itemIconTextIconCoupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyCenterGoShoppingActivity_ .this.clickmethod(view);
                }
            }
            );
        }
        if (itemIconTextIconAddress!= null) {
            itemIconTextIconAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyCenterGoShoppingActivity_ .this.clickmethod(view);
                }
            }
            );
        }
        if (itemIconTextIconFoot!= null) {
            itemIconTextIconFoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyCenterGoShoppingActivity_ .this.clickmethod(view);
                }
            }
            );
        }
        if (itemIconTextIconCollect!= null) {
            itemIconTextIconCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyCenterGoShoppingActivity_ .this.clickmethod(view);
                }
            }
            );
        }
        // Runs last, so initView and the later profile callback find the row fields already bound.
        afterView();
    }

    // Intent builder for this subclass; it inherits the intent, context and launch options from
    // ActivityIntentBuilder.
    public static class IntentBuilder_
            extends ActivityIntentBuilder<MyCenterGoShoppingActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, MyCenterGoShoppingActivity_ .class);
        }

        /**
         * Fragment constructors take the context from fragment.getActivity(), which is null when
         * the fragment is not attached, and remember the fragment for result delivery.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), MyCenterGoShoppingActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), MyCenterGoShoppingActivity_ .class);
            fragmentSupport_ = fragment;
        }

        /**
         * Tries the support fragment first, then the platform fragment, then an Activity context.
         * Other contexts use plain startActivity, which returns no result.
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
            // Whichever branch launched the activity, the returned PostActivityStarter wraps the
            // builder's context.
            return new PostActivityStarter(context);
        }

    }

}
