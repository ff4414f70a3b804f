/*
 * Does the view set-up for MineBottomViewHold. build or the XML constructors create the instance,
 * and onFinishInflate inflates view_mine_bottom_item once and then notifies onViewChanged.
 * onViewChanged looks up each @ViewById field, wires the click targets to myorder and clickmethod,
 * and calls afterView last, so afterView always sees the fields filled. Instances made through
 * build are inflated before they are returned, so bind can be called on them straight away.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.views.widget.ItemMineIcTeIc;
import com.youth.banner.Banner;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MineBottomViewHold_
    extends MineBottomViewHold
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against a second inflation: build calls onFinishInflate itself, and the framework
     * also calls it when the view comes from XML.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MineBottomViewHold_(Context context) {
        super(context);
        init_();
    }

    public MineBottomViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Calls onFinishInflate straight away because a view created in code never gets that call from
     * the framework, and without it the fields would stay null.
     */
    public static MineBottomViewHold build(Context context) {
        MineBottomViewHold_ instance = new MineBottomViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflating with this as the root adds the layout's children directly to this
            // LinearLayout.
            inflate(getContext(), R.layout.view_mine_bottom_item, this);
            // Triggers onViewChanged on this instance, which was registered with this notifier in
            // init_.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this instance's notifier the current one just long enough to register this as its
        // listener, then restores the previous notifier so that other views being built are not
        // affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so an id whose view has a different type fails with a
        // ClassCastException at the assignment in onViewChanged.
        return ((T) findViewById(id));
    }

    public static MineBottomViewHold build(Context context, AttributeSet attrs) {
        MineBottomViewHold_ instance = new MineBottomViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each @ViewById field of the parent class is filled here by id from the inflated layout.
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recyclerView));
        ictetcAccumulatePoints = ((ItemMineIcTeIc) hasViews.internalFindViewById(R.id.ictetc_accumulate_points));
        ictetcCoupon = ((ItemMineIcTeIc) hasViews.internalFindViewById(R.id.ictetc_coupon));
        ictetcCollection = ((ItemMineIcTeIc) hasViews.internalFindViewById(R.id.ictetc_collection));
        ictetcFootprint = ((ItemMineIcTeIc) hasViews.internalFindViewById(R.id.ictetc_footprint));
        ictetcAddress = ((ItemMineIcTeIc) hasViews.internalFindViewById(R.id.ictetc_address));
        itemIconTextView1 = ((ItemMineIcTeIc) hasViews.internalFindViewById(R.id.itemIconTextView1));
        itemIconTextView2 = ((ItemMineIcTeIc) hasViews.internalFindViewById(R.id.itemIconTextView2));
        itemIconTextView3 = ((ItemMineIcTeIc) hasViews.internalFindViewById(R.id.itemIconTextView3));
        itemIconTextView4 = ((ItemMineIcTeIc) hasViews.internalFindViewById(R.id.itemIconTextView4));
        itemIconTextView5 = ((ItemMineIcTeIc) hasViews.internalFindViewById(R.id.itemIconTextView5));
        mBanner = ((Banner) hasViews.internalFindViewById(R.id.mBanner));
        {
            // A missing view gets no listener instead of causing a crash.
            View view = hasViews.internalFindViewById(R.id.mid_my_order);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        MineBottomViewHold_.this.myorder();
                    }

                }
                );
            }
        }
        {
            // All five shortcut ids share clickmethod, which tells them apart by the view's id.
            View view = hasViews.internalFindViewById(R.id.ictetc_accumulate_points);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        MineBottomViewHold_.this.clickmethod(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.ictetc_coupon);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        MineBottomViewHold_.this.clickmethod(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.ictetc_collection);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        MineBottomViewHold_.this.clickmethod(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.ictetc_footprint);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        MineBottomViewHold_.this.clickmethod(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.ictetc_address);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        MineBottomViewHold_.this.clickmethod(view);
                    }

                }
                );
            }
        }
        // Called last so that every field and click listener is in place before afterView sets
        // icons, labels and the order-status listeners.
        afterView();
    }

}
