/*
 * Extends InterventionDetailActivity to bind its activity_intervention_detail layout. onCreate
 * attaches this activity to its own OnViewChangedNotifier and sets the layout, and the
 * setContentView override then calls onViewChanged. That method looks up each view by id into the
 * superclass fields and hooks three text views to the more-content, change-info and revoke
 * actions. Only after that does it call initView, so initView can rely on the fields being filled.
 * A per-instance map serves beans by class, and IntentBuilder_ starts this screen from a Context
 * or either kind of Fragment.
 */
package com.jq.mz.activities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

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

public final class InterventionDetailActivity_
  extends InterventionDetailActivity
  implements BeanHolder, HasViews, OnViewChangedListener
{

  /**
   * Private to this activity. Listeners register on it only while onCreate has swapped it in as
   * the current notifier.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swapping before init_ makes the registration target this activity's notifier. Restoring
    // afterwards keeps the static slot as it was for other activities.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout after super.onCreate is what triggers onViewChanged. The superclass
    // onCreate therefore runs while every bound field is still null.
    setContentView(R.layout.activity_intervention_detail);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // The cast is unchecked, so a view of another type fails with ClassCastException at the cast
    // in onViewChanged. An id absent from the layout yields null.
    return ((T) findViewById(id));
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Each call notifies again, so a second setContentView would rebind every field and run
    // initView once more.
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

  public static InterventionDetailActivity_.IntentBuilder_ intent(Context context) {
    return new InterventionDetailActivity_.IntentBuilder_(context);
  }

  public static InterventionDetailActivity_.IntentBuilder_ intent(Fragment fragment) {
    return new InterventionDetailActivity_.IntentBuilder_(fragment);
  }

  public static InterventionDetailActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
    return new InterventionDetailActivity_.IntentBuilder_(supportFragment);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> T getBean(Class<T> beanType) {
    // Returns null when nothing was put for exactly that class. A repeated putBean replaces the
    // earlier bean.
    return ((T) beans_.get(beanType));
  }

  @Override
  public <T> void putBean(Class<T> beanType, T bean) {
    beans_.put(beanType, bean);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // The field is named mNavbar but is found under the id mNavbar2, so renaming that id means
    // changing this line too.
    mNavbar = ((NavBar2) hasViews.internalFindViewById(R.id.mNavbar2));
    tv_interventiondetail_line2 = ((TextView) hasViews.internalFindViewById(R.id.tv_interventiondetail_line2));
    img_interventiondetail_point2 = ((ImageView) hasViews.internalFindViewById(R.id.img_interventiondetail_point2));
    img_interventiondetail_point3 = ((ImageView) hasViews.internalFindViewById(R.id.img_interventiondetail_point3));
    tv_interventiondetail_text2 = ((TextView) hasViews.internalFindViewById(R.id.tv_interventiondetail_text2));
    tv_interventiondetail_text3 = ((TextView) hasViews.internalFindViewById(R.id.tv_interventiondetail_text3));
    tv_interventiondetail_line1 = ((TextView) hasViews.internalFindViewById(R.id.tv_interventiondetail_line1));
    ll_intervetion_progress = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_intervetion_progress));
    tv_interventiondetail_remind = ((TextView) hasViews.internalFindViewById(R.id.tv_interventiondetail_remind));
    ll_interventiondetail_cancle = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_interventiondetail_cancle));
    tv_interventiondetail_cancle = ((TextView) hasViews.internalFindViewById(R.id.tv_interventiondetail_cancle));
    ll_interventiondetail_feedback = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_interventiondetail_feedback));
    tv_interventiondetail_feedback = ((TextView) hasViews.internalFindViewById(R.id.tv_interventiondetail_feedback));
    tv_interventiondetail_reson = ((TextView) hasViews.internalFindViewById(R.id.tv_interventiondetail_reson));
    tv_interventiondetail_contacts = ((TextView) hasViews.internalFindViewById(R.id.tv_interventiondetail_contacts));
    tv_interventiondetail_phone = ((TextView) hasViews.internalFindViewById(R.id.tv_interventiondetail_phone));
    tv_interventiondetail_liuyan = ((TextView) hasViews.internalFindViewById(R.id.tv_interventiondetail_liuyan));
    tv_interventiondetail_morecontent = ((TextView) hasViews.internalFindViewById(R.id.tv_interventiondetail_morecontent));
    tv_interventiondetail_info = ((TextView) hasViews.internalFindViewById(R.id.tv_interventiondetail_info));
    tv_interventiondetail_revoke = ((TextView) hasViews.internalFindViewById(R.id.tv_interventiondetail_revoke));
    mRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.mRecyclerView));
    // Thanks to the null check, a layout without this view skips the listener instead of throwing,
    // and the field simply stays null.
    if (tv_interventiondetail_morecontent!= null) {
      tv_interventiondetail_morecontent.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          // Forwards the click to the superclass method on the enclosing activity instance.
          InterventionDetailActivity_.this.toMoreContent();
        }

      }
      );
    }
    if (tv_interventiondetail_info!= null) {
      tv_interventiondetail_info.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          InterventionDetailActivity_.this.toChangeInfo();
        }

      }
      );
    }
    if (tv_interventiondetail_revoke!= null) {
      tv_interventiondetail_revoke.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          InterventionDetailActivity_.this.toCancleIntervention();
        }

      }
      );
    }
    // Called after every field and listener is set, so initView sees the complete layout.
    initView();
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<InterventionDetailActivity_.IntentBuilder_>
  {

    private Fragment fragment;
    private androidx.fragment.app.Fragment fragmentSupport;

    public IntentBuilder_(Context context) {
      super(context, InterventionDetailActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      // The fragment's activity becomes the launch context, so the fragment must be attached when
      // intent(fragment) is called.
      super(fragment.getActivity(), InterventionDetailActivity_.class);
      this.fragment = fragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), InterventionDetailActivity_.class);
      fragmentSupport = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // Support fragment first, then platform fragment, then the context, so the result is
      // delivered to the fragment or activity that built the intent.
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
            // A non-Activity context cannot get a result back, so requestCode is not used on this
            // path.
            context.startActivity(intent, lastOptions);
          }
        }
      }
      return new PostActivityStarter(context);
    }

  }

}
