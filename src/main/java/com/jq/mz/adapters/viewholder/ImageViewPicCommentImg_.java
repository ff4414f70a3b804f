/*
 * Builds ImageViewPicCommentImg views and wires up their image field. Each constructor registers
 * the instance with its own OnViewChangedNotifier. The first onFinishInflate inflates the
 * centre-crop layout and fires that notifier. The notifier's callback, onViewChanged, looks up
 * myImageView and then runs afterView to size it. Both build factories call onFinishInflate
 * themselves, so the view they return is ready for bind.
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

public final class ImageViewPicCommentImg_ extends ImageViewPicCommentImg implements HasViews, OnViewChangedListener {
  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public ImageViewPicCommentImg_(Context context) {
    super(context);
    init_();
  }

  public ImageViewPicCommentImg_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public static ImageViewPicCommentImg build(Context context) {
    ImageViewPicCommentImg_ instance = new ImageViewPicCommentImg_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    // The flag stops the layout from being inflated twice when onFinishInflate is called again
    // after build has already run it.
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.adapter_imageview_centercrop, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void init_() {
    // replaceNotifier returns the notifier it displaced. Putting it back right after registering
    // ties the listener to this instance only and leaves the previously current notifier as it
    // was.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  public static ImageViewPicCommentImg build(Context context, AttributeSet attrs) {
    ImageViewPicCommentImg_ instance = new ImageViewPicCommentImg_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // This assignment must come before afterView, which reads the field's layout params.
    myImageView = (ImageView) hasViews.internalFindViewById(R.id.myImageView);
    afterView();
  }
}
