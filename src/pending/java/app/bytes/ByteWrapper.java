/*
 * Wraps a fresh copy of a byte array so that equality, hashing and printing go by content rather
 * than array identity. copyOf copies a whole array, and toString shows the bytes in hex.
 */
package app.bytes;

import com.google.crypto.tink.subtle.Hex;

import java.util.Arrays;

public final class ByteWrapper {
    public final byte[] bytes;

    /**
     * Copies only the first len bytes; a len above data.length makes arraycopy throw.
     */
    public ByteWrapper(int len, byte[] data) {
        this.bytes = new byte[len];
        System.arraycopy(data, 0, bytes, 0, len);
    }

    public static ByteWrapper copyOf(byte[] data) {
        if (data == null) throw new NullPointerException("data must be non-null");
        return new ByteWrapper(data.length, data);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ByteWrapper)) return false;

        return Arrays.equals(((ByteWrapper) obj).bytes, bytes);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public final String toString() {
        return "Bytes(" + Hex.encode(bytes) + ")";
    }
}
