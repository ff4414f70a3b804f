/*
 * Wraps the single-product row so that it can be built in code with its fields filled in. Each
 * constructor runs init_, which swaps in this object's own notifier just long enough to register
 * itself as listener, then restores the previous one. build constructs the view and calls
 * onFinishInflate. The first time, that method inflates adapter_collect_item into this
 * LinearLayout and notifies, which reaches onViewChanged. onViewChanged finds the product image
 * and the four text views by id and assigns the inherited fields. Only after that can bind on the
 * parent type run without null fields.
 */
package com.jq.mz.adapters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RemindSingleViewHold_
    extends RemindSingleViewHold
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate, so a later call from the framework skips inflating and
     * notifying again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RemindSingleViewHold_(Context context) {
        super(context);
        init_();
    }

    public RemindSingleViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * A view built in code never gets onFinishInflate from the framework, so it is called here to
     * inflate the layout and bind the fields.
     */
    public static RemindSingleViewHold build(Context context) {
        RemindSingleViewHold_ instance = new RemindSingleViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Inflation happens only once. super.onFinishInflate below still runs on every call.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_collect_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * replaceNotifier hands back the previous notifier, and putting it back stops this
     * registration from leaking into other objects.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static RemindSingleViewHold build(Context context, AttributeSet attrs) {
        RemindSingleViewHold_ instance = new RemindSingleViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Each lookup searches this view's own children, and a missing id leaves the field null.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        ivPorduct = hasViews.internalFindViewById(R.id.ivPorduct);
        textView220 = hasViews.internalFindViewById(R.id.textView220);
        textView223 = hasViews.internalFindViewById(R.id.textView223);
        textView224 = hasViews.internalFindViewById(R.id.textView224);
        textView225 = hasViews.internalFindViewById(R.id.textView225);
    }

}
