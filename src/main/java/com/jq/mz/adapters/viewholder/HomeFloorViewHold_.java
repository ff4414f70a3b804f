/*
 * Subclass of HomeFloorViewHold that inflates view_holder_floor_layout into itself, assigns every
 * view field by id, attaches click listeners on rl_skil and rl_new_user_exclusive that forward to
 * Click, and then calls afterView. Each constructor registers the instance with its own
 * OnViewChangedNotifier. The binding runs only from onFinishInflate, which build() calls right
 * after construction and the framework calls after XML inflation, so bind must wait until then.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeFloorViewHold_ extends HomeFloorViewHold implements HasViews, OnViewChangedListener {
    private boolean alreadyInflated_ = false;

    /**
     * Holds this instance's listener list; init_ registers the object here and onFinishInflate
     * fires it once after inflation.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public HomeFloorViewHold_(Context context) {
        super(context);
        init_();
    }

    public HomeFloorViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static HomeFloorViewHold build(Context context) {
        HomeFloorViewHold_ instance = new HomeFloorViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag makes inflation and binding happen at most once, so a repeated onFinishInflate
        // call does not add the layout's children again or reattach listeners.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_holder_floor_layout, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static current notifier is swapped in only for the registration and then restored,
        // so this listener lands on onViewChangedNotifier_ alone.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast whose type is inferred from the receiving field: a view of another class
        // fails with ClassCastException at the assignment, and an id absent from the layout yields
        // null.
        return (T) findViewById(id);
    }

    public static HomeFloorViewHold build(Context context, AttributeSet attrs) {
        HomeFloorViewHold_ instance = new HomeFloorViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tvSkillTimePeriod = hasViews.internalFindViewById(R.id.tv_skill_time_period);
        tvNewUserDiscountInfo = hasViews.internalFindViewById(R.id.tv_new_user_discount_info);
        tvNewUserInfo = hasViews.internalFindViewById(R.id.tv_new_user_info);
        ivProductLeftOnePicture = hasViews.internalFindViewById(R.id.iv_product_left_one_picture);
        tvProductLeftOneName = hasViews.internalFindViewById(R.id.tv_product_left_one_name);
        tvProductLeftOnePrice = hasViews.internalFindViewById(R.id.tv_product_left_one_price);
        ivProductLeftTwoPicture = hasViews.internalFindViewById(R.id.iv_product_left_two_picture);
        tvProductLeftTwoName = hasViews.internalFindViewById(R.id.tv_product_left_two_name);
        tvProductLeftTwoPrice = hasViews.internalFindViewById(R.id.tv_product_left_two_price);
        ivProductRightOnePicture = hasViews.internalFindViewById(R.id.iv_product_right_one_picture);
        tvProductRightOneName = hasViews.internalFindViewById(R.id.tv_product_right_one_name);
        tvProductRightOnePrice = hasViews.internalFindViewById(R.id.tv_product_right_one_price);
        ivProductRightTwoPicture = hasViews.internalFindViewById(R.id.iv_product_right_two_picture);
        tvProductRightTwoName = hasViews.internalFindViewById(R.id.tv_product_right_two_name);
        tvProductRightTwoPrice = hasViews.internalFindViewById(R.id.tv_product_right_two_price);
        mRoot = hasViews.internalFindViewById(R.id.mRoot);
        rlSkil = hasViews.internalFindViewById(R.id.rl_skil);
        llTime = hasViews.internalFindViewById(R.id.ll_time);
        tvHour = hasViews.internalFindViewById(R.id.tv_hour);
        tvMinute = hasViews.internalFindViewById(R.id.tv_minute);
        tvSecond = hasViews.internalFindViewById(R.id.tv_second);
        tvMs = hasViews.internalFindViewById(R.id.tv_ms);
        llProductLeftOne = hasViews.internalFindViewById(R.id.ll_product_left_one);
        llProductLeftTwo = hasViews.internalFindViewById(R.id.ll_product_left_two);
        llProductRightOne = hasViews.internalFindViewById(R.id.ll_product_right_one);
        llProductRightTwo = hasViews.internalFindViewById(R.id.ll_product_right_two);
        // rl_new_user_exclusive has no field in the parent; it is looked up only to attach its
        // click listener.
        View view_rl_new_user_exclusive = hasViews.internalFindViewById(R.id.rl_new_user_exclusive);
        // The null checks skip a listener when the layout lacks that id, so Click is then never
        // reached for it.
        if (rlSkil != null) {
            rlSkil.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeFloorViewHold_.this.Click(view);
                }
            });
        }
        if (view_rl_new_user_exclusive != null) {
            view_rl_new_user_exclusive.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeFloorViewHold_.this.Click(view);
                }
            });
        }
        // afterView comes last so it sees every field and listener already in place.
        afterView();
    }
}
