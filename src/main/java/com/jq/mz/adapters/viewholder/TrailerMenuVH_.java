/*
 * Subclass of TrailerMenuVH that inflates R.layout.adapter_trailer_bottom into itself, fills the
 * parent's view fields, and wires the filter tag's click to cancleShaixuan2. Construction
 * registers this instance on its own notifier. onFinishInflate inflates once and fires that
 * notifier, which drives onViewChanged. The build methods run onFinishInflate immediately, so bind
 * can be called on the returned view.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.views.widget.TrailerMenuView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TrailerMenuVH_ extends TrailerMenuVH
        implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first inflation so that a repeated onFinishInflate call does not inflate the
     * layout again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public TrailerMenuVH_(Context context) {
        super(context);
        init_();
    }

    public TrailerMenuVH_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Builds and inflates in one step; calling bind on a bare constructed instance would hit null
     * view fields.
     */
    public static TrailerMenuVH build(Context context) {
        TrailerMenuVH_ instance = new TrailerMenuVH_(context);
        instance.onFinishInflate();
        return instance;
    }

    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_trailer_bottom, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Installs this instance's notifier as the current one so the registration lands on it, then
     * restores the previous notifier.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        return ((T)(findViewById(id)));
    }

    public static TrailerMenuVH build(Context context, AttributeSet attrs) {
        TrailerMenuVH_ instance = new TrailerMenuVH_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Looks up all seven views by id. Any id missing from the layout leaves its field null.
     */
    public void onViewChanged(HasViews hasViews) {
        mTrailerMenuView = ((TrailerMenuView) hasViews.internalFindViewById(R.id.mTrailerMenuView));
        relaShaixuanTxt2 = ((RelativeLayout) hasViews.internalFindViewById(R.id.relaShaixuanTxt2));
        txtShaixuan2 = ((TextView) hasViews.internalFindViewById(R.id.textView982));
        timeCount = ((TextView) hasViews.internalFindViewById(R.id.textView80));
        tvTimeDes = ((TextView) hasViews.internalFindViewById(R.id.textView79));
        rela_counttime = ((RelativeLayout) hasViews.internalFindViewById(R.id.rela_counttime));
        textViewEnd = ((TextView) hasViews.internalFindViewById(R.id.textView81));
        // The click listener is attached only when the tag view exists. It carries out the
        // parent's @Click on relaShaixuanTxt2 by calling cancleShaixuan2 directly.
        if (relaShaixuanTxt2 != null) {
            relaShaixuanTxt2.setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    cancleShaixuan2();
                }

            });
        }
    }

}
