/*
 * Converts PrivarelVehicleType to and from a two-element kotlinx.serialization structure: a
 * nullable enum at index 0 and a string at index 1. serialize writes the enum through the nullable
 * element call, so a null type is encoded as null rather than rejected. deserialize mirrors that
 * with decodeNullableSerializableElement, then builds the object through its bitmask-checking
 * constructor. PrivarelVehicleTypeValueSerializer handles the enum itself.
 */
package app.singleton;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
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
 * Serializer for PrivarelVehicleType: a nullable enum type and a required shortInfo string.
 */
public final class PrivarelVehicleTypeSerializer implements GeneratedSerializer {
  /**
   * Initialized in its declaration, which runs before the static block below because static
   * initializers execute in source order, so INSTANCE is non-null when it is passed to the
   * descriptor.
   */
  public static final PrivarelVehicleTypeSerializer INSTANCE = new PrivarelVehicleTypeSerializer();
  public static final PluginGeneratedSerialDescriptor descriptor;

  static {
    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
        new PluginGeneratedSerialDescriptor(
            "de.zenbetro.info.kmm.remote.privarel.api.cloud.line.model.PrivarelVehicleType", INSTANCE, 2);
    // Marked required although nullable: type must appear in the input, but its value may be null.
    pluginGeneratedSerialDescriptor.addElement("type", false);
    pluginGeneratedSerialDescriptor.addElement("shortInfo", false);
    descriptor = pluginGeneratedSerialDescriptor;
  }

  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }

  public final void ensureInitialized() {}

  @Override
  public final void serialize(Encoder encoder, Object value) {
    PrivarelVehicleType vehicleType = (PrivarelVehicleType) value;
    Intrinsics.checkNotNullParameter(encoder, "encoder");
    Intrinsics.checkNotNullParameter(vehicleType, "value");
    PluginGeneratedSerialDescriptor descriptor = PrivarelVehicleTypeSerializer.descriptor;
    CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
    // The nullable call lets a null type through, whereas PrivarelVehicleTypeValueSerializer only
    // handles non-null values because its serialize checks the value for null.
    beginStructure.encodeNullableSerializableElement(
        descriptor, 0, PrivarelVehicleTypeValueSerializer.INSTANCE, vehicleType.type);
    ((CompositeEncoder) beginStructure).encodeStringElement(descriptor, 1, vehicleType.shortInfo);
    beginStructure.endStructure(descriptor);
  }

  @Override
  public final KSerializer[] childSerializers() {
    // Slot 0 wraps the enum serializer with getNullable to match the nullable element written and
    // read at index 0.
    return new KSerializer[]{
          BuiltinSerializersKt.getNullable(PrivarelVehicleTypeValueSerializer.INSTANCE),
          StringSerializer.INSTANCE
    };
  }

  @Override
  public final Object deserialize(Decoder decoder) {
    Intrinsics.checkNotNullParameter(decoder, "decoder");
    PluginGeneratedSerialDescriptor descriptor = PrivarelVehicleTypeSerializer.descriptor;
    CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
    beginStructure.decodeSequentially();
    boolean decodeElementIndex = true;
    int seen = 0;
    String str = null;
    PrivarelVehicleTypeValue privarelVehicleTypeValue = null;
    // Loops until decodeElementIndex returns -1; an explicit null type still sets bit 1, so seen 3
    // with a null type passes the constructor check.
    while (decodeElementIndex) {
      int decodeElementIndex2 = beginStructure.decodeElementIndex(descriptor);
      if (decodeElementIndex2 == -1) {
        decodeElementIndex = false;
      } else if (decodeElementIndex2 == 0) {
        privarelVehicleTypeValue = (PrivarelVehicleTypeValue) beginStructure.decodeNullableSerializableElement(descriptor, 0, PrivarelVehicleTypeValueSerializer.INSTANCE, privarelVehicleTypeValue);
        seen |= 1;
      } else if (decodeElementIndex2 == 1) {
        str = beginStructure.decodeStringElement(descriptor, 1);
        seen |= 2;
      } else {
        // Indices above 1 are unknown to the descriptor and end decoding with
        // UnknownFieldException.
        throw new UnknownFieldException(decodeElementIndex2);
      }
    }
    beginStructure.endStructure(descriptor);
    return new PrivarelVehicleType(seen, privarelVehicleTypeValue, str);
  }
}
