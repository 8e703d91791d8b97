/*
 * Turns a result message into one callback. msg.what picks success or a kind of failure, and
 * msg.arg1 is passed on as the action and msg.arg2 as the code. Success forwards msg.obj
 * unchanged. Each failure kind gets an ErrorBean with code msg.arg2 and a fixed message, except
 * server errors, which forward the ErrorBean already in msg.obj. An unmatched what calls neither
 * method.
 */
package com.zalrevo.mr.base;

import android.os.Message;

import com.zalrevo.mr.constant.HandlerMessageCode;
import com.zalrevo.mr.http.Bean.ErrorBean;
import com.zalrevo.mr.impl.HandlerDealImplement;

public class HandlerUtil {
    public static void dealMessage(Message msg, HandlerDealImplement implement) {
        ErrorBean errorBean = new ErrorBean();
        errorBean.setCode(msg.arg2);
        switch (msg.what) {
            case HandlerMessageCode.HTTP_SUCCESS://如果返回码是正常的
                implement.onMessageSuccess(msg.obj, msg.arg1);
                break;
            case HandlerMessageCode.HTTP_ERROR:
                errorBean.setMessage("网络访问错误,请检查网络");
                implement.onMessageFail(errorBean, msg.arg1, msg.arg2);
                break;
            case HandlerMessageCode.JSON_FAIL:
                errorBean.setMessage("Json解析错误");
                implement.onMessageFail(errorBean, msg.arg1, msg.arg2);

                break;
            case HandlerMessageCode.JSON_DATA_FAIL:
                errorBean.setMessage("Json Data解析错误");
                implement.onMessageFail(errorBean, msg.arg1, msg.arg2);
                break;
            case HandlerMessageCode.HTTP_FAIL://服务器返回的错误信息
                // msg.obj must be an ErrorBean here. Anything else throws ClassCastException,
                // which the handlers in both base classes catch and pass to onFail.
                implement.onMessageFail((ErrorBean) msg.obj, msg.arg1, msg.arg2);
                break;
            case HandlerMessageCode.HTTP_CANCEL:
                errorBean.setMessage("访问取消");
                implement.onMessageFail(errorBean, msg.arg1, msg.arg2);
                break;

        }
    }
}
