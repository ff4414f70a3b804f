/*
 * Adds view lookup to ProductVideoHold. Each constructor registers the instance as a listener on
 * its own OnViewChangedNotifier. onFinishInflate inflates R.layout.adapter_video_product into this
 * view and fires that notifier, which calls onViewChanged to fill surfaceContainer. The build
 * methods call onFinishInflate at once, so a view made in code has its children before use.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProductVideoHold_
  extends ProductVideoHold
  implements HasViews, OnViewChangedListener
{

  /**
   * Guards against inflating twice when build has already run onFinishInflate and the framework
   * calls it again.
   */
  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public ProductVideoHold_(Context context) {
    super(context);
    init_();
  }

  public ProductVideoHold_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public static ProductVideoHold build(Context context) {
    ProductVideoHold_ instance = new ProductVideoHold_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.adapter_video_product, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void init_() {
    // Makes this view's notifier current only while registering, then restores the previous one,
    // so the listener is attached to this instance's notifier alone.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
@SuppressWarnings("unchecked")
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  public static ProductVideoHold build(Context context, AttributeSet attrs) {
    ProductVideoHold_ instance = new ProductVideoHold_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    surfaceContainer = ((FrameLayout) hasViews.internalFindViewById(R.id.surface_container));
  }

}
