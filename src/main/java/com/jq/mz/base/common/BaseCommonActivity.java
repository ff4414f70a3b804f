/*
 * Base activity that adds shared behaviour on top of EaseBaseComonActivity's create sequence of
 * layout, initView and initData. It sets toast colours and the status bar, registers with EventBus
 * and binds the optional title view; on destroy it tears down the loading dialog, pending handler
 * messages, the EventBus registration and tagged OkHttp requests. The loading dialog is driven
 * through myHandle: showProgress schedules a 10-second auto-dismiss, closeProgress replaces it
 * with a 500 ms one, and BaseCommonHandle performs the dismissal. onErrorHandle maps server codes
 * to a toast, a customer-service dialog, or a forced logout that posts an AcitivtyFinishListener
 * event so that every registered activity's finishActivity closes it.
 */
package com.jq.mz.base.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.gyf.immersionbar.ImmersionBar;
import com.jq.mz.R;
import com.jq.mz.interfaces.AcitivtyFinishListener;
import com.jq.mz.interfaces.RefreshListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.api.ResponseCodeCommonManager;
import com.jq.mz.network.models.ResponseParent;
import com.jq.mz.network.models.responses.LoginResponse;
import com.jq.mz.network.models.responses.UserInfoResponse;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.utils.PermissionUtili;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.EaseCommonTitleBar;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.ILoadingDialog1;
import com.jq.mz.views.widget.dialog.MyAlertWebviewDialog;
import com.jq.mz.views.widget.toolbar.CommonTitleView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/***
 * 功能:activity基类
 */
public abstract class BaseCommonActivity extends EaseBaseComonActivity implements CommonTitleView.OnTitleItemClickListener{

    /**
     * Request tag for OkHttp calls made by this activity; onCreate sets it to this instance's
     * toString and onDestroy cancels every request carrying it.
     */
    protected String OKHTTP_TAG = "";

