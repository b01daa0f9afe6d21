/*
 * Holds an int direction and its stations in order, and compares by both. One constructor builds
 * it directly with no checks. The other is called by PrivarelStationSequenceSerializer.deserialize
 * and first requires both bits of the presence mask, so a decoded sequence can only be built once
 * both elements were read.
 */
package app.singleton;


import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

import java.util.List;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class PrivarelStationSequence {
  public static final PrivarelStationSequenceSerializerProvider Companion =
      new PrivarelStationSequenceSerializerProvider();
  /**
   * Index 1 holds the list serializer shared by serialize and deserialize; index 0, the int, needs
   * none.
   */
  public static final KSerializer[] serializers =
      {null, new ArrayListSerializer(PrivarelStationSerializer.INSTANCE)
  };

  public final int direction;
  public final List<PrivarelStation> stations;

  public PrivarelStationSequence(
      int direction,
      List<PrivarelStation> stations) {
    this.direction = direction;
    this.stations = stations;
  }

  public PrivarelStationSequence(
      int seen,
      int direction,
      List<PrivarelStation> stations) {
    // 3 is bit 1 for direction plus bit 2 for stations; seen 2 means direction was absent, so the
    // constructor throws.
    if (3 != (seen & 3)) {
      PluginExceptionsKt.throwMissingFieldException(seen, 3, PrivarelStationSequenceSerializer.descriptor);
      {
        throw null;
      }
    }
    this.direction = direction;
    this.stations = stations;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof PrivarelStationSequence)) return false;
    PrivarelStationSequence other2 = (PrivarelStationSequence) other;

    if (this.direction != other2.direction) return false;
    if (!Intrinsics.areEqual(this.stations, other2.stations)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // direction 1 and a list hash of 7 give 1*31 + 7 = 38.
    return this.stations.hashCode() + (Integer.hashCode(this.direction) * 31);
  }

  @Override
  public final String toString() {
    return new StringBuilder("PrivarelStationSequence(direction=").append(this.direction).append(", stations=").append(this.stations).append(')').toString();
  }
}
