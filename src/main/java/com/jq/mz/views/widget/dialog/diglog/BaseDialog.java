/*
 * Implements an in-window dialog: the content view is wrapped in a full-size FrameLayout
 * (rootView) that is added to and removed from the activity's android.R.id.content frame. The
 * nested Builder collects content, layout params, margins, background colour, cancel flags, the
 * click listener and the animation side. The Builder constructor copies these and builds rootView
 * once, while show and dismiss only attach and detach it. Showing plays the in animation, wires
 * click listeners through the content tree and calls onShow. Dismissing plays the out animation,
 * removes rootView in a posted step and then calls onDismiss. isShowing is derived only from
 * whether rootView has a parent.
 */
package com.jq.mz.views.widget.dialog.diglog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import com.jq.mz.R;
import com.jq.mz.utils.InputMethodUtils;
import com.scwang.smartrefresh.layout.util.SmartUtil;

public class BaseDialog {

  /**
   * Only the Builder constructor sets builder, decorView, rootView and the animations. With the
   * Context constructor they stay null, yet show, isShowing and setContentView read them.
   */
  protected Builder builder;
  private Context context;

  // rootView内容布局
  public View contentView;

  // 内容布局父布局，最外层布局
  protected ViewGroup decorView;

  //dialog进场动画
  protected Animation dialogInAnim;
  //dialog出场动画
  protected Animation dialogOutAnim;

  //外部点击是否影响dialog
  public boolean isCancelable;
  // 返回键是否响应影响dialog
  public boolean backCancelable;

  // 监听器
  OnDialogDismissListener listener;
  /**
   * Called with this dialog and the tapped view for each view wired by setClickListener.
   */
  private OnClickListener onClickListener;

  // 是否点击根布局响应点击事件
  private boolean isRootCanClick;

  // 内容布局外层，一个根布局，可以当背景，也可以响应点击事件
  FrameLayout rootView;

  // dialog是否正在消失
  boolean isDismissing;

  // 根布局点击事件回调
  private View.OnClickListener rootOnClick = new View.OnClickListener() {

    @Override
    public void onClick(View v) {
      // A tap on the area around the content dismisses only when outside-cancel is on. Taps on the
      // content itself stop at contentView, because it is clickable.
      if (isCancelable) {
        dismiss();
      }
    }
  };

