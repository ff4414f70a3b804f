/*
 * Generated AndroidAnnotations subclass that inflates fragment_footprint_item, binds the view
 * fields by id, then calls init() and afterView(). onCreate registers this instance on its own
 * OnViewChangedNotifier, and onViewCreated fires it, so binding happens once per created view.
 * onDestroyView clears the bound references again. Other code obtains instances through builder().
 */
package com.jq.mz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.views.widget.pullview.PullRecyclerView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FootprintActiviteFragment_ extends FootprintActiviteFragment implements BeanHolder, HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	
	private View contentView_;

	private final Map<Class<?>, Object> beans_ = new HashMap<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Temporarily installs this instance's notifier so the registration in init_ lands on it.
		// It then restores the previous one, leaving whatever was installed before unchanged.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		// Returns null before onCreateView has run or after onDestroyView, because contentView_ is
		// null then.
		return (contentView_==null)?null:((T) contentView_.findViewById(id));
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			// Uses a view supplied by the base class if there is one. Otherwise it inflates the
			// annotated layout.
			contentView_ = super.onCreateView(inflater, container, savedInstanceState);
		if (contentView_ == null) {
			contentView_ = inflater.inflate(R.layout.fragment_footprint_item, container, false);
		}
		return contentView_;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulling these fields is what makes the frameLayout null checks in the load callbacks
		// drop late responses.
		contentView_ = null;
		mPullRecyclerView = null;
		imgEmpty = null;
		txtEmpty = null;
		frameLayout = null;
		pull_recycler_view = null;
		mRecycleView = null;
		txtGoshopping = null;
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	public static FragmentBuilder_ builder() {
		return new FragmentBuilder_();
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
		// pull_recycler_view is bound to the same view as mPullRecyclerView. init() runs before
		// afterView() so base-class setup, including the adapter, is in place before the first
		// request.
		mPullRecyclerView = (PullRecyclerView) hasViews.internalFindViewById(R.id.pull_recycler_view);
		imgEmpty = (ImageView) hasViews.internalFindViewById(R.id.imageView50);
		txtEmpty = (TextView) hasViews.internalFindViewById(R.id.textView191);
		frameLayout = (FrameLayout) hasViews.internalFindViewById(R.id.frameLayout);
		mRecycleView = (SwipeMenuRecyclerView) hasViews.internalFindViewById(R.id.mRecycleView);
		txtGoshopping = (TextView) hasViews.internalFindViewById(R.id.txtGoshopping);
		pull_recycler_view = mPullRecyclerView;
		init();
		afterView();
	}

	public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, FootprintActiviteFragment> {

		@Override
		public FootprintActiviteFragment build() {
			// Attaches any arguments collected by the builder to the new instance.
			FootprintActiviteFragment_ fragment_ = new FootprintActiviteFragment_();
			fragment_.setArguments(args);
			return fragment_;
		}
	}
}
