/*
 * Returns a new array of the requested size filled from a SecureRandom kept in a per-thread
 * holder.
 */
package crypto.stream;

import java.security.SecureRandom;

import threads.IndexedThreadLocal;

public abstract class RandomBytes {
  public static final IndexedThreadLocal secureRandom = new IndexedThreadLocal(6);

  /**
   * A negative size throws NegativeArraySizeException; zero gives an empty array.
   */
  public static byte[] randomBytes(int size) {
    byte[] result = new byte[size];
    ((SecureRandom) secureRandom.get()).nextBytes(result);
    return result;
  }
}
