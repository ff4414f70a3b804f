/*
 * Binds NavBarPresell to the view_nav_bar_presell layout. The constructor registers the bar with
 * its own notifier, and the first onFinishInflate inflates the layout and fires that notifier.
 * onViewChanged then fills the view fields, hooks the two menu buttons to the click handlers and
 * ends with init(). The build factories run onFinishInflate themselves so that bars created in
 * code are complete when returned.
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

public final class NavBarPresell_
    extends NavBarPresell
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public NavBarPresell_(Context context) {
        super(context);
        init_();
    }

    public NavBarPresell_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static NavBarPresell build(Context context) {
        NavBarPresell_ instance = new NavBarPresell_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag makes the inflate and bind step run once per instance, even if onFinishInflate
        // is called again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_nav_bar_presell, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The listener goes onto this bar's notifier only, and the notifier that was current
        // before is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    public<T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a mismatched view class shows up as ClassCastException at the
        // assignment.
        return ((T) findViewById(id));
    }

    public static NavBarPresell build(Context context, AttributeSet attrs) {
        NavBarPresell_ instance = new NavBarPresell_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ivMenuLeft = ((ImageView) hasViews.internalFindViewById(R.id.ivMenuLeft));
        ivMenuRight = ((ImageView) hasViews.internalFindViewById(R.id.ivMenuRight));
        // No cast here: T is inferred from the declared type of the root field.
        root = hasViews.internalFindViewById(R.id.root);
        mTitleTextView = (TextView) hasViews.internalFindViewById(R.id.tv_title);
        // A layout without this id leaves the field null, and no listener is set.
        if (ivMenuLeft!= null) {
            ivMenuLeft.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    NavBarPresell_.this.onLeftMenuClick(view);
                }

            }
            );
        }
        if (ivMenuRight!= null) {
            ivMenuRight.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    NavBarPresell_.this.onRightMenuClick(view);
                }

            }
            );
        }
        // Called last so that init() can use the fields bound above.
        init();
    }

}
