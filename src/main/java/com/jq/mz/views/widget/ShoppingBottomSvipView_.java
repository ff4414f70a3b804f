/*
 * Generated subclass that inflates the coupon-amount footer layout into itself and assigns the
 * parent's tvMoney and ivCaccle fields. Each of the three constructors mirrors a parent
 * constructor and then registers the instance with its own notifier. onFinishInflate inflates
 * once, guarded by a flag, and fires the notifier, which calls onViewChanged to look up both
 * views. The static build overloads run the matching constructor and then onFinishInflate, because
 * a view created in code does not get that call from the framework.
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

// region generated code

public final class ShoppingBottomSvipView_
        extends ShoppingBottomSvipView
        implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private boolean alreadyInflated_ = false;

    public ShoppingBottomSvipView_(Context context) {
        super(context);
        init_();
    }

    public ShoppingBottomSvipView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ShoppingBottomSvipView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static ShoppingBottomSvipView build(Context context) {
        ShoppingBottomSvipView_ instance = new ShoppingBottomSvipView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Guarding with the flag means repeated onFinishInflate calls neither inflate the layout
        // again nor add duplicate children.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_shopcart_bottom_svip, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swapping the current notifier around registration ties this instance to its own
        // notifier; restoring it afterwards leaves any outer view's registration intact.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The unchecked cast lets callers assign the result to any View subtype; a mismatch throws
        // at the assignment site.
        return (T) findViewById(id);
    }

    public static ShoppingBottomSvipView build(Context context, AttributeSet attrs) {
        ShoppingBottomSvipView_ instance = new ShoppingBottomSvipView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Passes defStyleAttr through to RelativeLayout so a style attribute can supply defaults
     * before the layout is inflated.
     */
    public static ShoppingBottomSvipView build(Context context, AttributeSet attrs, int defStyleAttr) {
        ShoppingBottomSvipView_ instance = new ShoppingBottomSvipView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The ids match the parent's @ViewById annotations; the setters rely on these assignments
        // having happened.
        tvMoney = ((TextView) hasViews.internalFindViewById(R.id.tvMoney));
        ivCaccle = ((ImageView) hasViews.internalFindViewById(R.id.ivCaccle));
    }

}
// endregion
