/*
 * Subclass of HomeBrandViewHold that inflates adapter_home_brand into itself and sets bgitemlogo,
 * the one view bind uses. Construction registers the instance with a private
 * OnViewChangedNotifier. onFinishInflate inflates the layout once and fires that notifier so
 * onViewChanged can find the image. The build methods do all of this before returning.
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

public final class HomeBrandViewHold_
  extends HomeBrandViewHold
  implements HasViews, OnViewChangedListener
{
  private boolean alreadyInflated_ = false;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  
  public HomeBrandViewHold_(Context context)
  {
    super(context);
    init_();
  }
  
  public HomeBrandViewHold_(Context context, AttributeSet set)
  {
    super(context, set);
    init_();
  }
  
  /**
   * The explicit onFinishInflate call is what inflates the layout for a holder created in code;
   * without it bgitemlogo stays null and bind fails.
   */
  public static HomeBrandViewHold build(Context context)
  {
    Object hold = new HomeBrandViewHold_(context);
    ((HomeBrandViewHold_)hold).onFinishInflate();
    return (HomeBrandViewHold)hold;
  }
  
  public static HomeBrandViewHold build(Context context, AttributeSet set)
  {
    Object hold = new HomeBrandViewHold_(context, set);
    ((HomeBrandViewHold_)hold).onFinishInflate();
    return (HomeBrandViewHold)hold;
  }
  
  private void init_()
  {
    OnViewChangedNotifier notifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(notifier);
  }
  
  public <T extends View> T internalFindViewById(int id)
  {
    return findViewById(id);
  }
  
  /**
   * Any later call, such as one from the framework, skips inflation thanks to alreadyInflated_ and
   * only runs the superclass method.
   */
  public void onFinishInflate()
  {
    if (!this.alreadyInflated_)
    {
      this.alreadyInflated_ = true;
      inflate(getContext(), R.layout.adapter_home_brand, this);
      this.onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }
  
  /**
   * The lookup goes through internalFindViewById, which is plain findViewById on this view, so
   * bg_itemlogo must be present in the inflated layout.
   */
  public void onViewChanged(HasViews views)
  {
    this.bgitemlogo = ((ImageView)views.internalFindViewById(R.id.bg_itemlogo));
  }
}
