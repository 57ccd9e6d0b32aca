/*
 * Computes the MD5 digest of a string and returns it as 32 lowercase hex characters; main prints
 * the hash of a sample text.
 */
package com.prinotro.cgdzz;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {
    public static void main(String[] args) {
        String text = "Hello World";
        String md5Hash = MD5Util.toMD5(text);
        System.out.println("MD5 hash: " + md5Hash);
    }

    public static String toMD5(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the hash of non-ASCII text depends on
            // that charset.
            byte[] messageDigest = md.digest(text.getBytes());
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF removes the sign of the byte. Values below 16 give one digit
                // and are padded, e.g. 0x0a gives "a", which becomes "0a".
                String hex = Integer.toHexString(0xFF & aMessageDigest);
                if (hex.length() == 1) {
                    hexString.append('0');
                }
                hexString.append(hex);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("MD5 algorithm not found", e);
        }
    }
}
