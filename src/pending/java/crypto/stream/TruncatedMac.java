package crypto.stream;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.MessageDigest;

import prf.TagFunction;
import primitives.MacPrimitive;

/**
 * A MAC whose tags are computed by a tag function at a fixed tag size.
 */
public final class TruncatedMac implements MacPrimitive {

  /**
   * Tag function that produces every tag; computeMac asks it for exactly tagSize bytes.
   */
  public final TagFunction mac;
  public final int tagSize;

  /**
   * Rejects tag sizes below 10 bytes, then probes the function once so that a size it cannot
   * produce fails at construction.
   */
  public TruncatedMac(TagFunction mac, int tagSize)
      throws GeneralSecurityException {
    this.mac = mac;
    this.tagSize = tagSize;
    if (tagSize < 10) {
      throw new InvalidAlgorithmParameterException("tag size too small, need at least 10 bytes");
    }
    // computes one tag up front so that an unusable tag size fails here
    mac.compute(tagSize, new byte[0]);
  }

  @Override
  public final void verify(byte[] tag, byte[] data) throws GeneralSecurityException {
    // A tag of a different length never matches; any mismatch throws.
    if (!MessageDigest.isEqual(computeMac(data), tag)) {
      throw new GeneralSecurityException("invalid MAC");
    }
  }

  @Override
  public final byte[] computeMac(byte[] data) throws GeneralSecurityException {
    return mac.compute(tagSize, data);
  }
}
