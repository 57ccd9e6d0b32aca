// Stand-in for the ad strategy server: answers channel info from its config (adx-strategy.properties), records force-compliance and ad-action reports.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

final class AdStrategyApi {
    private static final Pattern DEVICE_ID = Pattern.compile("\"deviceId\":\"([^\"]*)\"");
    private static final Properties config = new Properties();
    /** Devices whose user accepted the launcher protocol: they get the compliant answer from then on. */
    private static final Set<String> forced = new HashSet<>();
    /** Every report received, as JSON objects. */
    private static final List<String> records = new ArrayList<>();

    private AdStrategyApi() {
    }

    static void register(HttpServer server) throws IOException {
        load();
        server.createContext("/adx/channel-info", e -> handle(e, AdStrategyApi::channelInfo));
        server.createContext("/adx/force-compliance", e -> handle(e, AdStrategyApi::forceCompliance));
        server.createContext("/adx/ad-action", e -> handle(e, AdStrategyApi::adAction));
        // For runs and tests: change the config, read the records, start over.
        server.createContext("/stub/adx/config", e -> handle(e, f -> {
            synchronized (config) {
                f.forEach((k, v) -> {
                    if (v.isEmpty()) {
                        config.remove(k);
                    } else {
                        config.setProperty(k, v);
                    }
                });
            }
            return "{}";
        }));
        server.createContext("/stub/adx/records", e -> handle(e, f -> {
            synchronized (records) {
                return "[" + String.join(",", records) + "]";
            }
        }));
        server.createContext("/stub/adx/reset", e -> handle(e, f -> {
            load();
            synchronized (records) {
                records.clear();
                forced.clear();
            }
            return "{}";
        }));
    }

    private static void load() throws IOException {
        String file = System.getProperty("stub.dir", "stubs/server") + "/adx-strategy.properties";
        try (InputStream in = new FileInputStream(file)) {
            synchronized (config) {
                config.clear();
                config.load(new java.io.InputStreamReader(in, StandardCharsets.UTF_8));
            }
        }
    }

    interface Api {
        String answer(Map<String, String> fields) throws Exception;
    }

    private static void handle(HttpExchange exchange, Api api) throws IOException {
        try {
            StubServer.reply(exchange, 200, api.answer(StubServer.form(exchange)));
        } catch (Exception e) {
            StubServer.reply(exchange, 400, "{\"error\":" + StubServer.quote(String.valueOf(e.getMessage())) + "}");
        }
    }

    /** The caller's identity: the JSON that the app encrypted with the public half of our key. */
    private static String identity(Map<String, String> fields) throws Exception {
        String data = fields.get("data");
        if (data == null) {
            throw new IllegalArgumentException("no data");
        }
        byte[] der = Base64.getDecoder().decode(config.getProperty("rsaPrivateKey"));
        PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(data)), StandardCharsets.UTF_8);
    }

    private static String deviceId(String identity) {
        Matcher m = DEVICE_ID.matcher(identity);
        return m.find() ? m.group(1) : "";
    }

    private static String channelInfo(Map<String, String> fields) throws Exception {
        String device = deviceId(identity(fields));
        synchronized (config) {
            StringBuilder ids = new StringBuilder();
            for (String name : config.stringPropertyNames()) {
                if (name.startsWith("placement.")) {
                    ids.append(ids.length() == 0 ? "" : ",").append(StubServer.quote(name.substring(10)))
                            .append(':').append(StubServer.quote(config.getProperty(name)));
                }
            }
            boolean compliant = Boolean.parseBoolean(config.getProperty("compliant"));
            synchronized (records) {
                compliant |= forced.contains(device);
            }
            return "{\"ascribeChannel\":" + StubServer.quote(config.getProperty("ascribeChannel", "")) +
                    ",\"adSwitch\":" + Boolean.parseBoolean(config.getProperty("adSwitch")) +
                    ",\"attributed\":" + Boolean.parseBoolean(config.getProperty("attributed")) +
                    ",\"compliant\":" + compliant +
                    ",\"placementIds\":{" + ids + "}}";
        }
    }

    private static String forceCompliance(Map<String, String> fields) throws Exception {
        String identity = identity(fields);
        synchronized (records) {
            forced.add(deviceId(identity));
            records.add("{\"report\":\"force-compliance\",\"identity\":" + identity + "}");
        }
        return "{}";
    }

    private static String adAction(Map<String, String> fields) throws Exception {
        StringBuilder record = new StringBuilder("{\"report\":\"ad-action\",\"identity\":").append(identity(fields));
        fields.forEach((k, v) -> {
            if (!k.equals("data")) {
                record.append(',').append(StubServer.quote(k)).append(':').append(StubServer.quote(v));
            }
        });
        synchronized (records) {
            records.add(record.append('}').toString());
        }
        return "{}";
    }
}
