// Stand-in for WeChat OpenSDK's modelbiz.WXOpenBusinessView (not served by a registry): the business-view (payment) response.
package com.tencent.mm.opensdk.modelbiz;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class WXOpenBusinessView {
    public static final int TYPE = 26;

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
            bundle.putString("_wxapi_open_business_view_ext_msg", extMsg);
            bundle.putString("_wxapi_open_business_view_business_type", businessType);
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            extMsg = bundle.getString("_wxapi_open_business_view_ext_msg");
            businessType = bundle.getString("_wxapi_open_business_view_business_type");
        }
    }
}
