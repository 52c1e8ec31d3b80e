package com.melvitra.kcwc.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.TreeMap;

/**
 * Request signatures, nonces and digests. A signature is the lower-case hex MD5 of its parts
 * joined in the given order; a map is signed as its entries sorted by key and joined as
 * "k1=v1&k2=v2" (null values count as ""). Passwords are sent as their MD5 digest.
 */
public class EncryptUtil {

    private static final String CHARS =
            "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    private static final SecureRandom RANDOM = new SecureRandom();

    // ------------------------------------------------------------------ nonces

    /** length random letters and digits. */
    public static String randomString(int length) {
        StringBuilder sb = new StringBuilder(Math.max(length, 0));
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    public static String randomKey(int length) {
        return randomString(length);
    }

    public static String generateNonce(int length) {
        return randomString(length);
    }

    // ------------------------------------------------------------------ digests

    /** Lower-case hex MD5 of the UTF-8 bytes; a null text digests as "". */
    public static String md5(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xf, 16));
                sb.append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A password as it is sent to the server: its MD5 digest. */
    public static String encrypt(String text) {
        return md5(text);
    }

    /** The signature of data under key (the nonce sent beside it). */
    public static String encrypt(String key, String data) {
        return sign(key, data);
    }

    // ------------------------------------------------------------------ signatures

    /** MD5 of the parts joined in order, e.g. sign(nonce, mobile + timestamp). */
    public static String sign(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                sb.append(part);
            }
        }
        return md5(sb.toString());
    }

    public static String generateSignFromParts(String part1, String part2, String part3, String part4) {
        return sign(part1, part2, part3, part4);
    }

    /** MD5 of the entries sorted by key, joined as "k1=v1&k2=v2". */
    public static String sign(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : new TreeMap<String, String>(params).entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(e.getKey()).append('=').append(e.getValue() == null ? "" : e.getValue());
            }
        }
        return md5(sb.toString());
    }

    public static String getSign(Map<String, String> params) {
        return sign(params);
    }

    public static String generateSign(Map<String, String> params) {
        return sign(params);
    }
}
