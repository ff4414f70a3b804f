/*
 * Wires ShareLoadBitmapActivity at runtime, and is the class that must actually be launched.
 * During onCreate it installs its own OnViewChangedNotifier, registers itself on it, runs the base
 * onCreate, and then restores the previous notifier. setContentView then inflates the layout and
 * fires the notifier, which calls onViewChanged. That method binds every view field, attaches the
 * save click, and only then calls afterView. The order is therefore fixed: layout, then field
 * binding, then afterView. IntentBuilder_ builds launch intents that target this subclass.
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

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import com.jq.mz.R;
import com.jq.mz.views.widget.MiddleLineTextView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShareLoadBitmapActivity_
    extends ShareLoadBitmapActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped so that registrations made in init_ reach this instance's
        // notifier. The previous one is put back after super.onCreate so later registrations go
        // elsewhere.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the base onCreate. This overridden setContentView is what
        // triggers field binding and afterView.
        setContentView(R.layout.activity_product_shsare);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // This is the lookup hook onViewChanged uses to resolve each id against this activity's
        // layout.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies, so every new layout rebinds the fields and runs
        // afterView again.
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

    public static ShareLoadBitmapActivity_ .IntentBuilder_ intent(Context context) {
        return new ShareLoadBitmapActivity_ .IntentBuilder_(context);
    }

    public static ShareLoadBitmapActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new ShareLoadBitmapActivity_ .IntentBuilder_(fragment);
    }

    public static ShareLoadBitmapActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new ShareLoadBitmapActivity_ .IntentBuilder_(supportFragment);
    }

    /**
     * Beans are stored one per class key. A class never passed to putBean yields null, and a
     * second putBean for the same class replaces the first.
     */
    @Override
    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast must match the view type in the layout, or binding throws ClassCastException.
        // An id absent from the layout leaves the field null.
        tv_title = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        tv_user_title = ((TextView) hasViews.internalFindViewById(R.id.tv_user_title));
        tv_qrcode_text = ((TextView) hasViews.internalFindViewById(R.id.tv_qrcode_text));
        tv_product_name = ((TextView) hasViews.internalFindViewById(R.id.tv_product_name));
        tv_sale_money_des = ((TextView) hasViews.internalFindViewById(R.id.tv_sale_money_des));
        tv_share_content = ((TextView) hasViews.internalFindViewById(R.id.tv_share_content));
        tv_sale_money = ((TextView) hasViews.internalFindViewById(R.id.tv_sale_money));
        iv_head = ((ImageView) hasViews.internalFindViewById(R.id.iv_head));
        iv_product = ((ImageView) hasViews.internalFindViewById(R.id.iv_product));
        iv_qrcode = ((ImageView) hasViews.internalFindViewById(R.id.iv_qrcode));
        tv_back = ((ImageView) hasViews.internalFindViewById(R.id.tv_back));
        tv_targetprice = ((MiddleLineTextView) hasViews.internalFindViewById(R.id.tv_targetprice));
        cv_share = ((CardView) hasViews.internalFindViewById(R.id.cv_share));
        {
            // tv_save is not kept as a field. It is only looked up to route clicks to
            // clickListener, and the null check skips the listener when the layout has no such
            // view.
            View view = hasViews.internalFindViewById(R.id.tv_save);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ShareLoadBitmapActivity_.this.clickListener();
                    }

                }
                );
            }
        }
        // afterView is called last because it reads the fields assigned above.
        afterView();
    }

    /**
     * Collects extras and options for an intent aimed at ShareLoadBitmapActivity_. The fragment
     * fields decide which component receives the result.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<ShareLoadBitmapActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ShareLoadBitmapActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity becomes the launch context, so the fragment must be attached
            // when the builder is created.
            super(fragment.getActivity(), ShareLoadBitmapActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), ShareLoadBitmapActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Launch preference: support fragment, then platform fragment, then an Activity context.
         * Results are delivered to the first of these that is set. A non-Activity context starts
         * the screen plainly, and requestCode has no effect there.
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
            // The returned starter wraps the same context whichever branch launched the screen.
            return new PostActivityStarter(context);
        }

    }

}
