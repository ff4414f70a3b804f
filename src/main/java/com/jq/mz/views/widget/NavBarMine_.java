/*
 * Adds layout inflation and view binding to NavBarMine through the AndroidAnnotations runtime. The
 * constructor registers the bar on its own notifier. The first onFinishInflate inflates
 * view_nav_bar_mine and fires that notifier, so onViewChanged binds the annotated fields, attaches
 * the click handlers and calls init() to apply the icons. Code should create the bar with build,
 * which calls onFinishInflate to trigger that path.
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

public final class NavBarMine_
    extends NavBarMine
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating and binding twice. Once it is true, later onFinishInflate calls
     * only reach the superclass.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public NavBarMine_(Context context) {
        super(context);
        // Registration has to happen here, before onFinishInflate can fire the notifier.
        init_();
    }

    public NavBarMine_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * A view made with new gets no onFinishInflate from the framework, so build calls it to
     * inflate and bind before returning.
     */
    public static NavBarMine build(Context context) {
        NavBarMine_ instance = new NavBarMine_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_nav_bar_mine, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swap, register, restore: the listener lands on this bar's notifier only, and whatever
        // notifier was current before is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static NavBarMine build(Context context, AttributeSet attrs) {
        NavBarMine_ instance = new NavBarMine_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ivMenuLeft = ((ImageView) hasViews.internalFindViewById(R.id.ivMenuLeft));
        ivMenuRight = ((ImageView) hasViews.internalFindViewById(R.id.ivMenuRight));
        txtUnreadMsg = ((TextView) hasViews.internalFindViewById(R.id.txtUnreadMsg));
        root = ((RelativeLayout) hasViews.internalFindViewById(R.id.root));
        // NavBarMine has no field for this view, so it is held locally just long enough to attach
        // its click handler, which still routes to onRightSecondMenuCLick.
        View ivMenuRightSecond_ = hasViews.internalFindViewById(R.id.ivMenuRightSecond);
        if (ivMenuLeft!= null) {
            ivMenuLeft.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    NavBarMine_.this.onLeftMenuClick(view);
                }

            }
            );
        }
        if (ivMenuRight!= null) {
            ivMenuRight.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    NavBarMine_.this.onRightMenuClick(view);
                }

            }
            );
        }
        if (ivMenuRightSecond_!= null) {
            ivMenuRightSecond_.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    NavBarMine_.this.onRightSecondMenuCLick(view);
                }

            }
            );
        }
        // Comes after all binding, so setLeftMenuIcon and setRightMenuIcon find non-null views
        // whenever the layout has them.
        init();
    }

}
