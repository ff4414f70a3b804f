/*
 * Subclass of FlowSelectViewHold that inflates adapter_flowselect into itself and binds relaRight,
 * title and flowlayout to views inside it. Each constructor registers the instance with its own
 * OnViewChangedNotifier. onFinishInflate then inflates the layout once and fires that notifier,
 * which calls onViewChanged to look the views up. The static build methods run this sequence
 * straight away, so callers get a holder whose fields are ready to use.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FlowSelectViewHold_
  extends FlowSelectViewHold
  implements HasViews, OnViewChangedListener
{
  private boolean alreadyInflated_ = false;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  
  public FlowSelectViewHold_(Context context)
  {
    super(context);
    init_();
  }
  
  public FlowSelectViewHold_(Context context, AttributeSet set)
  {
    super(context, set);
    init_();
  }
  
  public static FlowSelectViewHold build(Context context)
  {
    Object hold = new FlowSelectViewHold_(context);
    ((FlowSelectViewHold_)hold).onFinishInflate();
    return (FlowSelectViewHold)hold;
  }
  
  public static FlowSelectViewHold build(Context context, AttributeSet set)
  {
    Object hold = new FlowSelectViewHold_(context, set);
    ((FlowSelectViewHold_)hold).onFinishInflate();
    return (FlowSelectViewHold)hold;
  }
  
  private void init_()
  {
    // Makes this instance's notifier the static current one and registers this as its listener. It
    // then restores the previous notifier, so views built later do not register into this one.
    OnViewChangedNotifier notifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(notifier);
  }
  
  public <T extends View> T internalFindViewById(int id)
  {
    return findViewById(id);
  }
  
  public void onFinishInflate()
  {
    // The flag stops the layout from being inflated a second time when build has already called
    // this and the framework calls it again.
    if (!this.alreadyInflated_)
    {
      this.alreadyInflated_ = true;
      inflate(getContext(), R.layout.adapter_flowselect, this);
      this.onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }
  
  public void onViewChanged(HasViews views)
  {
    this.relaRight = ((RelativeLayout)views.internalFindViewById(R.id.relaRight));
    this.title = ((TextView)views.internalFindViewById(R.id.textView12));
    this.flowlayout = ((TagFlowLayout)views.internalFindViewById(R.id.id_flowlayoutsize));
  }
}
