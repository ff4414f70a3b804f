/*
 * Builds RxJava 1 subscribers that turn a ResponseParent reply or a transport error into calls on
 * a ResponseResultListener or a ResponseResultExtendListener. Each getSubscriber overload returns
 * an anonymous Subscriber: its onNext passes the reply to the matching handleErrorMessage
 * overload, which dispatches on the return code, and its onError maps the exception through
 * checkHttpException to a code and a toast. The Context overloads first catch a blocked-user reply
 * and show showCancleDialog. The two fields belong to the instance, so every subscriber made from
 * one PostSubscriber shares them. RxjavaUtils therefore creates a new instance for each request.
 */
package com.jq.mz.network;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonSyntaxException;
import com.jq.mz.MyApplication;
import com.jq.mz.R;
import com.jq.mz.interfaces.AcitivtyFinishListener;
import com.jq.mz.interfaces.ResponseResultExtendListener;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.network.api.ResponseCodeCommonManager;
import com.jq.mz.network.models.ResponseParent;
import com.jq.mz.utils.NetUtil;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.MyAlertWebviewDialog;
import com.umeng.analytics.MobclickAgent;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 * 不统一的Subscriber
 */
public class PostSubscriber<T> {
    /**
     * Set by handleErrorMessage when the return code is "4005" and never cleared in this class.
     * While it is true, onError in the two ResponseResultListener subscribers reports nothing, so
     * a later error on the same request cannot fire a second failure. The
     * ResponseResultExtendListener subscribers never read it.
     */
    private boolean isChangeError;
    /**
     * Records whether onNext ran since the last onStart. Only the ResponseResultListener
     * subscribers set and read it, and onCompleted uses it to tell an empty stream from one that
     * delivered a reply.
     */
    private boolean isDoNext = false;

    /**
     * Plain-listener subscriber. It reports the reply through handleErrorMessage and reports
     * transport errors except timeouts. It also reports a failure when the stream completes
     * without a reply. A new Subscriber is built on each call, but isDoNext and isChangeError stay
     * on this PostSubscriber.
     */
    public  Subscriber<ResponseParent<T>> getSubscriber(final ResponseResultListener<T> listener) {
        return new Subscriber<ResponseParent<T>>() {
            @Override
            public void onStart() {
                super.onStart();
                // Cleared on every start so that onCompleted can tell whether a reply arrived. The
                // offline check that follows calls onError directly on the subscribing thread, not
                // through observeOn, and then unsubscribes, so the request reports nothing more.
                isDoNext = false;
                //防止访问无网络时不调用onError()方法
                if (!Utils.isNetworkAvailable(MyApplication.getInstance())) {
                    onError(new UnknownHostException());
                    unsubscribe();
                }
            }

            @Override
            public void onCompleted() {
                // On a normal finish, onNext has already set isDoNext, so nothing more is
                // reported. A stream that completes without any reply gets the fixed code "0009"
                // and an empty message.
                if (!isDoNext){
                    listener.fialed("0009","");
                }
            }

            @Override
            public void onError(Throwable e) {
                // The catch covers exceptions from checkHttpException and from listener.fialed
                // itself. In either case the listener is then called with DEFAULT_UNKNOW, so a
                // fialed that throws is entered twice.
                try {
                    // Once a "4005" reply has set isChangeError, every later error on this
                    // instance is dropped here.
                    if (!isChangeError){
                        String retcode = checkHttpException(e);
                        if (!retcode.equals(ResponseCodeCommonManager.DEFAULT_SOCKETTIMEOUT)){//回调除超时外的所有错误码
                            listener.fialed(retcode,"");
                        }
                    }
                } catch (Exception ex) {
                    listener.fialed(ResponseCodeCommonManager.DEFAULT_UNKNOW,"");
                }
            }

            @Override
            public void onNext(ResponseParent<T> responseParent) {
                if (listener == null) return;
                // Set before dispatch so that the onCompleted that follows does not also report
                // "0009".
                isDoNext = true;
                handleErrorMessage(responseParent, listener);
            }
        };
    }

