/*
 * Inflates R.layout.adapter_orderdetail into an EditAddressViewHold and fills its view fields from
 * that layout. Each constructor registers the instance as a listener on its own
 * OnViewChangedNotifier. The first onFinishInflate call then inflates the layout and notifies that
 * notifier, which calls onViewChanged to look up fourteen views by id. Views created in code
 * should come from a build method, because that path calls onFinishInflate right after
 * construction; views inflated from XML get that call from the framework.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EditAddressViewHold_
    extends EditAddressViewHold
    implements HasViews, OnViewChangedListener
{

    /**
     * Stops the layout from being inflated twice when onFinishInflate is reached both from build
     * and from the framework.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public EditAddressViewHold_(Context context) {
        super(context);
        init_();
    }

    public EditAddressViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static EditAddressViewHold build(Context context) {
        EditAddressViewHold_ instance = new EditAddressViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Only the first call inflates and binds; every call still passes on to the superclass
        // method.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_orderdetail, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this instance's notifier the static current one just long enough to register this
        // view as its listener, then restores the previous notifier so other views being built are
        // unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Unchecked cast: the caller's target type decides T, so a wrong type fails with
     * ClassCastException at the caller's assignment, and an id not in the layout yields null.
     */
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static EditAddressViewHold build(Context context, AttributeSet attrs) {
        EditAddressViewHold_ instance = new EditAddressViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any of these fields is null if the inflated layout lacks that id, and a cast throws if
        // the view there has a different type.
        imageView29 = ((ImageView) hasViews.internalFindViewById(R.id.imageView29));
        textView105 = ((TextView) hasViews.internalFindViewById(R.id.textView105));
        textView106 = ((TextView) hasViews.internalFindViewById(R.id.textView106));
        textView107 = ((TextView) hasViews.internalFindViewById(R.id.textView107));
        textView135 = ((TextView) hasViews.internalFindViewById(R.id.textView135));
        textView136 = ((TextView) hasViews.internalFindViewById(R.id.textView136));
        textView137 = ((TextView) hasViews.internalFindViewById(R.id.textView137));
        txtAdditionalcomments = ((TextView) hasViews.internalFindViewById(R.id.txtAdditionalcomments));
        txtBuyagain = ((TextView) hasViews.internalFindViewById(R.id.txtBuyagain));
        rlDeposit = (RelativeLayout) hasViews.internalFindViewById(R.id.rl_deposit);
        tvDeposit = (TextView) hasViews.internalFindViewById(R.id.tv_deposit);
        tvLockProduct = (TextView) hasViews.internalFindViewById(R.id.textViewLockProduct);
        tvSvipNumber = (TextView) hasViews.internalFindViewById(R.id.tvSvipNumber);
        tvSvipcardDes = (TextView) hasViews.internalFindViewById(R.id.tvSvipcardDes);
    }

}
