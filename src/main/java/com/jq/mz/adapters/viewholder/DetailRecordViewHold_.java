/*
 * Inflates the detail-record layout into the DetailRecordViewHold subclass and assigns its six
 * TextView fields. The constructors register this instance with a private notifier. The first
 * onFinishInflate inflates and fires it, which runs onViewChanged. The build methods call
 * onFinishInflate directly, so a view built in code is ready for bind on return.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DetailRecordViewHold_ extends DetailRecordViewHold
    implements HasViews, OnViewChangedListener {

  /**
   * Makes inflation happen once even if onFinishInflate runs from both build and the framework.
   */
  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public DetailRecordViewHold_(Context context) {
    super(context);
    init_();
  }

  public DetailRecordViewHold_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  /**
   * Views created in code get no onFinishInflate from the framework, so build triggers it to
   * inflate and bind the fields.
   */
  public static DetailRecordViewHold build(Context context) {
    DetailRecordViewHold_ instance = new DetailRecordViewHold_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.adapter_detail_record_list, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  /**
   * Temporarily makes this object's notifier the current one so the registration attaches to it,
   * then restores whatever was current before.
   */
  private void init_() {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  public static DetailRecordViewHold build(Context context, AttributeSet attrs) {
    DetailRecordViewHold_ instance = new DetailRecordViewHold_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  /**
   * Fields are assigned only after inflation; calling bind earlier would find them null.
   */
  @Override
  public void onViewChanged(HasViews hasViews) {
    tvTitle = (TextView) hasViews.internalFindViewById(R.id.tv_title);
    tvTime = (TextView) hasViews.internalFindViewById(R.id.tv_time);
    tvMoney = (TextView) hasViews.internalFindViewById(R.id.tv_money);
    tvReson = (TextView) hasViews.internalFindViewById(R.id.tv_reson);
    tvBankCard = (TextView) hasViews.internalFindViewById(R.id.tv_bankCard);
    tvMoneyDetail = (TextView) hasViews.internalFindViewById(R.id.tv_money_detail);
  }
}
