/*
 * Builds IntegralMallCategroyViewHold cells with fl, tvAll and tvCentent assigned from the
 * category item layout. Each constructor registers the instance on a notifier owned by that
 * instance. The first onFinishInflate inflates the layout into this view and fires the notifier,
 * and onViewChanged then looks up the three views. The build factories call onFinishInflate before
 * returning, so bind can run on their result right away.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IntegralMallCategroyViewHold_ extends IntegralMallCategroyViewHold implements HasViews, OnViewChangedListener {
  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public IntegralMallCategroyViewHold_(Context context) {
    super(context);
    init_();
  }

  public IntegralMallCategroyViewHold_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public static IntegralMallCategroyViewHold build(Context context) {
    IntegralMallCategroyViewHold_ instance = new IntegralMallCategroyViewHold_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    // The guard ensures the layout is inflated and the views looked up only once, even if
    // onFinishInflate runs again.
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.item_integralmall_categroy, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void init_() {
    // The previous notifier is restored after registering, so the temporary swap affects only this
    // instance's registration.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  public static IntegralMallCategroyViewHold build(Context context, AttributeSet attrs) {
    IntegralMallCategroyViewHold_ instance = new IntegralMallCategroyViewHold_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // bind reads all three fields, so each id must exist in the layout with the matching type.
    // Otherwise bind fails with a null field or the cast throws.
    fl = (FrameLayout) hasViews.internalFindViewById(R.id.fl);
    tvAll = (TextView) hasViews.internalFindViewById(R.id.tv_all);
    tvCentent = (TextView) hasViews.internalFindViewById(R.id.tv_centent);
  }
}
