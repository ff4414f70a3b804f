/*
 * Wires PromotionalActivitiesViewHold to R.layout.adapter_promotional_activities. Constructors
 * register the instance on its own OnViewChangedNotifier, and onFinishInflate inflates the layout
 * once and notifies. onViewChanged then looks up every annotated view and attaches click handlers.
 * Since bind writes to llCount, tvCountType and the time views, it must follow that lookup, and
 * build gives code-created instances this order.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PromotionalActivitiesViewHold_
    extends PromotionalActivitiesViewHold
    implements HasViews, OnViewChangedListener
{

    /**
     * True after the first inflation; repeated onFinishInflate calls then only forward to super.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PromotionalActivitiesViewHold_(Context context) {
        super(context);
        init_();
    }

    public PromotionalActivitiesViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Runs onFinishInflate directly because a view built in code is not inflated from XML, so
     * nothing else would trigger it.
     */
    public static PromotionalActivitiesViewHold build(Context context) {
        PromotionalActivitiesViewHold_ instance = new PromotionalActivitiesViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_promotional_activities, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registering while this instance's notifier is current routes notifyViewChanged(this) to
        // onViewChanged, and restoring the previous notifier leaves other views unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; returns null when the id is absent from the inflated layout.
        return (T) findViewById(id);
    }

    public static PromotionalActivitiesViewHold build(Context context, AttributeSet attrs) {
        PromotionalActivitiesViewHold_ instance = new PromotionalActivitiesViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tv_title = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        tvActivityTime = ((TextView) hasViews.internalFindViewById(R.id.tv_activity_time));
        tvActivityTimeInfo = ((TextView) hasViews.internalFindViewById(R.id.tv_activity_time_info));
        tvDetail = ((TextView) hasViews.internalFindViewById(R.id.tv_detail));
        ivGoto = ((ImageView) hasViews.internalFindViewById(R.id.iv_goto));
        tvCountType = ((TextView) hasViews.internalFindViewById(R.id.tv_count_type));
        tvCountTypeInfo = ((TextView) hasViews.internalFindViewById(R.id.tv_count_type_info));
        llCount = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_count));
        // Listeners are attached only when the view exists in the layout, and both tv_detail and
        // iv_goto end in the same seeDetail call.
        if (tvDetail != null) {
            tvDetail.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Delegates to seeDetail, which sends the last bound activity to the stored
                    // listener.
                    PromotionalActivitiesViewHold_.this.seeDetail();
                }

            });
        }
        if (ivGoto != null) {
            ivGoto.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    PromotionalActivitiesViewHold_.this.seeDetail();
                }

            });
        }
    }

}
