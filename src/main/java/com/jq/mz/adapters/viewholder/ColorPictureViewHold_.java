/*
 * Subclass that builds ColorPictureViewHold from adapter_colorviewhold and fills its annotated
 * view fields. Construction registers this instance with its own OnViewChangedNotifier.
 * onFinishInflate then inflates the layout once and fires that notifier, which calls onViewChanged
 * to look up each view by id. The fields stay null until that happens, so bind must come after
 * build or after inflation from XML.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ColorPictureViewHold_
        extends ColorPictureViewHold
        implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating twice when onFinishInflate runs both from build and from the
     * framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ColorPictureViewHold_(Context context) {
        super(context);
        init_();
    }

    public ColorPictureViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * A view created in code never receives onFinishInflate from layout inflation, so build calls
     * it to inflate and bind the fields before returning.
     */
    public static ColorPictureViewHold build(Context context) {
        ColorPictureViewHold_ instance = new ColorPictureViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_colorviewhold, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps the shared static notifier for this instance's own just long enough to register,
        // then restores the previous one so outer registrations stay as they were.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked: a view of another type under the id fails with ClassCastException
        // at the field assignment.
        return (T) findViewById(id);
    }

    public static ColorPictureViewHold build(Context context, AttributeSet attrs) {
        ColorPictureViewHold_ instance = new ColorPictureViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ivColorPicture = hasViews.internalFindViewById(R.id.ivColorPicture);
        tvBack = hasViews.internalFindViewById(R.id.tvBack);
        tvColor = hasViews.internalFindViewById(R.id.tvColor);
        viewLine = hasViews.internalFindViewById(R.id.viewLine);
        tvTop = hasViews.internalFindViewById(R.id.tvTop);
    }

}
