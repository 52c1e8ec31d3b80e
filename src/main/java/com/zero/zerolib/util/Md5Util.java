/*
 * Computes MD5 hashes of files, strings and byte arrays as hex using one MessageDigest created at
 * class load. Every use locks on that digest because it keeps state between update and digest, and
 * digest() resets it for the next caller. File hashes come back upper case, string and byte hashes
 * lower case.
 */
package com.zero.zerolib.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    protected static char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    protected static MessageDigest digest = null;
    static {
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException nsaex) {
            System.err.println(Md5Util.class.getName()
                    + "初始化失败，MessageDigest不支持MD5Util。");
            nsaex.printStackTrace();
            LogUtil.error("MD5Util", BaseUtil.stackTraceToString(nsaex));
        }
    }

    /**
     * Manual timing run; integer division means runs under a second print 0s.
     */
    public static void main(String[] args) throws IOException {
        long begin = System.currentTimeMillis();
        File big = new File("I:/123.gif");
        String md5 = md5File(big);
        long end = System.currentTimeMillis();
        System.out.println("md5:" + md5.toUpperCase() + " time:"
                + ((end - begin) / 1000) + "s");
    }

    public static String md5File(File file) throws IOException {
        // The whole file is memory-mapped read-only and hashed in one update; stream and channel
        // close in finally even if mapping throws.
        FileInputStream in = new FileInputStream(file);
        FileChannel ch = in.getChannel();
        try {
            MappedByteBuffer byteBuffer = ch.map(FileChannel.MapMode.READ_ONLY, 0,
                    file.length());
            String md5;
            synchronized (digest) {
                digest.update(byteBuffer);
                md5 = toHex(digest.digest());
            }
            if(!StringUtil.isEmpty(md5)) {
                md5 = md5.toUpperCase();
            }
            return md5;
        } finally {
            in.close();
            ch.close();
        }
    }

    public static String md5(String src) {
        // Uses the platform default charset, so the same text can hash differently where the
        // default differs.
        return md5(src.getBytes());
    }

    public static String md5(byte[] source) {
        byte[] temp;
        synchronized (digest) {
            digest.update(source);
            temp = digest.digest();
        }
        String hex = toHex(temp);
        return hex;
    }

    /**
     * 二进制转字符串(16进制)
     *
     * @param bytes
     *            二进制字节数组
     * @return String
     */
    private static String toHex(byte[] bytes) {
        return toHex(bytes, 0, bytes.length);
    }

    private static String toHex(byte[] bytes, int offset, int len) {
        StringBuffer sb = new StringBuffer(len * 2);
        for (int i = offset; i < len + offset; i++) {
            appendHex(bytes[i], sb);
        }
        return sb.toString();
    }

    private static void appendHex(byte b, StringBuffer sb) {
        // Masking with 0xF0 and 0xF strips the sign extension of negative bytes; e.g. byte 0xAB
        // (-85) gives indices 10 and 11, appending ab.
        char c0 = HEX_DIGITS[(b & 0XF0) >> 4];
        char c1 = HEX_DIGITS[b & 0XF];
        sb.append(c0);
        sb.append(c1);
    }

    /**
     * 验证口令是否合法
     *
     * @return boolean
     */
    public static boolean verify(String password, String md5Str) {
        // Compares with the lower-case hex from md5, so an upper-case md5Str never matches.
        String newStr = md5(password);
        boolean passed = newStr.equals(md5Str);
        return passed;
    }
}
