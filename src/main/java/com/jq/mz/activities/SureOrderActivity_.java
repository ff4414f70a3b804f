/*
 * Connects SureOrderActivity to the fragment_sureorder layout and supplies an intent builder for
 * starting it. During onCreate a private OnViewChangedNotifier is current only long enough for
 * init_ to register this activity and for super.onCreate to run; the layout is set afterwards, and
 * each setContentView overload fires onViewChanged on that notifier. onViewChanged binds
 * twenty-three superclass view fields by id, attaches a click handler to editLiuyan and then calls
 * initView, so initView runs after the binding. Beans sit in a per-instance map, and
 * IntentBuilder_ picks the launch route from how it was created.
 */
package com.jq.mz.activities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.views.widget.MyscrollerView;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.PayBottomView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SureOrderActivity_
    extends SureOrderActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Held per instance; the three setContentView overrides notify it only after the base class
     * has set the layout.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * getBean returns null until putBean stores a value under that exact Class key; lookup goes by
     * the key class itself, so a subclass or interface of a stored class does not match.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must come before init_, since registerOnViewChangedListener attaches to the
        // current notifier; registering afterwards would attach this activity to the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts the displaced notifier back so listeners registered elsewhere after this point do
        // not land on this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.fragment_sureorder);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches the activity's current content view, so it finds nothing before a layout is
        // set; the generic return lets onViewChanged cast at each call site.
        return ((T)findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super.setContentView matters: earlier, every lookup in onViewChanged
        // would return null.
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

    public static SureOrderActivity_ .IntentBuilder_ intent(Context context) {
        return new SureOrderActivity_ .IntentBuilder_(context);
    }

    public static SureOrderActivity_ .IntentBuilder_ intent(Fragment supportFragment) {
        return new SureOrderActivity_ .IntentBuilder_(supportFragment);
    }

    public static SureOrderActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new SureOrderActivity_ .IntentBuilder_(fragment);
    }

    @Override
    public<T >T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @Override
    public<T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Several fields do not share their id's name: productMoney reads textView45,
        // productYunfei textView47, productYouhui textView49, freeCoin textView34, paytypeRecycle
        // recycle_paytype, and the two tv_platform fields textView51 and textView52, so renaming
        // an id in the layout means changing the matching line here.
        txtName = ((TextView) hasViews.internalFindViewById(R.id.txtName));
        txtPhone = ((TextView) hasViews.internalFindViewById(R.id.txtPhone));
        txtAddress = ((TextView) hasViews.internalFindViewById(R.id.txtAddress));
        mRecycleView = ((RecyclerView) hasViews.internalFindViewById(R.id.mRecycleView));
        productMoney = ((TextView) hasViews.internalFindViewById(R.id.textView45));
        productYunfei = ((TextView) hasViews.internalFindViewById(R.id.textView47));
        productYouhui = ((TextView) hasViews.internalFindViewById(R.id.textView49));
        freeCoin = ((TextView) hasViews.internalFindViewById(R.id.textView34));
        mNavbar = ((NavBar2) hasViews.internalFindViewById(R.id.mNavbar));
        mPayBottomView = ((PayBottomView) hasViews.internalFindViewById(R.id.mPayBottomView));
        relaAddress = ((RelativeLayout) hasViews.internalFindViewById(R.id.relaAddress));
        // checkBoxParent and cbShopmanager are bound as CheckBox; if the layout uses another
        // widget type for either id, the cast throws ClassCastException on that line.
        checkBoxParent = ((CheckBox) hasViews.internalFindViewById(R.id.checkBoxParent));
        relaCoin = ((RelativeLayout) hasViews.internalFindViewById(R.id.relaCoin));
        tvShopmanager = ((TextView) hasViews.internalFindViewById(R.id.tv_shopmanager));
        cbShopmanager = ((CheckBox) hasViews.internalFindViewById(R.id.cb_shopmanager));
        // editLiuyan is cast to TextView, so any TextView subclass in the layout, such as an
        // EditText, is accepted.
        editLiuyan = ((TextView) hasViews.internalFindViewById(R.id.editLiuyan));
        paytypeRecycle = ((RecyclerView) hasViews.internalFindViewById(R.id.recycle_paytype));
        mScrollView = ((MyscrollerView) hasViews.internalFindViewById(R.id.mScrollView));
        tvAddressBottom = ((TextView) hasViews.internalFindViewById(R.id.tvAddressBottom));
        relaInvalid = ((RelativeLayout) hasViews.internalFindViewById(R.id.relaInvalid));
        mRecycleViewInvalid = ((RecyclerView) hasViews.internalFindViewById(R.id.mRecycleViewInvalid));
        tv_platform_moey = ((TextView) hasViews.internalFindViewById(R.id.textView51));
        tv_platform_moey_content = ((TextView) hasViews.internalFindViewById(R.id.textView52));
        {
            View view = editLiuyan;
            // A layout lacking editLiuyan leaves it null; the listener is skipped and binding
            // still completes.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        // Clicks are passed to liuyan on the enclosing activity.
                        SureOrderActivity_.this.liuyan();
                    }

                }
                );
            }
        }
        // Called after all twenty-three assignments, so initView can read any of those fields; ids
        // missing from the layout leave their fields null.
        initView();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<SureOrderActivity_ .IntentBuilder_>
    {

        private Fragment fragmentSupport_;
        private androidx.fragment.app.Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, SureOrderActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The context comes from fragment.getActivity at this moment, and the framework
            // fragment is stored for the second startForResult route.
            super(fragment.getActivity(), SureOrderActivity_.class);
            fragmentSupport_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), SureOrderActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The androidx fragment wins when set, and only one fragment field is ever set because
            // each constructor fills at most one.
            if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode);
                return new PostActivityStarter(context);
            } else {
                if (fragmentSupport_ != null) {
                    fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
                    return new PostActivityStarter(context);
                } else {
                    // Only an Activity context can start for a result; any other context just
                    // starts the activity with lastOptions.
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                    return new PostActivityStarter(context);
                }
            }
        }

    }

}
