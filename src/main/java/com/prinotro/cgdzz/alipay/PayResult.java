/*
 * Copies the two keys it needs from the map that payV2 returns. A missing key leaves its getter
 * returning null.
 */
package com.prinotro.cgdzz.alipay;

import java.util.Map;

/**
 * The answer of PayTask.payV2: resultStatus (9000 is paid) and result (the signed text to verify).
 */
public class PayResult {
    private final String resultStatus;
    private final String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
