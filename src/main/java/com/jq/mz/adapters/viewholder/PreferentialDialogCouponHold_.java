/*
 * Extends PreferentialDialogCouponHold with the AndroidAnnotations view wiring: it inflates
 * adapter_preferential_dialog_coupon_list_new into itself, fills the parent's view fields by id,
 * connects the arrow and userIntent clicks to the parent's handlers, and then calls afterViews.
 * The constructor registers this object on its own notifier. The first onFinishInflate inflates
 * the layout and fires that notifier, which is what runs onViewChanged. Code that creates the view
 * should use build(), which calls onFinishInflate itself, so the views are bound before the
 * instance is returned.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.views.widget.FolderTextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PreferentialDialogCouponHold_
    extends PreferentialDialogCouponHold
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating twice, since onFinishInflate may run both from build() and from the
     * framework after XML inflation.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PreferentialDialogCouponHold_(Context context) {
        super(context);
        init_();
    }

    public PreferentialDialogCouponHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static PreferentialDialogCouponHold build(Context context) {
        PreferentialDialogCouponHold_ instance = new PreferentialDialogCouponHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_preferential_dialog_coupon_list_new, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this instance's notifier so the registration below lands on it, then puts the
        // previous one back so the notifier other views use is left as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "uncast"
    })
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast: if the found view does not match the field it is assigned to, a
        // ClassCastException is thrown at that assignment.
        return ((T) findViewById(id));
    }

    public static PreferentialDialogCouponHold build(Context context, AttributeSet attrs) {
        PreferentialDialogCouponHold_ instance = new PreferentialDialogCouponHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        couponTypename = hasViews.internalFindViewById(R.id.couponTypename);
        couponMoney = hasViews.internalFindViewById(R.id.couponMoney);
        preferentialInfo = hasViews.internalFindViewById(R.id.preferentialInfo);
        timeDescrip = hasViews.internalFindViewById(R.id.timeDescrip);
        userIntent = hasViews.internalFindViewById(R.id.userIntent);
        ivarrow = hasViews.internalFindViewById(R.id.ivarrow);
        llTitle = hasViews.internalFindViewById(R.id.ll_title);
        tvTitle = hasViews.internalFindViewById(R.id.tv_title);
        tvDescribe = hasViews.internalFindViewById(R.id.tv_describe);
        foldertv = hasViews.internalFindViewById(R.id.foldertv);
        // findViewById gives null when the layout lacks an id, so listeners are attached only to
        // views that exist.
        if (ivarrow!= null) {
            ivarrow.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ivarrowClick();
                }

            });
        }
        if (userIntent!= null) {
            userIntent.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    intentClick();
                }

            });
        }
        // Runs last so that the parent's afterViews sees every field above already assigned.
        afterViews();
    }

}
