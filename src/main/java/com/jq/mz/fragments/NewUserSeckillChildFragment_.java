/*
 * Binds the seckill child fragment's three views for NewUserSeckillChildFragment through the
 * AndroidAnnotations view-change notifier, then runs its initView. onCreate registers this
 * instance with its own notifier, and onCreateView keeps the root. onViewCreated fires
 * onViewChanged, and onDestroyView releases the root and the bound views. builder() creates
 * instances carrying the builder's arguments, which initView reads.
 */
package com.jq.mz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewUserSeckillChildFragment_
  extends NewUserSeckillChildFragment
  implements BeanHolder, HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private final Map<Class<?>, Object> beans_ = new HashMap();
  private View contentView_;
  
  public void onCreate(Bundle paramBundle)
  {
    // Swapping in this fragment's notifier makes init_ register with it. The previous notifier is
    // restored once super.onCreate returns.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
  }
  
  public <T extends View> T internalFindViewById(int paramInt)
  {
    // With no root yet, or after destruction, lookups return null.
    if (this.contentView_ == null) {
      return null;
    }
    return this.contentView_.findViewById(paramInt);
  }
  
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    this.contentView_ = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
    // Falls back to inflating fragment_newuser_seckill_child, unattached, when the superclass
    // supplies no view.
    if (this.contentView_ == null) {
      this.contentView_ = paramLayoutInflater.inflate(R.layout.fragment_newuser_seckill_child, paramViewGroup, false);
    }
    return this.contentView_;
  }
  
  public void onDestroyView()
  {
    super.onDestroyView();
    // Clearing these lets the old views be released. The parent class checks rerefreshLayout and
    // mAutoLoadRecycler for null before using them in late callbacks.
    this.contentView_ = null;
    this.mAutoLoadRecycler = null;
    this.rerefreshLayout = null;
    this.myheader = null;
  }
  
  private void init_(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  public void onViewCreated(View paramView, Bundle paramBundle)
  {
    super.onViewCreated(paramView, paramBundle);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  public static FragmentBuilder_ builder()
  {
    return new FragmentBuilder_();
  }
  
  public <T> T getBean(Class<T> paramClass)
  {
    return (T)this.beans_.get(paramClass);
  }
  
  public <T> void putBean(Class<T> paramClass, T paramT)
  {
    this.beans_.put(paramClass, paramT);
  }
  
  public void onViewChanged(HasViews paramHasViews)
  {
    this.mAutoLoadRecycler = ((RecyclerView)paramHasViews.internalFindViewById(R.id.mAutoLoadRecycler));
    this.rerefreshLayout = ((SmartRefreshLayout)paramHasViews.internalFindViewById(R.id.refreshLayout));
    this.myheader = ((ClassicsHeader)paramHasViews.internalFindViewById(R.id.myheader));
    // initView runs only after all three fields are set, because it configures the recycler and
    // the header straight away.
    initView();
  }
  
  public static class FragmentBuilder_
    extends FragmentBuilder<FragmentBuilder_, NewUserSeckillChildFragment>
  {
    public NewUserSeckillChildFragment build()
    {
      NewUserSeckillChildFragment_ localNewUserSeckillChildFragment_ = new NewUserSeckillChildFragment_();
      // The builder's arguments carry the reqType and isLoadData values that initView reads.
      localNewUserSeckillChildFragment_.setArguments(this.args);
      return localNewUserSeckillChildFragment_;
    }
  }
}
