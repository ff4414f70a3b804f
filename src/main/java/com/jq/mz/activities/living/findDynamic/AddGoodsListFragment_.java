/*
 * Subclass that connects AddGoodsListFragment to its layout, views and clicks. onCreate registers
 * it for view notifications, and onViewCreated then triggers onViewChanged, which binds
 * mAutoLoadRecycler and tvSearch, sets both click handlers and calls initView. onDestroyView
 * clears these fields, which is what the parent's null checks detect. FragmentBuilder_ creates
 * instances carrying the builder's arguments.
 */
package com.jq.mz.activities.living.findDynamic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddGoodsListFragment_
  extends AddGoodsListFragment
  implements BeanHolder, HasViews, OnViewChangedListener
{

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private View contentView_;
  private final Map<Class<?>, Object> beans_ = new HashMap<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Its own notifier is made current only while init_ registers this fragment, and the previous
    // one is put back afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Falls back to inflating activity_add_goods_list when the superclass returns no view.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.activity_add_goods_list, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    contentView_ = null;
    // Nulling the views lets late network responses and events detect that the view is gone.
    mAutoLoadRecycler = null;
    tvSearch = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static AddGoodsListFragment_.FragmentBuilder_ builder() {
    return new AddGoodsListFragment_.FragmentBuilder_();
  }

  @Override
  public<T extends View> T internalFindViewById(int id) {
    // Returns null before the view is created and after it is destroyed.
    return (T) contentView_ != null?(T) contentView_.findViewById(id):null;
  }

  @Override
  public <T> T getBean(Class<T> key) {
    return (T) beans_.get(key);
  }

  @Override
  public <T> void putBean(Class<T> key, T value) {
    beans_.put(key, value);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // The views are bound before initView, which uses both fields straight away.
    mAutoLoadRecycler = ((AutoLoadMoreRecyclerView) hasViews.internalFindViewById(R.id.mAutoLoadRecycler));
    tvSearch = ((TextView) hasViews.internalFindViewById(R.id.tv_search));
    {
      View view = hasViews.internalFindViewById(R.id.iv_tab_back);
      if (view!= null) {
        view.setOnClickListener(new View.OnClickListener() {


          @Override
          public void onClick(View view) {
            AddGoodsListFragment_.this.onClick(view);
          }

        }
        );
      }
    }
    {
      View view1 = hasViews.internalFindViewById(R.id.tv_search);
      if (view1!= null) {
        view1.setOnClickListener(new View.OnClickListener() {


          @Override
          public void onClick(View view) {
            AddGoodsListFragment_.this.onClick(view);
          }

        }
        );
      }
    }
    // initView runs on every view creation, so a recreated view reads the arguments again and
    // reloads from the current page index.
    initView();
  }

  @SuppressWarnings("unused")
  public static class FragmentBuilder_
      extends FragmentBuilder<AddGoodsListFragment_.FragmentBuilder_, AddGoodsListFragment>
  {


    @Override
    public AddGoodsListFragment build() {
      // The builder's accumulated arguments become the new fragment's arguments.
      AddGoodsListFragment_ fragment_ = new AddGoodsListFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

  }
}
