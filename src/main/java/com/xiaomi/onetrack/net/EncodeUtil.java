/*
 * String.valueOf turns null into the text "null", so a null value encodes those four bytes instead
 * of throwing.
 */
package com.xiaomi.onetrack.net;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class EncodeUtil {
    private EncodeUtil() {
    }

    /** The object's text as UTF-8, Base64 on one line, fit for a header value. */
    public static String encode(Object value) {
        return Base64.encodeToString(String.valueOf(value).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
