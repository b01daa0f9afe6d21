/*
 * Holds one station record of three strings, dhid, key and name, with value equality.
 * PrivarelStationSerializer.deserialize builds it with a bitmask of the elements it read, and the
 * constructor throws unless bits 1, 2 and 4 are all set.
 */
package app.singleton;


import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class PrivarelStation {
  public static final PrivarelStationSerializerProvider Companion = new PrivarelStationSerializerProvider();

  public final String dhid;
  public final String key;
  public final String name;

  public PrivarelStation(
      int seen,
      String dhid,
      String key,
      String name
  ) {
    // 7 covers the three bits; e.g. seen 6, where dhid never arrived, gives 6 & 7 = 6 and throws.
    if (7 != (seen & 7)) {
      PluginExceptionsKt.throwMissingFieldException(seen, 7, PrivarelStationSerializer.descriptor);
      throw null;
    }
    this.dhid = dhid;
    this.key = key;
    this.name = name;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof PrivarelStation)) return false;
    PrivarelStation other2 = (PrivarelStation) other;

    if (!Intrinsics.areEqual(this.dhid, other2.dhid)) return false;
    if (!Intrinsics.areEqual(this.key, other2.key)) return false;
    if (!Intrinsics.areEqual(this.name, other2.name)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // Computes ((dhid*31)+key)*31+name over the field hashes; hashes 1, 2, 3 give 33*31+3 = 1026.
    return this.name.hashCode()
        + ((this.dhid.hashCode() * 31) + java.util.Objects.hashCode(this.key)) * 31;
  }

  @Override
  public final String toString() {
    return new StringBuilder("PrivarelStation(dhid=").append(this.dhid).append(", key=").append(this.key)
            .append(", name=").append(this.name).append(')').toString();
  }
}
