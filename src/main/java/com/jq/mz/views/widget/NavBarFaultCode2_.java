/*
 * Subclass that inflates the fault code nav bar layout into itself and binds the six views its
 * parent declares. The parent's two-argument constructor has already read the XML attributes by
 * the time init_ registers this view with its private notifier. onFinishInflate then inflates once
 * and fires the notifier. onViewChanged looks up each view, attaches click handlers for the left
 * icon, right text and right image, and finally runs the parent's init to apply the stored icon
 * and title. Instances made in code must go through build.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NavBarFaultCode2_ extends NavBarFaultCode2
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against a second inflation when build and the framework both call onFinishInflate.
     */
    private boolean alreadyInflated_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public NavBarFaultCode2_(Context context)
    {
        super(context);
        alreadyInflated_ = false;
        init_();
    }

    public NavBarFaultCode2_(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        alreadyInflated_ = false;
        init_();
    }

    public static NavBarFaultCode2 build(Context context)
    {
        NavBarFaultCode2_ navbarfaultcode2_ = new NavBarFaultCode2_(context);
        navbarfaultcode2_.onFinishInflate();
        return navbarfaultcode2_;
    }

    public void onFinishInflate()
    {
        if (!alreadyInflated_)
        {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_nav_bar_fault_code2, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_()
    {
        // The previous notifier is restored right after registering, so only this view's own
        // notifier holds it as a listener.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    public <T extends View> T internalFindViewById(int i)
    {
        return (T) findViewById(i);
    }

    public static NavBarFaultCode2 build(Context context, AttributeSet attributeset)
    {
        NavBarFaultCode2_ navbarfaultcode2_ = new NavBarFaultCode2_(context, attributeset);
        navbarfaultcode2_.onFinishInflate();
        return navbarfaultcode2_;
    }

    public void onViewChanged(HasViews hasviews)
    {
        top = (RelativeLayout)hasviews.internalFindViewById(R.id.top);
        ivMenuLeft = (ImageView)hasviews.internalFindViewById(R.id.ivMenuLeft);
        ivMenuRightTxt = (TextView)hasviews.internalFindViewById(R.id.ivMenuRightTxt);
        imgMenuRight = (ImageView)hasviews.internalFindViewById(R.id.imgMenuRight);
        // root is kept as a plain View, so no cast is needed.
        root = hasviews.internalFindViewById(R.id.root);
        mTitleTextView = (TextView)hasviews.internalFindViewById(R.id.tv_title);
        if (ivMenuLeft != null)
        {
            ivMenuLeft.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onLeftMenuClick(view);
                }

            });
        }
        // Each handler is attached only when its view exists in the layout; a missing id leaves
        // the field null and the control without a click handler.
        if (ivMenuRightTxt != null)
        {
            ivMenuRightTxt.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onRightMenuClick(view);
                }

            });
        }
        if (imgMenuRight != null)
        {
            imgMenuRight.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onRightClick(view);
                }

            });
        }
        // Runs last so setLeftMenuIcon and setTitle find ivMenuLeft and mTitleTextView already
        // bound.
        init();
    }
}
