/*
 * Gives fragments a reusable root view, optional loading when the page becomes visible, and HTTP
 * helpers that route replies through one Handler. Each request helper stores the Call returned by
 * HttpUtils in httpCalls under the caller's tag; handler either handles an expired login or passes
 * the message to onMessage, where the tag is removed, the loading dialog is closed once no tracked
 * call remains, and onSuccess or onFail is called. onDestroy cancels whatever is still tracked,
 * and EventBus events naming this class are forwarded to onEventMessage.
 */
package com.zalrevo.mr.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalrevo.mr.TPApplication;
import com.zalrevo.mr.constant.HandlerMessageCode;
import com.zalrevo.mr.dao.DaoUtil;
import com.zalrevo.mr.dialog.LoadingDialog;
import com.zalrevo.mr.event.BaseEvent;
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
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Instrumented
public abstract class BaseFragment extends Fragment implements HttpDealImplement {

    /**
     * Kept across view destruction, so onCreateView inflates and initializes only once per
     * fragment instance.
     */
    protected View rootView;

    private LoadingDialog loadingDialog;

    protected boolean isVisibleRefresh = false;     //可见的时候是否自动刷新
    /**
     * When true, onCreateView skips getDataFromServer and the first visible hint loads instead;
     * setUserVisibleHint then clears it, so this load happens once.
     */
    protected boolean isVisibleLoad = false;
    /**
     * Calls in flight keyed by request tag; a request with a tag already in use replaces the
     * earlier entry, so onDestroy cancels only the newest call for that tag.
     */
    public SparseArray<Call> httpCalls = new SparseArray<Call>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            // Inflated with a null parent, so layout params on the XML root are not applied.
            rootView = inflater.inflate(getResource(), null);
            ButterKnife.bind(this, rootView);
            init(rootView);
            initListener();
            if (!isVisibleLoad) {//不需要延迟加载
                getDataFromServer();
            }
        }
        // 视图重建时不重复注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A cached rootView may still be attached to the previous container, and a view with a
        // parent cannot be added again, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this,isVisibleToUser);
        // Visible with either flag set triggers visibleRefresh; isVisibleRefresh stays set, so
        // refresh repeats each time the page becomes visible, while isVisibleLoad is cleared after
        // the first.
        if (isVisibleToUser && (isVisibleRefresh || isVisibleLoad)) {
            isVisibleLoad = false;
            //刷新
            visibleRefresh();
        }
    }

    /**
     * Default refresh simply re-runs getDataFromServer.
     */
    protected void visibleRefresh() {
        getDataFromServer();
    }

    public void setVisibleRefresh(boolean visibleRefresh) {
        isVisibleRefresh = visibleRefresh;
    }

    public void setVisibleLoad(boolean visibleLoad) {
        isVisibleLoad = visibleLoad;
    }


    /**
     * One dialog is reused: created from the host activity on first use, otherwise dismissed if
     * showing and shown again with the new message.
     */
    public void showLoading(String message) {
        if (null != loadingDialog) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog.setMessage(message);
            loadingDialog.show();
            VdsAgent.showDialog(loadingDialog);
        } else {
            loadingDialog = new LoadingDialog(getActivity());
            loadingDialog.setMessage(message);
            loadingDialog.show();
            VdsAgent.showDialog(loadingDialog);
        }
    }

    /**
     * Closes only when no tracked call remains. Example: requests with tags 1 and 2 are pending;
     * tag 1 finishes, size drops to 1 and the dialog stays; tag 2 finishes, size is 0 and it
     * closes.
     */
    public void dismissLoading() {
        if (httpCalls.size() == 0 && (null != loadingDialog && loadingDialog.isShowing())) {
            loadingDialog.dismiss();
        }
    }

    @Subscribe
    public void onEventMainThread(Object eventObj) {
        // Every posted event arrives here; only a BaseEvent whose getClassName equals this
        // fragment's fully qualified class name is forwarded.
        BaseEvent baseEvent = (BaseEvent) eventObj;
        if (getClass().getName().equals(baseEvent.getClassName())) {
            onEventMessage(baseEvent);
        }
    }

    public void onEventMessage(BaseEvent event) {

    }


    @Override
    public void onDestroy() {
        // Cancels every call still tracked and forgets them, so the loading dialog is dismissed.
        for (int i = 0; i < httpCalls.size(); i++) {
            // keyAt walks positions rather than tags, because SparseArray keys are sparse.
            int key = httpCalls.keyAt(i);
            httpCalls.get(key).cancel();
        }
        httpCalls.clear();
        dismissLoading();
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected abstract int getResource();

    /**
     * Called once, on first view creation, after ButterKnife binding and before initListener.
     */
    protected abstract void init(View view);

    protected void initListener() {

    }

    /**
     * 自动调用网络请求
     */
    protected void getDataFromServer() {

    }


    /**************************
     * 简化startActivity    *
     **************************/

    public void startActivity(Class cls) {
        // Launches from the host activity, so this needs the fragment to be attached; getActivity
        // is null otherwise.
        ActivityUtils.startActivity(getActivity(), cls);
    }

    /**
     * A single extra argument binds to this (Class, Object) overload rather than the varargs one,
     * since Java prefers a non-varargs match.
     */
    public void startActivity(Class cls, Object value) {
        ActivityUtils.startActivity(getActivity(), cls, value);
    }

    public void startActivity(Class cls, Object... values) {
        ActivityUtils.startActivity(getActivity(), cls, values);
    }

    public void startActivity(Class activityClass, String key, List<Object> bodyList) {
        ActivityUtils.startActivity(getActivity(), activityClass, key, bodyList);
    }


    /**************************
     * 网络请求                *
     **************************/


    public Handler handler = new Handler(new Handler.Callback() {
        // Bound to the looper of the thread that constructs the fragment; every request and upload
        // below is given this handler for its reply.
        @Override
        public boolean handleMessage(Message msg) {
            try {
                // An expired login shows a toast, removes the push alias, marks the user logged
                // out, opens LoginActivity and passes its class name to finishAllActivity.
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
                // Any exception while handling becomes an onFail, reading the tag from arg1 and
                // the code from arg2.
                LogUtil.w(TAG, e.getMessage());
                ErrorBean errorBean = new ErrorBean();
                errorBean.setMessage(e.getMessage());
                errorBean.setCode(msg.arg2);
                onFail(errorBean, msg.arg1, msg.arg2);
                return false;
            }
            // Returning false lets Handler fall through to its own handleMessage, which does
            // nothing for a plain Handler.
            return false;
        }
    });


    /**
     * Declared after handler, but handler reads it only when a message is handled, by which time
     * it is set.
     */
    public String TAG = getClass().getSimpleName();


    /**
     * Called after the tag has been removed and the dialog possibly closed.
     */
    @Override
    public void onSuccess(Object obj, int tag) {
    }


    @Override
    public void onFail(ErrorBean errorBean, int tag, int code) {
    }


    @Override
    public void onMessage(Message msg) {


        // Removing the tag before dismissLoading matters: its size check must no longer count the
        // finished call.
        HandlerUtil.dealMessage(msg, new HandlerDealImplement() {
            @Override
            public void onMessageSuccess(Object obj, int tag) {
                httpCalls.remove(tag);
                dismissLoading();
                onSuccess(obj, tag);
            }

            @Override
            public void onMessageFail(ErrorBean errorBean, int tag, int code) {
                httpCalls.remove(tag);
                dismissLoading();
                onFail(errorBean, tag, code);
            }
        });

    }


    /**
     * @param baseStringUrl baseStringUrl
     * @param pathArgs      fill the url's %s slots, in order
     * @param tag           tag
     * @param beanClass     beanClass
     */
    public <T> Call put(String baseStringUrl, String[] pathArgs, int tag, Class<T> beanClass) {
        // Sends an empty body map.
        Map<String, Object> bodys = new HashMap<>();
        httpCalls.put(tag, HttpUtils.put(baseStringUrl, pathArgs, tag, bodys, beanClass, handler));
        // Returns the Call just stored, i.e. whatever HttpUtils returned for this tag.
        return httpCalls.get(tag);
    }

    /**
     * @param baseStringUrl baseStringUrl
     * @param pathArgs      fill the url's %s slots, in order
     * @param tag           tag
     * @param bodys         bodys
     * @param beanClass     beanClass
     */
    public <T> Call put(String baseStringUrl, String[] pathArgs, int tag, Map<String, Object> bodys, Class<T> beanClass) {
        httpCalls.put(tag, HttpUtils.put(baseStringUrl, pathArgs, tag, bodys, beanClass, handler));
        return httpCalls.get(tag);
    }

    /**
     * @param baseStringUrl baseStringUrl
     * @param tag           tag
     * @param bodys         bodys
     * @param beanClass     beanClass
     */
    @Override
    public <T> Call post(String baseStringUrl, int tag, Map<String, Object> bodys, Class<T> beanClass) {
        // An empty array: the url has no %s slots to fill.
        String[] pathArgs = {};
        httpCalls.put(tag, HttpUtils.post(baseStringUrl, pathArgs, tag, bodys, beanClass, handler));
        return httpCalls.get(tag);
    }

    /**
     * @param baseStringUrl baseStringUrl
     * @param pathArgs      fill the url's %s slots, in order
     * @param tag           tag
     * @param beanClass     beanClass
     */
    public <T> Call post(String baseStringUrl, String[] pathArgs, int tag, Class<T> beanClass) {
        Map<String, Object> bodys = new HashMap<>();
        httpCalls.put(tag, HttpUtils.post(baseStringUrl, pathArgs, tag, bodys, beanClass, handler));
        return httpCalls.get(tag);
    }

    /**
     * @param baseStringUrl baseStringUrl
     * @param pathArgs      fill the url's %s slots, in order
     * @param tag           tag
     * @param bodys         bodys
     * @param beanClass     beanClass
     */
    public <T> Call post(String baseStringUrl, String[] pathArgs, int tag, Map<String, Object> bodys, Class<T> beanClass) {
        httpCalls.put(tag, HttpUtils.post(baseStringUrl, pathArgs, tag, bodys, beanClass, handler));
        return httpCalls.get(tag);
    }


    /**
     * @param baseStringUrl baseStringUrl
     * @param tag           tag
     * @param beanClass     beanClass
     */
    public <T> Call get(String baseStringUrl, int tag, Class<T> beanClass) {
        // Values here are Strings, unlike the Object-valued maps used by put and post.
        Map<String, String> bodys = new HashMap<>();
        String[] pathArgs = {};
        httpCalls.put(tag, HttpUtils.get(baseStringUrl, pathArgs, tag, bodys, beanClass, handler));
        return httpCalls.get(tag);
    }

    /**
     * @param baseStringUrl baseStringUrl
     * @param tag           tag
     * @param bodys         bodys
     * @param beanClass     beanClass
     */
    public <T> Call get(String baseStringUrl, int tag, Map<String, String> bodys, Class<T> beanClass) {
        String[] pathArgs = {};
        httpCalls.put(tag, HttpUtils.get(baseStringUrl, pathArgs, tag, bodys, beanClass, handler));
        return httpCalls.get(tag);
    }


    /**
     * @param baseStringUrl baseStringUrl
     * @param pathArgs      fill the url's %s slots, in order
     * @param tag           tag
     * @param beanClass     beanClass
     */
    public <T> Call get(String baseStringUrl, String[] pathArgs, int tag, Class<T> beanClass) {
        Map<String, String> bodys = new HashMap<>();
        httpCalls.put(tag, HttpUtils.get(baseStringUrl, pathArgs, tag, bodys, beanClass, handler));
        return httpCalls.get(tag);
    }

    /**
     * @param baseStringUrl baseStringUrl
     * @param pathArgs      fill the url's %s slots, in order
     * @param tag           tag
     * @param bodys         bodys
     * @param beanClass     beanClass
     */
    public <T> Call get(String baseStringUrl, String[] pathArgs, int tag, Map<String, String> bodys, Class<T> beanClass) {
        httpCalls.put(tag, HttpUtils.get(baseStringUrl, pathArgs, tag, bodys, beanClass, handler));
        return httpCalls.get(tag);
    }


    /**
     * @param baseStringUrl   baseStringUrl
     * @param tag             tag
     * @param builder         builder
     * @param parseBeanClass  parseBeanClass
     */
    @Override
    public <T> Call post(String baseStringUrl, int tag, MultipartBody.Builder builder, Class<T> parseBeanClass) {
        // Multipart form, built by the caller, is tracked under tag like the other requests.
        httpCalls.put(tag, HttpUtils.post(baseStringUrl, tag, builder, parseBeanClass, handler));
        return httpCalls.get(tag);
    }


    /**
     * 上传文件Oss
     *
     * @param endPoint        OSS服务器的数据中心地址域名.（如青岛：http://oss-cn-qingdao.aliyuncs.com）
     * @param bucket          bucket名称
     * @param accessKeyId     accessKeyId
     * @param accessKeySecret accessKeySecret
     * @param securityToken   securityToken
     * @param objectKey       保存后的名称
     * @param filePath        需要上传文件的本地路径
     */
    public OSSAsyncTask upload(String endPoint, String bucket, String accessKeyId, String accessKeySecret, String securityToken, String objectKey, String filePath, int tag) {
        // The upload is not added to httpCalls, so onDestroy does not cancel it and dismissLoading
        // does not wait for it; the handler and tag are passed along.
        return HttpUtils.upload(endPoint, bucket, accessKeyId, accessKeySecret, securityToken, objectKey, filePath, tag, handler);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

}
