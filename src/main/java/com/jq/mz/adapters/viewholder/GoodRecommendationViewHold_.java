/*
 * Subclass of GoodRecommendationViewHold that inflates adapter_good_recommendation into itself and
 * assigns the seven view fields that bind relies on. init_ ties each new instance to a private
 * OnViewChangedNotifier. onFinishInflate inflates the layout once and fires that notifier, which
 * calls onViewChanged to find the views. The build methods construct an instance and run
 * onFinishInflate at once, so the holder is usable as soon as it is returned.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.views.widget.MiddleLineTextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GoodRecommendationViewHold_
  extends GoodRecommendationViewHold
  implements HasViews, OnViewChangedListener
{
  private boolean alreadyInflated_ = false;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  
  public GoodRecommendationViewHold_(Context context)
  {
    super(context);
    init_();
  }
  
  public GoodRecommendationViewHold_(Context context, AttributeSet set)
  {
    super(context, set);
    init_();
  }
  
  /**
   * Code that creates this view directly must go through build or call onFinishInflate itself;
   * plain construction leaves the layout uninflated and the fields null.
   */
  public static GoodRecommendationViewHold build(Context context)
  {
    Object hold = new GoodRecommendationViewHold_(context);
    ((GoodRecommendationViewHold_)hold).onFinishInflate();
    return (GoodRecommendationViewHold)hold;
  }
  
  public static GoodRecommendationViewHold build(Context context, AttributeSet set)
  {
    Object hold = new GoodRecommendationViewHold_(context, set);
    ((GoodRecommendationViewHold_)hold).onFinishInflate();
    return (GoodRecommendationViewHold)hold;
  }
  
  private void init_()
  {
    OnViewChangedNotifier notifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(notifier);
  }
  
  public <T extends View> T internalFindViewById(int id)
  {
    return findViewById(id);
  }
  
  /**
   * inflate with this as root adds the layout's children to this view. notifyViewChanged must come
   * after it so the lookups find those children, and super.onFinishInflate runs on every call.
   */
  public void onFinishInflate()
  {
    if (!this.alreadyInflated_)
    {
      this.alreadyInflated_ = true;
      inflate(getContext(), R.layout.adapter_good_recommendation, this);
      this.onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }
  
  /**
   * A cast that does not match the layout's view type throws ClassCastException, and an id absent
   * from the layout leaves its field null.
   */
  public void onViewChanged(HasViews views)
  {
    this.ivPordct = ((ImageView)views.internalFindViewById(R.id.ivPordct));
    this.tvProductName = ((TextView)views.internalFindViewById(R.id.tvProductName));
    this.tvProductDec = ((TextView)views.internalFindViewById(R.id.tvProductDec));
    this.tvPrice = ((TextView)views.internalFindViewById(R.id.tvPrice));
    this.tvMidPrice = ((MiddleLineTextView)views.internalFindViewById(R.id.tvMidPrice));
    this.llGoods = ((LinearLayout)views.internalFindViewById(R.id.llGoods));
    this.tvProfitMoney = ((TextView)views.internalFindViewById(R.id.tvProfitMoney));
  }
}
