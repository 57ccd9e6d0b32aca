/*
 * Sends HTTP requests with fixed connect and read timeouts and returns the response body decoded
 * with CHARSET, or null when the exchange fails. The get and post overloads all end in request,
 * which turns a parameter map into an encoded query through buildQuery, optionally signed by
 * signParams, and either appends it to the url or writes it as the body. postBytes sends a raw
 * byte body with extra headers: a token from ConfigManager, the current time, encoded device info
 * and the user agent. isUrlAvailable probes a url with redirects followed by hand and judges it by
 * status class.
 */
package com.xiaomi.onetrack.net;

import android.text.TextUtils;

import com.xiaomi.onetrack.app.AppContextProvider;
import com.xiaomi.onetrack.security.ConfigManager;
import com.xiaomi.onetrack.security.DigestUtil;
import com.xiaomi.onetrack.util.IoUtil;
import com.xiaomi.onetrack.util.LogUtil;

import ijiami_1011.runtime.strings.StringDecryptor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class HttpUtil {
    /**
     * Used as the log tag for every LogUtil call in this class.
     */
    private static String TAG = StringDecryptor.decrypt(new byte[] {}, "");

    private static final String HTTP_GET = StringDecryptor.decrypt(new byte[] {}, "");

    private static final String HTTP_POST = StringDecryptor.decrypt(new byte[] {}, "");

    private static final String PARAM_SEPARATOR = StringDecryptor.decrypt(new byte[] {}, "");

    private static final String KEY_VALUE_SEPARATOR = StringDecryptor.decrypt(new byte[] {}, "");

    private static final String CHARSET = StringDecryptor.decrypt(new byte[] {}, "");

    private static final String SIGN_SECRET = StringDecryptor.decrypt(new byte[] {}, "");

    public static final String HEADER_TOKEN = StringDecryptor.decrypt(new byte[] {}, "");

    public static final String HEADER_TIMESTAMP = StringDecryptor.decrypt(new byte[] {}, "");

    public static final String HEADER_CLIENT_INFO = StringDecryptor.decrypt(new byte[] {}, "");

    public static final String HEADER_APP_INFO = StringDecryptor.decrypt(new byte[] {}, "");

    public static final String HEADER_CONTENT_TYPE = StringDecryptor.decrypt(new byte[] {}, "");

    /**
     * Both timeouts are in milliseconds, so 10000 gives a 10 second connect limit and READ_TIMEOUT
     * a 15 second read limit.
     */
    public static final int CONNECT_TIMEOUT = 10000;

    public static final int READ_TIMEOUT = 15000;

    /**
     * Caps the redirects isUrlAvailable follows before it gives up and reports the url as
     * available.
     */
    private static final int MAX_REDIRECTS = 3;

    /**
     * Only static methods are offered, so instances are never needed.
     */
    private HttpUtil() {
    }

    /**
     * Signing is on by default.
     */
    public static String post(String url, Map<String, String> params) throws IOException {
        return post(url, params, true);
    }

    /**
     * bytes must not be null, since a NullPointerException is not caught by the IOException
     * handler; IOExceptions inside the try are logged and give null instead of propagating.
     */
    public static String postBytes(String url, byte[] bytes) throws IOException {
        InputStream is = null;
        OutputStream os = null;
        HttpURLConnection conn = null;
        try {
            LogUtil.info(TAG, StringDecryptor.decrypt(new byte[] {}, "") + url + StringDecryptor.decrypt(new byte[] {}, "") + bytes.length);
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(CONNECT_TIMEOUT);
            conn.setReadTimeout(READ_TIMEOUT);
            conn.setDoOutput(true);
            conn.setRequestMethod(HTTP_POST);
            conn.setRequestProperty(StringDecryptor.decrypt(new byte[] {}, ""), StringDecryptor.decrypt(new byte[] {}, ""));
            // Takes the second entry, so getTokens must return at least two elements or an
            // ArrayIndexOutOfBoundsException escapes.
            String token = ConfigManager.getInstance().getTokens()[1];
            conn.setRequestProperty(HEADER_TOKEN, token);
            conn.setRequestProperty(HEADER_TIMESTAMP, Long.toString(System.currentTimeMillis()));
            conn.setRequestProperty(HEADER_CLIENT_INFO, EncodeUtil.encode(AppContextProvider.getDeviceInfo()));
            conn.setRequestProperty(HEADER_APP_INFO, AppContextProvider.getUserAgent());
            conn.setRequestProperty(HEADER_CONTENT_TYPE, StringDecryptor.decrypt(new byte[] {}, ""));
            LogUtil.info(TAG, StringDecryptor.decrypt(new byte[] {}, "") + token);
            os = conn.getOutputStream();
            os.write(bytes, 0, bytes.length);
            os.flush();
            // The code is only logged; for an error status getInputStream throws an IOException,
            // which the catch turns into null.
            int code = conn.getResponseCode();
            is = conn.getInputStream();
            byte[] data = IoUtil.readBytes(is);
            LogUtil.info(TAG, String.format(StringDecryptor.decrypt(new byte[] {}, ""), url, code));
            return new String(data, CHARSET);
        } catch (IOException e) {
            LogUtil.error(TAG, String.format(StringDecryptor.decrypt(new byte[] {}, ""), url, e.getMessage()));
            return null;
        } finally {
            // Runs on every path, so streams and connection are released whether the call returns
            // data or null.
            IoUtil.close(is);
            IoUtil.close(os);
            IoUtil.close(conn);
        }
    }

    /**
     * needSign decides whether buildQuery appends a signature pair after the parameters.
     */
    public static String post(String url, Map<String, String> params, boolean needSign) throws IOException {
        return request(HTTP_POST, url, params, needSign);
    }

    /**
     * Returns true for an empty url, any status outside the 3xx and 5xx classes, or after three
     * followed redirects; returns false for 5xx and for most exceptions.
     */
    public static boolean isUrlAvailable(String url) {
        HttpURLConnection conn = null;
        boolean redirectUrlFind = false;
        int redirectTimes = 0;
        try {
            if (TextUtils.isEmpty(url)) {
                LogUtil.info(TAG, StringDecryptor.decrypt(new byte[] {}, ""));
                return true;
            }
            // Follows up to three redirects by hand; after that the url counts as available
            while (true) {
                if (redirectTimes >= MAX_REDIRECTS) {
                    LogUtil.info(TAG, StringDecryptor.decrypt(new byte[] {}, ""));
                    return true;
                }
                // Trace: a first 3xx sets the flag; the next passes raise redirectTimes to 1, 2
                // and 3, each reading the next url from a header of the previous connection, so a
                // fourth 3xx hits the cap and returns true after four requests.
                if (redirectUrlFind) {
                    redirectTimes++;
                    url = conn.getHeaderField(StringDecryptor.decrypt(new byte[] {}, ""));
                    conn.disconnect();
                    LogUtil.info(TAG, StringDecryptor.decrypt(new byte[] {}, "") + url);
                }
                conn = (HttpURLConnection) new URL(url).openConnection();
                // Automatic redirects are off so a 3xx status reaches this code and can be
                // counted.
                conn.setInstanceFollowRedirects(false);
                conn.setRequestMethod(HTTP_GET);
                conn.setConnectTimeout(CONNECT_TIMEOUT);
                conn.setReadTimeout(READ_TIMEOUT);
                int status = conn.getResponseCode();
                LogUtil.info(TAG, StringDecryptor.decrypt(new byte[] {}, "") + url + StringDecryptor.decrypt(new byte[] {}, "") + status);
                // Integer division groups status codes by class: 503 gives 5 and false, 302 gives
                // 3 and another hop, while 200 or 404 give true.
                if (status / 100 == 5) {
                    return false;
                }
                if (status / 100 == 3) {
                    redirectUrlFind = true;
                } else {
                    return true;
                }
            }
        } catch (ProtocolException ex) {
            // Only a ProtocolException whose message contains one specific text counts as
            // available; any other falls through to the final return false.
            if (!TextUtils.isEmpty(ex.getMessage()) && ex.getMessage().contains(StringDecryptor.decrypt(new byte[] {}, ""))) {
                LogUtil.info(TAG, StringDecryptor.decrypt(new byte[] {}, ""));
                return true;
            }
        } catch (Exception e) {
            // Other exceptions, including a malformed url or a timeout, mean unavailable.
            LogUtil.error(TAG, StringDecryptor.decrypt(new byte[] {}, "") + e.getMessage());
            return false;
        } finally {
            // Closing errors are swallowed so they can never replace the result already chosen.
            try {
                IoUtil.close(conn);
            } catch (Exception ignored) {
                // failures while closing are ignored
            }
        }
        // Reached only when a ProtocolException does not match the text checked above.
        return false;
    }

    public static String get(String url) throws IOException {
        // No parameters means no query and no signature.
        return get(url, null, false);
    }

    public static String get(String url, Map<String, String> params) throws IOException {
        return get(url, params, true);
    }

    public static String get(String url, Map<String, String> params, boolean needSign) throws IOException {
        return request(HTTP_GET, url, params, needSign);
    }

    /**
     * With null params paramStr stays null, so a POST sets no method and writes no body, leaving
     * the connection's default method; every failure is logged and gives null, so callers never
     * see an exception from here.
     */
    private static String request(String method, String url, Map<String, String> params, boolean needSign) {
        InputStream is = null;
        OutputStream os = null;
        HttpURLConnection conn = null;
        try {
            String paramStr = null;
            if (params != null) {
                paramStr = buildQuery(params, needSign);
            }
            String reqUrl = url;
            // Only GET carries parameters in the url; the log calls below use the original url, so
            // the query is not logged.
            if (HTTP_GET.equals(method) && paramStr != null) {
                reqUrl = url + StringDecryptor.decrypt(new byte[] { 9, 68 }, "") + paramStr;
            }
            conn = (HttpURLConnection) new URL(reqUrl).openConnection();
            conn.setConnectTimeout(CONNECT_TIMEOUT);
            conn.setReadTimeout(READ_TIMEOUT);
            if (HTTP_GET.equals(method)) {
                conn.setRequestMethod(HTTP_GET);
            } else if (HTTP_POST.equals(method) && paramStr != null) {
                conn.setRequestMethod(HTTP_POST);
                conn.setRequestProperty(StringDecryptor.decrypt(new byte[] { 113, 86, 95, 69, 87, 87, 76, 24, 53, 26, 21, 92 }, ""), StringDecryptor.decrypt(new byte[] { 4, 21, 67, 92, 13, 82, 89, 65, 8, 12, 11, 22, 29, 72, 68, 71, 19, 28, 94, 90, 19, 14, 72, 76, 23, 9, 86, 94, 7, 94, 92, 80, 5 }, ""));
                conn.setDoOutput(true);
                // The body is encoded with the same CHARSET used to decode the response.
                byte[] data = paramStr.getBytes(CHARSET);
                os = conn.getOutputStream();
                os.write(data, 0, data.length);
                os.flush();
            }
            int code = conn.getResponseCode();
            is = conn.getInputStream();
            byte[] data = IoUtil.readBytes(is);
            LogUtil.info(TAG, String.format(StringDecryptor.decrypt(new byte[] {}, ""), url, code));
            return new String(data, CHARSET);
        } catch (Exception e) {
            LogUtil.error(TAG, StringDecryptor.decrypt(new byte[] { 123, 22, 70, 18, 48, 66, 81, 89, 18, 67, 53, 118, 96, 54, 18, -122, -35, -68, -36, -119, -63, -122, -39, -69, -42, -38, -118 }, ""), e);
            return null;
        } finally {
            IoUtil.close(is);
            IoUtil.close(os);
            IoUtil.close(conn);
        }
    }

    /**
     * Pairs follow the map's iteration order, not sorted order; entries with a null or empty key
     * are skipped, and a null value is encoded as a fixed default text.
     */
    private static String buildQuery(Map<String, String> params, boolean needSign) {
        StringBuilder query = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (TextUtils.isEmpty(entry.getKey())) {
                    continue;
                }
                if (query.length() > 0) {
                    query.append(PARAM_SEPARATOR);
                }
                query.append(URLEncoder.encode(entry.getKey(), CHARSET)).append(KEY_VALUE_SEPARATOR).append(URLEncoder.encode((entry.getValue() == null) ? StringDecryptor.decrypt(new byte[] {}, "") : entry.getValue(), CHARSET));
            }
            // The signature covers every non-empty key in params, with a null value adding the
            // text null to the digest, and is appended last as its own pair.
            if (needSign) {
                String sign = signParams(params);
                if (query.length() > 0) {
                    query.append(PARAM_SEPARATOR);
                }
                query.append(URLEncoder.encode(StringDecryptor.decrypt(new byte[] {}, ""), CHARSET)).append(KEY_VALUE_SEPARATOR).append(URLEncoder.encode(sign, CHARSET));
            }
        } catch (UnsupportedEncodingException e) {
            // On an encoding failure the query built so far is still returned, possibly partial or
            // empty.
            LogUtil.error(TAG, StringDecryptor.decrypt(new byte[] {}, ""));
        }
        return query.toString();
    }

    // Digest over the key-sorted key/value pairs followed by the signing secret
    public static String signParams(Map<String, String> params) {
        // Pairs are joined with no separators, so {b=2, a=1} becomes a1b2 followed by the secret;
        // null params digest the secret alone.
        StringBuilder encodeData = new StringBuilder();
        if (params != null) {
            List<String> keys = new ArrayList<String>(params.keySet());
            // Natural String order compares UTF-16 code units, so uppercase keys sort first: B
            // comes before a.
            Collections.sort(keys);
            for (String key : keys) {
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                encodeData.append(key).append(params.get(key));
            }
        }
        encodeData.append(SIGN_SECRET);
        return DigestUtil.digest(encodeData.toString());
    }
}
