// Stand-in for WeChat OpenSDK's modelmsg.SendMessageToWX (not served by a registry): the share request.
package com.tencent.mm.opensdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class SendMessageToWX {
    private SendMessageToWX() {
    }

    public static class Req extends BaseReq {
        public static final int WXSceneSession = 0;

        public WXMediaMessage message;
        public int scene;

        @Override
        public int getType() {
            return 2;
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putInt("wx.scene", scene);
            // Only the media object is written; the real SDK also bundles the title, description
            // and thumbnail.
            message.mediaObject.serialize(bundle);
        }
    }
}
