/*
 * Keeps one WeChat API object, created and registered under the class lock on first use, and uses
 * it to send images to a chat. Sign-in results are turned into a call into the game.
 */
package com.prinotro.cgdzz;

import android.graphics.Bitmap;

import com.prinotro.cgdzz.app.App;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

/**
 * WeChat sign-in results and image sharing.
 */
public class WeChatHelper {
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    private static IWXAPI wxApi;

    public static synchronized IWXAPI getWXApi() {
        if (wxApi == null) {
            // Uses the Application as the context, so the API object holds no activity.
            wxApi = WXAPIFactory.createWXAPI(App.getInstance(), WECHAT_APP_ID, true);
            wxApi.registerApp(WECHAT_APP_ID);
        }
        return wxApi;
    }

    /**
     * Tells the game how the sign-in ended: result is LoginSuccess, LoginCancel or LoginFailed, and
     * code holds the sign-in code or the error text.
     */
    public static void sendWxLoginSuccess(String result, String code) {
        // JSONObject.quote escapes each value and wraps it in double quotes, while the keys stay
        // unquoted. For example, LoginSuccess and abc give {result:"LoginSuccess", code:"abc"}.
        GameUtil.callGame("WxLoginSuccess", String.format("{result:%s, code:%s}", JSONObject.quote(result), JSONObject.quote(code)));
    }

    /** Sends the image to a WeChat chat. */
    public static void shareImageToWeChat(Bitmap bitmap) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A time-based transaction id gives each share request its own tag.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = new WXMediaMessage(new WXImageObject(bitmap));
        // WXSceneSession sends to a chat rather than to Moments or favourites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        getWXApi().sendReq(req);
    }
}
