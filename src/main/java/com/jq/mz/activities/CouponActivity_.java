/*
 * Extends CouponActivity with the AndroidAnnotations wiring. During onCreate the activity
 * registers itself on its own view-change notifier. Each setContentView then notifies that
 * notifier, which calls onViewChanged and so afterView once the views exist. IntentBuilder_ builds
 * the intent that starts this class, from a Context, a platform fragment or a support fragment,
 * and the result is routed back to whichever one started it.
 */
package com.jq.mz.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.jq.mz.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CouponActivity_
  extends CouponActivity
  implements BeanHolder, HasViews, OnViewChangedListener
{

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Keyed by class, holding at most one bean per class. getBean returns null for a class that was
   * never put and casts without checking.
   */
  private final Map<Class<?> , Object> beans_ = new HashMap<Class<? >, Object>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The process-wide notifier is swapped for this instance's own during init_ and
    // super.onCreate, so the registration in init_ lands here; the previous notifier is restored
    // afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is set after the notifier is restored, yet it still notifies
    // onViewChangedNotifier_ directly through the override below, which calls afterView.
    setContentView(R.layout.activity_nomal);
  }

  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Every setContentView overload notifies, so afterView runs again each time content is set.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  /**
   * All three factories return a builder aimed at CouponActivity_, which is the class whose
   * onCreate does the wiring above.
   */
  public static CouponActivity_.IntentBuilder_ intent(Context context) {
    return new CouponActivity_.IntentBuilder_(context);
  }

  public static CouponActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
    return new CouponActivity_.IntentBuilder_(fragment);
  }

  public static CouponActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
    return new CouponActivity_.IntentBuilder_(supportFragment);
  }

  @Override
  public <T extends Object> T getBean(Class<T> beanClass) {
    return ((T) beans_.get(beanClass));
  }

  @Override
  public <T extends Object> void putBean(Class<T> beanClass, T bean) {
    beans_.put(beanClass, bean);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    afterView();
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<CouponActivity_.IntentBuilder_> {

    /**
     * At most one of these two is set, depending on which constructor was used; startForResult
     * checks them in order.
     */
    private android.app.Fragment fragment_;
    private androidx.fragment.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, CouponActivity_.class);
    }

    public IntentBuilder_(android.app.Fragment fragment) {
      super(fragment.getActivity(), CouponActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), CouponActivity_.class);
      fragmentSupport_ = fragment;
    }

    /**
     * Tries the support fragment first, then a platform fragment, then an Activity context. A
     * plain Context falls back to startActivity, so no result ever comes back.
     */
    @Override
    public PostActivityStarter startForResult(int requestCode) {
      if (fragmentSupport_!= null) {
        fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
      } else {
        if (fragment_!= null) {
          fragment_.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          if (context instanceof Activity) {
            Activity activity = ((Activity) context);
            ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
          } else {
            context.startActivity(intent, lastOptions);
          }
        }
      }
      // Returned for any of the start routes, built on the builder's context.
      return new PostActivityStarter(context);
    }

  }

}
