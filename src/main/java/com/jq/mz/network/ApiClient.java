/*
 * Builds one shared Retrofit ApiService on an OkHttp client and hands it out through
 * getApiService. In debug builds, LogInterceptor peeks at each response body and passes the
 * request, response and timing to showRequestResponseLog, and stringifyRequestBody supplies the
 * request body text. If anything in the call chain throws, the interceptor returns a synthetic 500
 * response with a ResponseParent JSON body instead. Responses are parsed by a Gson whose
 * StringAdapter turns JSON null strings into empty strings.
 */
package com.jq.mz.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.jq.mz.MyApplication;
import com.jq.mz.network.api.ResponseCodeCommonManager;
import com.jq.mz.network.models.ResponseParent;
import com.jq.mz.utils.JsonUtil;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.utils.Tool;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.net.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * Lazy holder: INSTANCE is built the first time getApiService touches this class, and JVM
     * class initialisation ensures that happens only once, even with concurrent callers.
     */
    private static class ApiClientHolder {
        static ApiClient INSTANCE = new ApiClient();
    }

    private ApiService apiService;

    public static final int DEFAULT_TIMEOUT = 10;
    public static final int DEFAULT_IMAGE_TIMEOUT = 30;

    private ApiClient() {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();

        // Debug builds keep OkHttp's default proxy selection, so a proxy configured on the device
        // still applies there.
        if (!Tool.isApkInDebug(MyApplication.getInstance())) {
            //线上环境 直接走正常网络 取消引用系统自带代理信息
            okHttpClientBuilder.proxy(Proxy.NO_PROXY);
        }

        //是否遇到失败自动重试
        okHttpClientBuilder.retryOnConnectionFailure(true);

        okHttpClientBuilder.addInterceptor(new LogInterceptor());

        // Builder setters keep the last value given, so this call is the one in force and the
        // built client does not retry after connection failures.
        okHttpClientBuilder.retryOnConnectionFailure(false);

        // MyDns reorders resolved addresses so IPv4 ones are tried before IPv6.
        okHttpClientBuilder.dns(new MyDns());
        // Connect, write and read each time out after DEFAULT_TIMEOUT, that is 10 seconds.
        okHttpClientBuilder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        okHttpClientBuilder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        okHttpClientBuilder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);

        // Retrofit parses bodies with the Gson from buildGson and accepts RxJava return types
        // through the call adapter. Every ApiService path resolves against the fixed base URL.
        apiService = new Retrofit.Builder()
                .client(okHttpClientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create(buildGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://api.example/appService/")
                .build()
                .create(ApiService.class);

    }


    private class LogInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            try {
            Request request = chain.request();
            // The timing brackets only chain.proceed, so the logged milliseconds cover the network
            // round trip and any later interceptors, not the logging itself.
            long t1 = System.nanoTime();
            Response response = chain.proceed(chain.request());
            long t2 = System.nanoTime();
            if (Tool.isApkInDebug(MyApplication.getInstance())) {
                try {
                // peekBody copies up to 1024 * 1024 = 1,048,576 bytes without consuming the real
                // body, so Retrofit can still read it; a longer body is logged truncated.
                String responseBody = response.peekBody(1024 * 1024).string();
                showRequestResponseLog(request, response, responseBody, (t2 - t1) / 1e6d);
                } catch (Exception e) {
                    // The response is closed before rethrowing because it will not be returned;
                    // the outer catch then substitutes the synthetic error response.
                    response.close();
                    throw e;
                }
            }
            return response;
            } catch (Exception e) {
                // Any Exception from proceed or from logging lands here, including an IOException
                // for a timeout or unreachable host, so callers get a response instead of that
                // exception.
                e.printStackTrace();
                // The body is the JSON form of a ResponseParent carrying
                // ResponseCodeCommonManager.DEFAULT_UNKNOW and "10"; code that reads the error
                // body must expect this shape.
                String errorStr = Tool.getGson(new ResponseParent<>(ResponseCodeCommonManager.DEFAULT_UNKNOW, "10", "", ""));
                // The synthetic response has code 500, so the call counts as unsuccessful and
                // Retrofit reports an HTTP error whose error body is the JSON above.
                MediaType mediaType= MediaType.parse("application/json");
                // 创建一个ResponseBody
                ResponseBody body = ResponseBody.create(mediaType, errorStr);
                // 新建一个response，返回数据，code是500
                return new Response.Builder()
                        .request(chain.request())
                        .body(body) //设置body
                        .protocol(Protocol.HTTP_1_0) //设置协议版本
                        .code(500) //设置响应的代码
                        .message("")
                        .build(); //生成response
            }
        }
    }

    /**
     * Builds one JSON object with a request part (URL with timing, method, headers, body) and a
     * response part (code, headers, peeked body), then prints it formatted through Logger; a null
     * request or response skips logging.
     */
    private void showRequestResponseLog(Request request, Response response, String msg, double time) {
        if (null == request || null == response) {
            return;
        }
        LogUtil.E("responseBody", msg);
        JSONObject logtext = new JSONObject();
        JSONObject requestJson = new JSONObject();
        JSONObject responseJson = new JSONObject();
        try {
            requestJson.put("请求接口地址：", request.url() + " 响应时间 " + time+" ms");
            requestJson.put("接口方法：", request.method());
            if (request.headers() != null) {
                JSONObject requesthead = new JSONObject();
                Map<String, List<String>> map = request.headers().toMultimap();
                for (String key : map.keySet()) {
                    // Only the first value of each header name is kept, so a repeated header such
                    // as two Set-Cookie lines shows just the first one.
                    String value = map.get(key).get(0);
                    requesthead.put(key, value);
                }
                requestJson.put("headers", requesthead);
            }

            requestJson.put("body", stringifyRequestBody(request));
            responseJson.put("返回码", response.code());
            if (response.headers() != null) {
                JSONObject responsehead = new JSONObject();
                Map<String, List<String>> map = response.headers().toMultimap();
                for (String key : map.keySet()) {
                    String value = map.get(key).get(0);
                    responsehead.put(key, value);
                }
                responseJson.put("headers", responsehead);
            }
            responseJson.put("返回数据", msg);
            logtext.put("请求数据：", requestJson);
            logtext.put("响应数据", responseJson);

        } catch (JSONException e) {
            // A failed put leaves a partly filled object, which is still logged below.
            e.printStackTrace();
        }
        Logger.d(JsonUtil.formatJson(logtext.toString()));
    }

    /**
     * Writes the request body into an okio Buffer and returns it as UTF-8 text. A request without
     * a body, such as a GET, gives the string "null", and an IOException while writing gives "did
     * not work".
     */
    private static String stringifyRequestBody(Request request) {
        String bodyStr = "null";
        try {
            final Request copy = request.newBuilder().build();
            if (copy == null) {
                return bodyStr;
            }
            final RequestBody body = copy.body();
            if (body != null) {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                return buffer.readUtf8();
            }
        } catch (IOException e) {
            return "did not work";
        }
        return bodyStr;
    }

    /**
     * @return ApiService
     */
    public static ApiService getApiService() {
        // Every caller shares the same ApiService and therefore the same OkHttpClient.
        return ApiClientHolder.INSTANCE.apiService;
    }

    private Gson buildGson() {
        return new GsonBuilder()
                .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                .create();
    }

    /**
     * Returning null for non-String types tells Gson to fall back to its other adapters, so only
     * String values get StringAdapter.
     */
    public static class NullStringToEmptyAdapterFactory implements TypeAdapterFactory {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<T> rawType = (Class<T>) type.getRawType();
            if (rawType != String.class) {
                return null;
            }
            return (TypeAdapter<T>) new StringAdapter();
        }
    }

    public static class StringAdapter extends TypeAdapter<String> {
        public String read(JsonReader reader) throws IOException {
            // A JSON null becomes "", so a String field whose key is present with null is not left
            // null; a key missing from the JSON skips the adapter, and the field keeps its Java
            // default.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return "";
            }
            // nextString also accepts a JSON number and returns its text, so 12 reads as "12"; a
            // boolean or an object here throws IllegalStateException.
            return reader.nextString();
        }

        public void write(JsonWriter writer, String value) throws IOException {
            // Writing keeps null as JSON null, so serialising does not mirror the null-to-empty
            // rule applied on read.
            if (value == null) {
                writer.nullValue();
                return;
            }
            writer.value(value);
        }
    }

}
