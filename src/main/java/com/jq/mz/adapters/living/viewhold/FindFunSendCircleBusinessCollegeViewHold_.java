/*
 * Builds the concrete business-college row. Each constructor registers this object with its own
 * OnViewChangedNotifier. onFinishInflate then inflates the row layout into this LinearLayout once
 * and fires that notifier, which calls onViewChanged to look up each child by id and store it in
 * the parent class's fields. The static build methods run construction and onFinishInflate
 * together, so the row they return is ready for bind. When the row is inflated from XML instead,
 * the framework's own onFinishInflate call does this step.
 */
package com.jq.mz.adapters.living.viewhold;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FindFunSendCircleBusinessCollegeViewHold_ extends FindFunSendCircleBusinessCollegeViewHold
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate so that later calls never add a second copy of the layout's
     * children.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FindFunSendCircleBusinessCollegeViewHold_(Context context) {
        super(context);
        init_();
    }

    public FindFunSendCircleBusinessCollegeViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static FindFunSendCircleBusinessCollegeViewHold build(Context context) {
        FindFunSendCircleBusinessCollegeViewHold_ instance = new FindFunSendCircleBusinessCollegeViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Only the first call inflates and notifies; any later call just forwards to super, so the
        // view fields keep pointing at the children added the first time.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_find_fun_send_circle_business_college, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @SuppressWarnings("unchecked")
    private void init_() {
        // Installs this instance's notifier as the current one so the registration lands on it,
        // then restores the previous notifier so other registrations are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "uncheck"
    })
    public<T extends View >T internalFindViewById(int id) {
        // The cast is unchecked, so a caller that expects the wrong view type gets a
        // ClassCastException where it uses the result, not here.
        return ((T)(this.findViewById(id)));
    }

    public static FindFunSendCircleBusinessCollegeViewHold build(Context context, AttributeSet attrs) {
        FindFunSendCircleBusinessCollegeViewHold_ instance = new FindFunSendCircleBusinessCollegeViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs once, after inflation; a field stays null if the layout has no view with that id.
        ivPic = ((ImageView) hasViews.internalFindViewById(R.id.iv_pic));
        tvTitle = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        tvContent = ((TextView) hasViews.internalFindViewById(R.id.tv_content));
        tvTime = ((TextView) hasViews.internalFindViewById(R.id.tv_time));
        tvPageViewNum = ((TextView) hasViews.internalFindViewById(R.id.tv_page_view_num));
    }

}
