/*
 * Declares header writing from a nonce and per-segment encryption, where each call gets the
 * segment number and a flag for the last segment.
 */
package crypto.stream;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

public interface StreamingEncrypter {

  public void writeHeader(ByteBuffer output, byte[] nonce) throws GeneralSecurityException;

  public void encryptSegment(
      ByteBuffer plaintext, int segmentNr, boolean lastSegment, ByteBuffer output)
      throws GeneralSecurityException;
}
