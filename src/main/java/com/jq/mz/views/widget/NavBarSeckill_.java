/*
 * A concrete NavBarSeckill that inflates view_navbar_seckill into itself and binds the parent's
 * view fields and click handlers. It then calls the parent's init so the icon and title ids read
 * from attributes are applied. The parent constructor reads those attributes first, and
 * registration with this instance's own notifier follows in each constructor. onFinishInflate
 * triggers inflation and binding once.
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

public final class NavBarSeckill_
        extends NavBarSeckill
        implements HasViews, OnViewChangedListener {

    /**
     * Limits inflation to one pass when onFinishInflate is called both by build and again later.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public NavBarSeckill_(Context context) {
        super(context);
        init_();
    }

    public NavBarSeckill_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static NavBarSeckill build(Context context) {
        NavBarSeckill_ instance = new NavBarSeckill_(context);
        // Views created in code get no onFinishInflate from an inflater. Without this call nothing
        // is inflated and init never runs.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_navbar_seckill, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registers this view on its own notifier by briefly making that notifier current, then
        // puts the previously current one back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static NavBarSeckill build(Context context, AttributeSet attrs) {
        NavBarSeckill_ instance = new NavBarSeckill_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ivMenuLeft = hasViews.internalFindViewById(R.id.ivMenuLeft);
        ivMenuRightTxt = hasViews.internalFindViewById(R.id.ivMenuRightTxt);
        root = hasViews.internalFindViewById(R.id.root);
        mTitleTextView = hasViews.internalFindViewById(R.id.tv_title);

        // Each listener is null-checked because a layout without that id leaves the field null.
        if (ivMenuLeft != null) {
            ivMenuLeft.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    NavBarSeckill_.this.onLeftMenuClick(view);
                }
            });
        }
        if (ivMenuRightTxt != null) {
            ivMenuRightTxt.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    NavBarSeckill_.this.onRightMenuClick(view);
                }
            });
        }
        // init is called last, after every field has been looked up, because setLeftMenuIcon
        // writes to ivMenuLeft.
        init();
    }

}
