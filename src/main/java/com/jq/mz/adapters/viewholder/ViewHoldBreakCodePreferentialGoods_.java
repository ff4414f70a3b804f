/*
 * Subclass of ViewHoldBreakCodePreferentialGoods that inflates the goods grid layout into itself
 * and assigns all nine view fields. Each constructor registers the instance as a listener on its
 * own notifier. The first onFinishInflate inflates the layout and fires that notifier, which calls
 * onViewChanged to look up the views. The static build methods combine construction and inflation,
 * so bind can be called on the result right away.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.views.widget.MiddleLineTextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ViewHoldBreakCodePreferentialGoods_
    extends ViewHoldBreakCodePreferentialGoods
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps inflation to a single pass even when onFinishInflate runs more than once, for example
     * from build and again from the framework.
     */
    private boolean alreadyInflated_ = false;
    /**
     * Each instance has its own notifier, with this view registered on it by init_.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ViewHoldBreakCodePreferentialGoods_(Context context) {
        super(context);
        init_();
    }

    public ViewHoldBreakCodePreferentialGoods_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ViewHoldBreakCodePreferentialGoods build(Context context) {
        ViewHoldBreakCodePreferentialGoods_ instance = new ViewHoldBreakCodePreferentialGoods_(context);
        // Inflates and binds now, because a view constructed in code gets no onFinishInflate from
        // the framework.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_break_code_preferential_goods_grid, this);
            // Fired only after inflate, so the lookups in onViewChanged find the new children.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this notifier the static current one so the registration lands on it, then
        // restores the previous notifier, which leaves any other builder in progress unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches within this view's subtree, where the inflated cell lives.
        return findViewById(id);
    }

    public static ViewHoldBreakCodePreferentialGoods build(Context context, AttributeSet attrs) {
        ViewHoldBreakCodePreferentialGoods_ instance = new ViewHoldBreakCodePreferentialGoods_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves its field null, and bind dereferences every field
        // except imageView44. A view of another class under the same id throws ClassCastException
        // here.
        priductImg = ((ImageView) hasViews.internalFindViewById(R.id.priductImg));
        textView96 = ((TextView) hasViews.internalFindViewById(R.id.textView96));
        textView97 = ((TextView) hasViews.internalFindViewById(R.id.textView97));
        mMiddleLineTextView = ((MiddleLineTextView) hasViews.internalFindViewById(R.id.mMiddleLineTextView));
        textView99 = ((TextView) hasViews.internalFindViewById(R.id.textView99));
        imageView44 = ((ImageView) hasViews.internalFindViewById(R.id.imageView44));
        relaSvip = ((RelativeLayout) hasViews.internalFindViewById(R.id.relaSvip));
        imgSvip = ((ImageView) hasViews.internalFindViewById(R.id.imgSvip));
        tvSvipPrice = ((TextView) hasViews.internalFindViewById(R.id.tvSvipPrice));
    }

}
