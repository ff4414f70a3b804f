/*
 * Concrete subclass of ChangePwdActivity that binds its three password fields, the nav bar and the
 * submit button, then runs initView. During onCreate it registers itself with a notifier that
 * belongs to this activity. The setContentView call that follows triggers onViewChanged, where the
 * views are found and changePassword is attached to the submit view. Static intent methods return
 * an IntentBuilder_ that launches the screen from a Context or a Fragment. getBean and putBean
 * share a map keyed by class.
 */
package com.jq.mz.activities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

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

public final class ChangePwdActivity_
    extends ChangePwdActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Each instance owns its notifier, and init_ registers this activity on it during onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration only reaches this notifier while it is the current one, which is why the
        // swap wraps both init_ and super.onCreate before the previous notifier is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Because the layout is inflated after super.onCreate, the views are bound and initView
        // runs at the end of onCreate.
        setContentView(R.layout.activity_change_pwd);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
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

    public static ChangePwdActivity_.IntentBuilder_ intent(Context context) {
        return new ChangePwdActivity_.IntentBuilder_(context);
    }

    public static ChangePwdActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ChangePwdActivity_.IntentBuilder_(fragment);
    }

    public static ChangePwdActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new ChangePwdActivity_.IntentBuilder_(fragment);
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for any class not stored earlier; the cast is unchecked.
        return ((T) beans_ .get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_ .put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The EditText fields must be bound before initView, which sets filters on all three
        // without checking them.
        mNavbar = ((NavBar2) hasViews.internalFindViewById(R.id.mNavbar));
        edtoldPwd = ((EditText) hasViews.internalFindViewById(R.id.edtoldPwd));
        edtnewPwd = ((EditText) hasViews.internalFindViewById(R.id.edtnewPwd));
        edtsurePwd = ((EditText) hasViews.internalFindViewById(R.id.edtsurePwd));
        // Only the submit view gets a click handler, and only when the layout contains it.
        View view_changePassword = hasViews.internalFindViewById(R.id.textView3);
        if (view_changePassword!= null) {
            view_changePassword.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    changePassword();
                }

            }
            );
        }
        // Runs after every view field is assigned, because initView uses mNavbar and the password
        // fields.
        initView();
    }

    /**
     * Collects intent extras and options, and starts the activity from whatever created it so the
     * result goes back there.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<ChangePwdActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ChangePwdActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's activity as the Context, so the fragment must be attached when
            // the builder is created.
            super(fragment.getActivity(), ChangePwdActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragmentSupport) {
            super(fragmentSupport.getActivity(), ChangePwdActivity_.class);
            fragmentSupport_ = fragmentSupport;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment wins, then the platform fragment, then an Activity context; a
            // plain Context just starts the activity, so no result comes back.
            if ((fragmentSupport_) != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if ((fragment_)!= null) {
                    fragment_.startActivityForResult(intent, requestCode,
                        lastOptions
                    );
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
