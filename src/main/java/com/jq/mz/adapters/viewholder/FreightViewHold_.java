/*
 * Subclass of FreightViewHold that inflates adapter_sureorder into itself and assigns the ten view
 * fields that bind uses. Each constructor hooks the instance to a private OnViewChangedNotifier
 * through init_. onFinishInflate inflates the layout only once and then triggers that notifier,
 * which leads to onViewChanged. Several fields take ids unlike their names; for example,
 * productName is found by textView51 and txtStockDes by textView55.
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

public final class FreightViewHold_
  extends FreightViewHold
  implements HasViews, OnViewChangedListener
{
  private boolean alreadyInflated_ = false;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  
  public FreightViewHold_(Context context)
  {
    super(context);
    init_();
  }
  
  public FreightViewHold_(Context context, AttributeSet set)
  {
    super(context, set);
    init_();
  }
  
  /**
   * Calling onFinishInflate here does what an XML inflater would otherwise do, so the returned
   * holder already has its children and fields in place.
   */
  public static FreightViewHold build(Context context)
  {
    Object hold = new FreightViewHold_(context);
    ((FreightViewHold_)hold).onFinishInflate();
    return (FreightViewHold)hold;
  }
  
  public static FreightViewHold build(Context context, AttributeSet set)
  {
    Object hold = new FreightViewHold_(context, set);
    ((FreightViewHold_)hold).onFinishInflate();
    return (FreightViewHold)hold;
  }
  
  /**
   * replaceNotifier returns the notifier it displaced, and that one is put back after registering,
   * so this listener joins only this instance's notifier.
   */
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
  
  public void onFinishInflate()
  {
    if (!this.alreadyInflated_)
    {
      this.alreadyInflated_ = true;
      inflate(getContext(), R.layout.adapter_sureorder, this);
      this.onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }
  
  /**
   * Runs once, from notifyViewChanged on the first onFinishInflate; later calls to onFinishInflate
   * skip inflation and so do not look the views up again.
   */
  public void onViewChanged(HasViews views)
  {
    this.productImg = ((ImageView)views.internalFindViewById(R.id.productImg));
    this.productName = ((TextView)views.internalFindViewById(R.id.textView51));
    this.productColor = ((TextView)views.internalFindViewById(R.id.textView53));
    this.productNumber = ((TextView)views.internalFindViewById(R.id.textView56));
    this.productMoney = ((TextView)views.internalFindViewById(R.id.textView58));
    this.txtStockDes = ((TextView)views.internalFindViewById(R.id.textView55));
    this.imageView44 = ((ImageView)views.internalFindViewById(R.id.imageView44));
    this.relaItemTop = ((RelativeLayout)views.internalFindViewById(R.id.relaItemTop));
    this.txtFreightDes = ((TextView)views.internalFindViewById(R.id.txtFreightDes));
    this.imgQuestion = ((ImageView)views.internalFindViewById(R.id.imgQuestion));
  }
}
