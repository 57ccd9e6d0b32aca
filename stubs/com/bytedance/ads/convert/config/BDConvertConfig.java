// Stand-in for ByteDance's BDConvertConfig (not served by the registry): the options of the conversion SDK.
package com.bytedance.ads.convert.config;

public class BDConvertConfig {
    private boolean enableLog;

    public boolean getEnableLog() {
        return enableLog;
    }

    public void setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
    }
}
