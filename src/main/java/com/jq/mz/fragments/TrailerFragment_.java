/*
 * Subclasses TrailerFragment to supply the R.layout.fragment_trailer view, bind mNavbar,
 * mAutoLoadRecycler and viewStub, and then call initView(). Because initView runs from
 * onViewChanged, every new view sets up the list and requests data again. The notifier swap in
 * onCreate wraps super.onCreate, which also registers the fragment on EventBus. onViewCreated
 * fires the notifier only after the view exists. builder() produces instances with the builder's
 * argument bundle.
 */
package com.jq.mz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.jq.mz.R;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;
import com.jq.mz.views.widget.NavBar;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TrailerFragment_ extends TrailerFragment implements BeanHolder, HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private View contentView_;
  private final Map<Class<?>, Object> beans_ = new HashMap<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The notifier is current only during registration, so this fragment is attached to its own
    // notifier and nothing registered later is.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null outside the span from onCreateView to onDestroyView.
    return (contentView_ == null? null: contentView_.<T>findViewById(id));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      // Used only when the parent's onCreateView returns no view.
      contentView_ = inflater.inflate(R.layout.fragment_trailer, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    // super runs first; the fields are then nulled, and the parent's network callbacks check
    // mAutoLoadRecycler for null to skip drawing once the view is gone.
    super.onDestroyView();
    contentView_ = null;
    mNavbar = null;
    mAutoLoadRecycler = null;
    viewStub = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static TrailerFragment_.FragmentBuilder_ builder() {
    return new TrailerFragment_.FragmentBuilder_();
  }

  @Override
  public <T> T getBean(Class<T> key) {
    // Unchecked cast; a key that was never stored returns null.
    return (T) beans_.get(key);
  }

  @Override
  public <T> void putBean(Class<T> key, T value) {
    beans_.put(key, value);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    mNavbar = ((NavBar) hasViews.internalFindViewById(R.id.mNavbar));
    mAutoLoadRecycler = ((AutoLoadMoreRecyclerView) hasViews.internalFindViewById(R.id.mAutoLoadRecycler));
    viewStub = ((ViewStub) hasViews.internalFindViewById(R.id.viewStub));
    // initView needs all three fields, since initViews and showEmptyView dereference them.
    initView();
  }

  public static class FragmentBuilder_ extends FragmentBuilder<TrailerFragment_.FragmentBuilder_, TrailerFragment> {

    @Override
    public TrailerFragment build() {
      TrailerFragment_ fragment_ = new TrailerFragment_();
      // args is the builder's bundle; TrailerFragment reads "tabTitle" from it in initViews, so
      // callers need to put that key.
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
