/*
 * Encodes PrivarelVehicleTypeValue as an enum by its ordinal and decodes it by indexing the enum's
 * values array. The descriptor lists the constant names, so formats that write names use the entry
 * at the ordinal's position.
 */
package app.singleton;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

/**
 * Enum serializer for PrivarelVehicleTypeValue, encoded by ordinal.
 */
public final class PrivarelVehicleTypeValueSerializer implements GeneratedSerializer {
  public static final PrivarelVehicleTypeValueSerializer INSTANCE;
  public static final EnumDescriptor descriptor;

  static {
    PrivarelVehicleTypeValueSerializer privarelVehicleTypeValueSerializer =
        new PrivarelVehicleTypeValueSerializer();
    INSTANCE = privarelVehicleTypeValueSerializer;
    EnumDescriptor enumSerialDescriptor =
        new EnumDescriptor(
            "de.zenbetro.info.kmm.remote.privarel.api.cloud.line.model.PrivarelVehicleTypeValue", 3);
    // Entries must follow the enum's declaration order, since serialize writes ordinal() and
    // deserialize indexes values(); for example, index 2 stands for TRAIN in this descriptor.
    enumSerialDescriptor.addElement("BUS", false);
    enumSerialDescriptor.addElement("SHIP", false);
    enumSerialDescriptor.addElement("TRAIN", false);
    descriptor = enumSerialDescriptor;
  }

  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }

  public final void ensureInitialized() {}

  @Override
  public final void serialize(Encoder encoder, Object value) {
    PrivarelVehicleTypeValue privarelVehicleTypeValue = (PrivarelVehicleTypeValue) value;
    Intrinsics.checkNotNullParameter(encoder, "encoder");
    Intrinsics.checkNotNullParameter(privarelVehicleTypeValue, "value");
    int ordinal = privarelVehicleTypeValue.ordinal();
    encoder.encodeEnum(descriptor, ordinal);
  }

  @Override
  public final KSerializer[] childSerializers() {
    // An enum has no child elements to serialize, so the array is empty.
    return new KSerializer[0];
  }

  @Override
  public final Object deserialize(Decoder decoder) {
    Intrinsics.checkNotNullParameter(decoder, "decoder");
    // decodeEnum yields an element index of the descriptor, which is used directly as the position
    // in values().
    return PrivarelVehicleTypeValue.values()[decoder.decodeEnum(descriptor)];
  }
}
