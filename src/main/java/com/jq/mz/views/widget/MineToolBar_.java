/*
 * Inflates view_mine_new_bar into this toolbar, binds its child views into the inherited fields
 * and routes their clicks to the inherited onClick. The constructors register this object as a
 * listener on its own OnViewChangedNotifier. The first onFinishInflate call inflates the layout
 * and fires that notifier, which runs onViewChanged to look up the views, attach the click
 * listeners and finally call init(). The fields stay null until that first onFinishInflate, so
 * parent-class code that touches them must run after it.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MineToolBar_ extends MineToolBar
  implements HasViews, OnViewChangedListener
{
  /**
   * Set on the first onFinishInflate, so the layout is inflated and the views are bound only once,
   * even if onFinishInflate runs again.
   */
  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public MineToolBar_(Context paramContext)
  {
    super(paramContext);
    init_();
  }

  public MineToolBar_(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    init_();
  }

  /**
   * For creation in code. When the view is inflated from XML, the framework calls onFinishInflate
   * after adding the children, but nothing does that here, so the factory calls it to inflate and
   * bind before returning.
   */
  public static MineToolBar build(Context paramContext)
  {
    MineToolBar_ localMineToolBar_ = new MineToolBar_(paramContext);
    localMineToolBar_.onFinishInflate();
    return localMineToolBar_;
  }

  public static MineToolBar build(Context paramContext, AttributeSet paramAttributeSet)
  {
    MineToolBar_ localMineToolBar_ = new MineToolBar_(paramContext, paramAttributeSet);
    localMineToolBar_.onFinishInflate();
    return localMineToolBar_;
  }

  private void init_()
  {
    // replaceNotifier installs this view's notifier as the current one and returns the one it
    // replaced. Registering in between ties this listener to the view's own notifier, and
    // restoring the old notifier afterwards leaves any outer registration in progress untouched.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
  }

  public void onFinishInflate()
  {
    if (!this.alreadyInflated_)
    {
      this.alreadyInflated_ = true;
      // Attaches the inflated children to this view itself, so the lookups in onViewChanged search
      // this view's own subtree.
      inflate(getContext(), R.layout.view_mine_new_bar, this);
      // Calls onViewChanged(this) through the registration made in init_.
      this.onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  public <T extends View> T internalFindViewById(int paramInt)
  {
    // The cast to T is unchecked, so a wrong view type shows up as a ClassCastException at the
    // caller's cast, not here.
    return findViewById(paramInt);
  }

  public void onViewChanged(HasViews paramHasViews)
  {
    this.top = ((RelativeLayout)paramHasViews.internalFindViewById(R.id.top));
    this.itemIconMessage = ((ImageView)paramHasViews.internalFindViewById(R.id.itemIconMessage));
    this.root = paramHasViews.internalFindViewById(R.id.root);
    this.rlShrink = ((RelativeLayout)paramHasViews.internalFindViewById(R.id.rl_shrink));
    this.rlExtend = ((RelativeLayout)paramHasViews.internalFindViewById(R.id.rl_extend));
    this.txtCicle = ((TextView)paramHasViews.internalFindViewById(R.id.imageView16));
    this.txtCicleShrink = ((TextView)paramHasViews.internalFindViewById(R.id.imageView17));
    this.tvSvip = ((TextView)paramHasViews.internalFindViewById(R.id.tv_svip));
    this.tvGrade = ((TextView)paramHasViews.internalFindViewById(R.id.tv_grade));
    this.tvSvipTrail = ((TextView)paramHasViews.internalFindViewById(R.id.tv_svip_trial));
    this.rlUser = ((RelativeLayout)paramHasViews.internalFindViewById(R.id.rl_user));
    this.tvSvipInfo = ((TextView)paramHasViews.internalFindViewById(R.id.tv_svip_info));
    this.rlVisitor = ((RelativeLayout)paramHasViews.internalFindViewById(R.id.rl_visitor));
    // These three clickable views are not kept in fields; they only get listeners below.
    View localView1 = paramHasViews.internalFindViewById(R.id.setting);
    View localView2 = paramHasViews.internalFindViewById(R.id.ll_open_svip);
    View localView3 = paramHasViews.internalFindViewById(R.id.ll_message);
    // A lookup returns null when the id is absent from the inflated layout, so listeners are
    // attached only to views that exist.
    if (this.root != null)
      this.root.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramView)
        {
          MineToolBar_.this.onClick(paramView);
        }
      });
    if (localView1 != null)
      localView1.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramView)
        {
          MineToolBar_.this.onClick(paramView);
        }
      });
    if (localView2 != null)
      localView2.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramView)
        {
          MineToolBar_.this.onClick(paramView);
        }
      });
    if (localView3 != null)
      localView3.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramView)
        {
          MineToolBar_.this.onClick(paramView);
        }
      });
    if (this.itemIconMessage != null)
      this.itemIconMessage.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramView)
        {
          MineToolBar_.this.onClick(paramView);
        }
      });
    if (this.tvSvip != null)
      this.tvSvip.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramView)
        {
          MineToolBar_.this.onClick(paramView);
        }
      });
    if (this.tvSvipTrail != null)
      this.tvSvipTrail.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramView)
        {
          MineToolBar_.this.onClick(paramView);
        }
      });
    if (this.rlVisitor != null)
      this.rlVisitor.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramView)
        {
          MineToolBar_.this.onClick(paramView);
        }
      });
    // Runs last, so init() sees every field bound and every listener set.
    init();
  }
}
