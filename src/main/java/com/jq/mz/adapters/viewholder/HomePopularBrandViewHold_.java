/*
 * Makes the popular-brand section usable. The constructors register for view-change callbacks, and
 * build or onFinishInflate inflates the section layout once. The notification drives
 * onViewChanged, which finds the grid, text and icon, points both click handlers at changeClick
 * and then runs afterView to attach the grid adapter. Instances should come from build so the
 * adapter exists before bind.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomePopularBrandViewHold_ extends HomePopularBrandViewHold
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first inflation, so later onFinishInflate calls only run the superclass step.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public HomePopularBrandViewHold_(Context context) {
        super(context);
        init_();
    }

    public HomePopularBrandViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static HomePopularBrandViewHold build(Context context) {
        HomePopularBrandViewHold_ instance = new HomePopularBrandViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_holder_popular_brand_layout, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier just for the registration and then restores the previous
        // one. This keeps the listener off any notifier belonging to an enclosing view.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static HomePopularBrandViewHold build(Context context, AttributeSet attrs) {
        HomePopularBrandViewHold_ instance = new HomePopularBrandViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        rvBrand = ((RecyclerView) hasViews.internalFindViewById(R.id.rv_brand));
        tvChange = ((TextView) hasViews.internalFindViewById(R.id.tv_change));
        ivChange = ((ImageView) hasViews.internalFindViewById(R.id.iv_change));
        // Both toggle views call the same changeClick. Each handler is attached only if its id is
        // present in the layout.
        if (tvChange!= null) {
            tvChange.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    HomePopularBrandViewHold_.this.changeClick();
                }

            });
        }
        if (ivChange!= null) {
            ivChange.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    HomePopularBrandViewHold_.this.changeClick();
                }

            });
        }
        // afterView must follow the lookups because it configures rvBrand. Calling it earlier
        // would find the field null.
        afterView();
    }

}
