/*
 * Extends MechatActivity to bind the activity_mechat layout, which holds a collapsing app bar, a
 * refresh layout, a view pager and two tab layouts. After super.onCreate the layout is set, and
 * the setContentView override notifies this activity's own notifier, which runs onViewChanged.
 * That method fills the superclass fields by id and sends clicks on several views, with the
 * clicked view, to a single clickListener method. It calls afterView last. Beans live per instance
 * by class, and IntentBuilder_ starts this screen from a Context or either kind of Fragment.
 */
package com.jq.mz.activities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jq.mz.R;
import com.jq.mz.views.widget.NoScrollViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MechatActivity_
  extends MechatActivity
  implements BeanHolder, HasViews, OnViewChangedListener
{

  /**
   * Owned by this instance. This activity registers on it only while onCreate has made it the
   * current notifier.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swapped in before init_ so the listener registers here, then restored after super.onCreate
    // so other activities are not affected.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout after super.onCreate triggers onViewChanged, so the superclass onCreate
    // runs with all fields still null.
    setContentView(R.layout.activity_mechat);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // The cast is unchecked, so a view of a different type fails at the typed cast in
    // onViewChanged. An absent id returns null.
    return ((T) findViewById(id));
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Every call notifies, so setting the content again would rebind the fields, re-attach the
    // listeners and run afterView again.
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

  public static MechatActivity_.IntentBuilder_ intent(Context context) {
    return new MechatActivity_.IntentBuilder_(context);
  }

  public static MechatActivity_.IntentBuilder_ intent(Fragment fragment) {
    return new MechatActivity_.IntentBuilder_(fragment);
  }

  public static MechatActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
    return new MechatActivity_.IntentBuilder_(supportFragment);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> T getBean(Class<T> beanType) {
    // Null when nothing was put for exactly that class; putBean with the same class overwrites.
    return ((T) beans_.get(beanType));
  }

  @Override
  public <T> void putBean(Class<T> beanType, T bean) {
    beans_.put(beanType, bean);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    bar_back = ((ImageView) hasViews.internalFindViewById(R.id.bar_back));
    tv_mechat_name = ((TextView) hasViews.internalFindViewById(R.id.tv_mechat_name));
    tv_savemechat = ((TextView) hasViews.internalFindViewById(R.id.tv_savemechat));
    // Here, and for tv_empty_des below, the field name differs from the id, so search by id when
    // editing the layout.
    tvManageSelf = ((TextView) hasViews.internalFindViewById(R.id.tv_manage_self));
    img_more = ((ImageView) hasViews.internalFindViewById(R.id.img_more));
    tvProductIntroduct = ((TextView) hasViews.internalFindViewById(R.id.tv_product_introduct));
    refreshLayout = ((SmartRefreshLayout) hasViews.internalFindViewById(R.id.refreshLayout));
    mAppBarLayout = ((AppBarLayout) hasViews.internalFindViewById(R.id.mAppBarLayout));
    mCollapsingToolbarLayout = ((CollapsingToolbarLayout) hasViews.internalFindViewById(R.id.mCollapsingToolbarLayout));
    searchIcon = ((ImageView) hasViews.internalFindViewById(R.id.searchIcon));
    mViewpager = ((NoScrollViewPager) hasViews.internalFindViewById(R.id.mViewpager));
    bottom_tablayout = ((TabLayout) hasViews.internalFindViewById(R.id.bottom_tablayout));
    mSlidingTabLayout = ((TabLayout) hasViews.internalFindViewById(R.id.mSlidingTabLayout));
    mToolbar = ((Toolbar) hasViews.internalFindViewById(R.id.mToolbar));
    // Despite its name, mNavbar is bound as an ImageView, so the view under this id must be an
    // ImageView.
    mNavbar = ((ImageView) hasViews.internalFindViewById(R.id.mNavbar));
    fl_empty = ((FrameLayout) hasViews.internalFindViewById(R.id.fl_empty));
    llSearch = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_search));
    tv_empty_des = ((TextView) hasViews.internalFindViewById(R.id.textView191));
    // Every handler below calls the same clickListener with the clicked view, so that one method
    // receives which view fired.
    if (bar_back!= null) {
      bar_back.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          MechatActivity_.this.clickListener(view);
        }

      }
      );
    }
    if (tv_mechat_name!= null) {
      tv_mechat_name.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          MechatActivity_.this.clickListener(view);
        }

      }
      );
    }
    if (llSearch!= null) {
      llSearch.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          MechatActivity_.this.clickListener(view);
        }

      }
      );
    }
    if (tv_savemechat!= null) {
      tv_savemechat.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          MechatActivity_.this.clickListener(view);
        }

      }
      );
    }
    {
      // imgRight has no field. It is found only to route its clicks into clickListener.
      View view = hasViews.internalFindViewById(R.id.imgRight);
      if (view!= null) {
        view.setOnClickListener(new View.OnClickListener() {


          @Override
          public void onClick(View view) {
            MechatActivity_.this.clickListener(view);
          }

        }
        );
      }
    }
    if (img_more!= null) {
      img_more.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          MechatActivity_.this.clickListener(view);
        }

      }
      );
    }
    // Called after all fields and listeners are set, so afterView can use the pager, tabs and app
    // bar.
    afterView();
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<MechatActivity_.IntentBuilder_>
  {

    private Fragment fragment;
    private androidx.fragment.app.Fragment fragmentSupport;

    public IntentBuilder_(Context context) {
      super(context, MechatActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      // The fragment's activity is the launch context, so the fragment must be attached when this
      // builder is made.
      super(fragment.getActivity(), MechatActivity_.class);
      this.fragment = fragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), MechatActivity_.class);
      fragmentSupport = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // Prefers the support fragment, then the platform fragment, then the context, so the result
      // goes back to the caller that built the intent.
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
            // Non-Activity contexts cannot receive results, so requestCode is ignored and the
            // activity is simply started.
            context.startActivity(intent, lastOptions);
          }
        }
      }
      return new PostActivityStarter(context);
    }

  }

}
