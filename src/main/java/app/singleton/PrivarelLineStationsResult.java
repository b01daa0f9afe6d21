/*
 * Holds a line's key, dlid and name together with its list of station sequences, as built by
 * PrivarelLineStationsResultSerializer.deserialize. The constructor rejects any presence bitmask
 * that lacks one of the four bits. equals, hashCode and toString cover all four fields, and the
 * list is compared element by element.
 */
package app.singleton;


import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

import java.util.List;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class PrivarelLineStationsResult {
  public static final PrivarelLineStationsResultSerializerProvider Companion =
      new PrivarelLineStationsResultSerializerProvider();
  /**
   * Indexed like the descriptor's elements: only index 3, the list, needs a custom serializer, so
   * the string slots are null; serialize and deserialize both read serializers[3] from here.
   */
  public static final KSerializer[] serializers = {
      null,
      null,
      null,
      new ArrayListSerializer(PrivarelStationSequenceSerializer.INSTANCE)
  };

  public final String key;
  public final String dlid;
  public final String name;
  public final List<PrivarelStationSequence> stationSequences;

  public PrivarelLineStationsResult(
      int seen,
      String key,
      String dlid,
      String name,
      List<PrivarelStationSequence> stationSequences) {
    // 15 is bits 1|2|4|8 for key, dlid, name and stationSequences; a seen of 7 lacks the list and
    // throws.
    if (15 != (seen & 15)) {
      PluginExceptionsKt.throwMissingFieldException(seen, 15, PrivarelLineStationsResultSerializer.descriptor);
      throw null;
    }
    this.key = key;
    this.dlid = dlid;
    this.name = name;
    this.stationSequences = stationSequences;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof PrivarelLineStationsResult)) return false;
    PrivarelLineStationsResult other2 = (PrivarelLineStationsResult) other;
    String key = other2.key;
    if (!Intrinsics.areEqual(this.key, key)) return false;
    if (!Intrinsics.areEqual(this.dlid, other2.dlid)) return false;
    if (!Intrinsics.areEqual(this.name, other2.name)) return false;
    if (!Intrinsics.areEqual(this.stationSequences, other2.stationSequences)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // With hashes key 1, dlid 0, name 0 and list 5, this gives ((31+0)*31+0)*31+5 = 29796.
    return this.stationSequences.hashCode()
        + ((((this.key.hashCode() * 31) + java.util.Objects.hashCode(this.dlid)) * 31) + java.util.Objects.hashCode(this.name)) * 31;
  }

  @Override
  public final String toString() {
    return new StringBuilder("PrivarelLineStationsResult(key=")
            .append(this.key)
            .append(", dlid=")
            .append(this.dlid)
            .append(", name=")
            .append(this.name)
            .append(", stationSequence=").append(this.stationSequences).append(')').toString();
  }
}
