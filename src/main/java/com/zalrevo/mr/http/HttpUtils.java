/*
 * Sends REST calls with OkHttp and puts files to OSS, handing every outcome back to an Android
 * Handler as a Message, so callers react on the handler's thread. The verb methods build a
 * request, and get, post, put, delete and patch all pass through send. send adds the shared token
 * header, enqueues the call and sorts the reply into exactly one message. JSON bodies come from
 * fastjson serialising the params map. The static token is read when each request is sent, so it
 * has to be set before any call that needs it.
 */
package com.zalrevo.mr.http;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zalrevo.mr.TPApplication;
import com.zalrevo.mr.constant.HandlerMessageCode;
import com.zalrevo.mr.http.Bean.ErrorBean;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求. Each call fills the url's %s slots from pathArgs in order, sends the login token in the
 * "token" header and answers the handler with what = 1 success (obj: the parsed bean), 2 network,
 * 3 not JSON, 4 data not of the bean's form, 5 server error (obj: ErrorBean, arg2: the server's
 * code), 6 cancelled, 403 token rejected; arg1 is always the caller's tag.
 */
public class HttpUtils {

    /**
     * When this is null, send adds no token header.
     */
    public static String token;

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * One shared client, so every call reuses its connection pool and dispatcher threads. A
     * returned Call can be cancelled by the caller, and the handler then gets the cancel code.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static <T> Call get(String url, String[] pathArgs, int tag, Map<String, String> params, Class<T> cls, Handler handler) {
        // String.format fills each %s from pathArgs in order. For example, ".../user/%s/lesson/%s"
        // with {"7","3"} gives ".../user/7/lesson/3". HttpUrl.parse returns null for a string that
        // is not a valid http(s) URL, and newBuilder then throws.
        HttpUrl.Builder builder = HttpUrl.parse(String.format(url, (Object[]) pathArgs)).newBuilder();
        // params must not be null. Each entry becomes an encoded query parameter, so callers pass
        // raw values.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return send(new Request.Builder().url(builder.build()).get(), tag, cls, handler);
    }

    public static <T> Call post(String url, String[] pathArgs, int tag, Map<String, Object> params, Class<T> cls, Handler handler) {
        // The map goes out as one JSON object body. pathArgs are applied as in get.
        return send(json(url, pathArgs).post(body(params)), tag, cls, handler);
    }

    /**
     * A multipart form body. The url is used exactly as given, with no %s filling.
     */
    public static <T> Call post(String url, int tag, MultipartBody.Builder builder, Class<T> cls, Handler handler) {
        return send(new Request.Builder().url(url).post(builder.build()), tag, cls, handler);
    }

    public static <T> Call put(String url, String[] pathArgs, int tag, Map<String, Object> params, Class<T> cls, Handler handler) {
        return send(json(url, pathArgs).put(body(params)), tag, cls, handler);
    }

    /**
     * This DELETE carries a JSON body, like put and patch.
     */
    public static <T> Call delete(String url, String[] pathArgs, int tag, Map<String, Object> params, Class<T> cls, Handler handler) {
        return send(json(url, pathArgs).delete(body(params)), tag, cls, handler);
    }

    public static <T> Call patch(String url, String[] pathArgs, int tag, Map<String, Object> params, Class<T> cls, Handler handler) {
        return send(json(url, pathArgs).patch(body(params)), tag, cls, handler);
    }

