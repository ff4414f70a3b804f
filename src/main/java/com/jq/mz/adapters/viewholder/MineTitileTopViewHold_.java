/*
 * Completes MineTitileTopViewHold for AndroidAnnotations. The constructor registers this object as
 * the view-changed listener on its own notifier. onFinishInflate then inflates the layout once and
 * fires that notifier. onViewChanged looks up mMineUserMsgView, attaches clickmethod to each
 * shortcut row that exists, and finally runs afterView. Code should create instances through
 * build, because a plain constructor call leaves the views unset until the framework calls
 * onFinishInflate.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jq.mz.R;
import com.jq.mz.views.widget.MineUserMsgView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MineTitileTopViewHold_ extends MineTitileTopViewHold
        implements HasViews, OnViewChangedListener {

    /**
     * Guards against inflating twice. build calls onFinishInflate by hand, and inflation from XML
     * calls it again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MineTitileTopViewHold_(Context context) {
        super(context);
        init_();
    }

    public MineTitileTopViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Calling onFinishInflate here makes the views and listeners ready before the instance is
     * returned, so bind can be used at once.
     */
    public static MineTitileTopViewHold build(Context context) {
        MineTitileTopViewHold_ instance = new MineTitileTopViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_mine_top_titile_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps the shared current notifier for this instance's own, registers, and then restores
        // the previous one. Registration therefore lands only on onViewChangedNotifier_, and
        // nesting during parent inflation is preserved.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static MineTitileTopViewHold build(Context context, AttributeSet attrs) {
        MineTitileTopViewHold_ instance = new MineTitileTopViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Rows missing from the layout are skipped by the null checks. afterView runs last because it
     * needs mMineUserMsgView already assigned.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        mMineUserMsgView = (MineUserMsgView) hasViews.internalFindViewById(R.id.mMineUserMsgView);
        View view_accumulate_points = hasViews.internalFindViewById(R.id.ictetc_accumulate_points);
        View view_coupon = hasViews.internalFindViewById(R.id.ictetc_coupon);
        View view_collection = hasViews.internalFindViewById(R.id.ictetc_collection);
        View view_footprint = hasViews.internalFindViewById(R.id.ictetc_footprint);
        View view_address = hasViews.internalFindViewById(R.id.ictetc_address);
        if (view_accumulate_points != null) {
            view_accumulate_points.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MineTitileTopViewHold_.this.clickmethod(view);
                }
            });
        }
        if (view_coupon != null) {
            view_coupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MineTitileTopViewHold_.this.clickmethod(view);
                }
            });
        }
        if (view_collection != null) {
            view_collection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MineTitileTopViewHold_.this.clickmethod(view);
                }
            });
        }
        if (view_footprint != null) {
            view_footprint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MineTitileTopViewHold_.this.clickmethod(view);
                }
            });
        }
        if (view_address != null) {
            view_address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MineTitileTopViewHold_.this.clickmethod(view);
                }
            });
        }
        afterView();
    }

}
