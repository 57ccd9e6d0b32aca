// Stand-in for WeChat OpenSDK's modelbase.BaseResp (not served by a registry): a response, carried in a Bundle.
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

public abstract class BaseResp {
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -1;
    }

    public int errCode;
    public String errStr;
    public String transaction;

    public abstract int getType();

    public void toBundle(Bundle bundle) {
        bundle.putInt("wx.type", getType());
        bundle.putInt("wx.errCode", errCode);
        bundle.putString("wx.errStr", errStr);
        bundle.putString("wx.transaction", transaction);
    }

    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt("wx.errCode");
        errStr = bundle.getString("wx.errStr");
        transaction = bundle.getString("wx.transaction");
    }
}
