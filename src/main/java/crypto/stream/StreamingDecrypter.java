/*
 * Declares the decryption side of a segmented stream: reading a header with associated data,
 * access to the header buffer, and decrypting each ciphertext segment into a caller-supplied
 * buffer, with failures raised as GeneralSecurityException.
 */
package crypto.stream;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

public interface StreamingDecrypter {

  public void readHeader(ByteBuffer ciphertext, ByteBuffer associatedData)
      throws GeneralSecurityException;

  ByteBuffer getHeaderBuffer();

  public void decryptSegment(
      ByteBuffer ciphertext,
      ByteBuffer plaintext,
      ByteBuffer associatedDataOverSegments) throws GeneralSecurityException;
}
