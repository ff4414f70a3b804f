/*
 * Concrete LoginNavBar that inflates view_navbar_login, binds the view fields, wires the two click
 * handlers and then calls init. Each constructor registers the instance with its own notifier.
 * onFinishInflate inflates the layout at most once and notifies that notifier, which calls
 * onViewChanged. The build factories call onFinishInflate directly, so an instance created in code
 * is fully set up.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginNavBar_ extends LoginNavBar
        implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LoginNavBar_(Context context) {
        super(context);
        init_();
    }

    public LoginNavBar_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static LoginNavBar build(Context context) {
        LoginNavBar_ instance = new LoginNavBar_(context);
        // A view created in code never gets onFinishInflate from an inflater, so it is called
        // here.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag makes repeated calls inflate and bind only once.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_navbar_login, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The shared notifier is swapped for this instance's one just long enough to register this
        // as its listener. It is then restored so other views are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static LoginNavBar build(Context context, AttributeSet attrs) {
        LoginNavBar_ instance = new LoginNavBar_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ivMenuLeft = hasViews.internalFindViewById(R.id.ivMenuLeft);
        tvMenuRightTxt = hasViews.internalFindViewById(R.id.tvMenuRightTxt);
        mTitleTextView = hasViews.internalFindViewById(R.id.tv_title);

        // The null checks let binding continue when the layout lacks one of these views.
        if (ivMenuLeft != null) {
            ivMenuLeft.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginNavBar_.this.onLeftMenuClick(view);
                }
            });
        }

        if (tvMenuRightTxt != null) {
            tvMenuRightTxt.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginNavBar_.this.onRightMenuClick(view);
                }
            });
        }

        init();
    }

}
