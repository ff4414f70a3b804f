package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jq.mz.R;
import com.jq.mz.views.widget.DrawPathView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.droidsonroids.gif.GifImageView;

/**
 * Subclass of DecorateModuleViewHold that inflates R.layout.adapter_decorate and fills
 * mDrawPathView and mGifImageView. Get instances through build(), because bind() dereferences both
 * fields.
 */
public final class DecorateModuleViewHold_ extends DecorateModuleViewHold
    implements HasViews, OnViewChangedListener {

  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public DecorateModuleViewHold_(Context context) {
    super(context);
    init_();
  }

  public DecorateModuleViewHold_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public static DecorateModuleViewHold build(Context context) {
    DecorateModuleViewHold_ instance = new DecorateModuleViewHold_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    // This guard inflates the layout once, even if onFinishInflate runs again after build().
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.adapter_decorate, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void init_() {
    // Registration goes to this instance's notifier. The previous global notifier is restored
    // afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  public static DecorateModuleViewHold build(Context context, AttributeSet attrs) {
    DecorateModuleViewHold_ instance = new DecorateModuleViewHold_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Both lookups return null if the layout lacks the id.
    mDrawPathView = (DrawPathView) hasViews.internalFindViewById(R.id.mDrawPathView);
    mGifImageView = (GifImageView) hasViews.internalFindViewById(R.id.mGifImageView);
  }
}
