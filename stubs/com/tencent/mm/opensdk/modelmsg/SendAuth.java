// Stand-in for WeChat OpenSDK's modelmsg.SendAuth (not served by a registry): the sign-in response.
package com.tencent.mm.opensdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class SendAuth {
    public static final int TYPE = 1;

    private SendAuth() {
    }

    public static class Resp extends BaseResp {
        /**
         * Only code and state travel here; the real SendAuth.Resp also carries url, lang and
         * country.
         */
        public String code;
        public String state;

        @Override
        public int getType() {
            return TYPE;
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putString("wx.code", code);
            bundle.putString("wx.state", state);
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            code = bundle.getString("wx.code");
            state = bundle.getString("wx.state");
        }
    }
}
