/*
 * Holds a vehicle type as an optional enum value plus a short info string, built by
 * PrivarelVehicleTypeSerializer.deserialize. The constructor demands both presence bits, yet type
 * may still be null because the serializer reads it as a nullable element.
 */
package app.singleton;


import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class PrivarelVehicleType {
  public static final PrivarelVehicleTypeSerializerProvider Companion =
      new PrivarelVehicleTypeSerializerProvider();

  public final PrivarelVehicleTypeValue type;
  public final String shortInfo;

  public PrivarelVehicleType(
      int seen,
      PrivarelVehicleTypeValue type,
      String shortInfo) {
    if (3 != (seen & 3)) {
      PluginExceptionsKt.throwMissingFieldException(seen, 3, PrivarelVehicleTypeSerializer.descriptor);
      throw null;
    }
    this.type = type;
    this.shortInfo = shortInfo;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof PrivarelVehicleType)) return false;
    PrivarelVehicleType other2 = (PrivarelVehicleType) other;
    PrivarelVehicleTypeValue type = other2.type;
    // Enum constants are singletons, so identity comparison is enough here, and it also treats two
    // null types as equal.
    if (this.type != type) return false;
    if (!Intrinsics.areEqual(this.shortInfo, other2.shortInfo)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // A null type counts as 0, so a null type with a shortInfo hash of 5 gives 0*31 + 5 = 5.
    PrivarelVehicleTypeValue privarelVehicleTypeValue = this.type;
    return this.shortInfo.hashCode()
        + ((privarelVehicleTypeValue == null ? 0 : privarelVehicleTypeValue.hashCode()) * 31);
  }

  @Override
  public final String toString() {
    return new StringBuilder("PrivarelVehicleType(type=").append(this.type).append(", shortInfo=").append(this.shortInfo).append(')').toString();
  }
}
