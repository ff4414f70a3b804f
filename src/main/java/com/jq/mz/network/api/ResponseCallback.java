/*
 * Turns a raw OkHttpUtils response into a ResponseParent<T> and routes it to one of two abstract
 * hooks. parseNetworkResponse reads the top-level JSON fields as strings and builds returnData
 * into T with Gson, finding T from the subclass's generic superclass; this is why the constructor
 * rejects a subclass that leaves T out. onResponse then sends two kinds of reply to onError:
 * blacklisted users whose reply carries an errorMsg, and every returnCode other than "0000".
 * Transport failures go through checkHttpException, which maps them to local codes before they
 * reach the same onError.
 */
package com.jq.mz.network.api;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.jq.mz.network.models.ResponseParent;
import com.jq.mz.utils.GsonInstance;
import com.jq.mz.views.widget.ToastUtil;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

/**
 * Subclasses must give a concrete type directly, for example new ResponseCallback<String>() { ...
 * }, or construction fails.
 */
public abstract class ResponseCallback<T> extends Callback<ResponseParent<T>> {

    /**
     * Every call made in this class passes false for isUserLogin. errCode is a server returnCode,
     * a local code from ResponseCodeCommonManager, or empty when HttpUtilsCommon reports no
     * network. responseParent is null for failures that happen before a reply is parsed.
     */
    public abstract void onError(boolean isUserLogin, String errCode, String error, ResponseParent<T> responseParent);

    /**
     * Called only when returnCode equals "0000". response is the parsed returnData, which is null
     * for a non-String T when the reply had no returnData.
     */
    public abstract void onResponse(T response, String returnSize, String returnCode, String returnMsg);

