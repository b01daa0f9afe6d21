/*
 * Converts PrivarelStationSequence to and from a two-element kotlinx.serialization structure: an
 * int direction at index 0 and a station list at index 1. serialize writes both in index order
 * between beginStructure and endStructure. deserialize reads elements in whatever order the
 * decoder reports them and tracks a two-bit presence mask that the sequence's checking constructor
 * enforces. The list is written and read with the ArrayListSerializer kept in
 * PrivarelStationSequence.serializers, which applies PrivarelStationSerializer to each station.
 */
package app.singleton;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import java.util.List;

/**
 * Serializer for PrivarelStationSequence: an int direction plus a list of stations.
 */
public final class PrivarelStationSequenceSerializer implements GeneratedSerializer {
  /**
   * Set before the descriptor is constructed, because the descriptor receives this instance.
   */
  public static final PrivarelStationSequenceSerializer INSTANCE;

  public static final PluginGeneratedSerialDescriptor descriptor;

  static {
    PrivarelStationSequenceSerializer privarelStationSequenceSerializer =
        new PrivarelStationSequenceSerializer();
    INSTANCE = privarelStationSequenceSerializer;
    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
        new PluginGeneratedSerialDescriptor(
            "de.zenbetro.info.kmm.remote.privarel.api.cloud.line.model.PrivarelStationSequence",
            INSTANCE,
            2);
    pluginGeneratedSerialDescriptor.addElement("direction", false);
    pluginGeneratedSerialDescriptor.addElement("stations", false);
    descriptor = pluginGeneratedSerialDescriptor;
  }

  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }

  public final void ensureInitialized() {}


  @Override
  public final void serialize(Encoder encoder, Object value) {
    PrivarelStationSequence sequence = (PrivarelStationSequence) value;
    Intrinsics.checkNotNullParameter(encoder, "encoder");
    Intrinsics.checkNotNullParameter(sequence, "value");
    PluginGeneratedSerialDescriptor descriptor = PrivarelStationSequenceSerializer.descriptor;
    CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
    CompositeEncoder compositeEncoderImpl = (CompositeEncoder) beginStructure;
    // The primitive int is written as an int element.
    compositeEncoderImpl.encodeIntElement(descriptor, 0, sequence.direction);
    // Index 1 must match the stations element, and the serializer must be the one deserialize uses
    // at serializers[1] so the list round-trips.
    compositeEncoderImpl.encodeSerializableElement(
        descriptor, 1, PrivarelStationSequence.serializers[1], sequence.stations);
    beginStructure.endStructure(descriptor);
  }

  @Override
  public final KSerializer[] childSerializers() {
    KSerializer[] kSerializerArr = PrivarelStationSequence.serializers;
    // Order matches the descriptor: IntSerializer for direction at 0, then the shared list
    // serializer at 1.
    return new KSerializer[]{IntSerializer.INSTANCE, kSerializerArr[1]};
  }

  @Override
  public final Object deserialize(Decoder decoder) {
    Intrinsics.checkNotNullParameter(decoder, "decoder");
    PluginGeneratedSerialDescriptor descriptor = PrivarelStationSequenceSerializer.descriptor;
    CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
    KSerializer[] serializers = PrivarelStationSequence.serializers;
    beginStructure.decodeSequentially();
    List<PrivarelStation> stations = null;
    boolean decoding = true;
    // direction starts at 0, but a missing direction never reaches a result, because bit 1 stays
    // clear and the constructor throws.
    int direction = 0;
    int seen = 0;
    // Loops until decodeElementIndex returns -1; for input that gives only stations, seen ends at
    // 2, and 2 & 3 != 3 fails construction.
    while (decoding) {
      int index = beginStructure.decodeElementIndex(descriptor);
      if (index == -1) {
        decoding = false;
      } else if (index == 0) {
        direction = beginStructure.decodeIntElement(descriptor, 0);
        seen |= 1;
      } else if (index == 1) {
        // If this element already appeared, the earlier list is passed as the previous value.
        stations = (List<PrivarelStation>) beginStructure.decodeSerializableElement(
            descriptor, 1, serializers[1], stations);
        seen |= 2;
      } else {
        // Indices beyond 1 are not in the descriptor, so decoding aborts with
        // UnknownFieldException.
        throw new UnknownFieldException(index);
      }
    }
    beginStructure.endStructure(descriptor);
    // Uses the three-argument constructor, the one that checks the presence mask.
    return new PrivarelStationSequence(seen, direction, stations);
  }
}
