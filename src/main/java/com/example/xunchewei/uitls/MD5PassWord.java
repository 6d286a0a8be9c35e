/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the digest as 32 lowercase hex digits.
 */
package com.example.xunchewei.uitls;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 密码的 MD5（32 位小写）
 */
public class MD5PassWord {

    public static String getMD5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            // Signum 1 keeps the value positive and %032x zero-pads, so a digest with leading zero
            // bytes still gives 32 characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
