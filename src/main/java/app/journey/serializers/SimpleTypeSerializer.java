/*
 * Maps TransportType values to and from an enum of eight serial names by ordinal. The value's
 * ordinal is encoded as the element index, and the decoded index picks from
 * TransportType.values(). The descriptor order must therefore match the constant order of
 * TransportType.
 */
package app.journey.serializers;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;

public final class SimpleTypeSerializer implements GeneratedSerializer {

    public static final SimpleTypeSerializer INSTANCE;
    public static final EnumDescriptor descriptor;

    static {
        SimpleTypeSerializer simpleTypeSerializer = new SimpleTypeSerializer();
        INSTANCE = simpleTypeSerializer;
        // The count 8 must equal the number of names added below, whose order gives indices 0 to
        // 7.
        EnumDescriptor enumSerialDescriptor = new EnumDescriptor("de.zenbetro.info.kmm.remote.privarel.api.cloud.g3server.model.SimpleType", 8);
        enumSerialDescriptor.addElement("AIRPLANE", false);
        enumSerialDescriptor.addElement("BICYCLE", false);
        enumSerialDescriptor.addElement("BUS", false);
        enumSerialDescriptor.addElement("CHANGE", false);
        enumSerialDescriptor.addElement("CHANGE_SAME_PLATFORM", false);
        enumSerialDescriptor.addElement("FOOTPATH", false);
        enumSerialDescriptor.addElement("SHIP", false);
        enumSerialDescriptor.addElement("TRAIN", false);
        descriptor = enumSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void patch() {
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        TransportType transportType = (TransportType)obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(transportType, "value");
        // Only the ordinal is passed. A text format such as JSON writes the name at that
        // descriptor index, so ordinal 2 is written as BUS.
        encoder.encodeEnum(descriptor, transportType.ordinal());
    }

    @Override // GeneratedSerializer
    public final KSerializer[] childSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Example: reading BUS gives index 2 and returns TransportType.values()[2].
        return TransportType.values()[decoder.decodeEnum(descriptor)];
    }
}
