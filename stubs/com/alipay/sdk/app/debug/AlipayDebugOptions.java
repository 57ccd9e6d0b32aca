// Stand-in for the Alipay SDK's com.alipay.sdk.app.debug.AlipayDebugOptions (not served by a registry).
package com.alipay.sdk.app.debug;

import org.json.JSONObject;

public final class AlipayDebugOptions {
    public interface AlipayPayLifeCycle {
        void onPayEnd(JSONObject payCtx);
    }

    private final AlipayPayLifeCycle payLifeCycle;

    private AlipayDebugOptions(AlipayPayLifeCycle payLifeCycle) {
        this.payLifeCycle = payLifeCycle;
    }

    public AlipayPayLifeCycle getAlipayPayLifeCycle() {
        return payLifeCycle;
    }

    public static final class Builder {
        private AlipayPayLifeCycle payLifeCycle;

        public Builder setAlipayPayLifeCycle(AlipayPayLifeCycle lifeCycle) {
            this.payLifeCycle = lifeCycle;
            return this;
        }

        public AlipayDebugOptions build() {
            return new AlipayDebugOptions(payLifeCycle);
        }
    }
}
