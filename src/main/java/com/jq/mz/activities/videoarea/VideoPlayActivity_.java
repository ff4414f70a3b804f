/*
 * Subclass of VideoPlayActivity that looks up its views by id and then calls afterView once the
 * layout is set. onCreate swaps in its own OnViewChangedNotifier while init_ registers this
 * activity as the listener. It restores the previous notifier after super.onCreate and only then
 * sets the layout, so the overridden setContentView notifies and onViewChanged fills the view
 * fields. The static intent methods return an IntentBuilder_ that starts this activity from a
 * context, a platform fragment or a support fragment, and a class-keyed map backs getBean and
 * putBean.
 */
package com.jq.mz.activities.videoarea;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.jq.mz.R;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VideoPlayActivity_
  extends VideoPlayActivity
  implements BeanHolder, HasViews, OnViewChangedListener
{

  /**
   * A notifier owned by this instance; it is the one that every setContentView overload notifies.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Beans stored by class. getBean returns null for a class that was never put.
   */
  private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The previous notifier is saved so it can be restored after super.onCreate. init_ registers
    // this activity with whichever notifier is current, so it has to run between the two swaps.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout here, after the notifier has been restored, triggers onViewChanged
    // through the overridden setContentView.
    setContentView(R.layout.activity_videoplay);
  }

  @Override
  public <T extends View > T internalFindViewById(int id) {
    // Lets onViewChanged look up views through the HasViews interface.
    return findViewById(id);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Every overload notifies after the content is set, so the view fields are looked up again
    // whenever the content view is replaced.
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

  public static VideoPlayActivity_ .IntentBuilder_ intent(Context context) {
    return new VideoPlayActivity_ .IntentBuilder_(context);
  }

  public static VideoPlayActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
    return new VideoPlayActivity_ .IntentBuilder_(supportFragment);
  }

  public static VideoPlayActivity_ .IntentBuilder_ intent(Fragment fragment) {
    return new VideoPlayActivity_ .IntentBuilder_(fragment);
  }

  @SuppressWarnings("unchecked")
  @Override
  public<T > T getBean(Class<T> clazz) {
    // The cast is unchecked: it relies on putBean having stored a bean of that class under that
    // key.
    return((T) beans_ .get(clazz));
  }

  @SuppressWarnings("unchecked")
  @Override
  public<T > void putBean(Class<T> clazz, T bean) {
    beans_ .put(clazz, bean);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Each field is set from the current content, and an id that is absent from the layout leaves
    // its field null. afterView runs only after all fields are assigned, so it can use any of
    // these views.
    mRecyclerView = hasViews.internalFindViewById(R.id.mRecyclerView);
    pbComment = hasViews.internalFindViewById(R.id.pb_comment);
    commentShape = hasViews.internalFindViewById(R.id.v_comment_shape);
    viewComment = hasViews.internalFindViewById(R.id.view_comment);
    clvComment = hasViews.internalFindViewById(R.id.clv_comment);
    etCommentContent = hasViews.internalFindViewById(R.id.et_comment_content);
    tvCommentSend = hasViews.internalFindViewById(R.id.tv_comment_send);
    llBottomComment = hasViews.internalFindViewById(R.id.ll_bottom_comment);
    llBottomCommentiInput = hasViews.internalFindViewById(R.id.ll_bottom_comment_input);
    commentInputShape = hasViews.internalFindViewById(R.id.v_comment_input_shape);
    viewCommentInput = hasViews.internalFindViewById(R.id.view_comment_input);
    etCommentContentInput = hasViews.internalFindViewById(R.id.et_comment_content_input);
    tvCommentSendInput = hasViews.internalFindViewById(R.id.tv_comment_send_input);
    llCommentEmpty = hasViews.internalFindViewById(R.id.ll_comment_empty);
    netErrorViewstub = hasViews.internalFindViewById(R.id.netErrorViewstub);
    afterView();
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<VideoPlayActivity_ .IntentBuilder_> {

    private Fragment fragment_;
    private androidx.fragment.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, VideoPlayActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      // Uses the fragment's activity as the context and keeps the fragment so startForResult can
      // start the activity through it and the result goes back to it.
      super(fragment.getActivity(), VideoPlayActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), VideoPlayActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // A support fragment takes precedence, then a platform fragment, then an Activity context.
      if (fragmentSupport_!= null) {
        fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
      } else {
        if (fragment_ != null) {
          fragment_.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          if (context instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
          } else {
            // A context that is not an Activity cannot receive a result, so the intent is started
            // plainly and the request code goes unused.
            context.startActivity(intent, lastOptions);
          }
        }
      }
      // The returned starter wraps the same context the intent was built with.
      return new PostActivityStarter(context);
    }

  }

}
