/*
 * Sends RxJava 1 requests that answer with ResponseParent and delivers the outcome to a listener
 * on the Android main thread. Every sendRxJava overload applies the same chain: a one-second
 * throttleFirst, subscription and unsubscription on the io scheduler, and delivery on the main
 * thread. The listener overloads use a fresh PostSubscriber for each call. The
 * ResultResponseListener overloads first ask RequestTimesManager whether to proceed, then use this
 * class's own getSubscriber, checkHttpException and handleErrorMessage, which pass a message and a
 * flag to the listener instead of toasting transport errors.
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
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.RequestTimesManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.api.ResponseCodeCommonManager;
import com.jq.mz.network.models.ResponseParent;
import com.jq.mz.network.models.responses.LoginResponse;
import com.jq.mz.utils.NetUtil;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.MyAlertWebviewDialog;
import com.umeng.analytics.MobclickAgent;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * RxjavaUtils
 */
public class RxjavaUtils<T> {

    /**
     * 封装dueError操作，统一处理ResponseResult返回结果，只处理固定基类
     *
     * @param rxObservable    要处理的observable
     * @param dueResponseResultListener    回调接口
     */
    public  void sendRxJava(Observable<ResponseParent<T>> rxObservable, ResponseResultExtendListener<T> dueResponseResultListener) {
        // A fresh PostSubscriber for each call keeps its isDoNext and isChangeError flags private
        // to this request.
        PostSubscriber<T> postSubscriber = new PostSubscriber<>();
        Subscriber<ResponseParent<T>> subscriber = postSubscriber.getSubscriber(dueResponseResultListener);
        // throttleFirst lets the first reply through and drops further items within one second.
        // subscribeOn and unsubscribeOn keep the call and its cancellation on io threads.
        // observeOn brings onNext, onError and onCompleted to the main thread. PostSubscriber's
        // onStart still runs on the calling thread.
        rxObservable
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Passing context turns on the blocked-user dialog in PostSubscriber.
     */
    public  void sendRxJava(Observable<ResponseParent<T>> rxObservable, ResponseResultExtendListener<T> dueResponseResultListener, Context context) {
        PostSubscriber<T> postSubscriber = new PostSubscriber<>();
        Subscriber<ResponseParent<T>> subscriber = postSubscriber.getSubscriber(dueResponseResultListener, context);
        rxObservable
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 封装dueError操作，统一处理ResponseResult返回结果，只处理固定基类
     *
     * @param rxObservable    要处理的observable
     * @param dueResponseResultListener    回调接口
     */
    public  void sendRxJava(Observable<ResponseParent<T>> rxObservable, ResponseResultListener<T> dueResponseResultListener) {
        // Plain-listener variant; only this path reports "0009" on an empty completion and honours
        // isChangeError.
        PostSubscriber<T> postSubscriber = new PostSubscriber<>();
        Subscriber<ResponseParent<T>> subscriber = postSubscriber.getSubscriber(dueResponseResultListener);
        rxObservable
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public  Subscription sendRxJava(String requestCode,boolean isRepeating,Observable<ResponseParent<T>> rxObservable, ResultResponseListener<T>  dueResponseResultListener) {
        // canVist is consulted on every call, whatever isRepeating is. Its answer only blocks the
        // request when isRepeating is true.
        boolean canNext = RequestTimesManager.getInstance().canVist(requestCode);
        if (isRepeating && !canNext){
            //过快请求
            if (dueResponseResultListener != null) {
                dueResponseResultListener.fialed(ResponseCodeCommonManager.DEFAULT_DOUBLECLICK, "重复请求", false);
            }
            // A refused request never subscribes: the listener gets DEFAULT_DOUBLECLICK with
            // false, and null is returned. Callers must null-check the Subscription before
            // unsubscribing.
            return null;
        }

        // context is null here, so a blocked-user reply shows no dialog but is still reported to
        // the listener as a failure.
        return rxObservable
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getSubscriber(dueResponseResultListener,null));
    }

    /**
     * Same as the overload above, but context is passed through so the blocked-user dialog can
     * appear.
     */
    public  Subscription sendRxJava(Context context,String requestCode, boolean isRepeating, Observable<ResponseParent<T>> rxObservable, ResultResponseListener<T>  dueResponseResultListener) {
        boolean canNext = RequestTimesManager.getInstance().canVist(requestCode);
        if (isRepeating && !canNext){
            //过快请求
            if (dueResponseResultListener != null) {
                dueResponseResultListener.fialed(ResponseCodeCommonManager.DEFAULT_DOUBLECLICK, "重复请求", false);
            }
            return null;
        }

        return rxObservable
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getSubscriber(dueResponseResultListener,context));
    }

    /**
     * There is no onStart connectivity shortcut here, so an offline request fails through its own
     * transport error. A stream that completes without a reply tells the listener nothing. A null
     * listener is ignored in onNext and onError.
     */
    Subscriber<ResponseParent<T>> getSubscriber(final ResultResponseListener<T> listener, final Context context) {
        return new Subscriber<ResponseParent<T>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (listener == null) {
                    return;
                }
                // If mapping or the listener throws, the listener is called once more with an
                // empty code and message and false.
                try {
                    checkHttpException(e, listener);
                } catch (Throwable tr) {
                    listener.fialed("", "", false);
                }
            }

            @Override
            public void onNext(ResponseParent<T> data) {
                if (listener == null) return;
                // Same blocked-user test as in PostSubscriber. Here showCancleDialog returns early
                // for a null context, and the failure carries false as its third argument.
                if (ResponseCodeCommonManager.DEFAULT_BLACKUSER.equals(data.getReturnCode()) && !TextUtils.isEmpty(data.getSuccess())
                        && "false".equals(data.getSuccess()) && !TextUtils.isEmpty(data.getErrorMsg())){
                    showCancleDialog(data.getErrorMsg(), data.getMobile(),context);
                    listener.fialed(data.getReturnCode(), data.getReturnMsg(), false);
                    return;
                }
                handleErrorMessage(data, listener);
            }
        };
    }

    /**
     * Reports each transport error straight to the listener with a message instead of a toast, and
     * no network again takes precedence over the exception type. The third argument is true for no
     * network, unknown host, bad JSON and refused connection. It is false for timeout, null
     * pointer and anything else.
     */
    private void checkHttpException(Throwable t, ResultResponseListener<T> listener) {
        if (NetUtil.getNetWorkState(MyApplication.getInstance()) == NetUtil.NETWORK_NONE){
            listener.fialed(ResponseCodeCommonManager.DEFAULT_NETWORK_NOTCONNECT, "您的网络好像不太给力，请稍后重试", true);
        } else if (t instanceof UnknownHostException) {
            listener.fialed(ResponseCodeCommonManager.DEFAULT_UNKNOWHOST, "网络异常", true);
        } else if (t instanceof JsonSyntaxException) {
            listener.fialed(ResponseCodeCommonManager.DEFAULT_JSONSYNTAXEX, "数据异常", true);
        } else if (t instanceof SocketTimeoutException){
            // Unlike PostSubscriber, a timeout reaches the listener here.
            listener.fialed(ResponseCodeCommonManager.DEFAULT_SOCKETTIMEOUT, "连接超时",false);
        } else if (t instanceof ConnectException){
            listener.fialed(ResponseCodeCommonManager.DEFAULT_CONNECTEX, "连接服务器失败",true);
        } else if (t instanceof NullPointerException){
            listener.fialed(ResponseCodeCommonManager.DEFAULT_NULLPOINT, "空指针异常",false);
        } else {
            //其他异常了
            MobclickAgent.reportError(MyApplication.getInstance(), t.getMessage());
            // There is no HttpException branch, so an HTTP error status ends up here.
            // t.getMessage(), which may be null, is logged to Umeng and passed to the listener.
            listener.fialed(ResponseCodeCommonManager.DEFAULT_UNKNOW, t.getMessage(), false);
        }
    }

    private void handleErrorMessage(final ResponseParent<T> response,
                                    final ResultResponseListener<T> listener) {
        // Same order of code checks as PostSubscriber, but there is no "4005" branch, so that code
        // falls through to the analytics branch.
        if (response.getReturnCode().equals(ResponseCodeCommonManager.SUCCESS)) {//请求成功
            listener.success(response.getReturnData(), response.getReturnSize() ,"", "");
        } else if (response.getReturnCode().equals(ResponseCodeCommonManager.DEFAULT_SHOWTOAST)) {//操作失败 or 操作异常
            listener.fialed(response.getReturnCode(), response.getReturnMsg(), true);
            if (!TextUtils.isEmpty(response.getReturnMsg())) ToastUtil.showToast(response.getReturnMsg());
        } else if (response.getReturnCode().equals(ResponseCodeCommonManager.DEFAULT_TOKENOUTOFDATE)) {//登录失效，请重新登录
            // The listener gets a fixed message here rather than the server's. The finish event is
            // posted and the toast shown only after that.
            listener.fialed(response.getReturnCode(), "您已太久未登录了，请重新登录", true);
            EventBus.getDefault().post(new AcitivtyFinishListener(true));
            ToastUtil.showToast("您已太久未登录了，请重新登录");
        } else if (response.getReturnCode().equals(ResponseCodeCommonManager.DEFAULT_NOTLOGIN)) {//解析token错误
            listener.fialed(response.getReturnCode(), response.getReturnMsg(), false);
            // After the listener is told, the cached login is replaced with an empty LoginResponse
            // on which clearLogin() has run.
            LoginResponse clear = new LoginResponse();
            //清理缓存
            clear.clearLogin();
            UserSpreManager.getInstance().setLoginResponseCache(clear);
        } else if (response.getReturnCode().equals(ResponseCodeCommonManager.DEFAULT_UNKNOW)) {//未知异常
            listener.fialed(response.getReturnCode(), response.getReturnMsg(), false);
        } else {
            //网络请求错误版
            MobclickAgent.reportError(MyApplication.getInstance(), response.getReturnCode() + "-" + response.getReturnMsg());
            // Unrecognised codes are logged to analytics as code and message joined by "-", then
            // reported to the listener with false.
            listener.fialed(response.getReturnCode(), response.getReturnMsg(), false);
        }
    }


    public void showCancleDialog(String content, final String phoneNumber, final Context context) {
        // The request-code overload without a Context always passes null, so its blocked-user
        // replies return here without a dialog.
        if(context == null){
            return;
        }
        final MyAlertWebviewDialog myAlertDialog = new MyAlertWebviewDialog(context, true);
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
}
