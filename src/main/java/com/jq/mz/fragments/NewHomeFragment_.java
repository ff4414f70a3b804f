/*
 * Binds the home screen's views and click handlers for NewHomeFragment through the
 * AndroidAnnotations view-change notifier. onCreate registers this instance with its own notifier,
 * and onCreateView keeps the root view. onViewCreated then fires the notifier, which calls
 * onViewChanged to look up each view in that root, wire the two click targets and run initView.
 * onDestroyView drops the root and every bound view, so lookups made after it return null.
 * Instances come from builder(), which passes the builder's arguments to the fragment.
 */
package com.jq.mz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.views.widget.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewHomeFragment_
  extends NewHomeFragment
  implements BeanHolder, HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private final Map<Class<?>, Object> beans_ = new HashMap();
  private View contentView_;
  
  public void onCreate(Bundle paramBundle)
  {
    // replaceNotifier returns the notifier that was active before, so this swap makes the
    // registration inside init_ land on this fragment's own notifier. The old notifier is restored
    // after super.onCreate, so later components do not register here.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
  }
  
  public <T extends View> T internalFindViewById(int paramInt)
  {
    // With no root yet, or after onDestroyView, every lookup yields null instead of throwing.
    if (this.contentView_ == null) {
      return null;
    }
    return this.contentView_.findViewById(paramInt);
  }
  
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    this.contentView_ = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
    // The superclass may supply its own view. Only when it returns null is fragment_home_new
    // inflated, unattached, into the container.
    if (this.contentView_ == null) {
      this.contentView_ = paramLayoutInflater.inflate(R.layout.fragment_home_new, paramViewGroup, false);
    }
    return this.contentView_;
  }
  
  public void onDestroyView()
  {
    super.onDestroyView();
    this.contentView_ = null;
    this.mAutoLoadRecycler = null;
    this.gototop = null;
    this.stubEmpty = null;
    this.rerefreshLayout = null;
    this.mTabLayoutStatic = null;
  }
  
  private void init_(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  public void onViewCreated(View paramView, Bundle paramBundle)
  {
    super.onViewCreated(paramView, paramBundle);
    // This runs after super.onViewCreated, so the root is already set; the call reaches
    // onViewChanged below, which binds the fields.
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
    // Each lookup may return null when the layout lacks that id. The two click targets below are
    // guarded, while the other fields are stored exactly as found.
    this.mAutoLoadRecycler = ((RecyclerView)paramHasViews.internalFindViewById(R.id.mAutoLoadRecycler));
    this.gototop = ((RelativeLayout)paramHasViews.internalFindViewById(R.id.gototop));
    this.stubEmpty = ((ViewStub)paramHasViews.internalFindViewById(R.id.emptyView));
    this.rerefreshLayout = ((SmartRefreshLayout)paramHasViews.internalFindViewById(R.id.refreshLayout));
    this.mTabLayoutStatic = ((SlidingTabLayout)paramHasViews.internalFindViewById(R.id.mTabLayoutStatic));
    final View localView = paramHasViews.internalFindViewById(R.id.iv_tab_static_rule);
    if (this.gototop != null) {
      this.gototop.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          NewHomeFragment_.this.setGototop();
        }
      });
    }
    if (localView != null) {
      localView.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          NewHomeFragment_.this.gotoRule();
        }
      });
    }
    // initView is called last, so it sees every field bound and both listeners in place.
    initView();
  }
  
  public static class FragmentBuilder_
    extends FragmentBuilder<FragmentBuilder_, NewHomeFragment>
  {
    public NewHomeFragment build()
    {
      NewHomeFragment_ localNewHomeFragment_ = new NewHomeFragment_();
      // Arguments collected on the builder become the fragment's arguments before it is returned.
      localNewHomeFragment_.setArguments(this.args);
      return localNewHomeFragment_;
    }
  }
}
