// Stand-in for WeChat OpenSDK's modelmsg.WXMediaMessage (not served by a registry): the message a share sends.
package com.tencent.mm.opensdk.modelmsg;

import android.os.Bundle;

public final class WXMediaMessage {
    public interface IMediaObject {
        void serialize(Bundle bundle);
    }

    public IMediaObject mediaObject;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