    public ResponseCallback() {
        // getGenericSuperclass returns a plain Class when the direct superclass carries no type
        // argument. Because of this, a subclass of an existing subclass also throws here unless it
        // extends ResponseCallback directly with a type.
        if (getClass().getGenericSuperclass() instanceof Class) {
            throw new RuntimeException("没有写泛型");
        }
    }

    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
    }

    @Override
    public void onAfter(int id) {
        super.onAfter(id);
    }

    @Override
    public void inProgress(float progress, long total, int id) {
        super.inProgress(progress, total, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Network and parse failures both land here. For example, a JSONException from a non-JSON
        // body matches no branch in checkHttpException and becomes "9999".
        try {
            onError(false, checkHttpException(e), e.getMessage(), null);
        } catch (Throwable t) {
            // If checkHttpException itself throws, the failure is still reported, with code
            // "9999".
            onError(false, ResponseCodeCommonManager.DEFAULT_UNKNOW, e.getMessage(), null);
        }
    }

    @Override
    public void onResponse(ResponseParent<T> response, int id) {
        //黑名单用户:操作失败且带有错误信息时按错误回调
        if (ResponseCodeCommonManager.DEFAULT_BLACKUSER.equals(response.getReturnCode()) && !TextUtils.isEmpty(response.getSuccess())
                && "false".equals(response.getSuccess())) {
            // A blacklisted reply without an errorMsg falls through to handleErrorMessage. There,
            // its returnCode "4006" still ends in onError, but with returnMsg as the message.
            if (!TextUtils.isEmpty(response.getErrorMsg())) {
                onError(false, response.getReturnCode(), response.getErrorMsg(), response);
                return;
            }
        }

        handleErrorMessage(response);
    }

    private void handleErrorMessage(ResponseParent<T> res) {
        //0000
        if (res.getReturnCode().equals(ResponseCodeCommonManager.SUCCESS)) {
            // For example, returnSize arrives as "" here when the reply omitted it, because
            // parseNetworkResponse defaults each missing field to an empty string.
            onResponse(res.getReturnData(), res.getReturnSize(), res.getReturnCode(), res.getReturnMsg());

        } else {
            // 其他返回码按错误回调
            onError(false, res.getReturnCode(), res.getReturnMsg(), res);
        }
    }

    @Override
    public ResponseParent<T> parseNetworkResponse(Response response, int id) throws Exception {
        //网络请求成功,进行 “returnSize”,”returnMsg”,”returnData” 字段进行Gson解析
        String responseString = response.body().string();
        // Throws when the body is not a JSON object, and that exception reaches onError(Call,
        // Exception, int).
        final JSONObject jsonObject = new JSONObject(responseString);
        //返回的结果集
        String returnCode = "";
        // org.json getString turns numbers and nested objects into text, so returnData is kept as
        // a JSON string for Gson below.
        if (jsonObject.has("returnCode")) {
            returnCode = jsonObject.getString("returnCode");
        }

        //返回消息
        String returnMsg = "";
        if (jsonObject.has("returnMsg")) {
            returnMsg = jsonObject.getString("returnMsg");
        }

        //返回条数
        String returnSize = "";
        if (jsonObject.has("returnSize")) {
            returnSize = jsonObject.getString("returnSize");
        }

        //返回数据
        String returnData = "";
        if (jsonObject.has("returnData")) {
            returnData = jsonObject.getString("returnData");
        }

        //是否操作成功
        String success = "";
        if (jsonObject.has("success")) {
            success = jsonObject.getString("success");
        }

        //返回错误信息
        String errorMsg = "";
        if (jsonObject.has("errorMsg")) {
            errorMsg = jsonObject.getString("errorMsg");
        }
        //返回用户手机号
        String mobile = "";
        if (jsonObject.has("mobile")) {
            mobile = jsonObject.getString("mobile");
        }

        // Takes T from the first type argument of the direct superclass. For example, a subclass
        // of ResponseCallback<List<Foo>> gives List<Foo>, which keeps the element type for Gson.
        Type baseResponseType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        T realObjectType;
        // When T is String, Gson is skipped and the raw returnData text is passed through, which
        // is "" when the field was missing.
        if (baseResponseType != String.class) {
            realObjectType = GsonInstance.getInstance().fromJson(returnData, baseResponseType);
            //序列化后按同一类型重新解析一次
            String temporaryJsonStr = GsonInstance.getInstance().toJson(realObjectType);
            // A Gson failure in either parse throws JsonSyntaxException, and checkHttpException
            // maps that to "0004".
            realObjectType = GsonInstance.getInstance().fromJson(temporaryJsonStr, baseResponseType);

        } else {
            realObjectType = (T) returnData;
        }
        return new ResponseParent<T>(returnCode, returnMsg, returnSize, realObjectType, success, errorMsg, mobile);
    }

    /**
     * 不校验响应状态,所有响应都交给 parseNetworkResponse() 解析
     */
    @Override
    public boolean validateReponse(Response response, int id) {
        // Since every status is accepted, a reply such as an HTTP 500 error page still goes to
        // JSON parsing. If that body is not JSON, the call ends in onError as a parse failure
        // rather than as an HTTP error.
        return true;
    }

    /**
     * 将请求异常转换为返回码
     */
    private static String checkHttpException(Throwable exception) {
        // Only three cases show a toast: unknown host, JSON syntax and connect failure. Timeouts,
        // null pointers, HttpException and all others return their code silently.
        if (exception instanceof UnknownHostException) {
            ToastUtil.showToast("网络异常");
            return ResponseCodeCommonManager.DEFAULT_UNKNOWHOST;
        } else if (exception instanceof JsonSyntaxException) {
            ToastUtil.showToast("数据异常");
            return ResponseCodeCommonManager.DEFAULT_JSONSYNTAXEX;
        } else if (exception instanceof SocketTimeoutException) {
            return ResponseCodeCommonManager.DEFAULT_SOCKETTIMEOUT;
        } else if (exception instanceof ConnectException) {
            ToastUtil.showToast("连接服务器失败");
            return ResponseCodeCommonManager.DEFAULT_CONNECTEX;
        } else if (exception instanceof NullPointerException) {
            return ResponseCodeCommonManager.DEFAULT_NULLPOINT;
        } else if (exception instanceof HttpException) {
            // HttpException shares code "0006" with ConnectException but shows no toast.
            return ResponseCodeCommonManager.DEFAULT_CONNECTEX;
        } else {
            return ResponseCodeCommonManager.DEFAULT_UNKNOW;
        }
    }

}
