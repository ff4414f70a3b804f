/*
 * Inflates the daily-shops layout into this LinearLayout subclass and then assigns the parent's
 * view fields from it. Each constructor registers the instance with its own OnViewChangedNotifier.
 * The first onFinishInflate call inflates the layout and fires that notifier, which calls back
 * into onViewChanged to look up every field by id. The static build methods construct an instance
 * and call onFinishInflate themselves, so the fields are filled before the caller gets the view.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DailyShopsViewHold_ extends DailyShopsViewHold
    implements HasViews, OnViewChangedListener {

  /**
   * Guards against inflating twice. onFinishInflate can be reached from build and again from the
   * framework after XML inflation, and only the first call adds children.
   */
  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public DailyShopsViewHold_(Context context) {
    super(context);
    init_();
  }

  public DailyShopsViewHold_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public static DailyShopsViewHold build(Context context) {
    DailyShopsViewHold_ instance = new DailyShopsViewHold_(context);
    // A view created in code never gets onFinishInflate from the framework, so it is called here
    // to inflate and bind before returning.
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.adapter_daily_shops, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void init_() {
    // Swaps this instance's notifier in as the current static one, registers this object with it,
    // then restores the previous notifier, so registration lands only on this view's notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  public static DailyShopsViewHold build(Context context, AttributeSet attrs) {
    DailyShopsViewHold_ instance = new DailyShopsViewHold_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Each lookup writes a field declared in the parent class; an id absent from the inflated
    // layout leaves that field null.
    rvProduct = (RecyclerView) hasViews.internalFindViewById(R.id.rv_product);
    imgShop = (ImageView) hasViews.internalFindViewById(R.id.img_shop);
    tvShop = (TextView) hasViews.internalFindViewById(R.id.tv_shop);
    LlShopGo = (LinearLayout) hasViews.internalFindViewById(R.id.ll_shop_go);
    tflCoupon = (TagFlowLayout) hasViews.internalFindViewById(R.id.tfl_coupon);
    tvShopDec = (TextView) hasViews.internalFindViewById(R.id.tv_shop_dec);
    tvOfficial = (TextView) hasViews.internalFindViewById(R.id.tv_official);
    tvShopGo = (TextView) hasViews.internalFindViewById(R.id.tv_shop_go);
    llShopTop = (LinearLayout) hasViews.internalFindViewById(R.id.ll_shop_top);
  }
}
