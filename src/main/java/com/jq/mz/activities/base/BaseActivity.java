/*
 * Base activity that sets toast colours and the status bar, then, for every activity except
 * FlashActivity, checks the network, registers a local "SetTab" receiver and EventBus, sets the
 * layout and calls the creatView, setViewClick and initSetData hooks in that order. It also
 * provides a loading dialog that closes itself after 10 seconds through a Handler, and it adds
 * fragments into R.id.container with a 500 ms repeat-click guard. It tracks Rx subscriptions so
 * they can be cancelled in onDestroy, turns payment results into toasts, and routes server error
 * codes. onDestroy undoes the registrations, skipping FlashActivity by the same type check used in
 * onCreate.
 */
package com.jq.mz.activities.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.gyf.immersionbar.ImmersionBar;
import com.jq.mz.R;
import com.jq.mz.activities.FlashActivity;
import com.jq.mz.activities.LoginNewActivity;
import com.jq.mz.activities.MainActivity;
import com.jq.mz.base.common.BaseCommonFragment;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.AcitivtyFinishListener;
import com.jq.mz.interfaces.RefreshListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.api.ResponseCodeCommonManager;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.utils.NetUtil;
import com.jq.mz.utils.PermissionUtili;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.EaseCommonTitleBar;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.ILoadingDialog1;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;

/**
 * Activity基类
 * 封装
 */
public abstract class BaseActivity extends AppCompatActivity {

