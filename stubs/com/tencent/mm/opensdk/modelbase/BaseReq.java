// Stand-in for WeChat OpenSDK's modelbase.BaseReq (not served by a registry): a request, carried in a Bundle.
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

public abstract class BaseReq {
    public String transaction;

    public abstract int getType();

    public void toBundle(Bundle bundle) {
        // Uses "wx." keys, not WeChat's "_wxapi_" ones.
        bundle.putInt("wx.type", getType());
        bundle.putString("wx.reqTransaction", transaction);
    }
}
