/*
 * Supplies ready ImageViewPicHold views. Each constructor registers the instance with its private
 * OnViewChangedNotifier. onFinishInflate, guarded so its body runs only once, inflates the plain
 * image layout and notifies, which makes onViewChanged assign myImageView. The build factories run
 * onFinishInflate themselves. An instance made with a bare constructor keeps a null myImageView
 * until onFinishInflate is called.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ImageViewPicHold_ extends ImageViewPicHold implements HasViews, OnViewChangedListener {
  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public ImageViewPicHold_(Context context) {
    super(context);
    init_();
  }

  public ImageViewPicHold_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public static ImageViewPicHold build(Context context) {
    ImageViewPicHold_ instance = new ImageViewPicHold_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      // The layout is inflated with this view as its parent, so its children become children of
      // this view.
      inflate(getContext(), R.layout.adapter_imageview, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void init_() {
    // replaceNotifier returns the notifier it displaced. Restoring it straight after registering
    // keeps the static current notifier unchanged for other views being built.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // The cast is unchecked, so a type mismatch only surfaces at the assignment that receives the
    // result.
    return (T) findViewById(id);
  }

  public static ImageViewPicHold build(Context context, AttributeSet attrs) {
    ImageViewPicHold_ instance = new ImageViewPicHold_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    myImageView = (ImageView) hasViews.internalFindViewById(R.id.myImageView);
  }
}
