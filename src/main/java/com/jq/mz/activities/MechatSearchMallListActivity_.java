/*
 * An AndroidAnnotations subclass of MechatSearchMallListActivity that binds its views and builds
 * launch intents for it. onCreate swaps in its own notifier so init_ registers this activity as a
 * view-change listener, runs super.onCreate, restores the previous notifier, then sets the layout.
 * Each setContentView overload then notifies listeners, and onViewChanged binds the nav bar,
 * recycler, empty-view stub and go-to-top button, attaches the click handler and calls AfterViews.
 * getBean and putBean keep one instance per class, and IntentBuilder_ starts the activity from a
 * context or from either kind of fragment.
 */
package com.jq.mz.activities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;

import com.jq.mz.R;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;
import com.jq.mz.views.widget.NarBarMechatSearchResult;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MechatSearchMallListActivity_
  extends MechatSearchMallListActivity
  implements BeanHolder, HasViews, OnViewChangedListener
{

  /**
   * Collects the listeners registered during init_ and fires them after each setContentView, so
   * the view fields are bound only once the views exist.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Keyed by class, so a second putBean for the same class replaces the first, and getBean returns
   * null for a class that was never put.
   */
  private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // This notifier is installed only while init_ and super.onCreate run, so registrations made
    // then land on onViewChangedNotifier_; the previous notifier is put back straight afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout last, through the overridden setContentView, makes onViewChanged run
    // after super.onCreate has finished.
    setContentView(R.layout.activity_mechat_search_mall_list);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Lets onViewChanged look views up through this activity's own hierarchy.
    return findViewById(id);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Without this notification onViewChanged never runs, and every view field and the go-to-top
    // click stay unbound.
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

  public static MechatSearchMallListActivity_.IntentBuilder_ intent(Context context) {
    return new MechatSearchMallListActivity_.IntentBuilder_(context);
  }

  public static MechatSearchMallListActivity_.IntentBuilder_ intent(Fragment supportFragment) {
    return new MechatSearchMallListActivity_.IntentBuilder_(supportFragment);
  }

  public static MechatSearchMallListActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
    return new MechatSearchMallListActivity_.IntentBuilder_(fragment);
  }

  @SuppressWarnings("unchecked")
  @Override
  public<T> T getBean(Class<T> beanClass) {
    return (T) beans_.get(beanClass);
  }

  @Override
  public<T> void putBean(Class<T> beanClass, T bean) {
    beans_.put(beanClass, bean);
  }

  /**
   * Binds the four view fields by id, attaches the go-to-top click, then calls AfterViews last so
   * that method sees fields that are already bound.
   */
  @Override
  public void onViewChanged(HasViews hasViews) {
    mNarBar = ((NarBarMechatSearchResult) hasViews.internalFindViewById(R.id.mNavbarShoppingMall));
    mAutoLoadRecycler = ((AutoLoadMoreRecyclerView) hasViews.internalFindViewById(R.id.mAutoLoadRecycler));
    stubEmpty = ((ViewStub) hasViews.internalFindViewById(R.id.emptyViewStub));
    gototop = ((RelativeLayout) hasViews.internalFindViewById(R.id.gototop));
    {
      // The view is looked up again by id; if the layout lacks it the result is null and no click
      // handler is attached.
      View view = hasViews.internalFindViewById(R.id.gototop);
      if (view!= null) {
        view.setOnClickListener(new View.OnClickListener() {


          @Override
          public void onClick(View view) {
            MechatSearchMallListActivity_.this.setGototop();
          }

        }
        );
      }
    }
    AfterViews();
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<MechatSearchMallListActivity_.IntentBuilder_>
  {

    /**
     * At most one of the two fragment fields is set, depending on which constructor built this
     * builder.
     */
    private Fragment fragment_;
    private androidx.fragment.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, MechatSearchMallListActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      // The fragment's activity is the context the intent is built against.
      super(fragment.getActivity(), MechatSearchMallListActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), MechatSearchMallListActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // Checks the androidx fragment first, then the platform fragment, then an Activity context,
      // so the result returns to whichever one started the launch.
      if (fragmentSupport_!= null) {
        fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
      } else {
        if (fragment_!= null) {
          fragment_.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          if (context instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
          } else {
            // A non-Activity context cannot receive a result, so it falls back to a plain start
            // and requestCode is not used.
            context.startActivity(intent, lastOptions);
          }
        }
      }
      // Returned so that further actions can be chained on the same context after the start.
      return new PostActivityStarter(context);
    }

  }

}
