package core.app.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashes of texts as lower-case hex strings.
 */
public final class EncryptionUtils {

    private EncryptionUtils() {
    }

    /** The digest of the text in the given charset with the given algorithm ("SHA-1", "MD5", ...). */
    public static String sha(String algorithm, String text, String charset) {
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(text.getBytes(charset));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalArgumentException(algorithm + "/" + charset, e);
        }
    }

    public static String md5(String text) {
        return sha("MD5", text, "UTF-8");
    }
}
