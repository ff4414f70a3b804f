/*
 * Extends NavBarMessage with layout inflation and view binding through the AndroidAnnotations
 * runtime. The constructor registers the bar on its own notifier. The first onFinishInflate
 * inflates view_nav_bar_msg into the bar and fires that notifier, which runs onViewChanged to look
 * up the child views, attach the click handlers and call init(). A view made with new gets no
 * onFinishInflate from the framework, so the static build methods call it themselves.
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

public final class NavBarMessage_
    extends NavBarMessage
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate so that the layout is inflated and bound once, even if the
     * method runs again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public NavBarMessage_(Context context) {
        super(context);
        init_();
    }

    public NavBarMessage_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static NavBarMessage build(Context context) {
        NavBarMessage_ instance = new NavBarMessage_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_nav_bar_msg, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The registration call works on a static current notifier. Swapping in this instance's
        // notifier, registering and then restoring the previous one puts the listener on this bar
        // only and leaves any outer notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast: T is inferred from the assignment target, so a view of another class
        // fails with ClassCastException where the result is used.
        return ((T) findViewById(id));
    }

    public static NavBarMessage build(Context context, AttributeSet attrs) {
        NavBarMessage_ instance = new NavBarMessage_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs from notifyViewChanged right after inflation. Any id missing from the layout leaves
        // its field null.
        ivMenuLeft = ((ImageView) hasViews.internalFindViewById(R.id.ivMenuLeft));
        ivMenuRight = ((ImageView) hasViews.internalFindViewById(R.id.ivMenuRight));
        ivMenuRightSecond = ((ImageView) hasViews.internalFindViewById(R.id.ivMenuRightSecond));
        txtUnreadMsg = ((TextView) hasViews.internalFindViewById(R.id.txtUnreadMsg));
        root = hasViews.internalFindViewById(R.id.root);
        mTitleTextView = (TextView) hasViews.internalFindViewById(R.id.tv_title);
        // The null checks skip click wiring for buttons the layout does not contain.
        if (ivMenuLeft!= null) {
            ivMenuLeft.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    NavBarMessage_.this.onLeftMenuClick(view);
                }

            }
            );
        }
        if (ivMenuRight!= null) {
            ivMenuRight.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    NavBarMessage_.this.onRightMenuClick(view);
                }

            }
            );
        }
        if (ivMenuRightSecond!= null) {
            ivMenuRightSecond.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    NavBarMessage_.this.onRightSecondMenuCLick(view);
                }

            }
            );
        }
        // Called last so that init() sees every bound field.
        init();
    }

}
