/*
 * Inflates view_mine_center into this header block, fills the view fields declared by
 * MineTopTitleCenter and wires four clickable views to its onLoginClick. The constructors register
 * this object on its own OnViewChangedNotifier. The first onFinishInflate inflates the layout and
 * fires that notifier, which runs onViewChanged and then afterView. Until that first
 * onFinishInflate, the parent's setters find their fields null.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MineTopTitleCenter_ extends MineTopTitleCenter
  implements HasViews, OnViewChangedListener
{
  /**
   * Prevents inflating the layout and binding the views twice when onFinishInflate is called more
   * than once.
   */
  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public MineTopTitleCenter_(Context paramContext)
  {
    super(paramContext);
    init_();
  }

  public MineTopTitleCenter_(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    init_();
  }

  /**
   * An instance created in code gets no onFinishInflate call from the framework, so the factory
   * makes that call before returning a ready view.
   */
  public static MineTopTitleCenter build(Context paramContext)
  {
    MineTopTitleCenter_ localMineTopTitleCenter_ = new MineTopTitleCenter_(paramContext);
    localMineTopTitleCenter_.onFinishInflate();
    return localMineTopTitleCenter_;
  }

  public static MineTopTitleCenter build(Context paramContext, AttributeSet paramAttributeSet)
  {
    MineTopTitleCenter_ localMineTopTitleCenter_ = new MineTopTitleCenter_(paramContext, paramAttributeSet);
    localMineTopTitleCenter_.onFinishInflate();
    return localMineTopTitleCenter_;
  }

  private void init_()
  {
    // Swaps in this view's notifier just long enough to register this listener on it, then
    // restores the previous current notifier.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
  }

  public void onFinishInflate()
  {
    if (!this.alreadyInflated_)
    {
      this.alreadyInflated_ = true;
      // Uses the same layout id as the parent's EViewGroup annotation.
      inflate(getContext(), R.layout.view_mine_center, this);
      this.onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  public <T extends View> T internalFindViewById(int paramInt)
  {
    return findViewById(paramInt);
  }

  public void onViewChanged(HasViews paramHasViews)
  {
    this.rlVisitor = ((RelativeLayout)paramHasViews.internalFindViewById(R.id.rl_visitor));
    this.rlUserInfo = ((RelativeLayout)paramHasViews.internalFindViewById(R.id.rl_userInfo));
    this.tvNick = ((TextView)paramHasViews.internalFindViewById(R.id.tv_nick));
    this.tvSvip = ((TextView)paramHasViews.internalFindViewById(R.id.tv_svip));
    this.tvGrade = ((TextView)paramHasViews.internalFindViewById(R.id.tv_grade));
    this.tvSvipTrail = ((TextView)paramHasViews.internalFindViewById(R.id.tv_svip_trial));
    this.tvSvipTrialTime = ((TextView)paramHasViews.internalFindViewById(R.id.tv_svip_trial_time));
    this.tvInviteCode = ((TextView)paramHasViews.internalFindViewById(R.id.tv_invite_code));
    this.tvLogin = ((TextView)paramHasViews.internalFindViewById(R.id.tv_login));
    // A missing id gives a null lookup, so only views present in the layout get a listener. All
    // four forward to onLoginClick, which dispatches on the view id.
    if (this.tvLogin != null)
      this.tvLogin.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramView)
        {
          MineTopTitleCenter_.this.onLoginClick(paramView);
        }
      });
    if (this.tvSvip != null)
      this.tvSvip.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramView)
        {
          MineTopTitleCenter_.this.onLoginClick(paramView);
        }
      });
    if (this.tvSvipTrail != null)
      this.tvSvipTrail.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramView)
        {
          MineTopTitleCenter_.this.onLoginClick(paramView);
        }
      });
    if (this.tvInviteCode != null)
      this.tvInviteCode.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramView)
        {
          MineTopTitleCenter_.this.onLoginClick(paramView);
        }
      });
    // Called after every field and listener is in place.
    afterView();
  }
}
