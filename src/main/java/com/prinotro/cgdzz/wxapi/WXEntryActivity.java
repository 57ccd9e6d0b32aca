/*
 * Receives WeChat SDK callbacks. onCreate passes the launching intent to the WeChat API from
 * WeChatHelper with this activity as handler, and the SDK then calls onResp. Login responses
 * become a status string plus the auth code or error text. Payment responses have their extMsg
 * JSON parsed, and the "result" value is forwarded to the game. The activity finishes after each
 * response.
 */
package com.prinotro.cgdzz.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.prinotro.cgdzz.GameUtil;
import com.prinotro.cgdzz.WeChatHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.json.JSONObject;

/**
 * @description 微信回调处理
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeChatHelper.getWXApi().handleIntent(getIntent(), this);
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) { // 微信登录
            SendAuth.Resp authResp = (SendAuth.Resp) resp;
            // Cancel, success and failure all go through sendWxLoginSuccess, and only the first
            // argument tells them apart.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_USER_CANCEL: // 用户取消
                    WeChatHelper.sendWxLoginSuccess("LoginCancel", "");
                    break;
                case BaseResp.ErrCode.ERR_OK: // 登录成功
                    WeChatHelper.sendWxLoginSuccess("LoginSuccess", authResp.code);
                    break;
                default: // 登录失败
                    WeChatHelper.sendWxLoginSuccess("LoginFailed", authResp.errStr);
                    break;
            }
        } else if(resp instanceof WXOpenBusinessView.Resp) { // 服务商支付
            WXOpenBusinessView.Resp openResp = (WXOpenBusinessView.Resp) resp;
            try {
                // An extMsg that is not JSON, or that has no "result" key, throws here and is
                // reported as WxReceivePaymentError instead.
                JSONObject jsonData = new JSONObject(openResp.extMsg);
                String resultCode = jsonData.getString("result");

                GameUtil.callGame("WxReceivePaymentResult", String.format("{result:'%s'}", resultCode));
            } catch (Exception e) {
                e.printStackTrace();
                GameUtil.callGame("WxReceivePaymentError", JSONObject.quote("处理确认收款失败"));
            }
        }
        finish();
    }

    @Override
    public void onReq(BaseReq req) {

    }
}
