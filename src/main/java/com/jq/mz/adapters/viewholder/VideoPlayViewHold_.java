/*
 * Subclass of VideoPlayViewHold that inflates the video-play item layout into itself and then
 * fills every view field the parent class reads. Each constructor registers the instance as a
 * listener on its own OnViewChangedNotifier. The first call to onFinishInflate inflates the layout
 * and fires that notifier, which calls onViewChanged to look up each view by id and then runs
 * afterView. The static build methods do construction and inflation in one step, so callers get an
 * instance whose fields are already set.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.video.VideoPlayJzvdStd;
import com.jq.mz.views.widget.JustifyTextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VideoPlayViewHold_
    extends VideoPlayViewHold
    implements HasViews, OnViewChangedListener
{

    /**
     * Becomes true on the first onFinishInflate, so the layout's children are added only once even
     * if onFinishInflate runs again, for example once from build and once from the framework.
     */
    private boolean alreadyInflated_ = false;
    /**
     * Notifier owned by this instance; init_ registers this view on it, and onFinishInflate fires
     * it right after inflation.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public VideoPlayViewHold_(Context context) {
        super(context);
        init_();
    }

    public VideoPlayViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Views created in code get no inflation pass from the framework, so onFinishInflate is called
     * here to inflate the layout and bind the fields before the instance is returned.
     */
    public static VideoPlayViewHold build(Context context) {
        VideoPlayViewHold_ instance = new VideoPlayViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Only the first call inflates and notifies; later calls go straight to super.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_viewhold_videoplay, this);
            // Must come after inflate so the lookups in onViewChanged can find the newly added
            // children.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this instance's notifier the static current one so the registration lands on it,
        // then restores the previous notifier so any other builder in progress keeps its own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static VideoPlayViewHold build(Context context, AttributeSet attrs) {
        VideoPlayViewHold_ instance = new VideoPlayViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each result is cast to the field's type, so an id bound to a different view class throws
        // ClassCastException here, and an id missing from the layout leaves its field null.
        mVideoPlayJzvdStd = ((VideoPlayJzvdStd) hasViews.internalFindViewById(R.id.mVideoPlayJzvdStd));
        rlProductReconmmend = ((RelativeLayout) hasViews.internalFindViewById(R.id.rlProductReconmmend));
        ivProductXJ = ((ImageView) hasViews.internalFindViewById(R.id.ivProductXJ));
        ivProduct = ((ImageView) hasViews.internalFindViewById(R.id.ivProduct));
        tvProductName = ((TextView) hasViews.internalFindViewById(R.id.tvProductName));
        tvProductMoney = ((TextView) hasViews.internalFindViewById(R.id.tvProductMoney));
        ivShop = ((ImageView) hasViews.internalFindViewById(R.id.ivShop));
        parentVideo = ((RelativeLayout) hasViews.internalFindViewById(R.id.parentVideo));
        llMechatMessage = ((LinearLayout) hasViews.internalFindViewById(R.id.llMechatMessage));
        llBottom = ((LinearLayout) hasViews.internalFindViewById(R.id.llBottom));
        rlShare = ((RelativeLayout) hasViews.internalFindViewById(R.id.rlShare));
        rlComment = ((RelativeLayout) hasViews.internalFindViewById(R.id.rlComment));
        rlPointzan = ((RelativeLayout) hasViews.internalFindViewById(R.id.rlPointzan));
        tvMechatName = ((TextView) hasViews.internalFindViewById(R.id.tvMechatName));
        tv_jindian = ((TextView) hasViews.internalFindViewById(R.id.tv_jindian));
        tvMechatDes = ((JustifyTextView) hasViews.internalFindViewById(R.id.tvMechatDes));
        tvOpenText = ((TextView) hasViews.internalFindViewById(R.id.tvOpenText));
        tvMechatDesCopy = ((TextView) hasViews.internalFindViewById(R.id.tvMechatDesCopy));
        ivLogo = ((ImageView) hasViews.internalFindViewById(R.id.ivLogo));
        tvProductCount = ((TextView) hasViews.internalFindViewById(R.id.tvProductCount));
        tvMessageCount = ((TextView) hasViews.internalFindViewById(R.id.tvMessageCount));
        tvLikeCount = ((TextView) hasViews.internalFindViewById(R.id.tvLikeCount));
        ivGoodzan = ((ImageView) hasViews.internalFindViewById(R.id.ivGoodzan));
        tvConcern = ((TextView) hasViews.internalFindViewById(R.id.tvConcern));
        ivAttation = ((ImageView) hasViews.internalFindViewById(R.id.ivAttation));
        rlAction = ((RelativeLayout) hasViews.internalFindViewById(R.id.rlAction));
        rlProductList = ((RelativeLayout) hasViews.internalFindViewById(R.id.rlProductList));
        // Called last so that afterView sees every field already assigned.
        afterView();
    }

}
