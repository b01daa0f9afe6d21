/*
 * Holds one decoded line record of four values and gives it value equality.
 * PrivarelLineSerializer.deserialize builds it with a bitmask of the elements it read. The
 * constructor refuses to build an object unless all four bits are set. equals, hashCode and
 * toString all cover the same four fields.
 */
package app.singleton;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class PrivarelLine {
  public static final PrivarelLineSerializerProvider Companion = new PrivarelLineSerializerProvider();

  public final String key;
  public final String dlid;
  public final String name;
  public final PrivarelVehicleType vehicleType;

  public PrivarelLine(
      int seen,
      String key,
      String dlid,
      String name,
      PrivarelVehicleType vehicleType) {
    // Bits 1, 2, 4 and 8 stand for key, dlid, name and vehicleType; e.g. seen 11 lacks bit 4, so
    // 11 & 15 = 11 and name is reported missing.
    if (15 != (seen & 15)) {
      PluginExceptionsKt.throwMissingFieldException(seen, 15, PrivarelLineSerializer.descriptor);
      throw null;
    }
    this.key = key;
    this.dlid = dlid;
    this.name = name;
    this.vehicleType = vehicleType;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof PrivarelLine)) return false;
    PrivarelLine other2 = (PrivarelLine) other;
    String key = other2.key;
    if (!Intrinsics.areEqual(this.key, key)) return false;
    if (!Intrinsics.areEqual(this.dlid, other2.dlid)) return false;
    if (!Intrinsics.areEqual(this.name, other2.name)) return false;
    if (!Intrinsics.areEqual(this.vehicleType, other2.vehicleType)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // This is the usual 31*h + next fold over key, dlid, name and vehicleType; hashes 1, 2, 3, 4
    // give ((1*31+2)*31+3)*31+4 = 31810.
    return this.vehicleType.hashCode()
        + ((((this.key.hashCode() * 31) + java.util.Objects.hashCode(this.dlid)) * 31) + java.util.Objects.hashCode(this.name)) * 31;
  }

  @Override
  public final String toString() {
    return "PrivarelLine(key="
        + this.key
        + ", dlid="
        + this.dlid
        + ", name="
        + this.name
        + ", vehicleType="
        + this.vehicleType
        + ")";
  }
}
