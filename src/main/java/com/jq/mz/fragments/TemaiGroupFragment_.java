/*
 * Subclasses TemaiGroupFragment to supply its content view, bind three view fields and then call
 * afterView(). In onCreate it makes its own OnViewChangedNotifier current while it registers
 * itself, then restores the previous one. onViewCreated later fires that notifier, so
 * onViewChanged runs only once the content view exists. onDestroyView drops the view references,
 * and the next view creation binds them again. Instances come from builder(), which attaches the
 * builder's argument bundle.
 */
package com.jq.mz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.jq.mz.R;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;
import com.jq.mz.views.widget.EaseCommonTitleBar;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TemaiGroupFragment_ extends TemaiGroupFragment implements BeanHolder, HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private View contentView_;
  private final Map<Class<?>, Object> beans_ = new HashMap<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The notifier is swapped in only for init_ and super.onCreate, so registration lands here;
    // restoring the previous one keeps later registrations off this fragment.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null before onCreateView and after onDestroyView, so view lookups outside that
    // window yield null fields.
    return (contentView_ == null? null: contentView_.<T>findViewById(id));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      // Falls back to R.layout.fragment_temai only when the parent's onCreateView returns no view.
      contentView_ = inflater.inflate(R.layout.fragment_temai, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    contentView_ = null;
    commonTitleBar = null;
    mAutoLoadRecycler = null;
    stubEmpty = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static TemaiGroupFragment_.FragmentBuilder_ builder() {
    return new TemaiGroupFragment_.FragmentBuilder_();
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
    // A lookup returns null if the layout lacks that id; afterView runs only after all three
    // fields are assigned.
    commonTitleBar = ((EaseCommonTitleBar) hasViews.internalFindViewById(R.id.mTitleBar));
    mAutoLoadRecycler = ((AutoLoadMoreRecyclerView) hasViews.internalFindViewById(R.id.mAutoLoadRecycler));
    stubEmpty = ((ViewStub) hasViews.internalFindViewById(R.id.emptyView));
    afterView();
  }

  public static class FragmentBuilder_ extends FragmentBuilder<TemaiGroupFragment_.FragmentBuilder_, TemaiGroupFragment> {

    @Override
    public TemaiGroupFragment build() {
      TemaiGroupFragment_ fragment_ = new TemaiGroupFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
