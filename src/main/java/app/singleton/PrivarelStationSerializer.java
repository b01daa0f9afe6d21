/*
 * Converts PrivarelStation to and from a kotlinx.serialization structure of three string elements,
 * dhid, key and name, at indices 0, 1 and 2. A single shared instance and its descriptor are set
 * up in the static block. serialize writes the strings in index order. deserialize accepts them in
 * any order and records a bitmask that the PrivarelStation constructor checks against 7.
 * PrivarelStationSequence reaches this serializer through its ArrayListSerializer, once for each
 * station in a list.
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

/**
 * Serializer for PrivarelStation with three required string elements: dhid, key and name.
 */
public final class PrivarelStationSerializer implements GeneratedSerializer {
  /**
   * Created first because the descriptor below is constructed with it.
   */
  public static final PrivarelStationSerializer INSTANCE;

  public static final PluginGeneratedSerialDescriptor descriptor;

  static {
    PrivarelStationSerializer privarelStationSerializer = new PrivarelStationSerializer();
    INSTANCE = privarelStationSerializer;
    // 3 sizes the descriptor for the three addElement calls, and their order defines the indices
    // used everywhere else in this class.
    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
        new PluginGeneratedSerialDescriptor(
            "de.zenbetro.info.kmm.remote.privarel.api.cloud.line.model.PrivarelStation", INSTANCE, 3);
    pluginGeneratedSerialDescriptor.addElement("dhid", false);
    pluginGeneratedSerialDescriptor.addElement("key", false);
    pluginGeneratedSerialDescriptor.addElement("name", false);
    descriptor = pluginGeneratedSerialDescriptor;
  }

  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public final void serialize(Encoder encoder, Object value) {
    PrivarelStation station = (PrivarelStation) value;
    Intrinsics.checkNotNullParameter(encoder, "encoder");
    Intrinsics.checkNotNullParameter(station, "value");
    PluginGeneratedSerialDescriptor descriptor = PrivarelStationSerializer.descriptor;
    // All three element writes must sit between beginStructure and endStructure for the same
    // descriptor.
    CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
    CompositeEncoder compositeEncoderImpl = (CompositeEncoder) beginStructure;
    compositeEncoderImpl.encodeStringElement(descriptor, 0, station.dhid);
    compositeEncoderImpl.encodeStringElement(descriptor, 1, station.key);
    compositeEncoderImpl.encodeStringElement(descriptor, 2, station.name);
    beginStructure.endStructure(descriptor);
  }

  @Override
  public final KSerializer[] childSerializers() {
    // One StringSerializer for each of indices 0, 1 and 2, in descriptor order.
    KSerializer[] kSerializerArr = new KSerializer[3];
    StringSerializer connectionCallback = StringSerializer.INSTANCE;
    kSerializerArr[0] = connectionCallback;
    kSerializerArr[1] = connectionCallback;
    kSerializerArr[2] = connectionCallback;
    return kSerializerArr;
  }

  @Override
  public final Object deserialize(Decoder decoder) {
    Intrinsics.checkNotNullParameter(decoder, "decoder");
    PluginGeneratedSerialDescriptor descriptor = PrivarelStationSerializer.descriptor;
    CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
    beginStructure.decodeSequentially();
    String dhid = null;
    boolean decoding = true;
    int seen = 0;
    String key = null;
    String name = null;
    // Each index sets its own bit: dhid 1, key 2, name 4. Decoding ends at -1; e.g. a record with
    // only key and name leaves seen at 6.
    while (decoding) {
      int index = beginStructure.decodeElementIndex(descriptor);
      if (index == -1) {
        decoding = false;
      } else if (index == 0) {
        dhid = beginStructure.decodeStringElement(descriptor, 0);
        seen |= 1;
      } else if (index == 1) {
        key = beginStructure.decodeStringElement(descriptor, 1);
        seen |= 2;
      } else if (index == 2) {
        name = beginStructure.decodeStringElement(descriptor, 2);
        seen |= 4;
      } else {
        // Any other index is unknown to the descriptor and stops decoding with
        // UnknownFieldException.
        throw new UnknownFieldException(index);
      }
    }
    beginStructure.endStructure(descriptor);
    // With seen 6 the constructor computes 6 & 7 = 6, not 7, and throws before assigning any
    // field.
    return new PrivarelStation(seen, dhid, key, name);
  }

  public final void ensureInitialized() {}
}
