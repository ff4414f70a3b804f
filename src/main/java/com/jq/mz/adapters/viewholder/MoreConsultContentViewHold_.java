/*
 * Completes MoreConsultContentViewHold for AndroidAnnotations. The constructor registers this
 * instance on a private notifier. onFinishInflate inflates adapter_moreconsultcontent once and
 * fires the notifier. onViewChanged then assigns the two text views and the recycler view. No
 * after-views hook or click wiring exists here, so the instance is ready as soon as build returns.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MoreConsultContentViewHold_ extends MoreConsultContentViewHold
        implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate, so a second call from XML inflation does not add the
     * layout again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MoreConsultContentViewHold_(Context context) {
        super(context);
        init_();
    }

    public MoreConsultContentViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Runs onFinishInflate right away, so the fields that bind uses are set before the caller
     * receives the view.
     */
    public static MoreConsultContentViewHold build(Context context) {
        MoreConsultContentViewHold_ instance = new MoreConsultContentViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_moreconsultcontent, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Restores the notifier that was current before, so registration affects only this
        // instance's notifier and not the surrounding inflation.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static MoreConsultContentViewHold build(Context context, AttributeSet attrs) {
        MoreConsultContentViewHold_ instance = new MoreConsultContentViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Until this runs, all three fields are null, and calling bind before then would fail.
        tv_interventiondetail_liuyan = (TextView) hasViews.internalFindViewById(R.id.tv_interventiondetail_liuyan);
        tv_interventiondetail_time = (TextView) hasViews.internalFindViewById(R.id.tv_interventiondetail_time);
        mRecyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.mRecyclerView);
    }

}
