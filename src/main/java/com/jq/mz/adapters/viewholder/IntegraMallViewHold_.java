/*
 * Produces IntegraMallViewHold cells whose ivPorduct and tvMoney fields are filled from the
 * integral-mall layout. Each constructor hooks the instance into its own OnViewChangedNotifier.
 * The first onFinishInflate inflates the layout and triggers onViewChanged, which looks up the two
 * views by id. Using build ensures this has happened before bind touches the views.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IntegraMallViewHold_ extends IntegraMallViewHold implements HasViews, OnViewChangedListener {
  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public IntegraMallViewHold_(Context context) {
    super(context);
    init_();
  }

  public IntegraMallViewHold_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public static IntegraMallViewHold build(Context context) {
    IntegraMallViewHold_ instance = new IntegraMallViewHold_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    // alreadyInflated_ makes inflation and view lookup happen once per instance, however many
    // times onFinishInflate is called.
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.adapter_integral_mall, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void init_() {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  public static IntegraMallViewHold build(Context context, AttributeSet attrs) {
    IntegraMallViewHold_ instance = new IntegraMallViewHold_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // An id missing from the layout leaves its field null, and bind would then throw when it uses
    // that view.
    ivPorduct = (ImageView) hasViews.internalFindViewById(R.id.ivPorduct);
    tvMoney = (TextView) hasViews.internalFindViewById(R.id.tvMoney);
  }
}