  // 返回键按下事件回调
  private View.OnKeyListener keyListener = new View.OnKeyListener() {
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
      // Back is handled on key up, and is consumed with a dismiss only when both backCancelable
      // and isCancelable are true. In every other case the event is not consumed. The listener
      // fires only while contentView holds focus, which is why onAttached requests it.
      if (event.getAction() == KeyEvent.ACTION_UP) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
          if (backCancelable) {
            if (isCancelable) {
              dismiss();
              return true;
            }
          } else {
            return false;
          }
        }
      }
      return false;
    }
  };

  public BaseDialog(Context context) {
    this.context = context;
  }

  public BaseDialog(Builder builder) {
    this.builder = builder;
    this.context = builder.getContext();

    initBuilderDialog();
  }

  protected void initBuilderDialog() {
    // The context must be an Activity: its content frame hosts the dialog, and show casts it again
    // to hide the keyboard.
    Activity activity = (Activity) builder.getContext();
    this.onClickListener = builder.getOnClickListener();
    this.isRootCanClick = builder.isRootCanClick();
    this.backCancelable = builder.isBackCancelable();

    // 获取activity的decorView
    decorView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
    contentView = builder.getContentView();

    // 构造出一个根布局，其实是把contentView 包裹了一层，尺寸比contentView大，
    rootView = new FrameLayout(context);
    initParams();
  }

  /**
   * 完成布局的布置
   */
  private void initParams() {
    // Root params are built fresh from the outer margins in pixels; showAsDropDown later edits
    // this same object's topMargin.
    rootView.setLayoutParams(builder.getRootLayoutParams());

    // getBackGroundColor turns the stored colour resource into a colour int here, once.
    rootView.setBackgroundColor(builder.getBackGroundColor());

    rootView.setId(R.id.dialog_root);

    // 设置contentView 可响应 返回键
    contentView.setFocusable(true);
    contentView.setFocusableInTouchMode(true);

    // 设置外部点击事件生效
    isCancelable = builder.isOutSideCancelable();
    contentView.setOnKeyListener(keyListener);

    // The root listener is attached only here, so a later setRootCanClick(true) cannot add it.
    if (isRootCanClick) {
      rootView.setOnClickListener(rootOnClick);
    }

    contentView.setLayoutParams(builder.getContentLayoutParams());

    rootView.addView(contentView);

    contentView.requestFocus();
    // A clickable contentView keeps taps on the content from falling through to rootView and its
    // dismiss listener.
    contentView.setClickable(true);

    // 以下代码都是在响应动画
    if (Gravity.BOTTOM == builder.getAnimationGravity()) {
      // getAnimationGravity returns the gravity only for -1. The default field value 0 matches no
      // branch, so unless setAnimationGravity is called, both animations stay null and show and
      // dismiss run without animation. RIGHT and END share the slide-from-right pair.
      dialogInAnim = AnimationUtils.loadAnimation(context, R.anim.dialog_bottom_in);
      dialogOutAnim = AnimationUtils.loadAnimation(context, R.anim.dialog_bottom_out);
    } else if (Gravity.TOP == builder.getAnimationGravity()) {

      dialogInAnim = AnimationUtils.loadAnimation(context, R.anim.dialog_top_in);
      dialogOutAnim = AnimationUtils.loadAnimation(context, R.anim.dialog_top_out);
    } else if (Gravity.CENTER == builder.getAnimationGravity()) {

      dialogInAnim = AnimationUtils.loadAnimation(context, R.anim.dialog_center_in);
      dialogOutAnim = AnimationUtils.loadAnimation(context, R.anim.dialog_center_out);
    } else if (Gravity.RIGHT == builder.getAnimationGravity() || Gravity.END == builder.getAnimationGravity()) {

      dialogInAnim = AnimationUtils.loadAnimation(context, R.anim.right_in);
      dialogOutAnim = AnimationUtils.loadAnimation(context, R.anim.right_out);
    }
  }

  public Context getContext() {
    return context;
  }

  /**
   * 设置是否点击根布局响应点击事件
   *
   * @param rootCanClick
   */
  public void setRootCanClick(boolean rootCanClick) {
    // Only the clickable flag changes; no listener is added or removed here.
    this.isRootCanClick = rootCanClick;
    if (rootView != null) {
      rootView.setClickable(isRootCanClick);
    }
  }

  public void setContentView(View contentView) {
    // The field is replaced and given the builder's content params; rootView's children are not
    // changed here.
    this.contentView = contentView;
    this.contentView.setLayoutParams(builder.getContentLayoutParams());
  }

  public void setContentViewRes(@LayoutRes int contentRes) {
    contentView = View.inflate(context, contentRes, null);
  }

  /**
   * 设置布局view及其子view监听
   *
   * @param view
   */
  private void assignClickListenerRecursively(View view) {
    // Nothing is wired without a listener. Children are handled before their parent, walking from
    // the last child to the first.
    if (null == onClickListener || null == view) {
      return;
    }

    if (view instanceof ViewGroup) {
      ViewGroup vg = (ViewGroup) view;
      for (int i = vg.getChildCount() - 1; i >= 0; i--) {
        assignClickListenerRecursively(vg.getChildAt(i));
      }
    }
    setClickListener(view);
  }

  /**
   * 设置点击监听
   *
   * @param view
   */
  private void setClickListener(View view) {
    // Views without an id are skipped, except the content view itself, so only views that have an
    // id report clicks.
    if (view != contentView && view.getId() == View.NO_ID) {
      return;
    }
    // AdapterView throws on setOnClickListener, so list-type views are left alone.
    if (view instanceof AdapterView) {
      return;
    }
    // Views that are already clickable keep their own listener unless force is set. Because
    // setOnClickListener makes a view clickable, views wired on an earlier show are skipped on
    // later shows unless force is set.
    if (builder.isForce() || !view.isClickable()) {
      view.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (onClickListener == null) {
            return;
          }
          onClickListener.onClick(BaseDialog.this, v);
        }
      });
    }
  }

  public void show() {
    // Showing twice does nothing, because isShowing checks rootView's parent.
    if (isShowing()) {
      return;
    }

    // 在decorView 插入rootview，再运行动画
    onAttached(rootView);

    try {
      // The cast assumes an Activity context. Any exception from hiding the keyboard is printed
      // and ignored, so the dialog still shows.
      InputMethodUtils.hideSoftInput((Activity) context);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public boolean isShowing() {
    // True from onAttached until the posted removeView runs, including while the out animation
    // plays.
    return rootView.getParent() != null;
  }

  /**
   * 摒弃动画，直接删除
   */
  public void dismissNoAnimation() {
    // Skips the out animation and the isDismissing and isShowing checks. The removal is posted to
    // the content frame, and isDismissing is reset there.
    decorView.post(new Runnable() {
      @Override
      public void run() {
        decorView.removeView(rootView);
        isDismissing = false;
        if (listener != null) {
          listener.onDismiss();
        }
      }
    });
  }

  public void dismiss() {
    // A second call during the out animation is ignored, because isDismissing stays true until the
    // posted removal runs.
    if (isDismissing || !isShowing()) {
      return;
    }

    if (dialogOutAnim != null) {
      // Any animation still running on the content, such as the in animation, is cleared before
      // the out animation starts.
      contentView.clearAnimation();
      dialogOutAnim.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
          // Removal is posted from the end callback rather than done inside it, and onDismiss
          // fires only once rootView is gone.
          decorView.post(() -> {
            decorView.removeView(rootView);
            isDismissing = false;
            if (listener != null) {
              listener.onDismiss();
            }
          });
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
      });
      isDismissing = true;
      contentView.startAnimation(dialogOutAnim);
    } else {
      // Without an out animation, the removal and onDismiss happen at once.
      decorView.removeView(rootView);
      isDismissing = false;
      if (listener != null) {
        listener.onDismiss();
      }
    }
  }

  protected void onAttached(View view) {
    // rootView is added as the last child of the content frame, so it draws above the activity's
    // other content.
    decorView.addView(view);

    if (dialogInAnim != null) {
      contentView.startAnimation(dialogInAnim);
    }
    // Click wiring runs on every show, so views added to contentView since the last show are
    // picked up.
    assignClickListenerRecursively(contentView);
    // Focus goes to contentView so its key listener receives the back key.
    contentView.requestFocus();
    if (listener != null) {
      listener.onShow();
    }
  }

  public void toggle() {
    // Ignored while the out animation runs, so a quick second toggle does not re-show a dialog
    // that is closing.
    if (isDismissing) {
      return;
    }
    if (isShowing()) {
      dismiss();
    } else {
      show();
    }
  }

  public BaseDialog setOnDialogDismissListener(OnDialogDismissListener listener) {
    this.listener = listener;
    return this;
  }

  public void showAsDropDown(View view) {
    // Works as a toggle: if already showing, it dismisses instead of repositioning.
    if (isShowing()) {
      dismiss();
      return;
    }
    int[] location = new int[2];
    view.getLocationOnScreen(location);
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootView.getLayoutParams();
    // The top margin places the dialog just below the anchor in screen coordinates. For example,
    // an anchor at y=200 px with a height of 100 px gives topMargin 300.
    params.topMargin = location[1] + view.getHeight();
    rootView.setLayoutParams(params);
    show();
  }

  public void showAsDropDown(View view, int dropDis) {
    if (isShowing()) {
      dismiss();
      return;
    }
    int[] location = new int[2];
    view.getLocationOnScreen(location);
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootView.getLayoutParams();
    // dropDis is in dp and pulls the dialog up over the anchor; at density 3, dropDis 10 turns
    // topMargin 300 into 270.
    params.topMargin = location[1] + view.getHeight() - SmartUtil.dp2px(dropDis);
    rootView.setLayoutParams(params);
    show();
  }

  /**
   * 获取contentView的子view
   *
   * @param id
   * @param <T>
   * @return
   */
  public <T extends View> T getView(@IdRes int id) {
    // Searches only contentView's tree. The cast to T is unchecked, so a wrong type fails where
    // the result is used.
    return contentView.findViewById(id);
  }

  /**
   * 当dialog出现或者消失，回调事件
   */
  public interface OnDialogDismissListener {
    /**
     * 设置接口 当dialog关闭
     */
    void onDismiss();

    /**
     * 设置接口 当dialog开启
     */
    void onShow();
  }

  /**
   * 设置监听
   */
  public interface OnClickListener {
    void onClick(BaseDialog dialog, View view);
  }


  public static class Builder {

    // gravity的默认值
    private int gravity = Gravity.CENTER;

    // 动画方式，为-1时取gravity
    private int animationGravity;

    // 是否点击根布局响应点击事件
    private boolean rootCanClick;

    // 是否按下后退键响应事件
    protected boolean backCancelable;
    // 是否外部点击响应事件
    protected boolean outSideCancelable;

    // 整个contentview 在最外面边缘margin，left,top,right,bottom
    private final int[] outMostMargin = new int[4];

    // 是否强制给已可点击的view设置点击监听
    private boolean force;
    // contentview 的布置参数
    private FrameLayout.LayoutParams params;

    // rootView的背景色
    protected int backGroundColor;

    protected View contentView;

    // 是否全屏，又有点像被上下挤满
    private boolean isFullScreen;

    protected Context context;

    private OnClickListener listener;

    public Builder(Context context) {
      outSideCancelable = true;
      gravity = Gravity.CENTER;
      backGroundColor = R.color.color_black_60;
      // params is one shared object: setGravity, setHeight, setInnerMargin and setMatchParent
      // change it, while setParams replaces it, so calling setParams after them drops their
      // changes.
      params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
      rootCanClick = true;
      backCancelable = true;
      this.context = context;
    }

    public Context getContext() {
      return context;
    }

    public boolean isOutSideCancelable() {
      return outSideCancelable;
    }

    public Builder setOutSideCancelable(boolean outSideCancelable) {
      this.outSideCancelable = outSideCancelable;
      return this;
    }

    public Builder setBackCancelable(boolean backCancelable) {
      this.backCancelable = backCancelable;
      return this;
    }

    public int getGravity() {
      return gravity;
    }

    public Builder setGravity(int gravity) {
      this.gravity = gravity;
      params.gravity = gravity;
      return this;
    }

    public Builder setHeight(int height) {
      params.height = height;
      return this;
    }

    public View getContentView() {
      return contentView;
    }

    public Builder setContentView(View contentView) {
      this.contentView = contentView;
      return this;
    }

    public FrameLayout.LayoutParams getRootLayoutParams() {
      FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      // A new object on each call. Outer margins are used as pixels with no dp conversion, unlike
      // setInnerMargin.
      rootParams.setMargins(outMostMargin[0], outMostMargin[1], outMostMargin[2], outMostMargin[3]);
      return rootParams;
    }

    public FrameLayout.LayoutParams getContentLayoutParams() {
      return params;
    }

    public Builder setOutMargin(int left, int top, int right, int bottom) {
      outMostMargin[0] = left;
      outMostMargin[1] = top;
      outMostMargin[2] = right;
      outMostMargin[3] = bottom;
      return this;
    }

    public Builder setOutMarginTop(int top) {
      outMostMargin[1] = top;
      return this;
    }

    public Builder setInnerMargin(int left, int top, int right, int bottom) {
      // Inner margins are given in dp and converted with SmartUtil.dp2px before being set on the
      // content params.
      left = SmartUtil.dp2px(left);
      top = SmartUtil.dp2px(top);
      right = SmartUtil.dp2px(right);
      bottom = SmartUtil.dp2px(bottom);
      params.setMargins(left, top, right, bottom);
      return this;
    }

    public Builder setInnerMarginPx(int left, int top, int right, int bottom) {
      params.setMargins(left, top, right, bottom);
      return this;
    }

    public Builder setContentRes(@LayoutRes int contentRes) {
      contentView = View.inflate(getContext(), contentRes, null);
      return this;
    }

    public Builder setParams(FrameLayout.LayoutParams params) {
      this.params = params;
      return this;
    }

    public int getBackGroundColor() {
      // backGroundColor holds a colour resource id, not a colour, and is resolved with the
      // builder's context on each call.
      return ContextCompat.getColor(getContext(), backGroundColor);
    }

    public Builder setBackGroundColor(@ColorRes int backGroundColor) {
      this.backGroundColor = backGroundColor;
      return this;
    }

    public OnClickListener getOnClickListener() {
      return listener;
    }

    public Builder setOnClickListener(OnClickListener listener) {
      this.listener = listener;
      return this;
    }

    public BaseDialog create() {
      // The dialog copies the flags and builds rootView now, so later flag changes on this builder
      // do not reach it.
      return new BaseDialog(this);
    }

    public boolean isRootCanClick() {
      return rootCanClick;
    }

    public Builder setRootCanClick(boolean rootCanClick) {
      this.rootCanClick = rootCanClick;
      return this;
    }

    public boolean isBackCancelable() {
      return backCancelable;
    }

    public Builder setAnimationGravity(int gravity) {
      this.animationGravity = gravity;
      return this;
    }

    public int getAnimationGravity() {
      // -1 means follow the gravity; any other value, including the default 0, is used as is.
      return animationGravity == -1 ? getGravity() : animationGravity;
    }

    public boolean isFullScreen() {
      return isFullScreen;
    }

    public Builder setMatchParent() {
      params.height = ViewGroup.LayoutParams.MATCH_PARENT;
      return this;
    }

    public Builder setFullScreen(boolean fullScreen) {
      isFullScreen = fullScreen;
      if (fullScreen) {
        // Full screen clears only the top outer margin; the other margins stay.
        outMostMargin[1] = 0;
      }
      return this;
    }

    public Builder setOnClickListener(OnClickListener listener, boolean force) {
      this.listener = listener;
      // force makes setClickListener replace the listeners of views that are already clickable.
      this.force = force;
      return this;
    }

    public boolean isForce() {
      return force;
    }

    public Builder setContentMatch() {
      params.height = ViewGroup.LayoutParams.MATCH_PARENT;
      return this;
    }
  }
}
