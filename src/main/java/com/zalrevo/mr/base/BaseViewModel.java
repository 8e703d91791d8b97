/*
 * Base view model with the same request helpers as the activity base. Each call is stored in
 * httpCalls under its action, and results come back on one Handler. HandlerUtil then routes them
 * to onSuccess or onFail after the entry is removed. There is no loading dialog, and an expired
 * login only shows a toast and clears the stored login flag, with no navigation. getViewData
 * lazily supplies a LiveData that holds a SparseArray of strings for observers.
 */
package com.zalrevo.mr.base;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.SparseArray;

import com.zalrevo.mr.constant.HandlerMessageCode;
import com.zalrevo.mr.dao.DaoUtil;
import com.zalrevo.mr.http.Bean.ErrorBean;
import com.zalrevo.mr.http.HttpUtils;
import com.zalrevo.mr.impl.HandlerDealImplement;
import com.zalrevo.mr.utils.MessageUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MultipartBody;

/**
 * viewmodel 的基类
 */
public class BaseViewModel extends ViewModel {

    /**
     * Keyed by action. Storing a new call under an action that is already present replaces the old
     * entry, and an entry leaves only when its result message is handled.
     */
    public SparseArray<Call> httpCalls = new SparseArray<>();
    /**
     * Null until getViewData is first called, so read it through that method.
     */
    public MutableLiveData<SparseArray<String>> viewData;

    public MutableLiveData<SparseArray<String>> getViewData() {
        if (viewData == null) {
            // LiveData.setValue must run on the main thread, so the first getViewData call has to
            // come from there. Later calls return the same instance.
            viewData = new MutableLiveData<>();
            viewData.setValue(new SparseArray<String>());
        }
        return viewData;
    }

    /**
     * By default a failure only shows the message as a toast, whatever the request code.
     */
    public void onFail(ErrorBean error, int requestCode, int code) {
        MessageUtils.showToast(error.getMessage());
    }

    private void onMessage(@NonNull Message msg) {
        HandlerUtil.dealMessage(msg, new HandlerDealImplement() {
            @Override
            public void onMessageSuccess(Object obj, int id) {
                // The entry is removed before onSuccess runs, so an override can already send a
                // new request with the same id.
                httpCalls.remove(id);
                BaseViewModel.this.onSuccess(obj, id);
            }

            @Override
            public void onMessageFail(ErrorBean errorBean, int id, int code) {
                httpCalls.remove(id);
                BaseViewModel.this.onFail(errorBean, id, code);
            }
        });
    }

    //网络访问结束成功返回的信息
    public void onSuccess(Object object, int action) {
    }

    /**
     * With no Looper given, the handler binds to the looper of the constructing thread, so the
     * view model must be created on a thread that has one.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                // Unlike the activity base, only a toast and clearing the login flag happen here.
                if (msg.what == HandlerMessageCode.UNAUTHORIZATION) {
                    MessageUtils.showToast("登录信息已失效，请重新登录");
                    DaoUtil.setLogin(false);
                } else {
                    onMessage(msg);
                }
            } catch (Exception e) {
                // An exception from the dispatch, or from an overriding onSuccess or onFail,
                // becomes an ErrorBean with msg.arg2 as the code and is passed to onFail with
                // msg.arg1 as the action.
                e.printStackTrace();
                ErrorBean errorBean = new ErrorBean();

                errorBean.setCode(msg.arg2);
                errorBean.setMessage(e.getMessage());
                onFail(errorBean, msg.arg1, msg.arg2);
            }
            // Returning false lets Handler.handleMessage run afterwards as well.
            return false;
        }
    });

    //获取网络访问的call对象
    public <T> Call get(String url, int action, @NonNull Class<T> classt) {
        Map<String, String> params = new HashMap<>();
        // Without path args or params, an empty array and an empty map are passed. The returned call
        // is the one just stored.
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
    public <T> Call post(String url, int action, @NonNull Map<String, Object> params, Class<T> clazz) {
        httpCalls.put(action, HttpUtils.post(url, new String[]{}, action, params, clazz, handler));
        return httpCalls.get(action);
    }

    //网络访问
    public <T> Call post(String url, String[] pathArgs, int action, @NonNull Map<String, Object> params, Class<T> clazz) {
        httpCalls.put(action, HttpUtils.post(url, pathArgs, action, params, clazz, handler));
        return httpCalls.get(action);
    }

    //网络访问
    public <T> Call post(String url, String[] pathArgs, int action, Class<T> clazz) {
        // With only path args, an empty map is passed as params.
        httpCalls.put(action, HttpUtils.post(url, pathArgs, action, new HashMap<String, Object>(), clazz, handler));
        return httpCalls.get(action);
    }

    public <T> Call post(String url, int action, MultipartBody.Builder params, Class<T> clazz) {
        // Multipart bodies use a separate HttpUtils.post overload that takes no path args.
        httpCalls.put(action, HttpUtils.post(url, action, params, clazz, handler));
        return httpCalls.get(action);
    }

    public <T> Call delete(String url, int action, @NonNull Map<String, Object> params, Class<T> clazz) {
        httpCalls.put(action, HttpUtils.delete(url, new String[]{}, action, params, clazz, handler));
        return httpCalls.get(action);
    }

    public <T> Call delete(String url, String[] pathArgs, int action, @NonNull Map<String, Object> params, Class<T> clazz) {
        httpCalls.put(action, HttpUtils.delete(url, pathArgs, action, params, clazz, handler));
        return httpCalls.get(action);
    }

    public <T> Call put(String url, int action, @NonNull Map<String, Object> params, Class<T> clazz) {
        httpCalls.put(action, HttpUtils.put(url, new String[]{}, action, params, clazz, handler));
        return httpCalls.get(action);
    }

    public <T> Call put(String url, String[] pathArgs, int action, @NonNull Map<String, Object> params, Class<T> clazz) {
        httpCalls.put(action, HttpUtils.put(url, pathArgs, action, params, clazz, handler));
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


    /**
     * Callback pair: a result object on success, and a message plus an error code on failure.
     */
    public interface OnNetResponse {
        void onSuccess(Object obj);

        void onFail(String message, int errorCode);
    }

}
