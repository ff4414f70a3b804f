/*
 * A concrete NavBarProductDetail that inflates view_nav_product_detail into itself and wires up
 * the parent's view fields and click handlers. The constructors register this object with its own
 * OnViewChangedNotifier. onFinishInflate then inflates the layout once and fires the notifier,
 * which calls onViewChanged. onViewChanged looks up each view by id and attaches listeners that
 * call the parent's package-private handlers. Views created in code should come from build,
 * because only the XML inflater calls onFinishInflate by itself.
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

public final class NavBarProductDetail_
        extends NavBarProductDetail
        implements HasViews, OnViewChangedListener {

    /**
     * Keeps the layout from being inflated twice when onFinishInflate runs more than once, for
     * example after build has already called it.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public NavBarProductDetail_(Context context) {
        super(context);
        init_();
    }

    public NavBarProductDetail_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static NavBarProductDetail build(Context context) {
        NavBarProductDetail_ instance = new NavBarProductDetail_(context);
        // A view made with new is never finished by an inflater. Without this call the children
        // and fields would stay null, and setters such as setTitleName would throw.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_nav_product_detail, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Runs after the children exist, so Toolbar's own finish-inflate handling sees the
        // inflated views.
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this instance's notifier the current one only long enough to register, then
        // restores the previous one. The listener thus lands on this view's notifier and not on a
        // notifier some enclosing component had installed.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static NavBarProductDetail build(Context context, AttributeSet attrs) {
        NavBarProductDetail_ instance = new NavBarProductDetail_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ivMenuLeft = hasViews.internalFindViewById(R.id.ivMenuLeft);
        ivMenuRight = hasViews.internalFindViewById(R.id.imgRight);
        ivRightCollect = hasViews.internalFindViewById(R.id.imgRightTwo);
        subTitle = hasViews.internalFindViewById(R.id.textView17);
        mTitleTextView = hasViews.internalFindViewById(R.id.tv_title);

        // A lookup returns null when the layout lacks that id, and the listener is then skipped
        // instead of failing. Clicks reach the parent handlers, which also check for an
        // OnMenuClickListener.
        if (ivMenuLeft != null) {
            ivMenuLeft.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    NavBarProductDetail_.this.onLeftMenuClick(view);
                }
            });
        }
        if (ivRightCollect != null) {
            ivRightCollect.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    NavBarProductDetail_.this.onRightCollectClick(view);
                }
            });
        }
        if (ivMenuRight != null) {
            ivMenuRight.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    NavBarProductDetail_.this.onRightMenuClick(view);
                }
            });
        }
    }

}
