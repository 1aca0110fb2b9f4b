/*
 * Computes lowercase hexadecimal MD5 digests of byte arrays or streams, and builds a request
 * signature by sorting six string parts, joining them with underscores and hashing the joined
 * text. Both md5Hex forms share encodeHex and return null instead of throwing when anything fails.
 */
package com.zalretra.httpdns.util;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Arrays;

@SuppressWarnings("unused")
public class DigestUtil {

    private static final int STREAM_BUFFER_LENGTH = 1024;

    private static final char[] DIGITS_LOWER = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b',
            'c', 'd', 'e', 'f' };

    /**
     * Writes two characters per byte, high nibble first, so the output is twice the input length;
     * byte 0xA7 gives a then 7, and byte -1 gives ff because the masks drop the sign extension
     * from int promotion.
     */
    private static char[] encodeHex(byte[] bytes, char[] toDigits) {
        int l = bytes.length;
        char[] out = new char[l << 1];
        // two characters form the hex value.
        for (int i = 0, j = 0; i < l; i++) {
            out[j++] = toDigits[(0xF0 & bytes[i]) >>> 4];
            out[j++] = toDigits[0x0F & bytes[i]];
        }
        return out;
    }

    /**
     * Returns a 32 character string, or null on any failure.
     */
    public static String md5Hex(byte[] data) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return new String(encodeHex(digest.digest(data), DigestUtil.DIGITS_LOWER));
        } catch (Throwable ignored) {
        }
        return null;
    }

    public static String md5Hex(InputStream data) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[STREAM_BUFFER_LENGTH];
            // Reads 1024 byte chunks until read returns -1; the stream is not closed here, so the
            // caller keeps ownership of it.
            int read = data.read(buffer, 0, STREAM_BUFFER_LENGTH);

            while (read > -1) {
                digest.update(buffer, 0, read);
                read = data.read(buffer, 0, STREAM_BUFFER_LENGTH);
            }

            return new String(encodeHex(digest.digest(), DigestUtil.DIGITS_LOWER));
        } catch (Throwable ignored) {
        }
        return null;
    }

	public static String calculateSign(String signSecret, String customerSign, long time, String clientUri, String method, String parameters) {
        // All six parts must be non-null, since sorting compares them; the time becomes its
        // decimal text.
        String[] source = new String[] { signSecret, customerSign, String.valueOf(time), clientUri, method, parameters };
        // Sorting by natural String order makes the signature independent of argument order; parts
        // b, a, c join as a_b_c.
        Arrays.sort(source);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < source.length; i++) {
            sb.append(source[i]);
            if (i != source.length -1) {
                sb.append("_");
            }
        }
        // Text is encoded with the platform default charset before hashing.
        return DigestUtil.md5Hex(new ByteArrayInputStream(sb.toString().getBytes()));
    }

}
