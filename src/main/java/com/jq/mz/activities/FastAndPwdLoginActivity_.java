/*
 * Extends the login activity with view binding, click wiring and an intent builder. During
 * onCreate it swaps in its own notifier so that init_ registers this activity as a listener. It
 * then runs the parent onCreate, restores the previous notifier, and only then sets the layout.
 * Each setContentView call fires onViewChanged, which looks up the view fields, attaches click
 * handlers that forward to the parent's methods, and finally calls afterView. Because binding
 * happens after super.onCreate, the parent's onCreate runs before any of these view fields are
 * assigned.
 */
package com.jq.mz.activities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.jq.mz.R;
import com.jq.mz.views.widget.LoginNavBar;
import com.jq.mz.views.widget.TextAndRedLine;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FastAndPwdLoginActivity_ extends FastAndPwdLoginActivity implements BeanHolder, HasViews, OnViewChangedListener {

  /**
   * Per-instance notifier: init_ registers this activity on it while it is the current notifier,
   * and every setContentView overload notifies it.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Beans keyed by their class, one entry per class; a later putBean for the same class replaces
   * the earlier bean.
   */
  private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swapping the global notifier makes the registration in init_ land on this activity's own
    // notifier; restoring it afterwards keeps later registrations elsewhere off it.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout triggers onViewChanged, so field binding and afterView happen here, after
    // the parent's onCreate has returned.
    setContentView(R.layout.activity_fast_and_pwd_login);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Unchecked cast: a view of another type only fails with ClassCastException where the result
    // is assigned to a typed field.
    return (T) findViewById(id);
  }

  private void init_(Bundle savedInstanceState) {
    // Registers on whichever notifier is current, which onCreate has set to onViewChangedNotifier_
    // just before this call.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Each call rebinds every field, reattaches the click listeners and runs afterView again, so
    // replacing the content view more than once repeats all of that setup.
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

  public static IntentBuilder_ intent(Context context) {
    return new IntentBuilder_(context);
  }

  public static IntentBuilder_ intent(Fragment fragment) {
    return new IntentBuilder_(fragment);
  }

  public static IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
    return new IntentBuilder_(supportFragment);
  }

  @Override
  public <T> T getBean(Class<T> beanClass) {
    // Returns null when no bean was put for this class.
    return (T) beans_.get(beanClass);
  }

  @Override
  public <T> void putBean(Class<T> beanClass, T bean) {
    beans_.put(beanClass, bean);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // An id missing from the current layout leaves the matching field null, since the lookup
    // returns null.
    loginBar = (LoginNavBar) hasViews.internalFindViewById(R.id.loginBar);
    trFastLogin = (TextAndRedLine) hasViews.internalFindViewById(R.id.trFastLogin);
    trPwdLogin = (TextAndRedLine) hasViews.internalFindViewById(R.id.trPwdLogin);
    rvGetode = (RelativeLayout) hasViews.internalFindViewById(R.id.rvGetode);
    rvPassword = (RelativeLayout) hasViews.internalFindViewById(R.id.rvPassword);
    imgSelt = (ImageView) hasViews.internalFindViewById(R.id.imgSelt);
    imgEye = (ImageView) hasViews.internalFindViewById(R.id.imgEye);
    edtPassword = (EditText) hasViews.internalFindViewById(R.id.edtPassword);
    txtGetcode = (TextView) hasViews.internalFindViewById(R.id.txtGetcode);
    edtPhone = (EditText) hasViews.internalFindViewById(R.id.edtPhone);
    edtVerification = (EditText) hasViews.internalFindViewById(R.id.edtVerification);
    tvForgetPwd = (TextView) hasViews.internalFindViewById(R.id.tvForgetPwd);
    rvPlatXieyi = (RelativeLayout) hasViews.internalFindViewById(R.id.rvPlatXieyi);
    tvLoigin = (TextView) hasViews.internalFindViewById(R.id.tvLoigin);
    tvYisi = (TextView) hasViews.internalFindViewById(R.id.tvYisi);
    tvPintai = (TextView) hasViews.internalFindViewById(R.id.tvPintai);
    tvExplain = (TextView) hasViews.internalFindViewById(R.id.tvExplain);
    tvLoginPhone = (TextView) hasViews.internalFindViewById(R.id.tv_login_phone);
    {
      // Listeners are attached only to views present in the layout; a missing id is skipped
      // without error.
      View view = hasViews.internalFindViewById(R.id.tvPintai);
      if (view!= null) {
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // Three texts share this handler and pass the clicked view, so xieyi can tell which
            // one was tapped.
            FastAndPwdLoginActivity_.this.xieyi(view);
          }
        }
        );
      }
    }
    {
      View view = hasViews.internalFindViewById(R.id.tvYisi);
      if (view!= null) {
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            FastAndPwdLoginActivity_.this.xieyi(view);
          }
        }
        );
      }
    }
    {
      View view = hasViews.internalFindViewById(R.id.tvExplain);
      if (view!= null) {
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            FastAndPwdLoginActivity_.this.xieyi(view);
          }
        }
        );
      }
    }
    {
      View view = hasViews.internalFindViewById(R.id.imgSelt);
      if (view!= null) {
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            FastAndPwdLoginActivity_.this.selectXieyi();
          }
        }
        );
      }
    }
    {
      View view = hasViews.internalFindViewById(R.id.imgEye);
      if (view!= null) {
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            FastAndPwdLoginActivity_.this.eye();
          }
        }
        );
      }
    }
    {
      View view = hasViews.internalFindViewById(R.id.tvLoigin);
      if (view!= null) {
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            FastAndPwdLoginActivity_.this.login();
          }
        }
        );
      }
    }
    {
      View view = hasViews.internalFindViewById(R.id.txtGetcode);
      if (view!= null) {
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            FastAndPwdLoginActivity_.this.getcode();
          }
        }
        );
      }
    }
    {
      View view = hasViews.internalFindViewById(R.id.tvForgetPwd);
      if (view!= null) {
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            FastAndPwdLoginActivity_.this.forgetpassword();
          }
        }
        );
      }
    }
    // Runs after all fields and listeners are in place, so afterView may use any view found above.
    afterView();
  }

  /**
   * Builds an intent aimed at this activity from a Context, a platform Fragment or an AndroidX
   * Fragment; the fragment forms take their context from the fragment's host activity at
   * construction time.
   */
  public static class IntentBuilder_
      extends ActivityIntentBuilder<IntentBuilder_> {

    private androidx.fragment.app.Fragment fragmentSupport_;
    private android.app.Fragment fragment_;

    public IntentBuilder_(Context context) {
      super(context, FastAndPwdLoginActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), FastAndPwdLoginActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), FastAndPwdLoginActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // Precedence is the AndroidX fragment, then the platform fragment, then an Activity context,
      // so a launch from a fragment delivers its result to that fragment.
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
            // A non-Activity context cannot receive a result, so the request code is dropped and
            // the activity is simply started.
            context.startActivity(intent, lastOptions);
          }
        }
      }
      return new PostActivityStarter(context);
    }

  }

}
