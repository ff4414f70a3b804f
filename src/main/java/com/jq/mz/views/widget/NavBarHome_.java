/*
 * Subclass that inflates the home toolbar layout into itself and binds the parent's views by id.
 * Each constructor registers this view with a private notifier. onFinishInflate inflates the
 * layout once and fires it. onViewChanged then stores six views, looks up the rule icon into a
 * local variable only, and routes clicks from five views to the parent's shared onMenuClick.
 * Code-created instances must go through build so inflation and binding happen without XML.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NavBarHome_ extends NavBarHome
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate so build and the framework together inflate only once.
     */
    private boolean alreadyInflated_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public NavBarHome_(Context context)
    {
        super(context);
        alreadyInflated_ = false;
        init_();
    }

    public NavBarHome_(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        alreadyInflated_ = false;
        init_();
    }

    public static NavBarHome build(Context context)
    {
        NavBarHome_ navbarhome_ = new NavBarHome_(context);
        navbarhome_.onFinishInflate();
        return navbarhome_;
    }

    public void onFinishInflate()
    {
        if (!alreadyInflated_)
        {
            alreadyInflated_ = true;
            // Attaches the layout's children directly to this toolbar as their parent.
            inflate(getContext(), R.layout.view_home_toolbar, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_()
    {
        // Temporarily makes this view's notifier current so registration lands on it, then
        // restores the one that was current before.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    public <T extends View> T internalFindViewById(int i)
    {
        return (T) findViewById(i);
    }

    public static NavBarHome build(Context context, AttributeSet attributeset)
    {
        NavBarHome_ navbarhome_ = new NavBarHome_(context, attributeset);
        navbarhome_.onFinishInflate();
        return navbarhome_;
    }

    public void onViewChanged(HasViews hasviews)
    {
        itemIconMessage = (ItemNewHomeIcTeIc)hasviews.internalFindViewById(R.id.itemIconMessage);
        itemIconSign = (ItemNewHomeIcTeIc)hasviews.internalFindViewById(R.id.itemIconSign);
        txtSearchMsg = (EditText)hasviews.internalFindViewById(R.id.txtSearchMsg);
        relaStatic = (RelativeLayout)hasviews.internalFindViewById(R.id.relaStatic);
        marqueeView = (ViewFlipper)hasviews.internalFindViewById(R.id.marquee_view);
        relaSearch = (RelativeLayout)hasviews.internalFindViewById(R.id.relaSearch);
        // The rule icon is not kept in a field; it is only looked up to receive the click handler.
        View view = hasviews.internalFindViewById(R.id.iv_tab_static_rule);
        if (itemIconMessage != null)
        {
            // Each handler passes the clicked view through, so onMenuClick can switch on its id.
            itemIconMessage.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onMenuClick(view);
                }

            });
        }
        if (itemIconSign != null)
        {
            itemIconSign.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onMenuClick(view);
                }

            });
        }
        if (relaSearch != null)
        {
            relaSearch.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onMenuClick(view);
                }

            });
        }
        if (txtSearchMsg != null)
        {
            txtSearchMsg.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onMenuClick(view);
                }

            });
        }
        if (view != null)
        {
            view.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onMenuClick(view);
                }

            });
        }
        // Both parent @AfterViews methods run after every field is bound, initView first.
        initView();
        init();
    }
}
