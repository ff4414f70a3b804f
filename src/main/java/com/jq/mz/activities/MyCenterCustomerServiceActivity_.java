/*
 * Subclass that wires MyCenterCustomerServiceActivity to its layout. onCreate registers this
 * instance with its own OnViewChangedNotifier and then sets the layout, and every setContentView
 * call fires the notifier. onViewChanged then looks up each annotated field by id, gives every row
 * it finds a click listener that forwards to clickmethod, and finally calls afterView. The class
 * also keeps a class-keyed bean map and offers intent builders that start the screen from a
 * Context, a platform Fragment or a support Fragment.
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
public final class MyCenterCustomerServiceActivity_
        extends MyCenterCustomerServiceActivity
        implements BeanHolder, HasViews, OnViewChangedListener
{

    // Per-instance notifier; only listeners registered while it is the current notifier receive
    // this activity's view-changed events.
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    // Bean store keyed by class, holding one object per class; a second putBean for the same class
    // replaces the first.
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this instance's notifier makes the registration in init_ land on it. The
        // previous notifier is put back after super.onCreate, so an outer one is not left
        // replaced. The layout is set last, after registration, so its notification reaches
        // onViewChanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_mycenter_customer_service);
    }

    // Lookup used by onViewChanged; findViewById returns null for an id that is not in the current
    // content view.
    @Override
    public <T extends View > T internalFindViewById(int id) {
        return findViewById(id);
    }

    // Registers this activity with whichever notifier is current, which onCreate has just made
    // onViewChangedNotifier_.
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    // Each setContentView variant notifies after the superclass installs the view. Calling any of
    // them again rebinds the fields and reruns afterView, which sends another user-info request.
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

    // Entry points for starting this screen; the fragment overloads let startForResult deliver the
    // result to that fragment.
    public static MyCenterCustomerServiceActivity_ .IntentBuilder_ intent(Context context) {
        return new MyCenterCustomerServiceActivity_ .IntentBuilder_(context);
    }

    public static MyCenterCustomerServiceActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new MyCenterCustomerServiceActivity_ .IntentBuilder_(fragment);
    }

    public static MyCenterCustomerServiceActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new MyCenterCustomerServiceActivity_ .IntentBuilder_(supportFragment);
    }

    // Returns null when no bean of that class was stored; the cast to T is unchecked.
    @Override
    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    // Runs on every notification. Fields are reassigned from the new content even when the lookup
    // gives null, and listeners are attached only to rows that were found. All four listeners pass
    // the tapped view to clickmethod, whose switch on the view id tells the rows apart.
    @Override
    public void onViewChanged(HasViews hasViews) {
        mNavbar = ((NavBar2) hasViews.internalFindViewById(R.id.mNavbar));
        itemIconTextIconMineServer = ((ItemIconTextIconMine) hasViews.internalFindViewById(R.id.itemIconTextIcon9));
        itemIconHelp = ((ItemIconTextIconMine) hasViews.internalFindViewById(R.id.itemIconHelp));
        itemIconTextIconFeedBack = ((ItemIconTextIconMine) hasViews.internalFindViewById(R.id.itemIconTextIcon6));
        itemIconTextIconServiceHotline = ((ItemIconTextIconMine) hasViews.internalFindViewById(R.id.itemIconTextIcon10));
        if (itemIconTextIconMineServer!= null) {
            itemIconTextIconMineServer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyCenterCustomerServiceActivity_ .this.clickmethod(view);
                }
            }
            );
        }
        if (itemIconHelp!= null) {
            itemIconHelp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyCenterCustomerServiceActivity_ .this.clickmethod(view);
                }
            }
            );
        }
        if (itemIconTextIconServiceHotline!= null) {
            itemIconTextIconServiceHotline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyCenterCustomerServiceActivity_ .this.clickmethod(view);
                }
            }
            );
        }
        if (itemIconTextIconFeedBack!= null) {
            itemIconTextIconFeedBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyCenterCustomerServiceActivity_ .this.clickmethod(view);
                }
            }
            );
        }
        // Called only after binding and listener setup, so initView sees bound fields.
        afterView();
    }

    // Builds the launch intent for this subclass; the context, intent and options are held by
    // ActivityIntentBuilder.
    public static class IntentBuilder_
            extends ActivityIntentBuilder<MyCenterCustomerServiceActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, MyCenterCustomerServiceActivity_ .class);
        }

        /**
         * The fragment constructors use fragment.getActivity() as the context, which is null for a
         * fragment not yet attached, and keep the fragment so startForResult can route the result
         * to it.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), MyCenterCustomerServiceActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), MyCenterCustomerServiceActivity_ .class);
            fragmentSupport_ = fragment;
        }

        /**
         * Launch precedence: support fragment, then platform fragment, then an Activity context.
         * Any other context falls back to plain startActivity, where no result returns.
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
            // Every branch, including the fallback that returns no result, gives back a
            // PostActivityStarter over the same context.
            return new PostActivityStarter(context);
        }

    }

}