    /**
     * Extend-listener subscriber. It does no isDoNext bookkeeping and has an empty onCompleted, so
     * a stream that completes without a reply tells the listener nothing. Errors are not gated by
     * isChangeError, and the catch takes any Throwable.
     */
    public  Subscriber<ResponseParent<T>> getSubscriber(final ResponseResultExtendListener<T> listener) {
        return new Subscriber<ResponseParent<T>>() {
            @Override
            public void onStart() {
                // Unlike the plain variant, isDoNext is not reset here. The offline shortcut works
                // the same way and calls onError on the subscribing thread.
                super.onStart();
                //防止访问无网络时不调用onError()方法
                if (!Utils.isNetworkAvailable(MyApplication.getInstance())) {
                    onError(new UnknownHostException());
                    unsubscribe();
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                try {
                    String retcode = checkHttpException(e);
                    if (!retcode.equals(ResponseCodeCommonManager.DEFAULT_SOCKETTIMEOUT)){//回调除超时外的所有错误码
                        listener.fialed(retcode,"");
                    }
                } catch (Throwable ex) {
                    listener.fialed(ResponseCodeCommonManager.DEFAULT_UNKNOW,"");
                }
            }

            @Override
            public void onNext(ResponseParent<T> responseParent) {
                if (listener == null) return;
                handleErrorMessage(responseParent, listener);
            }
        };
    }


    /**
     * Same as the first plain-listener subscriber, plus a blocked-user check in onNext that uses
     * context to build a dialog.
     */
    public  Subscriber<ResponseParent<T>> getSubscriber(final ResponseResultListener<T> listener, final Context context) {
        return new Subscriber<ResponseParent<T>>() {
            @Override
            public void onStart() {
                super.onStart();
                isDoNext = false;
                //防止访问无网络时不调用onError()方法
                if (!Utils.isNetworkAvailable(MyApplication.getInstance())) {
                    onError(new UnknownHostException());
                    unsubscribe();
                }
            }

            @Override
            public void onCompleted() {
                if (!isDoNext){
                    listener.fialed("0009","");
                }
            }

            @Override
            public void onError(Throwable e) {
                try {
                    if (!isChangeError){
                        String retcode = checkHttpException(e);
                        if (!retcode.equals(ResponseCodeCommonManager.DEFAULT_SOCKETTIMEOUT)){//回调除超时外的所有错误码
                            listener.fialed(retcode,"");
                        }
                    }
                } catch (Exception ex) {
                    listener.fialed(ResponseCodeCommonManager.DEFAULT_UNKNOW,"");
                }
            }

            @Override
            public void onNext(ResponseParent<T> responseParent) {
                if (listener == null) return;
                isDoNext = true;
                // All three conditions are needed: the code is DEFAULT_BLACKUSER, success is
                // exactly "false", and errorMsg is non-empty. The dialog then shows errorMsg with
                // the reply's mobile number, the listener gets the reply's own code and message,
                // and handleErrorMessage is skipped. If any condition fails, the reply goes
                // through the normal dispatch.
                if (ResponseCodeCommonManager.DEFAULT_BLACKUSER.equals(responseParent.getReturnCode()) && !TextUtils.isEmpty(responseParent.getSuccess())
                        && "false".equals(responseParent.getSuccess()) && !TextUtils.isEmpty(responseParent.getErrorMsg())){
                    // When subscribed through RxjavaUtils, onNext runs on the main thread because
                    // of observeOn, and Android dialogs must be created on that thread.
                    showCancleDialog(responseParent.getErrorMsg(), responseParent.getMobile(),context);
                    listener.fialed(responseParent.getReturnCode(), responseParent.getReturnMsg());
                    return;
                }
                handleErrorMessage(responseParent, listener);
            }
        };
    }



    /**
     * Extend-listener subscriber with the same blocked-user check. Like the other Extend
     * subscriber, it ignores isChangeError and reports nothing when the stream completes empty.
     */
    public  Subscriber<ResponseParent<T>> getSubscriber(final ResponseResultExtendListener<T> listener, final Context context) {
        return new Subscriber<ResponseParent<T>>() {
            @Override
            public void onStart() {
                super.onStart();
                //防止访问无网络时不调用onError()方法
                if (!Utils.isNetworkAvailable(MyApplication.getInstance())) {
                    onError(new UnknownHostException());
                    unsubscribe();
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                try {
                    String retcode = checkHttpException(e);
                    if (!retcode.equals(ResponseCodeCommonManager.DEFAULT_SOCKETTIMEOUT)){//回调除超时外的所有错误码
                        listener.fialed(retcode,"");
                    }
                } catch (Throwable ex) {
                    listener.fialed(ResponseCodeCommonManager.DEFAULT_UNKNOW,"");
                }
            }

            @Override
            public void onNext(ResponseParent<T> responseParent) {
                if (listener == null) return;
                if (ResponseCodeCommonManager.DEFAULT_BLACKUSER.equals(responseParent.getReturnCode()) && !TextUtils.isEmpty(responseParent.getSuccess())
                        && "false".equals(responseParent.getSuccess()) && !TextUtils.isEmpty(responseParent.getErrorMsg())){
                    showCancleDialog(responseParent.getErrorMsg(), responseParent.getMobile(),context);
                    listener.fialed(responseParent.getReturnCode(), responseParent.getReturnMsg());
                    return;
                }
                handleErrorMessage(responseParent, listener);
            }
        };
    }

    /**
     * Shows a two-button dialog carrying the server's message. The positive listener dials
     * phoneNumber through Tool.intentPhone and then dismisses. The negative listener only
     * dismisses. context goes straight to the dialog constructor with no null check, unlike the
     * copy in RxjavaUtils.
     */
    public void showCancleDialog(String content, final String phoneNumber, final Context context) {
        final MyAlertWebviewDialog myAlertDialog = new MyAlertWebviewDialog(context, true);
        // The dialog is shown first, so its title, content, colours, texts and listeners are all
        // applied to an already visible dialog.
        myAlertDialog.show();
        myAlertDialog.setTitle("温馨提示");
        myAlertDialog.setContent(content);
        myAlertDialog.setRightColor(R.color.color_333333);
        myAlertDialog.setLeftColor(R.color.colorPrimary);
        myAlertDialog.setRightText("取消");
        myAlertDialog.setLeftText("拨打客服电话");
        myAlertDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tool.intentPhone(context, phoneNumber);
                myAlertDialog.dismiss();
            }
        });
        myAlertDialog.setOnNesitiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAlertDialog.dismiss();
            }
        });
    }

    /**
     * 检测错误
     *
     * @param e
     * @return 错误码
     */
    private static String checkHttpException(Throwable e) {
        // Connectivity is checked before the exception type. When NetUtil reports no network,
        // every exception yields DEFAULT_NETWORK_NOTCONNECT and its toast. Otherwise the
        // instanceof tests run in order, and only the first match counts.
        if (NetUtil.getNetWorkState(MyApplication.getInstance()) == NetUtil.NETWORK_NONE){
            ToastUtil.showToast("您的网络好像不太给力，请稍后重试");
            return ResponseCodeCommonManager.DEFAULT_NETWORK_NOTCONNECT;
        } else if (e instanceof UnknownHostException) {
            ToastUtil.showToast("网络异常");
            return ResponseCodeCommonManager.DEFAULT_UNKNOWHOST;
        } else if (e instanceof JsonSyntaxException) {
            ToastUtil.showToast("数据异常");
            return ResponseCodeCommonManager.DEFAULT_JSONSYNTAXEX;
        } else if (e instanceof SocketTimeoutException){
            // A timeout returns without a toast, and both onError variants filter this code out. A
            // timeout therefore ends silently for both the user and the listener.
            return ResponseCodeCommonManager.DEFAULT_SOCKETTIMEOUT;
        } else if (e instanceof ConnectException){
            ToastUtil.showToast("连接服务器失败");
            return ResponseCodeCommonManager.DEFAULT_CONNECTEX;
        } else if (e instanceof NullPointerException){
            // NullPointerException gets its own code, with no toast and no analytics report.
            return ResponseCodeCommonManager.DEFAULT_NULLPOINT;
        } else if (e instanceof HttpException){
            ToastUtil.showToast("服务器开了会小差~");
            return ResponseCodeCommonManager.DEFAULT_CONNECTEX;
        } else {
            //其他异常了
            MobclickAgent.reportError(MyApplication.getInstance(), e);
            // The exception is sent to Umeng through MobclickAgent.reportError before returning
            // DEFAULT_UNKNOW. No toast is shown.
            return ResponseCodeCommonManager.DEFAULT_UNKNOW;
        }
    }

    /**
     * 处理各种异常
     *
     * @param response
     * @param listener
     */
    private void handleErrorMessage(final ResponseParent<T> response,
                                    final ResponseResultListener<T> listener) {
        // The branches are tested in order and are exclusive; every branch except SUCCESS calls
        // fialed with the reply's code and message. getReturnCode() must not be null, because
        // equals is called on it directly.
        if (response.getReturnCode().equals(ResponseCodeCommonManager.SUCCESS)) {//请求成功
            listener.success(response.getReturnData());
        } else if (response.getReturnCode().equals(ResponseCodeCommonManager.DEFAULT_SHOWTOAST)) {//操作失败 or 操作异常
            listener.fialed(response.getReturnCode(), response.getReturnMsg());
            if (!TextUtils.isEmpty(response.getReturnMsg())) ToastUtil.showToast(response.getReturnMsg());
        } else if (response.getReturnCode().equals(ResponseCodeCommonManager.DEFAULT_TOKENOUTOFDATE)) {//登录失效，请重新登录
            // The order is toast, then failure callback, then the AcitivtyFinishListener(true)
            // event, so the listener is notified before the event is posted.
            ToastUtil.showToast("您已太久未登录了，请重新登录");
            listener.fialed(response.getReturnCode(), response.getReturnMsg());
            //关闭Activity
            EventBus.getDefault().post(new AcitivtyFinishListener(true));
        } else if (response.getReturnCode().equals(ResponseCodeCommonManager.DEFAULT_NOTLOGIN)) {//解析token错误
            // This branch only reports. The RxjavaUtils version of this branch also clears the
            // cached login.
            listener.fialed(response.getReturnCode(), response.getReturnMsg());
        } else if (response.getReturnCode().equals(ResponseCodeCommonManager.DEFAULT_UNKNOW)) {//未知异常
            listener.fialed(response.getReturnCode(), response.getReturnMsg());
        } else if (response.getReturnCode().equals("4005")){//登出
            //网络请求错误版
            isChangeError = true;
            // isChangeError is set before fialed, so the plain-listener subscribers drop any error
            // this instance sees afterwards.
            listener.fialed(response.getReturnCode(), response.getReturnMsg());
        } else {
            //网络请求错误版
            MobclickAgent.reportError(MyApplication.getInstance(), response.getReturnCode() + "-" + response.getReturnMsg());
            // Any unrecognised code is logged to analytics as code and message joined by "-"
            // before the listener is told. For example, code A with message m is logged as "A-m".
            listener.fialed(response.getReturnCode(), response.getReturnMsg());
        }
    }

    /**
     * Same dispatch as the overload above, branch for branch; only the success call differs.
     */
    private void handleErrorMessage(final ResponseParent<T> response,
                                    final ResponseResultExtendListener<T> listener) {
        if (response.getReturnCode().equals(ResponseCodeCommonManager.SUCCESS)) {//请求成功
            // On success the listener gets the reply's getReturnSize() along with the data, and
            // the two trailing arguments are always empty strings.
            listener.success(response.getReturnData(), response.getReturnSize(),"","");
        } else if (response.getReturnCode().equals(ResponseCodeCommonManager.DEFAULT_SHOWTOAST)) {//操作失败 or 操作异常
            listener.fialed(response.getReturnCode(), response.getReturnMsg());
            if (!TextUtils.isEmpty(response.getReturnMsg())) ToastUtil.showToast(response.getReturnMsg());
        } else if (response.getReturnCode().equals(ResponseCodeCommonManager.DEFAULT_TOKENOUTOFDATE)) {//登录失效，请重新登录
            ToastUtil.showToast("您已太久未登录了，请重新登录");
            listener.fialed(response.getReturnCode(), response.getReturnMsg());
            //关闭Activity
            EventBus.getDefault().post(new AcitivtyFinishListener(true));
        } else if (response.getReturnCode().equals(ResponseCodeCommonManager.DEFAULT_NOTLOGIN)) {//解析token错误
            listener.fialed(response.getReturnCode(), response.getReturnMsg());
        } else if (response.getReturnCode().equals(ResponseCodeCommonManager.DEFAULT_UNKNOW)) {//未知异常
            listener.fialed(response.getReturnCode(), response.getReturnMsg());
        } else if (response.getReturnCode().equals("4005")){//登出
            //网络请求错误版
            isChangeError = true;
            listener.fialed(response.getReturnCode(), response.getReturnMsg());
        } else {
            //网络请求错误版
            MobclickAgent.reportError(MyApplication.getInstance(), response.getReturnCode() + "-" + response.getReturnMsg());
            listener.fialed(response.getReturnCode(), response.getReturnMsg());
        }

    }

}
