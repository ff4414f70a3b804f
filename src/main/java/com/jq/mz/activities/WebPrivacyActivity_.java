/*
 * Wraps WebPrivacyActivity: creating it sets the activity_privacy_web layout, and the view-change
 * callback fills the nav bar, web view and empty-state fields from that layout before calling
 * initView(). A notifier private to this instance receives the activity's listener registration
 * while onCreate runs, and every setContentView overload fires it. Intent builders start this
 * subclass from a Context or from either Fragment type.
 */
package com.jq.mz.activities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.core.app.ActivityCompat;

import com.jq.mz.R;
import com.jq.mz.views.widget.NavBar2;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WebPrivacyActivity_
  extends WebPrivacyActivity
  implements BeanHolder, HasViews, OnViewChangedListener
{

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * BeanHolder store: one bean per class, null if none.
   */
  private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // registerOnViewChangedListener adds to the current static notifier, hence the swap around
    // init_ and super.onCreate and the restore right after.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // This setContentView fires the notifier, so onViewChanged runs during onCreate.
    setContentView(R.layout.activity_privacy_web);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return ((T) findViewById(id));
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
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

  public static WebPrivacyActivity_.IntentBuilder_ intent(Context context) {
    return new WebPrivacyActivity_.IntentBuilder_(context);
  }

  public static WebPrivacyActivity_.IntentBuilder_ intent(Fragment fragment) {
    return new WebPrivacyActivity_.IntentBuilder_(fragment);
  }

  public static WebPrivacyActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
    return new WebPrivacyActivity_.IntentBuilder_(supportFragment);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> T getBean(Class<T> beanType) {
    return ((T) beans_.get(beanType));
  }

  @Override
  public <T> void putBean(Class<T> beanType, T bean) {
    beans_.put(beanType, bean);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // mHeaderView is bound from the mNavbar id; all three lookups finish before initView() runs,
    // which may use any of them.
    mHeaderView = ((NavBar2) hasViews.internalFindViewById(R.id.mNavbar));
    mWebView = ((WebView) hasViews.internalFindViewById(R.id.webview));
    // The cast is only to View, so the empty layout can be any view type.
    emptyLayout = ((View) hasViews.internalFindViewById(R.id.emptyLayout));
    initView();
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<WebPrivacyActivity_.IntentBuilder_>
  {

    private Fragment fragment;
    private androidx.fragment.app.Fragment fragmentSupport;

    public IntentBuilder_(Context context) {
      super(context, WebPrivacyActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), WebPrivacyActivity_.class);
      // The fragment constructors take the context from getActivity(), which needs an attached
      // fragment.
      this.fragment = fragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), WebPrivacyActivity_.class);
      fragmentSupport = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // The launch uses the first source that is set. An AndroidX fragment comes first, then a
      // platform fragment, so onActivityResult reaches that fragment. An Activity context starts
      // the screen for result through ActivityCompat, and other contexts start it without a
      // result.
      if (fragmentSupport!= null) {
        fragmentSupport.startActivityForResult(intent, requestCode);
      } else {
        if (fragment!= null) {
          fragment.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          if (context instanceof Activity) {
            Activity activity = ((Activity) context);
            ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
          } else {
            context.startActivity(intent, lastOptions);
          }
        }
      }
      return new PostActivityStarter(context);
    }

  }

}
