/*
 * Immutable pair of an option key and its value. The value keeps the type it had in the JSON, so
 * callers must check that type before casting.
 */
package com.prinotro.cgdzz.data;

/**
 * One custom option of an ad group, e.g. {"advertKey":"group","advertValue":"A"}.
 */
public class AdvertGroupKeyVo {
    private final String advertKey;
    private final Object advertValue;

    public AdvertGroupKeyVo(String advertKey, Object advertValue) {
        this.advertKey = advertKey;
        this.advertValue = advertValue;
    }

    public String getAdvertKey() {
        return advertKey;
    }

    public Object getAdvertValue() {
        return advertValue;
    }
}
