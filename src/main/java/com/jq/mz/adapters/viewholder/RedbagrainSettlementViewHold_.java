/*
 * Binds RedbagrainSettlementViewHold to R.layout.adapter_redbagrain_settlement_dialog_list. Each
 * constructor registers the instance on its own OnViewChangedNotifier, and onFinishInflate
 * inflates that layout once and notifies, after which onViewChanged fills the seven TextView
 * fields. bind in the parent relies on those fields, so it may only run after this lookup, which
 * build performs straight away for views created in code.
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

public final class RedbagrainSettlementViewHold_
  extends RedbagrainSettlementViewHold
  implements HasViews, OnViewChangedListener
{

  /**
   * Stops a second onFinishInflate, such as one from the framework after build, from adding the
   * layout again.
   */
  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public RedbagrainSettlementViewHold_(Context context) {
    super(context);
    init_();
  }

  public RedbagrainSettlementViewHold_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public static RedbagrainSettlementViewHold build(Context context) {
    RedbagrainSettlementViewHold_ instance = new RedbagrainSettlementViewHold_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.adapter_redbagrain_settlement_dialog_list, this);
      // Notifying after inflation is what triggers onViewChanged; before this line every view
      // field is null.
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void init_() {
    // Registration goes to this instance's notifier, and the former current notifier is restored
    // afterwards so other views keep theirs.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
@SuppressWarnings("unchecked")
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  public static RedbagrainSettlementViewHold build(Context context, AttributeSet attrs) {
    RedbagrainSettlementViewHold_ instance = new RedbagrainSettlementViewHold_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Any id not found in the layout leaves its field null.
    tv_coupon = ((TextView) hasViews.internalFindViewById(R.id.tv_coupon));
    tv_coupon_num = ((TextView) hasViews.internalFindViewById(R.id.tv_coupon_num));
    tv_jifen_num = ((TextView) hasViews.internalFindViewById(R.id.tv_jifen_num));
    tv_jifen = ((TextView) hasViews.internalFindViewById(R.id.tv_jifen));
    tv_discount_num = ((TextView) hasViews.internalFindViewById(R.id.tv_discount_num));
    tv_discount = ((TextView) hasViews.internalFindViewById(R.id.tv_discount));
    tv_redbagrain_settlement_content = ((TextView) hasViews.internalFindViewById(R.id.tv_redbagrain_settlement_content));
  }

}
