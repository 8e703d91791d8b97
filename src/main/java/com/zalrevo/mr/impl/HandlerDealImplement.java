package com.zalrevo.mr.impl;

import com.zalrevo.mr.http.Bean.ErrorBean;

/**
 * Handler消息处理
 */

public interface HandlerDealImplement {
    //处理失败的Message
    void onMessageFail(ErrorBean errorBean, int tag, int errorCode);

    //处理成功的Message
    void onMessageSuccess(Object obj, int tag);
}
