/*
 * Shares a web page link to WeChat through its open SDK, either to a chat or to the timeline.
 */
package com.zalrevo.mr.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalrevo.mr.constant.Constants;

/**
 * 描述：分享工具
 */
public class ShareUtils {

    private static IWXAPI api;

    public static void weChat(Context context, int category, String url, String title, String description) {
        // A new API object is created and registered on every call; if WeChat is missing, a toast
        // through MessageUtils.showToast, which needs MessageUtils.init, is shown and nothing is
        // sent.
        api = WXAPIFactory.createWXAPI(context, Constants.WECHAT_APP_ID, true);
        api.registerApp(Constants.WECHAT_APP_ID);
        if (!api.isWXAppInstalled()) {
            MessageUtils.showToast("您还未安装微信");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "wx_share";
        req.message = msg;
        // category 0 picks a chat session; any other value, such as 1, posts to the timeline.
        req.scene = category == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }
}
