/*
 * Hashes a string with MD5 and returns the 16-byte digest as lowercase hex, two digits per byte,
 * 32 characters in all.
 */
package com.telnoto.fu700.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptUtils {

    /**
     * MD5加密，返回32位小写十六进制字符串
     */
    public static String encryptMD5toString(String data) {
        try {
            // getBytes uses the platform default charset, so non-ASCII text can hash differently
            // where that default differs.
            byte[] bytes = MessageDigest.getInstance("MD5").digest(data.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking turns the signed byte into 0..255, so -1 becomes "ff" rather than a
                // negative value.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this path is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
