/*
 * Makes a brand tile usable. The constructors register this view for view-change callbacks. build,
 * or the framework's onFinishInflate, inflates the tile layout into this view once. The
 * notification that follows makes onViewChanged find the image, attach the root click handler and
 * run initView. Tiles should be created through build so their views exist before bind is called.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomePopularBrandItemViewHold_ extends HomePopularBrandItemViewHold
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first inflation, so a later onFinishInflate call, from build or from the
     * framework, does not inflate the layout a second time.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public HomePopularBrandItemViewHold_(Context context) {
        super(context);
        init_();
    }

    public HomePopularBrandItemViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static HomePopularBrandItemViewHold build(Context context) {
        HomePopularBrandItemViewHold_ instance = new HomePopularBrandItemViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_home_popular_brand_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The notifier is swapped in only for the registration call and the previous one is then
        // restored. This way the listener lands on this view's own notifier and not on an outer
        // one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static HomePopularBrandItemViewHold build(Context context, AttributeSet attrs) {
        HomePopularBrandItemViewHold_ instance = new HomePopularBrandItemViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        productImg = ((ImageView) hasViews.internalFindViewById(R.id.productImg));
        // The root lookup is null-checked, so a layout without that id gets no click handler
        // instead of failing.
        View view = hasViews.internalFindViewById(R.id.root);
        if (view != null) {
            view.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    HomePopularBrandItemViewHold_.this.imageClice();
                }

            });
        }
        // initView runs last because it reads productImg's layout params, which exist only after
        // the lookup above.
        initView();
    }

}
