// Stand-in for WeChat OpenSDK's modelbiz.WXOpenBusinessView (not served by a registry): the business-view (payment) response.
package com.tencent.mm.opensdk.modelbiz;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class WXOpenBusinessView {
    public static final int TYPE = 3;

    private WXOpenBusinessView() {
    }

    public static class Resp extends BaseResp {
        public String extMsg;
        public String businessType;

        @Override
        public int getType() {
            return TYPE;
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            // The wx. keys are this stub's own; the real OpenSDK writes responses under _wxapi_
            // keys.
            bundle.putString("wx.extMsg", extMsg);
            bundle.putString("wx.businessType", businessType);
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            extMsg = bundle.getString("wx.extMsg");
            businessType = bundle.getString("wx.businessType");
        }
    }
}
