// Stand-in for WeChat OpenSDK's openapi.WXAPIFactory (not served by a registry): makes the API object.
package com.tencent.mm.opensdk.openapi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public final class WXAPIFactory {
    private WXAPIFactory() {
    }

    /**
     * checkSignature is ignored, unlike WeChat's SDK, which then verifies the installed WeChat
     * app's signature.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        Context app = context.getApplicationContext();
        return new IWXAPI() {
            private String registeredId = appId;

            @Override
            public boolean registerApp(String id) {
                // Always true, whereas WeChat's registerApp can return false.
                registeredId = id;
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                Bundle extras = intent == null ? null : intent.getExtras();
                if (extras == null) {
                    return false;
                }
                BaseResp resp;
                // Only sign-in and business-view responses are rebuilt, and any other type gives
                // false, unlike WeChat's SDK, which handles every message type.
                switch (extras.getInt("wx.type", 0)) {
                    case SendAuth.TYPE:
                        resp = new SendAuth.Resp();
                        break;
                    case WXOpenBusinessView.TYPE:
                        resp = new WXOpenBusinessView.Resp();
                        break;
                    default:
                        return false;
                }
                resp.fromBundle(extras);
                handler.onResp(resp);
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                Bundle bundle = new Bundle();
                req.toBundle(bundle);
                bundle.putString("wx.appId", registeredId);
                Intent intent = new Intent("com.tencent.mm.opensdk.SEND_REQ").setPackage("com.tencent.mm")
                        .putExtras(bundle).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    app.startActivity(intent);
                    return true;
                } catch (ActivityNotFoundException e) {
                    return false;
                }
            }
        };
    }
}
