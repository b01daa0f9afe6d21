/*
 * Turns strings into Base64 text and back with AES-CBC, keyed by a SHA-256 hash of a seed taken
 * from a PrefCipherKey or a CipherContext. The public overloads only pick the seed, and the
 * package-private pair does the work. encrypt puts a fresh random 16-byte IV in front of the
 * cipher text, so the same value and seed give different text on each call. decrypt splits the IV
 * off again and returns null rather than throwing.
 */
package de.rendavia.mticket.crypto;

import android.util.Base64;

import de.rendavia.mticket.common.LogCat;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts stored credentials and preferences with AES-CBC under a key derived (SHA-256) from the
 * entry's key material; the random IV travels in front of the cipher text, all Base64.
 */
public final class CredentialCipher {

    private static final SecureRandom RANDOM = new SecureRandom();

    private CredentialCipher() {
    }

    public static String encrypt(String value, PrefCipherKey key) {
        return encrypt(value, key.getSeed());
    }

    public static String decrypt(String value, PrefCipherKey key) {
        return decrypt(value, key.getSeed());
    }

    public static String encrypt(String value, CipherContext context) {
        return encrypt(value, context.getSeed());
    }

    public static String decrypt(String value, CipherContext context) {
        return decrypt(value, context.getSeed());
    }

    static String encrypt(String value, String seed) {
        if (value == null) {
            return null;
        }
        try {
            byte[] iv = new byte[16];
            // A new IV on each call; decrypt reads it back from the first 16 bytes.
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keyOf(seed), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
            // NO_WRAP keeps the text on one line, and decrypt decodes with the same flag.
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Failures in cipher setup surface as unchecked errors; a null value returns before
            // reaching this point.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Null when the text was not written by encrypt under the same key material.
     */
    static String decrypt(String value, String seed) {
        if (value == null) {
            return null;
        }
        try {
            byte[] in = Base64.decode(value, Base64.NO_WRAP);
            // Sixteen bytes or fewer can hold only the IV, with no cipher block after it, so such
            // text cannot have come from encrypt.
            if (in.length <= 16) {
                return null;
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, keyOf(seed), new IvParameterSpec(in, 0, 16));
            return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            // Bad Base64 raises IllegalArgumentException, and a wrong key or altered text that
            // fails the padding check raises a GeneralSecurityException; both end here as null.
            LogCat.w("CredentialCipher", "decrypt failed: " + e.getMessage());
            return null;
        }
    }

    private static SecretKeySpec keyOf(String seed) throws GeneralSecurityException {
        // The 32-byte digest gives an AES-256 key that depends only on the seed's UTF-8 bytes, so
        // equal seeds always give equal keys.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(digest, "AES");
    }
}
