/*
 * Gives ProvinceViewHold its layout. Constructors register the instance on a private
 * OnViewChangedNotifier, and onFinishInflate inflates R.layout.dialog_province once and fires that
 * notifier, after which onViewChanged assigns txtProvinceName. The build methods run this step
 * immediately for views created in code.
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

public final class ProvinceViewHold_
  extends ProvinceViewHold
  implements HasViews, OnViewChangedListener
{

  /**
   * Keeps the layout from being inflated a second time when onFinishInflate runs again.
   */
  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public ProvinceViewHold_(Context context) {
    super(context);
    init_();
  }

  public ProvinceViewHold_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public static ProvinceViewHold build(Context context) {
    ProvinceViewHold_ instance = new ProvinceViewHold_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      // Passing this as the root attaches the layout's views to this view.
      inflate(getContext(), R.layout.dialog_province, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void init_() {
    // Holds the previously current notifier so it can be put back once this listener is
    // registered.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
@SuppressWarnings("unchecked")
  public <T extends View> T internalFindViewById(int id) {
    // A missing id returns null, leaving txtProvinceName null.
    return (T) findViewById(id);
  }

  public static ProvinceViewHold build(Context context, AttributeSet attrs) {
    ProvinceViewHold_ instance = new ProvinceViewHold_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    txtProvinceName = ((TextView) hasViews.internalFindViewById(R.id.txtProvinceName));
  }

}
