// Stand-in for WeChat OpenSDK's openapi.IWXAPI (not served by a registry): the API object.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    /** Hands the response carried in the intent to the handler; false when the intent carries none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);

    /** Sends the request to the WeChat app; false when it cannot be reached. */
    boolean sendReq(BaseReq req);
}
