/*
 * Subclass of FootprintGoodsViewHold that supplies its view: it inflates adapter_singlebarse into
 * itself and fills the seven @ViewById fields that bind reads. Construction runs init_, which
 * registers the instance with a private OnViewChangedNotifier. onFinishInflate then inflates the
 * layout and fires that notifier, and onViewChanged does the lookups. Callers use build, which
 * runs the whole sequence before returning the holder.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.views.widget.MiddleLineTextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FootprintGoodsViewHold_
  extends FootprintGoodsViewHold
  implements HasViews, OnViewChangedListener
{
  private boolean alreadyInflated_ = false;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  
  public FootprintGoodsViewHold_(Context context)
  {
    super(context);
    init_();
  }
  
  public FootprintGoodsViewHold_(Context context, AttributeSet set)
  {
    super(context, set);
    init_();
  }
  
  /**
   * A view made in code does not get onFinishInflate from a layout inflater, so build calls it
   * directly; without that call every field would stay null.
   */
  public static FootprintGoodsViewHold build(Context context)
  {
    Object hold = new FootprintGoodsViewHold_(context);
    ((FootprintGoodsViewHold_)hold).onFinishInflate();
    return (FootprintGoodsViewHold)hold;
  }
  
  public static FootprintGoodsViewHold build(Context context, AttributeSet set)
  {
    Object hold = new FootprintGoodsViewHold_(context, set);
    ((FootprintGoodsViewHold_)hold).onFinishInflate();
    return (FootprintGoodsViewHold)hold;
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
  
  public void onFinishInflate()
  {
    // alreadyInflated_ guards against inflating adapter_singlebarse twice, which would attach a
    // second set of child views to this row.
    if (!this.alreadyInflated_)
    {
      this.alreadyInflated_ = true;
      inflate(getContext(), R.layout.adapter_singlebarse, this);
      this.onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }
  
  /**
   * Each cast must match the view type declared in the layout, or a ClassCastException is thrown;
   * an id missing from the layout leaves its field null.
   */
  public void onViewChanged(HasViews views)
  {
    this.imageView5 = ((ImageView)views.internalFindViewById(R.id.imageView5));
    this.goodsTitle = ((TextView)views.internalFindViewById(R.id.goodsTitle));
    this.lastTiME = ((TextView)views.internalFindViewById(R.id.lastTiME));
    this.textView8 = ((TextView)views.internalFindViewById(R.id.textView8));
    this.textView9 = ((MiddleLineTextView)views.internalFindViewById(R.id.textView9));
    this.textView10 = ((TextView)views.internalFindViewById(R.id.textView10));
    this.imageView6 = ((ImageView)views.internalFindViewById(R.id.imageView6));
  }
}
