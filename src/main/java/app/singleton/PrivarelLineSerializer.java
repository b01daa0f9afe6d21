/*
 * Converts PrivarelLine to and from any kotlinx.serialization format as a four-element structure.
 * The static block builds one shared instance and its descriptor, which serialize, deserialize and
 * the PrivarelLine constructor all use. serialize writes the three strings, then hands vehicleType
 * to PrivarelVehicleTypeSerializer. deserialize reads elements in whatever order the decoder
 * reports them and records each in a bitmask that the PrivarelLine constructor checks.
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
 * Serializer for PrivarelLine with four required elements: key, dlid, name and vehicleType. Element
 * indices here must match the order of addElement calls.
 */
public final class PrivarelLineSerializer implements GeneratedSerializer {
  /**
   * Created in the static block before descriptor, since the descriptor constructor receives it.
   */
  public static final PrivarelLineSerializer INSTANCE;

  public static final PluginGeneratedSerialDescriptor descriptor;

  static {
    PrivarelLineSerializer privarelLineSerializer = new PrivarelLineSerializer();
    INSTANCE = privarelLineSerializer;
    // The count 4 sizes the descriptor for the four addElement calls that follow.
    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
        new PluginGeneratedSerialDescriptor(
            "de.zenbetro.info.kmm.remote.privarel.api.cloud.line.model.PrivarelLine", INSTANCE, 4);
    // The false flag marks each element as required; missing ones are rejected by the PrivarelLine
    // constructor through its presence bitmask.
    pluginGeneratedSerialDescriptor.addElement("key", false);
    pluginGeneratedSerialDescriptor.addElement("dlid", false);
    pluginGeneratedSerialDescriptor.addElement("name", false);
    pluginGeneratedSerialDescriptor.addElement("vehicleType", false);
    descriptor = pluginGeneratedSerialDescriptor;
  }

  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public final void serialize(Encoder encoder, Object value) {
    PrivarelLine privarelLine = (PrivarelLine) value;
    Intrinsics.checkNotNullParameter(encoder, "encoder");
    Intrinsics.checkNotNullParameter(privarelLine, "value");
    PluginGeneratedSerialDescriptor descriptor = PrivarelLineSerializer.descriptor;
    // Every element write goes between beginStructure and endStructure on the same descriptor, so
    // the format can frame the object.
    CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
    CompositeEncoder compositeEncoderImpl = (CompositeEncoder) beginStructure;
    compositeEncoderImpl.encodeStringElement(descriptor, 0, privarelLine.key);
    compositeEncoderImpl.encodeStringElement(descriptor, 1, privarelLine.dlid);
    compositeEncoderImpl.encodeStringElement(descriptor, 2, privarelLine.name);
    // vehicleType is a nested structure, so it goes through its own serializer instead of a
    // primitive element call.
    compositeEncoderImpl.encodeSerializableElement(
        descriptor, 3, PrivarelVehicleTypeSerializer.INSTANCE, privarelLine.vehicleType);
    beginStructure.endStructure(descriptor);
  }

  @Override
  public final KSerializer[] childSerializers() {
    // Slot order mirrors the element indices: StringSerializer for key, dlid and name, then the
    // vehicle type serializer.
    KSerializer[] kSerializerArr = new KSerializer[4];
    StringSerializer connectionCallback = StringSerializer.INSTANCE;
    kSerializerArr[0] = connectionCallback;
    kSerializerArr[1] = connectionCallback;
    kSerializerArr[2] = connectionCallback;
    kSerializerArr[3] = PrivarelVehicleTypeSerializer.INSTANCE;
    return kSerializerArr;
  }

  @Override
  public final Object deserialize(Decoder decoder) {
    Intrinsics.checkNotNullParameter(decoder, "decoder");
    PluginGeneratedSerialDescriptor descriptor = PrivarelLineSerializer.descriptor;
    CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
    beginStructure.decodeSequentially();
    String key = null;
    String dlid = null;
    String name = null;
    PrivarelVehicleType vehicleType = null;
    int seen = 0;
    boolean decoding = true;
    // The loop ends when decodeElementIndex returns -1 (CompositeDecoder.DECODE_DONE); a repeated
    // element overwrites the earlier value and its bit stays set.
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
        // The earlier vehicleType is passed as the previous value, so a second occurrence is
        // decoded with the first one at hand.
        vehicleType = (PrivarelVehicleType) beginStructure.decodeSerializableElement(
            descriptor, 3, PrivarelVehicleTypeSerializer.INSTANCE, vehicleType);
        seen |= 8;
      } else {
        // An index outside 0 to 3 means the decoder reported an element the descriptor does not
        // have, so decoding stops with UnknownFieldException.
        throw new UnknownFieldException(index);
      }
    }
    beginStructure.endStructure(descriptor);
    // Fields never seen are still null here; the constructor's bitmask check turns that into a
    // missing-field error before any field is set.
    return new PrivarelLine(seen, key, dlid, name, vehicleType);
  }

  public final void ensureInitialized() {}
}