    public CommonTitleView titleView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate has already run initView and initData, so code in those hooks still sees
        // OKHTTP_TAG empty and the activity not yet registered with EventBus.
        OKHTTP_TAG = toString();
        // Only on API 26, and only for a translucent or floating window, is the orientation
        // recorded in the activity info cleared through reflection.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            fixOrientation();
        }
        ToastUtil.setMsgColor(getResources().getColor(R.color.color_222222));
        ToastUtil.setBgColor(getResources().getColor(R.color.windowbackcolor));
        // 状态栏字体是深色，不写默认为亮色
        ImmersionBar.with(BaseCommonActivity.this)
                .statusBarDarkFont(true,0.3f)
                .init();
        // Registration here and unregistration in onDestroy are both guarded by useEventBus, so an
        // override must return the same value for the whole lifetime.
        if (useEventBus()) {
            EventBus.getDefault().register(BaseCommonActivity.this);
        }
    }

    @Override
    protected void initView() {
        // The layout may have no view with id title_view; titleView then stays null and no title
        // clicks are wired.
        titleView = (CommonTitleView) findViewById(R.id.title_view);
        if (null != titleView) {
            titleView.setOnTitleItemClickListener(BaseCommonActivity.this);
        }
    }

    @Override
    public void onTitleClick() {

    }

    @Override
    public void onRightClick(View view) {

    }

    @Override
    public void onLeftClick() {
        // The left title item closes the screen through backFinish, which subclasses may override.
        backFinish();
    }

    @Override
    public void onSubRightClick(View view) {

    }

    //固定Android 8.0版本上出现 Only fullscreen opaque activities can request orientation 问题
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        //fix bug:Only fullscreen activities can request orientation
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            // On API 26 with a translucent or floating window the request is dropped, so callers
            // get no orientation change there.
            return;
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Runs only for touches no view consumed, so tapping empty space hides the keyboard before
        // default handling.
        hideSoftKeyboard();
        return super.onTouchEvent(event);
    }

    /**
     * 固定Android 8.0版本上出现 Only fullscreen opaque activities can request orientation 问题
     */
    private boolean fixOrientation() {
        try {
            // Reads Activity's private mActivityInfo and sets its screenOrientation to
            // unspecified; any reflection failure is printed and reported as false, and onCreate
            // ignores the return value.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) field.get(this);
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 固定Android 8.0版本上出现 Only fullscreen opaque activities can request orientation 问题
     */
    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            // Loads the framework's internal Window styleable array reflectively, resolves it
            // against this activity's theme and passes it to ActivityInfo's hidden static
            // isTranslucentOrFloating.
            int[] styleableRes =
                    (int[]) Class.forName("com.android.internal.R$styleable")
                            .getField("Window")
                            .get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            try {
                Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
                m.setAccessible(true);
                isTranslucentOrFloating = (boolean) m.invoke(null, ta);
                m.setAccessible(false);
            } finally {
                // Recycled in finally so the TypedArray is released even when the hidden method is
                // missing or throws.
                ta.recycle();
            }
        } catch (Exception e) {
            // Any failure leaves the result false, so the window is then treated as opaque.
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    @Override
    protected void onResume() {
        // Off API 26, every resume forces portrait unless it is already portrait; on API 26 the
        // requested orientation is left as it is.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O && getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onResume();
    }

    /**
     * 获取view视图
     */
    public View getView() {
        // Returns the window's decor view, the root of the whole window, rather than the content
        // layout.
        return getWindow().getDecorView();
    }

    /**
     * loadingDialog
     ***/
    ILoadingDialog1 loadingDialog;

    public void showProgress(@StringRes int stringId) {
        showProgress(getResources().getString(stringId));
    }

    public void showProgress() {
        // The no-argument form shows a fixed hint text.
        showProgress("请稍后");
    }

    protected synchronized void showProgress(String hintMsg) {
        // Nothing is shown once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        // An earlier dialog is dismissed first, so only one dialog held by this field is on
        // screen.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        loadingDialog = new ILoadingDialog1(getActivity(),hintMsg);

        loadingDialog.show();
        // Clears pending dismiss work, including a 500 ms one from closeProgress, so a call made
        // within 500 ms after closeProgress keeps the new dialog visible and only the fresh
        // 10-second timeout applies.
        myHandle.removeCallbacksAndMessages(null);
        //10秒后自动取消
        myHandle.postDelayed(() -> {
            Message msg = new Message();
            msg.what = 0;
            myHandle.sendMessage(msg);
        }, 10000);
    }

    public void closeProgress() {
        // Dismissal is deferred by 500 ms; clearing first drops the 10-second timeout so that only
        // this delay remains.
        myHandle.removeCallbacksAndMessages(null);
        myHandle.postDelayed(() -> {
            Message msg = new Message();
            msg.what = 0;
            myHandle.sendMessage(msg);
        }, 500);
    }

    /**
     * Created during field initialisation on the thread constructing the activity, so its messages
     * run on that thread's looper.
     */
    protected BaseCommonHandle myHandle = new BaseCommonHandle();

    @SuppressLint("HandlerLeak")
    class BaseCommonHandle extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            synchronized (lock) {
                if (loadingDialog != null && msg.what == 0) {
                    loadingDialog.dismiss();
                    myHandle.removeCallbacksAndMessages(null);
                }
            }
        }
    }

    /**
     * Guard for handleMessage only; showProgress synchronizes on the activity instance, not on
     * this object.
     */
    private final Object lock = new Object();

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // A dialog still on screen is dismissed so it does not outlive its window.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        myHandle.removeCallbacksAndMessages(null);

        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        hideSoftKeyboard();
        //取消对应的请求
        OkHttpUtils.getInstance().cancelTag(OKHTTP_TAG);
        myHandle.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, the dialog is closed through the 500 ms path.
        closeProgress();
    }

    /***
     * 拍照权限申请
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        // Only PermissionUtili's request code is handled; on API 23 and up any denied entry
        // triggers the settings prompt, and an empty grantResults counts as all granted.
        switch (requestCode) {
            case PermissionUtili.REQUEST_CODE:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    boolean isgo = true;
                    for (int i : grantResults) {
                        if (i == PackageManager.PERMISSION_DENIED) {
                            isgo = false;
                            break;
                        }
                    }
                    if (!isgo) {
                        // The prompt names camera, storage and microphone whichever entry was
                        // denied.
                        PermissionUtili.askForPermission(this, "亲我们需要使用您的相机、读写文件、麦克风的权限，请您设置对应的权限");
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without an intent or without extras get no payment handling; the photo handling
        // in super has already run.
        if (data == null) {
            return;
        }
        if (null == data.getExtras()) {
            return;
        }
        String msg = "";
        /**
         * 支付结果
         */
        if (data.getExtras().containsKey("pay_result")) {
            String pay_result = data.getExtras().getString("pay_result");
            if (!TextUtils.isEmpty(pay_result)) {
                // Comparisons ignore case; a success that also carries a result_data extra posts a
                // RefreshListener tagged ORDERPAY for subscribers to refresh. A non-empty value
                // other than success, fail or cancel leaves msg empty.
                if ("success".equalsIgnoreCase(pay_result)) {
                    msg = "支付成功！";
                    if (data.hasExtra("result_data")) {
                        EventBus.getDefault().post(new RefreshListener("ORDERPAY", true));
                    }
                } else if ("fail".equalsIgnoreCase(pay_result)) {
                    msg = "支付失败！";
                } else if ("cancel".equalsIgnoreCase(pay_result)) {
                    msg = "用户取消了支付";
                }
            } else {
                // A pay_result key whose value is null or empty counts as a failed payment.
                msg = "支付失败！";
            }

            // A toast follows only when the pay_result key exists.
            showToast(msg);
        }
    }
    public void showToast(String msg) {
        ToastUtil.showToast(getActivity(), msg);
    }

    /**
     * EventBus subscriber; every registered activity receives the same event, so one post with
     * isfinish true finishes all of them.
     */
    @Subscribe
    public void finishActivity(AcitivtyFinishListener acitivtyFinishListener) {
        if (acitivtyFinishListener.isfinish) {
            finish();
        }
    }

    public void showCancleDialog(String msg, String phone) {
        MyAlertWebviewDialog alertWebviewDialog =
                new MyAlertWebviewDialog(getActivity(), true);
        // The dialog is shown before its texts and colours are set.
        alertWebviewDialog.show();
        alertWebviewDialog.setTitle("温馨提示");
        alertWebviewDialog.setContent(msg);
        alertWebviewDialog.setRightColor(R.color.colorTextG2);
        alertWebviewDialog.setLeftColor(R.color.colorPrimary);
        alertWebviewDialog.setRightText("取消");
        alertWebviewDialog.setLeftText("拨打客服电话");
        // The positive action dials phone through Tool.intentPhone and then dismisses; the
        // negative action only dismisses.
        alertWebviewDialog.setOnPositiveListener(v -> {
            Tool.intentPhone(getActivity(), phone);
            alertWebviewDialog.dismiss();
        });
        alertWebviewDialog.setOnNesitiveListener(v -> {
            alertWebviewDialog.dismiss();
        });
    }

    /******************************************************
     * 授权异常登录
     * @param showToast
     * @param code
     * @param msg
     *
     **************************************************/
    public void onErrorHandle(boolean showToast, String code, String msg, ResponseParent responseParent) {
        // The toast from showToast is independent of the code mapping below.
        if (showToast) {
            ToastUtil.showToast(getActivity(), msg);
        }
        // The constant is compared first, so a null code gets past this check; the later branches
        // call code.equals and need a non-null code.
        if (ResponseCodeCommonManager.DEFAULT_BLACKUSER.equals(code)) {
            if (responseParent == null) {
                // A blacklisted-user code without a response object does nothing more.
                return;
            }
            showCancleDialog(responseParent.getErrorMsg(), responseParent.getMobile());
        } else if (code.equals(ResponseCodeCommonManager.DEFAULT_SHOWTOAST)) {
            showToast(msg);
        } else if (code.equals(ResponseCodeCommonManager.DEFAULT_TOKENOUTOFDATE)) {
            // Token expiry and not-logged-in take the same steps: a toast, the finish event to
            // every registered activity, then both cached responses replaced with empty objects.
            showToast("您已太久未登录了，请重新登录");
            EventBus.getDefault().post(new AcitivtyFinishListener(true));
            UserSpreManager.getInstance().setLoginResponseCache(new LoginResponse());
            UserSpreManager.getInstance().setUserInfoResponseCache(new UserInfoResponse());

        } else if (code.equals(ResponseCodeCommonManager.DEFAULT_NOTLOGIN)) {
            showToast("您已太久未登录了，请重新登录");
            EventBus.getDefault().post(new AcitivtyFinishListener(true));
            UserSpreManager.getInstance().setLoginResponseCache(new LoginResponse());
            UserSpreManager.getInstance().setUserInfoResponseCache(new UserInfoResponse());
        } else if (code.equals(ResponseCodeCommonManager.DEFAULT_UNKNOW)) {
            // Unknown and unrecognised codes are only logged.
            LogUtil.e(msg);
        } else {
            LogUtil.e(msg);
        }
    }


    /**
     * 是否使用事件总线
     */
    public boolean useEventBus() {
        // Defaults to true; a false override skips both registration and unregistration.
        return true;
    }

    /**************************设置title的公共方法*******************************************/

    public void setTitleBar(EaseCommonTitleBar titleBar, String title, boolean isShowBack) {
        titleBar.setTitle(title);
        titleBar.setTitleColor(R.color.colorTextG4);
        titleBar.setLeftImageVisable(isShowBack ? View.VISIBLE : View.GONE);
        // The back image routes through backFinish, the same as onLeftClick.
        titleBar.setLeftLayoutClickListener(v -> {
            backFinish();
        });
    }

    public void setRightViewVisable(EaseCommonTitleBar titleBar, int isShow) {
        // isShow is passed straight through as a visibility value.
        titleBar.setRightViewVisable(isShow);
    }

    public void setTitleBarRightText(EaseCommonTitleBar titleBar, String rightTitle) {
        titleBar.setRightTextContent(rightTitle);
    }

    public void setTitleBarRightTextColor(EaseCommonTitleBar titleBar, @ColorRes int rightTextColor) {
        titleBar.setRightTextColor(rightTextColor);
    }

    public void setTitleBarRightTextSize(EaseCommonTitleBar titleBar, int rightTextSize) {
        titleBar.setRightTextSize(rightTextSize);
    }

    public void setRightLayoutClickListener(EaseCommonTitleBar titleBar, View.OnClickListener onClickListener) {
        titleBar.setRightLayoutClickListener(onClickListener);
    }
}
