/*
 * Base activity that sends HTTP requests and OSS uploads through HttpUtils, keeps each pending
 * OkHttp call in httpCalls under its integer action, and receives every result on one Handler.
 * That handler either deals with an expired login by sending the user to the login screen, or
 * passes the message through HandlerUtil. The success and failure paths remove the finished
 * action, close the loading dialog once nothing is pending, and call onSuccess or onFail, which
 * subclasses override. Each request helper stores its call before returning it, and onDestroy
 * cancels whatever is still stored.
 */
package com.zalrevo.mr.base;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.SparseArray;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zalrevo.mr.TPApplication;
import com.zalrevo.mr.constant.HandlerMessageCode;
import com.zalrevo.mr.dao.DaoUtil;
import com.zalrevo.mr.dialog.LoadingDialog;
import com.zalrevo.mr.http.Bean.ErrorBean;
import com.zalrevo.mr.http.HttpUtils;
import com.zalrevo.mr.impl.HandlerDealImplement;
import com.zalrevo.mr.impl.HttpDealImplement;
import com.zalrevo.mr.ui.LoginActivity;
import com.zalrevo.mr.utils.ActivityUtils;
import com.zalrevo.mr.utils.LogUtil;
import com.zalrevo.mr.utils.MessageUtils;
import com.zalrevo.mr.utils.MyActivityManager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MultipartBody;

/**
 * activity中网络访问的基类
 */
@RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
public abstract class BaseNetActivity extends BaseActivity implements HttpDealImplement {
    /**
     * Keyed by action, so each action has at most one tracked call, and a new request with the
     * same action replaces the stored entry. An entry leaves only when its result message is
     * handled, and the size of this array decides whether dismissLoading may close the dialog.
     */
    public SparseArray<Call> httpCalls = new SparseArray<>();//访问的网络请求数组，存储okhttp的call对象
    /**
     * Created on the first showLoading call and reused for later messages.
     */
    private LoadingDialog loadingDialog;

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //网络访问的loading
    public void showLoading(String message) {
        // An open dialog is dismissed before the new message is set and the dialog is shown again,
        // so repeated calls reuse one dialog. Every show is also reported through
        // VdsAgent.showDialog.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog.setMessage(message);
            this.loadingDialog.show();
            VdsAgent.showDialog(this.loadingDialog);
        } else {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setMessage(message);
            this.loadingDialog.show();
            VdsAgent.showDialog(this.loadingDialog);
        }
    }

    //隐藏loading,只用在访问成功，失败后关闭使用
    public void dismissLoading() {
        // The dialog stays up while any tracked call remains. Example: with actions 1 and 2
        // running, finishing 1 removes its entry and leaves size 1, so the dialog stays; finishing
        // 2 leaves size 0, and the dialog closes.
        if (this.httpCalls.size() == 0) {
            if (this.loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    //跳转activity切忌不可以修改
    public synchronized void startActivity(Class clazz) {
        ActivityUtils.startActivity(this, clazz);
    }

    //跳转activity切忌不可以修改
    public synchronized void startActivityFinish(Class clazz) {
        ActivityUtils.startActivityFinish(this, clazz);
    }

    //跳转activity切忌不可以修改
    public void startActivity(Class clazz, Object... params) {
        ActivityUtils.startActivity(this, clazz, params);
    }

    protected <T> T getIntentData(int action, @NonNull Class<T> classt) {
        // The extra is keyed by the action number as a string, so action 3 reads extra "3", and
        // the JSON text found there is parsed into the given class.
        String data = this.getIntent().getStringExtra(String.valueOf(action));
        return JSON.parseObject(data, classt);
    }

    //网络访问结束失败返回的信息
    public void onFail(ErrorBean error, int action, int code) {
        // By default a failure only shows the error text as a toast.
        MessageUtils.showToast(error.getMessage());
    }

    //网络访问线程的返回处理，切忌不可轻易修改
    @Override
    public void onMessage(Message msg) {
        // HandlerUtil reads msg.arg1 as the action and msg.arg2 as the code, and it picks success
        // or failure from msg.what.
        HandlerUtil.dealMessage(msg, new HandlerDealImplement() {
            @Override
            public void onMessageSuccess(Object obj, int action) {
                // The action is removed before dismissLoading runs, so the size check no longer
                // counts the call that just finished and the dialog can close when it was the last
                // one.
                httpCalls.remove(action);
                dismissLoading();
                BaseNetActivity.this.onSuccess(obj, action);
            }

            @Override
            public void onMessageFail(ErrorBean errorBean, int action, int code) {
                httpCalls.remove(action);
                dismissLoading();
                BaseNetActivity.this.onFail(errorBean, action, code);
            }
        });
    }

    //网络访问结束成功返回的信息
    public void onSuccess(Object object, int action) {
    }

    /**
     * The Callback constructor is used without a Looper, so the handler takes the looper of the
     * thread that constructs the activity. Each request helper hands this handler to HttpUtils, so
     * results arrive here.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            try {
                // An expired login is handled here for every request: the push alias is deleted,
                // the stored login flag is cleared, the login screen is started, and the login
                // class name is passed to finishAllActivity.
                if (msg.what == HandlerMessageCode.UNAUTHORIZATION) {
                    MessageUtils.showToast("登录信息已失效，请重新登录");
                    JPushInterface.deleteAlias(TPApplication.context, 0);
                    DaoUtil.setLogin(false);
                    startActivity(LoginActivity.class);
                    MyActivityManager.getInstance().finishAllActivity(LoginActivity.class.getName());
                } else {
                    onMessage(msg);
                }
            } catch (Exception e) {
                // Any exception thrown while handling, including one from a subclass's onSuccess
                // or onFail, becomes an ErrorBean and goes to onFail with msg.arg1 as the action
                // and msg.arg2 as the code, the same convention HandlerUtil uses.
                e.printStackTrace();
                LogUtil.w(TAG, e.getMessage());
                ErrorBean errorBean = new ErrorBean();
                errorBean.setMessage(e.getMessage());
                errorBean.setCode(msg.arg2);
                onFail(errorBean, msg.arg1, msg.arg2);
            }
            // Returning false lets Handler.handleMessage run afterwards as well.
            return false;
        }
    });


    //获取网络访问的call对象
    public <T> Call get(String url, int action, @NonNull Class<T> classt) {
        Map<String, String> params = new HashMap<>();
        // Passing the handler routes the response back to handleMessage. The returned call is the
        // one just stored, and the empty path args and params stand for "none given".
        httpCalls.put(action, HttpUtils.get(url, new String[]{}, action, params, classt, handler));
        return httpCalls.get(action);
    }

    //获取网络访问的call对象
    public <T> Call get(String url, int action, @NonNull Map<String, String> params, @NonNull Class<T> classt) {
        httpCalls.put(action, HttpUtils.get(url, new String[]{}, action, params, classt, handler));
        return httpCalls.get(action);
    }

    //获取网络访问的call对象
    public <T> Call get(String url, @NonNull String[] pathArgs, int action, @NonNull Class<T> classt) {
        Map<String, String> params = new HashMap<>();
        httpCalls.put(action, HttpUtils.get(url, pathArgs, action, params, classt, handler));
        return httpCalls.get(action);
    }

    //获取网络访问的call对象
    public <T> Call get(String url, @NonNull String[] pathArgs, int action, @NonNull Map<String, String> params, @NonNull Class<T> classt) {
        httpCalls.put(action, HttpUtils.get(url, pathArgs, action, params, classt, handler));
        return httpCalls.get(action);
    }

    //网络访问
    @Override
    public <T> Call post(String url, int action, @NonNull Map<String, Object> params, Class<T> clazz) {
        httpCalls.put(action, HttpUtils.post(url, new String[]{}, action, params, clazz, handler));
        return httpCalls.get(action);
    }

    public <T> Call post(String url, @NonNull String[] pathArgs, int action, @NonNull Map<String, Object> params, Class<T> clazz) {
        httpCalls.put(action, HttpUtils.post(url, pathArgs, action, params, clazz, handler));
        return httpCalls.get(action);
    }

    public <T> Call post(String url, @NonNull String[] pathArgs, int action, Class<T> clazz) {
        // With only path args, an empty map is passed as params.
        httpCalls.put(action, HttpUtils.post(url, pathArgs, action, new HashMap<String, Object>(), clazz, handler));
        return httpCalls.get(action);
    }

    /**
     * Multipart bodies go to a separate HttpUtils.post overload that takes a body builder and no
     * path args.
     */
    public <T> Call post(String url, int action, MultipartBody.Builder params, Class<T> clazz) {
        httpCalls.put(action, HttpUtils.post(url, action, params, clazz, handler));
        return httpCalls.get(action);
    }

    public <T> Call delete(String url, String[] pathArgs, int action, @NonNull Map<String, Object> params, Class<T> clazz) {
        httpCalls.put(action, HttpUtils.delete(url, pathArgs, action, params, clazz, handler));
        return httpCalls.get(action);
    }

    public <T> Call delete(String url, int action, @NonNull Map<String, Object> params, Class<T> clazz) {
        httpCalls.put(action, HttpUtils.delete(url, new String[]{}, action, params, clazz, handler));
        return httpCalls.get(action);
    }

    public <T> Call put(String url, String[] pathArgs, int action, @NonNull Map<String, Object> params, Class<T> clazz) {
        httpCalls.put(action, HttpUtils.put(url, pathArgs, action, params, clazz, handler));
        return httpCalls.get(action);
    }

    public <T> Call put(String url, int action, @NonNull Map<String, Object> params, Class<T> clazz) {
        httpCalls.put(action, HttpUtils.put(url, new String[]{}, action, params, clazz, handler));
        return httpCalls.get(action);
    }

    public <T> Call put(String url, String[] pathArgs, int action, Class<T> clazz) {
        httpCalls.put(action, HttpUtils.put(url, pathArgs, action, new HashMap<String, Object>(), clazz, handler));
        return httpCalls.get(action);
    }

    public <T> Call patch(String url, int action, @NonNull Map<String, Object> params, Class<T> clazz) {
        httpCalls.put(action, HttpUtils.patch(url, new String[]{}, action, params, clazz, handler));
        return httpCalls.get(action);
    }

    //上传文件，使用oss服务器
    public OSSAsyncTask upload(String endPoint, String bucket, String accessKeyId, String accessKeySecret, String securityToken, String objectKey, String filePath, int action) {
        // The upload task is returned to the caller but not stored in httpCalls, so
        // dismissLoading's count leaves it out. Its result still reaches handler under the given
        // action.
        return HttpUtils.upload(endPoint, bucket, accessKeyId, accessKeySecret, securityToken, objectKey, filePath, action, handler);
    }

    //销毁网路访问with页面
    @Override
    protected void onDestroy() {
        // Cancels every call still tracked when the screen is destroyed, walking entries by index
        // through keyAt, and forgets them, so the loading dialog is dismissed.
        for (int i = 0; i < httpCalls.size(); i++) {
            int key = httpCalls.keyAt(i);
            httpCalls.get(key).cancel();
        }
        httpCalls.clear();
        dismissLoading();
        super.onDestroy();
    }
}
