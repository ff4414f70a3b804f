/*
 * Subclass that inflates the nav bar detail layout into itself and wires its child views into the
 * parent's fields. Each constructor registers the instance with a private notifier.
 * onFinishInflate then inflates the layout once and fires that notifier, which calls onViewChanged
 * to look up views by id and attach click handlers that forward to the parent's click methods.
 * Views created in code must go through build, which calls onFinishInflate itself.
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

public final class NavBarDetail_ extends NavBarDetail
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate so the layout is not inflated twice when both build and the
     * framework call it.
     */
    private boolean alreadyInflated_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public NavBarDetail_(Context context)
    {
        super(context);
        alreadyInflated_ = false;
        init_();
    }

    public NavBarDetail_(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        alreadyInflated_ = false;
        init_();
    }

    /**
     * For instances made in code there is no XML inflation, so the framework never calls
     * onFinishInflate and build does it here.
     */
    public static NavBarDetail build(Context context)
    {
        NavBarDetail_ navbardetail_ = new NavBarDetail_(context);
        navbardetail_.onFinishInflate();
        return navbardetail_;
    }

    public void onFinishInflate()
    {
        if (!alreadyInflated_)
        {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_nav_bardetail, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_()
    {
        // Swaps in this view's own notifier as the current one so the registration below goes to
        // it, then restores the previous notifier so other views being built are unaffected.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    public <T extends View> T internalFindViewById(int i)
    {
        // Unchecked cast: a view of a different type fails with ClassCastException only where the
        // caller assigns it.
        return (T) findViewById(i);
    }

    public static NavBarDetail build(Context context, AttributeSet attributeset)
    {
        NavBarDetail_ navbardetail_ = new NavBarDetail_(context, attributeset);
        navbardetail_.onFinishInflate();
        return navbardetail_;
    }

    public void onViewChanged(HasViews hasviews)
    {
        ivMenuLeft = (ImageView)hasviews.internalFindViewById(R.id.ivMenuLeft);
        // The right image view is handed to setRightIcon rather than assigned to a field here.
        setRightIcon((ImageView)hasviews.internalFindViewById(R.id.imgRight));
        subTitle = (TextView)hasviews.internalFindViewById(R.id.textView17);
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
        if (ivMenuRight != null)
        {
            ivMenuRight.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onRightMenuClick(view);
                }

            });
        }
    }
}
