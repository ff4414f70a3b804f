/*
 * Subclass that builds ComplainViewHold from adapter_complain and assigns its seven view fields
 * from ids. Each constructor registers this instance with a notifier of its own. onFinishInflate
 * inflates the layout once and then fires that notifier so onViewChanged runs the lookups. The
 * fields are null until then, so for views made in code, build, which calls onFinishInflate
 * itself, must come before bind.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ComplainViewHold_
        extends ComplainViewHold
        implements HasViews, OnViewChangedListener
{

    /**
     * Limits the inflate-and-notify step to one run per instance.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ComplainViewHold_(Context context) {
        super(context);
        init_();
    }

    public ComplainViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Returns the parent type so callers need not name this class; the instance comes back already
     * inflated and bound.
     */
    public static ComplainViewHold build(Context context) {
        ComplainViewHold_ instance = new ComplainViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_complain, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to whatever notifier the static slot holds, so the slot points at this
        // instance's notifier for the call and is then put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; a mismatched view type surfaces as ClassCastException when
        // onViewChanged assigns it.
        return (T) findViewById(id);
    }

    public static ComplainViewHold build(Context context, AttributeSet attrs) {
        ComplainViewHold_ instance = new ComplainViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Field names differ from the ids here; txtName reads textView195, for example, so
        // renaming an id means editing this mapping.
        imageView = hasViews.internalFindViewById(R.id.myCicleImageView);
        txtName = hasViews.internalFindViewById(R.id.textView195);
        txtContent = hasViews.internalFindViewById(R.id.textView196);
        bottom = hasViews.internalFindViewById(R.id.bottom);
        imgRecycleView = hasViews.internalFindViewById(R.id.imgRecycleView);
        textView198 = hasViews.internalFindViewById(R.id.textView198);
        textView197 = hasViews.internalFindViewById(R.id.textView197);
    }

}
