/*
 * Subclass the library instantiates in place of VideoListFragment: it inflates the layout, looks
 * up the annotated views once the view is created, calls afterView, and clears those references
 * when the view is destroyed. builder creates an instance carrying the arguments onAttach later
 * reads.
 */
package com.jq.mz.fragments.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;
import com.jq.mz.views.widget.NavBar2;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VideoListFragment_
  extends VideoListFragment
  implements BeanHolder, HasViews, OnViewChangedListener
{

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private View contentView_;
  private final Map<Class<?>, Object> beans_ = new HashMap<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swapping in this instance's notifier while init_ runs makes its listener registration land
    // on onViewChangedNotifier_; the previous notifier is restored afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null before onCreateView and after onDestroyView, when no layout is held.
    if (contentView_ == null) {
      return null;
    }
    return (T) contentView_.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      // Inflates the annotated layout only when the parent class supplied no view.
      contentView_ = inflater.inflate(R.layout.fragment_refresh, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing these fields is what makes showEmptyView's null checks return after the view is
    // gone.
    contentView_ = null;
    mNavbar = null;
    mAutoLoadRecycler = null;
    frameLayout = null;
    ivEmpty = null;
    tvEmpty = null;
    txtGoshopping = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Triggers onViewChanged, so view lookups and afterView run only once the layout exists.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    mNavbar = (NavBar2) hasViews.internalFindViewById(R.id.mNavbar);
    mAutoLoadRecycler = (AutoLoadMoreRecyclerView) hasViews.internalFindViewById(R.id.mAutoLoadRecycler);
    frameLayout = (FrameLayout) hasViews.internalFindViewById(R.id.frameLayout);
    ivEmpty = (ImageView) hasViews.internalFindViewById(R.id.imageView50);
    tvEmpty = (TextView) hasViews.internalFindViewById(R.id.textView191);
    txtGoshopping = (TextView) hasViews.internalFindViewById(R.id.txtGoshopping);
    // Runs last, after every view field is assigned, since initView and initData use them.
    afterView();
  }

  public static VideoListFragment_.FragmentBuilder_ builder() {
    return new VideoListFragment_.FragmentBuilder_();
  }

  public static class FragmentBuilder_
    extends FragmentBuilder<VideoListFragment_.FragmentBuilder_, VideoListFragment>
  {


    @Override
    public VideoListFragment build() {
      VideoListFragment_ fragment_ = new VideoListFragment_();
      // The collected arguments become getArguments() in onAttach.
      fragment_.setArguments(args);
      return fragment_;
    }
  }

  @Override
  public <T> T getBean(Class<T> beanClass) {
    return ((T) beans_.get(beanClass));
  }

  @Override
  public <T> void putBean(Class<T> beanClass, T bean) {
    beans_.put(beanClass, bean);
  }
}
