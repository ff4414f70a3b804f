/*
 * Binds the views of the add-address layout into AddAdressActivity's fields, attaches their click
 * handlers, and provides builders for intents that open this screen. onCreate makes this
 * instance's notifier current while init_ registers the activity as a listener, then restores the
 * previous notifier. Each setContentView override then fires the notifier, which runs
 * onViewChanged to look up the views, set the listeners and call initView. Beans are kept in a
 * per-instance map keyed by class.
 */
package com.jq.mz.activities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.jq.mz.R;
import com.jq.mz.views.widget.MyItemTwoTextview;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.ViewSwitch;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddAdressActivity_ extends AddAdressActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Owned by this activity; a listener registered while it is the current notifier gets the
     * callback each time a setContentView override runs.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Keyed by class, at most one bean per class; getBean returns null for a class that was never
     * put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap();

    public AddAdressActivity_()
    {
    }

    public void onCreate(Bundle bundle)
    {
        // The previous notifier is saved so it can be restored after super.onCreate, keeping the
        // registration in init_ scoped to this activity's notifier.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        // Runs after super.onCreate, and through the override below it triggers onViewChanged, so
        // the views are bound only once the layout exists.
        setContentView(R.layout.activity_add_adress);
    }

    public <T> T getBean(Class<T> class1)
    {
        return (T)beans_.get(class1);
    }

    public void onViewChanged(HasViews hasviews)
    {
        // Any lookup may return null when the layout lacks that id, which is why each listener is
        // attached only after a null check.
        myItemTwoTextview1 = (MyItemTwoTextview)hasviews.internalFindViewById(R.id.myItemTwoTextview1);
        myItemTwoTextview2 = (MyItemTwoTextview)hasviews.internalFindViewById(R.id.myItemTwoTextview2);
        txtAddress = (TextView)hasviews.internalFindViewById(R.id.txtAddress);
        myItemTwoTextview4 = (MyItemTwoTextview)hasviews.internalFindViewById(R.id.myItemTwoTextview4);
        mNavbar = (NavBar2)hasviews.internalFindViewById(R.id.mNavbar);
        tvSaveAddress = (TextView)hasviews.internalFindViewById(R.id.tvSaveAddress);
        viewSwitchSetDefault = (ViewSwitch)hasviews.internalFindViewById(R.id.viewSwitch_set_default);
        // The relaAddress view is not kept in a field; it is looked up only so setaddress can be
        // attached to its clicks.
        View view = hasviews.internalFindViewById(R.id.relaAddress);
        if(tvSaveAddress != null)
            tvSaveAddress.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view1)
                {
                    oNsaveAddress();
                }

            }
);
        if(viewSwitchSetDefault != null)
            viewSwitchSetDefault.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view1)
                {
                    setswitch(view1);
                }

            }
);
        if(view != null)
            view.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view1)
                {
                    setaddress();
                }

            }
);
        // Called last, so initView can rely on every field above being bound and every click
        // handler set.
        initView();
    }

    public <T> void putBean(Class<T> class1, T obj)
    {
        beans_.put(class1, obj);
    }

    public void setContentView(int i)
    {
        super.setContentView(i);
        // Notifies after super has set the content, so findViewById already sees the new views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view, android.view.ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static IntentBuilder_ intent(Context context)
    {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment)
    {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment fragment)
    {
        return new IntentBuilder_(fragment);
    }

    private void init_(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public <T extends View> T internalFindViewById(int i)
    {
        // The cast to T is unchecked; a wrong expected type fails with ClassCastException at the
        // caller, not here.
        return (T)findViewById(i);
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public PostActivityStarter startForResult(int i)
        {
            // Start target is chosen in order: support fragment, platform fragment, an Activity
            // context, and otherwise a plain startActivity that ignores the request code. The
            // support-fragment call does not pass lastOptions.
            if(fragmentSupport_ != null)
                fragmentSupport_.startActivityForResult(intent, i);
            else
            if(fragment_ != null)
                fragment_.startActivityForResult(intent, i, lastOptions);
            else
            if(context instanceof Activity)
                ActivityCompat.startActivityForResult((Activity)context, intent, i, lastOptions);
            else
                context.startActivity(intent, lastOptions);
            return new PostActivityStarter(context);
        }

        public IntentBuilder_(Context context)
        {
            super(context, AddAdressActivity_.class);
        }

        public IntentBuilder_(Fragment fragment1)
        {
            // The fragment's host activity serves as the context that the base builder needs to
            // build the intent.
            super(fragment1.getActivity(), AddAdressActivity_.class);
            fragment_ = fragment1;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment1)
        {
            super(fragment1.getActivity(), AddAdressActivity_.class);
            fragmentSupport_ = fragment1;
        }
    }

}
