/*
 * Converts PrivarelLineStationsResult to and from a kotlinx.serialization structure of three
 * strings and one list. The static block creates the shared instance and descriptor. serialize
 * writes elements 0 to 3 in order. deserialize loops over whatever indices the decoder reports and
 * collects the values plus a presence bitmask that the result constructor validates. The list
 * element is handled by the ArrayListSerializer stored in PrivarelLineStationsResult.serializers,
 * which uses PrivarelStationSequenceSerializer for each item.
 */
package app.singleton;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import java.util.List;

/**
 * Serializer for PrivarelLineStationsResult: key, dlid, name, and a list of station sequences.
 */
public final class PrivarelLineStationsResultSerializer implements GeneratedSerializer {
  /**
   * Assigned before the descriptor is built because the descriptor constructor is given this
   * instance.
   */
  public static final PrivarelLineStationsResultSerializer INSTANCE;

  public static final PluginGeneratedSerialDescriptor descriptor;

  static {
    PrivarelLineStationsResultSerializer privarelLineStationsResultSerializer =
        new PrivarelLineStationsResultSerializer();
    INSTANCE = privarelLineStationsResultSerializer;
    // The four addElement calls fix indices 0 to 3; serialize, childSerializers and deserialize
    // all rely on stationSequences being index 3.
    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
        new PluginGeneratedSerialDescriptor(
            "de.zenbetro.info.kmm.remote.privarel.api.cloud.line.model.PrivarelLineStationsResult",
            INSTANCE,
            4);
    pluginGeneratedSerialDescriptor.addElement("key", false);
    pluginGeneratedSerialDescriptor.addElement("dlid", false);
    pluginGeneratedSerialDescriptor.addElement("name", false);
    pluginGeneratedSerialDescriptor.addElement("stationSequences", false);
    descriptor = pluginGeneratedSerialDescriptor;
  }

  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public final void serialize(Encoder encoder, Object value) {
    PrivarelLineStationsResult result = (PrivarelLineStationsResult) value;
    Intrinsics.checkNotNullParameter(encoder, "encoder");
    Intrinsics.checkNotNullParameter(result, "value");
    PluginGeneratedSerialDescriptor descriptor = PrivarelLineStationsResultSerializer.descriptor;
    CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
    CompositeEncoder compositeEncoderImpl = (CompositeEncoder) beginStructure;
    compositeEncoderImpl.encodeStringElement(descriptor, 0, result.key);
    compositeEncoderImpl.encodeStringElement(descriptor, 1, result.dlid);
    compositeEncoderImpl.encodeStringElement(descriptor, 2, result.name);
    // The list goes through the shared ArrayListSerializer at serializers[3], so each sequence is
    // written by PrivarelStationSequenceSerializer.
    compositeEncoderImpl.encodeSerializableElement(
        descriptor, 3, PrivarelLineStationsResult.serializers[3], result.stationSequences);
    beginStructure.endStructure(descriptor);
  }

  @Override
  public final KSerializer[] childSerializers() {
    // Entries follow descriptor indices, and slot 3 reuses the same list serializer object that
    // serialize and deserialize use.
    KSerializer[] serializers = PrivarelLineStationsResult.serializers;
    KSerializer[] kSerializerArr = new KSerializer[4];
    StringSerializer connectionCallback = StringSerializer.INSTANCE;
    kSerializerArr[0] = connectionCallback;
    kSerializerArr[1] = connectionCallback;
    kSerializerArr[2] = connectionCallback;
    kSerializerArr[3] = serializers[3];
    return kSerializerArr;
  }

  @Override
  public final Object deserialize(Decoder decoder) {
    Intrinsics.checkNotNullParameter(decoder, "decoder");
    PluginGeneratedSerialDescriptor descriptor = PrivarelLineStationsResultSerializer.descriptor;
    CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
    // Read once before the loop so the list element is always decoded with the same
    // ArrayListSerializer that serialize writes with.
    KSerializer[] serializers = PrivarelLineStationsResult.serializers;
    beginStructure.decodeSequentially();
    String key = null;
    String dlid = null;
    String name = null;
    List<PrivarelStationSequence> stationSequences = null;
    int seen = 0;
    boolean decoding = true;
    // Runs until decodeElementIndex returns -1. Elements may arrive in any order, and a repeated
    // one replaces the earlier value while its bit stays set. For example, input with key, name
    // and stationSequences but no dlid leaves seen at 1|4|8 = 13.
    while (decoding) {
      int index = beginStructure.decodeElementIndex(descriptor);
      if (index == -1) {
        decoding = false;
      } else if (index == 0) {
        key = beginStructure.decodeStringElement(descriptor, 0);
        seen |= 1;
      } else if (index == 1) {
        dlid = beginStructure.decodeStringElement(descriptor, 1);
        seen |= 2;
      } else if (index == 2) {
        name = beginStructure.decodeStringElement(descriptor, 2);
        seen |= 4;
      } else if (index == 3) {
        // The previously decoded list, if any, is passed as the previous value for this element.
        stationSequences = (List<PrivarelStationSequence>) beginStructure.decodeSerializableElement(
            descriptor, 3, serializers[3], stationSequences);
        seen |= 8;
      } else {
        // An index the descriptor does not define ends decoding with UnknownFieldException.
        throw new UnknownFieldException(index);
      }
    }
    beginStructure.endStructure(descriptor);
    // A seen of 13 here fails the constructor's check against 15, which names dlid as missing.
    return new PrivarelLineStationsResult(seen, key, dlid, name, stationSequences);
  }

  public final void ensureInitialized() {}
}
