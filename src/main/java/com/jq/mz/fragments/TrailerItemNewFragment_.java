/*
 * Subclasses TrailerItemNewFragment to supply the R.layout.fragment_traileritem_new view, bind
 * fourteen view fields, attach three click handlers and then call afterView(). onCreate makes this
 * fragment's own OnViewChangedNotifier current while it registers itself, and onViewCreated fires
 * it, so binding happens only after the content view exists. onDestroyView nulls all fourteen
 * fields, and a new view binds them again. TrailerFragment builds instances through builder() and
 * then sets its own argument bundle on them.
 */
package com.jq.mz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.views.FloatingImageView;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.TrailerMenuView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TrailerItemNewFragment_ extends TrailerItemNewFragment implements BeanHolder, HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private View contentView_;
  private final Map<Class<?>, Object> beans_ = new HashMap<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The previous notifier is restored after super.onCreate, so only this fragment's registration
    // goes to its own notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null before onCreateView and after onDestroyView, so every lookup in onViewChanged
    // depends on the view being present.
    return (contentView_ == null? null: contentView_.<T>findViewById(id));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      // The layout is inflated only when the parent's onCreateView returns no view.
      contentView_ = inflater.inflate(R.layout.fragment_traileritem_new, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Each bound field is cleared after super, so the fragment holds no references to the
    // destroyed view hierarchy.
    contentView_ = null;
    mNavbar = null;
    mAutoLoadRecycler = null;
    topMenu = null;
    txtShaixuan = null;
    mTrailerMenuViewtop = null;
    relaShaixuanTxt = null;
    stubEmpty = null;
    imgRight1 = null;
    redBagRain = null;
    ivRedbagrain = null;
    tvRedbagrain = null;
    tvRedbagrainText = null;
    tv_redbagrainClickText = null;
    imgFloatingAd = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static TrailerItemNewFragment_.FragmentBuilder_ builder() {
    return new TrailerItemNewFragment_.FragmentBuilder_();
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
    mNavbar = ((NavBar2) hasViews.internalFindViewById(R.id.mNavbar));
    mAutoLoadRecycler = ((AutoLoadMoreRecyclerView) hasViews.internalFindViewById(R.id.mAutoLoadRecycler));
    topMenu = ((FrameLayout) hasViews.internalFindViewById(R.id.topMenu));
    txtShaixuan = ((TextView) hasViews.internalFindViewById(R.id.textView98));
    mTrailerMenuViewtop = ((TrailerMenuView) hasViews.internalFindViewById(R.id.mTrailerMenuViewtop));
    relaShaixuanTxt = ((RelativeLayout) hasViews.internalFindViewById(R.id.relaShaixuanTxt));
    stubEmpty = ((ViewStub) hasViews.internalFindViewById(R.id.emptyView));
    imgRight1 = ((ImageView) hasViews.internalFindViewById(R.id.imgRight1));
    // Assigned without a cast, so the field accepts any View type.
    redBagRain = hasViews.internalFindViewById(R.id.redBagRain);
    ivRedbagrain = ((ImageView) hasViews.internalFindViewById(R.id.iv_redbagrain));
    tvRedbagrain = ((TextView) hasViews.internalFindViewById(R.id.tv_redbagrain));
    tvRedbagrainText = ((TextView) hasViews.internalFindViewById(R.id.tv_redbagrain_text));
    tv_redbagrainClickText = ((TextView) hasViews.internalFindViewById(R.id.tv_redbagrain_click_text));
    imgFloatingAd = ((FloatingImageView) hasViews.internalFindViewById(R.id.imgFloatingAd));
    {
      // The cart image is not kept in a field; it is looked up only to attach its handler, and the
      // handler is skipped when the layout lacks the id.
      View view = hasViews.internalFindViewById(R.id.imgShopCart);
      if (view != null) {
        view.setOnClickListener(new View.OnClickListener() {


          @Override
          public void onClick(View view) {
            TrailerItemNewFragment_.this.goshopCart();
          }
        });
      }
    }
    // A handler is attached only if its view was found, so a layout without the id leaves that
    // action unbound instead of throwing.
    if (imgRight1 != null) {
      imgRight1.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          TrailerItemNewFragment_.this.setCollect();
        }
      });
    }
    // Tapping relaShaixuanTxt calls cancleShaixuan.
    if (relaShaixuanTxt != null) {
      relaShaixuanTxt.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          TrailerItemNewFragment_.this.cancleShaixuan();
        }
      });
    }
    // afterView runs last, when every field is assigned and every handler attached.
    afterView();
  }

  public static class FragmentBuilder_ extends FragmentBuilder<TrailerItemNewFragment_.FragmentBuilder_, TrailerItemNewFragment> {

    @Override
    public TrailerItemNewFragment build() {
      TrailerItemNewFragment_ fragment_ = new TrailerItemNewFragment_();
      // TrailerFragment calls setArguments again on the returned fragment, replacing this bundle
      // with its own.
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
