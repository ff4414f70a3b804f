/*
 * Builds the concrete hot-post row. Each constructor registers the row with a private
 * OnViewChangedNotifier. The first onFinishInflate inflates the hot-row layout into this
 * LinearLayout and fires the notifier, and onViewChanged then looks up all eleven child views by
 * id and stores them in the parent's fields, including the folding text view and the picture
 * RecyclerView. The static build methods combine construction with that first onFinishInflate
 * call, so bind can be called on the result straight away.
 */
package com.jq.mz.adapters.living.viewhold;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.views.widget.FindFolderTextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FindFunSendCircleHotViewHold_ extends FindFunSendCircleHotViewHold
    implements HasViews, OnViewChangedListener
{

    /**
     * Records that inflation has happened, so a second onFinishInflate does not inflate the layout
     * again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FindFunSendCircleHotViewHold_(Context context) {
        super(context);
        init_();
    }

    public FindFunSendCircleHotViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static FindFunSendCircleHotViewHold build(Context context) {
        FindFunSendCircleHotViewHold_ instance = new FindFunSendCircleHotViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Only the first call inflates and fires the notifier; later calls just forward to super.
        // This keeps one set of children and one set of field assignments.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_find_fun_send_circle_hot, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @SuppressWarnings("unchecked")
    private void init_() {
        // Swaps this row's notifier in as the current one, registers the row as the listener, then
        // puts the previous notifier back so other registrations are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "uncheck"
    })
    public<T extends View >T internalFindViewById(int id) {
        // Unchecked cast: the caller's type argument has to match the real view for that id, or a
        // ClassCastException is thrown where the result is used.
        return ((T)(this.findViewById(id)));
    }

    public static FindFunSendCircleHotViewHold build(Context context, AttributeSet attrs) {
        FindFunSendCircleHotViewHold_ instance = new FindFunSendCircleHotViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Called by the notifier after inflation; a field is left null if the layout has no view
        // with its id.
        ivHead = ((ImageView) hasViews.internalFindViewById(R.id.iv_head));
        tvNick = ((TextView) hasViews.internalFindViewById(R.id.tv_nick));
        ftvContent = ((FindFolderTextView) hasViews.internalFindViewById(R.id.ftv_content));
        recycleview = ((RecyclerView) hasViews.internalFindViewById(R.id.recycleview));
        tvShareContent = ((TextView) hasViews.internalFindViewById(R.id.tv_share_content));
        llCopy = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_copy));
        ll_share = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_share));
        tvShareCount = ((TextView) hasViews.internalFindViewById(R.id.tv_share_count));
        tvContent = ((TextView) hasViews.internalFindViewById(R.id.tv_content));
        tvTime = ((TextView) hasViews.internalFindViewById(R.id.tv_time));
        llShareRight = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_share_right));
    }

}