    //记录上个fragment的名称，多次快速点击时，只执行一次
    private String lastFragmentName = "";
    //本地广播管理
    private LocalBroadcastManager broadcastManager;
    /**
     * The current dialog, shared by showProgress, closeProgress and BaseCommonHandle; each
     * showProgress call replaces it with a new instance.
     */
    ILoadingDialog1 loadingDialog;
    /**
     * A no-argument Handler binds to the looper of the thread that builds the activity, so the
     * 10-second dismissal and its message run there.
     */
    protected BaseCommonHandle myHandle = new BaseCommonHandle();
    /**
     * Taken only inside BaseCommonHandle.handleMessage around the timed dismissal.
     */
    private final Object lock = new Object();
    //fragment的返回回调
    private FragmentBackListener fragmentBackListener;
    /**
     * Active Rx subscriptions; addSubscription prunes finished ones and unbindSubscription cancels
     * the rest when the activity is destroyed.
     */
    private final List<Subscription> mapSubscription = new ArrayList<>();
    /**
     * Registered in onCreate for the "android.intent.action.SetTab" action: MainActivity clears
     * its fragment back stack, and any other activity closes itself.
     */
    BroadcastReceiver mItemViewListClickReceiver = new BroadcastReceiver() {
        @SuppressLint("WrongConstant")
        @Override
        public void onReceive(Context context, Intent intent) {
            if (getActivity() instanceof MainActivity) {
                //清空回退栈中的fragment
                onStart();
                FragmentManager fragmentManager = getSupportFragmentManager();
                // The count is read once; popBackStack is queued rather than run at once, so the
                // entries read by index do not shift while the loop runs.
                int count = fragmentManager.getBackStackEntryCount();
                for (int i = 0; i < count; i++) {
                    fragmentManager.popBackStack(getSupportFragmentManager().getBackStackEntryAt(i).getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
            } else {
                finish();
            }
        }
    };
    /**
     * Starts at 0, so the first isFastDoubleClick call sees a huge gap and returns false.
     */
    private long lastClickTime;

    /*****************************************activity 基本方法重写************************************************/
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Android 8.0 rejects a fixed orientation on translucent or floating activities, so on
        // that version only, the orientation is cleared by reflection before super.onCreate
        // applies the activity info.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            fixOrientation();
        }
        ToastUtil.setMsgColor(this.getResources().getColor(R.color.color_222222));
        ToastUtil.setBgColor(this.getResources().getColor(R.color.windowbackcolor));
        ImmersionBar.with(this).statusBarDarkFont(true, 0.3f).init();
        // Runs after the toast colours and status bar setup; any subclass work in onCreate follows
        // all of this method.
        super.onCreate(savedInstanceState);
        //FlashActivity 不做以下初始化
        if (this.getActivity() instanceof FlashActivity) {
            return;
        }
        // The result is ignored; the call only queries NetUtil.
        inspectNet();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.SetTab");
        this.broadcastManager = LocalBroadcastManager.getInstance(this);
        broadcastManager.registerReceiver(mItemViewListClickReceiver, filter);
        // onDestroy calls useEventBus again to decide on unregistering, so an override must return
        // the same value both times.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }

        // 0 is the default and means no layout is set here; subclasses return their own resource
        // id.
        int layout = getLayoutId();
        if (layout != 0) {
            setContentView(layout);
        }

        // The hooks run after setContentView so their views already exist; the order is build
        // views, attach clicks, then load data.
        creatView();
        setViewClick();
        initSetData();

    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Ignores orientation requests under the same Android 8.0 translucent condition that
        // onCreate checks.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * Sets screenOrientation in the private mActivityInfo field to -1 (unspecified); any
     * reflection failure is printed and gives false, and onCreate ignores the result.
     */
    private boolean fixOrientation() {
        try {
            @SuppressLint("SoonBlockedPrivateApi") Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = -1;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @SuppressLint("PrivateApi")
    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            // Reads the internal Window styleable array and calls the hidden static
            // ActivityInfo.isTranslucentOrFloating; if any step fails, the result stays false and
            // orientation is handled normally.
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    public boolean inspectNet() {
        int state = NetUtil.getNetWorkState(this);
        // Connected only for the wifi or mobile state codes; see isNetConnect.
        return isNetConnect(state);
    }

    @Override
    protected void onResume() {
        // Forces portrait on every version except 8.0, where the orientation is left as is.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            //固定竖屏
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
        super.onResume();
        // Analytics calls run only when UserSpreManager's isAPPLYPermission flag is false; onPause
        // and onErrorHandle apply the same gate.
        if (!UserSpreManager.getInstance().isAPPLYPermission()) {
            MobclickAgent.onResume(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!UserSpreManager.getInstance().isAPPLYPermission()) {
            MobclickAgent.onPause(this);
        }
    }

    /**
     * 获得当前Activity界面的根视图
     *
     * @return 根视图
     */
    public View getView() {
        return this.getWindow().getDecorView();
    }


    /**
     * @param message 加载对话框要显示的提示信息
     */
    public void showProgress(@StringRes int message) {
        showProgress(getResources().getString(message));
    }

    /**
     * 表示加载进度的等待对话框
     */
    public void showProgress() {
        showProgress("请稍后");
    }

    /**
     * 显示正在加载的对话框
     *
     * @param message 显示的信息
     */
    synchronized public void showProgress(String message) {
        // The previous dialog is dismissed first, so at most one dialog from this method is
        // visible at a time.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = new ILoadingDialog1(BaseActivity.this.getActivity(), message);
        loadingDialog.show();
        //10秒后自动关闭进度框
        myHandle.removeCallbacksAndMessages(null);
        myHandle.postDelayed(() -> {
            Message message1 = new Message();
            message1.what = 0;
            myHandle.sendMessage(message1);
        }, 10 * 1000);
    }


    // 隐藏加载框
    public void closeProgress() {
        // The reference is kept, so a later timed message would dismiss the same dialog again;
        // closing also cancels that timer.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        //移除自动关闭进度框的任务
        myHandle.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The handler and subscriptions are cleared for every activity, FlashActivity included,
        // before its early return.
        myHandle.removeCallbacksAndMessages(null);
        unbindSubscription();
        //FlashActivity 没有注册 EventBus 和广播
        if (this.getActivity() instanceof FlashActivity) {
            return;
        }
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // The field is always set, and broadcastManager exists because only FlashActivity skips
        // registration, and it returns above.
        if (mItemViewListClickReceiver != null) {
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The loading dialog is closed after the default back handling runs.
        closeProgress();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The single listener is told about Back before default handling, and the key event still
        // goes on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fragmentBackListener != null) {
                fragmentBackListener.onBackForward();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setBackListener(FragmentBackListener fragmentBackListener) {
        this.fragmentBackListener = fragmentBackListener;
    }


    @Subscribe
    public void finishActivity(AcitivtyFinishListener acitivtyFinishListener) {
        // Posted with true when onErrorHandle sees an expired token; every registered activity
        // except Flash, Main and LoginNew then closes.
        if (acitivtyFinishListener.isfinish) {
            if (!(this instanceof FlashActivity) && !(this instanceof MainActivity) && !(this instanceof LoginNewActivity)) {
                finish();
            }
        }
    }

    /**
     * 显示activity的fragment
     *
     * @param f fragment
     */
    public void showActivityFragment(BaseFragment f) {
        // isFastDoubleClick runs first and updates the click time on every call. The add is
        // skipped only when it comes within 500 ms and is for the same fragment class as
        // lastFragmentName, which this overload does not update.
        if (isFastDoubleClick() && lastFragmentName.equals(f.getClass().getName())) {
            return;
        }
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //清除动画使页面直接出来
        transaction.setCustomAnimations(0, 0, 0, 0);
        // The fragment is added, not replaced, so earlier fragments stay beneath it; its tag is
        // its class name.
        transaction.add(R.id.container, f, f.getClass().getName());
        // commitAllowingStateLoss still commits after the state is saved, at the cost of the
        // change being lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 显示activity的fragment
     *
     * @param f fragment
     */
    public void showActivityFragment(BaseCommonFragment f) {
        if (isFastDoubleClick() && lastFragmentName.equals(f.getClass().getName())) {
            return;
        }
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //清除动画使页面直接出来
        transaction.setCustomAnimations(0, 0, 0, 0);
        // Same as the BaseFragment overload: added under its class name without a back stack
        // entry.
        transaction.add(R.id.container, f, f.getClass().getName());
        transaction.commitAllowingStateLoss();
    }

    /**
     * 显示fragment
     *
     * @param f fragment
     */
    public void showFragment(BaseFragment f) {
        if (isFastDoubleClick() && lastFragmentName.equals(f.getClass().getName())) {
            return;
        }
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //清除动画使页面直接出来
        transaction.setCustomAnimations(0, 0, 0, 0);
        transaction.add(R.id.container, f, f.getClass().getName());
        // The back stack name joins the current milliseconds and the activity hash code, so time
        // 5000 and hash 42 give "500042". It is stored on the fragment so it can be popped by that
        // name.
        f.setmLastStackName("" + System.currentTimeMillis() + this.hashCode());
        transaction.addToBackStack(f.getmLastStackName());
        transaction.commitAllowingStateLoss();
        // Recorded only after a real add, which lets the repeat-click guard compare the next
        // request against it.
        lastFragmentName = f.getClass().getName();
    }

    /**
     * 显示fragment，不添加回退栈
     *
     * @param f fragment
     */
    public void showFragmentNoStack(BaseFragment f) {
        if (isFastDoubleClick() && lastFragmentName.equals(f.getClass().getName())) {
            return;
        }
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //清除动画使页面直接出来
        transaction.setCustomAnimations(0, 0, 0, 0);
        transaction.add(R.id.container, f, f.getClass().getName());
        // A plain commit throws IllegalStateException if the activity state is already saved.
        transaction.commit();
        lastFragmentName = f.getClass().getName();

    }

    /**
     * 判断是否是快速点击，防止多次执行
     *
     * @return boolean
     */
    public boolean isFastDoubleClick() {
        // With lastClickTime 1000 and now 1300, the gap is 300 < 500, so the result is true. The
        // time is stored on every call, so a run of fast calls keeps returning true.
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        lastClickTime = time;
        return (timeD < 500L);
    }



    @SuppressLint("WrongConstant")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 123 is handled; on 6.0 and later, the first denied permission opens
        // the settings prompt once and stops the loop.
        if (requestCode != 123) {
            return;
        }
        //PERMISSION_GRANTED = 0, PERMISSION_DENIED = -1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    PermissionUtili.askForPermission(this, "亲我们需要使用您的相机、读写文件、麦克风的权限，请您设置对应的权限");
                    return;
                }
            }
        }

    }

    /**
     * 支付结果回调
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results whose extras carry pay_result produce anything; other results pass through
        // untouched.
        if (data == null) {
            return;
        }
        if (data.getExtras() == null) {
            return;
        }
        String msg = "";
        // pay_result 的值为 success、fail、cancel
        if (data.getExtras().containsKey("pay_result")) {
            String payResult = data.getExtras().getString("pay_result");

            // A missing or empty pay_result counts as a failure. A success with result_data also
            // posts an ORDERPAY refresh event.
            if (!TextUtils.isEmpty(payResult)) {
                if ("success".equalsIgnoreCase(payResult)) {
                    msg = "支付成功！";

                    if (data.hasExtra("result_data")) {
                        EventBus.getDefault().post(new RefreshListener("ORDERPAY", true));
                    }
                } else if ("fail".equalsIgnoreCase(payResult)) {
                    msg = "支付失败！";
                } else if ("cancel".equalsIgnoreCase(payResult)) {
                    msg = "用户取消了支付";
                }
            } else {
                msg = "支付失败！";
            }
            ToastUtil.showToast(this.getActivity(), msg);
            return;

        }
    }

    /**
     * A null subscription throws in debug builds and is ignored in release builds.
     */
    public void addSubscription(Subscription s) {
        if (s == null) {
            if (Tool.isApkInDebug(this)) {
                throw new NullPointerException();
            }
            return;
        }
        //添加后移除已经取消的订阅
        mapSubscription.add(s);
        // After adding, the list is rebuilt from only the still-active subscriptions, so one
        // already cancelled when passed in is dropped at once.
        List<Subscription> subscriptions = new ArrayList<>();
        for (Subscription me : mapSubscription) {
            if (!me.isUnsubscribed()) {
                subscriptions.add(me);
            }
        }
        mapSubscription.clear();
        mapSubscription.addAll(subscriptions);
    }

    // 解绑订阅者，及时释放
    private void unbindSubscription() {
        // Cancels whatever is still active and empties the list, so a later addSubscription starts
        // fresh.
        for (Subscription s : mapSubscription) {
            if (s != null && !s.isUnsubscribed()) {
                s.unsubscribe();
            }
        }
        mapSubscription.clear();
    }


    public void showToast(String content) {
        ToastUtil.showToast(this, content);
    }


    /**
     * 隐藏软键盘
     */
    public void hideSoftKeyboard() {
        // Skipped when the window's soft input mode is exactly SOFT_INPUT_STATE_HIDDEN or no view
        // has focus, since the focused view supplies the window token.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(INPUT_METHOD_SERVICE);
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 显示软键盘
     */
    public void showSoftKeyboard() {
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(INPUT_METHOD_SERVICE);
            // toggleSoftInput flips the keyboard, so it hides the keyboard if it is already shown.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Override with a layout resource; 0 makes onCreate skip setContentView.
     */
    public int getLayoutId() {
        return 0;
    }

    protected void setViewClick() {
    }

    protected void creatView() {
    }

    protected void initSetData() {
    }

    public boolean useEventBus() {
        return true;
    }

    /**
     * 处理异常信息
     */
    public void onErrorHandle(boolean isTrue, String code, String errorMsg) {
        // With isTrue set, errorMsg is shown first, so DEFAULT_SHOWTOAST then shows it a second
        // time.
        if (isTrue) {
            ToastUtil.showToast(getActivity(), errorMsg);
        }
        if (ResponseCodeCommonManager.DEFAULT_BLACKUSER.equals(code)) {
            // 4006 不做处理
        } else if (code.equals(ResponseCodeCommonManager.DEFAULT_SHOWTOAST)) {
            showToast(errorMsg);
        } else if (code.equals(ResponseCodeCommonManager.DEFAULT_TOKENOUTOFDATE)) {
            showToast("您已太久未登录了，请重新登录");
            // Besides the toast, this closes every open activity except Flash, Main and LoginNew
            // through finishActivity.
            EventBus.getDefault().post(new AcitivtyFinishListener(true));
        } else if (code.equals(ResponseCodeCommonManager.DEFAULT_NOTLOGIN)) {
            showToast("您已太久未登录了，请重新登录");
        } else if (code.equals(ResponseCodeCommonManager.DEFAULT_UNKNOW)) {
            LogUtil.e(errorMsg);
        } else {
            // Unlisted codes are logged and, unless the permission flag is set, reported as
            // "code-errorMsg", e.g. "500-timeout".
            if (!UserSpreManager.getInstance().isAPPLYPermission()) {
                MobclickAgent.reportError(getActivity(), code + "-" + errorMsg);
            }
            LogUtil.e(errorMsg);
        }
    }

    /**
     * Empty hook for subclasses.
     */
    public void handleErrorMsg(boolean b, String errorCode, String errorMessage) {
    }

    public void setTitleBar(EaseCommonTitleBar commonTitleBar, String title, boolean isShowBack) {
        commonTitleBar.setTitle(title);
        commonTitleBar.setTitleColor(R.color.color_333333);
        if (isShowBack) {
            commonTitleBar.setLeftImageVisable(View.VISIBLE);
        } else {
            commonTitleBar.setLeftImageVisable(View.GONE);
        }
        // The click listener is set even when the back image is hidden; it goes through backFinish
        // so subclasses can override closing.
        commonTitleBar.setLeftLayoutClickListener(view -> this.backFinish());
    }

    public void backFinish() {
        finish();
    }

    /**
     * 是否联网，网络状态为 1 或 0 时为已联网
     */
    public boolean isNetConnect(int netType) {
        // Wifi and mobile data count as connected. Any other value, including NETWORK_NONE, does not.
        if (netType == NetUtil.NETWORK_WIFI) {
            return true;
        } else if (netType == NetUtil.NETWORK_MOBILE) {
            return true;
        } else if (netType == NetUtil.NETWORK_NONE) {
            return false;
        }
        return false;
    }

    @SuppressLint("HandlerLeak")
    class BaseCommonHandle extends Handler {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            synchronized (lock) {
                // 使锁保护下面的代码，只释放一次
                if (loadingDialog != null) {
                    if (message.what == 0) {
                        loadingDialog.dismiss();
                        //dismiss进度框时移除所有
                        myHandle.removeCallbacksAndMessages(null);
                    }
                }
            }
        }

    }

    /**
     * Returns this typed as BaseActivity, for the Context and instanceof checks above.
     */
    public BaseActivity getActivity() {
        return this;
    }


    /**
     * Set through setBackListener and called when the Back key is pressed.
     */
    public interface FragmentBackListener {
        void onBackForward();
    }

}
