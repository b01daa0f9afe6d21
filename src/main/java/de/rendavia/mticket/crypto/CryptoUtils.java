/*
 * Hashes text to the 40-character lower-case hex form of the SHA-1 digest of its UTF-8 bytes.
 */
package de.rendavia.mticket.crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashes for URLs and storage keys: lower-case hex SHA-1 of the UTF-8 text.
 */
public final class CryptoUtils {

    private CryptoUtils() {
    }

    public static String hash(String text) {
        try {
            // A null text hashes like the string "null", because String.valueOf(Object) turns null
            // into that word.
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking each nibble with 0xf drops the sign extension, so byte -1 (0xff) becomes
                // "ff", high digit first.
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
