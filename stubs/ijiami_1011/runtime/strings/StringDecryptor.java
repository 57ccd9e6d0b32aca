// Stand-in for the ijiami string-protection runtime: it decodes nothing, so every hidden string stays hidden (empty).
package ijiami_1011.runtime.strings;

public final class StringDecryptor {
    private StringDecryptor() {
    }

    public static String decrypt(byte[] data, String key) {
        return "";
    }
}
