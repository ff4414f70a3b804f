/*
 * Assembles a SeckillListViewHold with its children in place. Each constructor registers the
 * instance with its own OnViewChangedNotifier. onFinishInflate inflates adapter_seckilllistnew
 * into the view a single time and fires that notifier, whose onViewChanged callback fills all nine
 * view fields that bind relies on. The build factories wrap construction and the inflation call,
 * so a row made in code is ready to bind when returned.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.views.widget.MiddleLineTextView;
import com.jq.mz.views.widget.MySeckillProgress;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SeckillListViewHold_
        extends SeckillListViewHold
        implements HasViews, OnViewChangedListener
{

    /**
     * Without this flag, a second onFinishInflate call would append another copy of the whole
     * layout to this view.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SeckillListViewHold_(Context context) {
        super(context);
        init_();
    }

    public SeckillListViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static SeckillListViewHold build(Context context) {
        SeckillListViewHold_ instance = new SeckillListViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_seckilllistnew, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static registration call uses whichever notifier is current, hence the swap in and
        // the restore of the previous one afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static SeckillListViewHold build(Context context, AttributeSet attrs) {
        SeckillListViewHold_ instance = new SeckillListViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Ids such as imageView47 map to the field names that bind uses; a cast throws
        // ClassCastException if the layout holds another widget type there.
        imgProduct = ((ImageView) hasViews.internalFindViewById(R.id.imageView47));
        txtProductTitle = ((TextView) hasViews.internalFindViewById(R.id.textView157));
        middleLineTextView = ((MiddleLineTextView) hasViews.internalFindViewById(R.id.textView158));
        productNumNopay = ((TextView) hasViews.internalFindViewById(R.id.textView159));
        btnBuy = ((TextView) hasViews.internalFindViewById(R.id.button5));
        progressBar = ((MySeckillProgress) hasViews.internalFindViewById(R.id.progressBar));
        txtProductMoney = ((TextView) hasViews.internalFindViewById(R.id.textView204));
        tvLimitNum = ((TextView) hasViews.internalFindViewById(R.id.tvLimitNum));
        tvTopLine = ((TextView) hasViews.internalFindViewById(R.id.tvTopLine));
    }

}
