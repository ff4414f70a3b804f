/*
 * Builds ImageViewPicHold4BigImg views and assigns their myImageView field from the big-image
 * layout. The constructor registers the instance on its own OnViewChangedNotifier. The first
 * onFinishInflate inflates the layout into this view and fires that notifier, and onViewChanged
 * then assigns myImageView. Both build factories call onFinishInflate before returning, so bind
 * works on their result straight away.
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

public final class ImageViewPicHold4BigImg_ extends ImageViewPicHold4BigImg implements HasViews, OnViewChangedListener {
  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public ImageViewPicHold4BigImg_(Context context) {
    super(context);
    init_();
  }

  public ImageViewPicHold4BigImg_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public static ImageViewPicHold4BigImg build(Context context) {
    ImageViewPicHold4BigImg_ instance = new ImageViewPicHold4BigImg_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      // The flag is set before inflating so that any repeat onFinishInflate skips inflation and
      // only one copy of the layout's children is attached.
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.adapter_imageview_bigimg, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void init_() {
    // The current notifier is swapped only for the registration call and then restored, so this
    // instance's listener lands on its own notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  public static ImageViewPicHold4BigImg build(Context context, AttributeSet attrs) {
    ImageViewPicHold4BigImg_ instance = new ImageViewPicHold4BigImg_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // If the layout has no view with this id, findViewById returns null and the field stays null.
    // If the view has another type, the cast throws ClassCastException.
    myImageView = (ImageView) hasViews.internalFindViewById(R.id.myImageView);
  }
}
