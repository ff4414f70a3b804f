/*
 * Inflates R.layout.adapter_luckadrwdialog into a LuckAdrwDialogViewHold and wires its three
 * TextViews. The path runs from build() to the constructor and init_(), which registers this
 * object on its own OnViewChangedNotifier. onFinishInflate() then inflates the layout and
 * notifies, so onViewChanged() assigns tv_num, tv_content and tv_title. Only after that may bind()
 * be called.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LuckAdrwDialogViewHold_
    extends LuckAdrwDialogViewHold
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LuckAdrwDialogViewHold_(Context context) {
        super(context);
        init_();
    }

    public LuckAdrwDialogViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static LuckAdrwDialogViewHold build(Context context) {
        LuckAdrwDialogViewHold_ instance = new LuckAdrwDialogViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Inflation and notification happen on the first call only. Later calls go straight to
        // super.onFinishInflate().
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_luckadrwdialog, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Temporarily makes the own notifier the static current one so the registration lands on
        // it, then puts the previous notifier back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static LuckAdrwDialogViewHold build(Context context, AttributeSet attrs) {
        LuckAdrwDialogViewHold_ instance = new LuckAdrwDialogViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup searches the freshly inflated layout. An id missing from it would leave the
        // field null.
        tv_num = ((TextView) hasViews.internalFindViewById(R.id.tv_num));
        tv_content = ((TextView) hasViews.internalFindViewById(R.id.tv_content));
        tv_title = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
    }

}
