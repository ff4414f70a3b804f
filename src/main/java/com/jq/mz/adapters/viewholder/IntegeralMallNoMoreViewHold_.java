/*
 * Creates IntegeralMallNoMoreViewHold footers with both of their views bound. Construction links
 * the instance to a per-instance OnViewChangedNotifier. The first onFinishInflate inflates the
 * no-more layout and then notifies, and onViewChanged assigns tv_no_more_content and rl_no_more by
 * id. build performs both steps, so bind can set the footer text immediately.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IntegeralMallNoMoreViewHold_ extends IntegeralMallNoMoreViewHold implements HasViews, OnViewChangedListener {
  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public IntegeralMallNoMoreViewHold_(Context context) {
    super(context);
    init_();
  }

  public IntegeralMallNoMoreViewHold_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public static IntegeralMallNoMoreViewHold build(Context context) {
    IntegeralMallNoMoreViewHold_ instance = new IntegeralMallNoMoreViewHold_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    // Without this guard, every onFinishInflate call would inflate and attach another copy of the
    // layout.
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.view_integeral_no_more, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    // The superclass call runs on every invocation, after the one-time inflation and binding.
    super.onFinishInflate();
  }

  private void init_() {
    // Registration goes to whichever notifier is current, hence the temporary swap. The old
    // notifier is put back afterwards so other views under construction are unaffected.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  public static IntegeralMallNoMoreViewHold build(Context context, AttributeSet attrs) {
    IntegeralMallNoMoreViewHold_ instance = new IntegeralMallNoMoreViewHold_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    tv_no_more_content = (TextView) hasViews.internalFindViewById(R.id.tv_no_more_content);
    rl_no_more = (RelativeLayout) hasViews.internalFindViewById(R.id.rl_no_more);
  }
}