    /**
     * Puts a local file to OSS with the temporary credentials the server handed out; the handler
     * gets what = 1 on success and 2 on failure.
     */
    public static OSSAsyncTask upload(String endPoint, String bucket, String accessKeyId, String accessKeySecret,
                                      String securityToken, String objectKey, String filePath, final int tag, final Handler handler) {
        ClientConfiguration conf = new ClientConfiguration();
        // An IP endpoint is put to as /key with the bucket's own domain as the Host header.
        conf.setIpWithHeader(bucket + "." + HttpUrl.parse(endPoint).host());
        // A new client is built for every upload from the credentials passed in.
        // TPApplication.context must already be set when this runs.
        OSSClient oss = new OSSClient(TPApplication.context, endPoint,
                new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken), conf);
        PutObjectRequest request = new PutObjectRequest(bucket, objectKey, filePath);
        return oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Unlike send's success message, obj here is the PutObjectResult rather than a
                // parsed bean, and arg2 is the HTTP status.
                Message.obtain(handler, HandlerMessageCode.HTTP_SUCCESS, tag, result.getStatusCode(), result).sendToTarget();
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // arg2 is the service's status code, or 0 when the failure was client-side and no
                // ServiceException exists.
                Message.obtain(handler, HandlerMessageCode.HTTP_ERROR, tag, serviceException == null ? 0 : serviceException.getStatusCode()).sendToTarget();
            }
        });
    }

    /**
     * Builds only the URL, with pathArgs filled in. Each caller then adds its own method and body.
     */
    private static Request.Builder json(String url, String[] pathArgs) {
        return new Request.Builder().url(String.format(url, (Object[]) pathArgs));
    }

    private static RequestBody body(Map<String, Object> params) {
        return RequestBody.create(JSON_TYPE, JSON.toJSONString(params));
    }

    /**
     * OkHttp runs the callback on its own thread, which is why results travel as Messages to the
     * handler. The Call is returned at once so the caller can cancel it.
     */
    private static <T> Call send(Request.Builder builder, final int tag, final Class<T> cls, final Handler handler) {
        if (token != null) {
            builder.header("token", token);
        }
        Call call = client.newCall(builder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Cancelling the Call also lands here, so isCanceled separates HTTP_CANCEL from a
                // network failure. arg2 is 0 because there is no status.
                Message.obtain(handler, call.isCanceled() ? HandlerMessageCode.HTTP_CANCEL : HandlerMessageCode.HTTP_ERROR, tag, 0).sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() consumes the body stream, so it is read once up front and the same text
                // is used by every branch below.
                String text = response.body().string();
                // 403 is tested before parsing, so a rejected token is reported even when the body
                // is not JSON.
                if (response.code() == 403) {
                    Message.obtain(handler, HandlerMessageCode.UNAUTHORIZATION, tag, 403).sendToTarget();
                    return;
                }
                JSONObject envelope = null;
                try {
                    envelope = JSON.parseObject(text);
                } catch (Exception e) {
                    // not JSON: answered below
                }
                // parseObject gives null for empty text and throws for text that is not a JSON
                // object; both cases end here.
                if (envelope == null) {
                    Message.obtain(handler, HandlerMessageCode.JSON_FAIL, tag, response.code()).sendToTarget();
                    return;
                }
                // Any other non-2xx status with a JSON body becomes an ErrorBean. For example, a
                // 400 with {"code":1002} sends arg2 = 1002, not 400. A missing code reads as 0.
                if (!response.isSuccessful()) {
                    ErrorBean errorBean = new ErrorBean();
                    errorBean.setCode(envelope.getIntValue("code"));
                    errorBean.setMessage(envelope.getString("message"));
                    errorBean.setResult(envelope.getString("result"));
                    Message.obtain(handler, HandlerMessageCode.HTTP_FAIL, tag, errorBean.getCode(), errorBean).sendToTarget();
                    return;
                }
                try {
                    // The whole envelope, not just result, is mapped onto cls, so the bean must
                    // mirror code, message and result as UpdateBean does. A mapping exception
                    // becomes JSON_DATA_FAIL.
                    Message.obtain(handler, HandlerMessageCode.HTTP_SUCCESS, tag, response.code(), envelope.toJavaObject(cls)).sendToTarget();
                } catch (Exception e) {
                    Message.obtain(handler, HandlerMessageCode.JSON_DATA_FAIL, tag, response.code()).sendToTarget();
                }
            }
        });
        return call;
    }
}
