/*
 * Turns LocationKind values into enum entries and back, using a descriptor with four named entries
 * built once in the static block. serialize writes a value's ordinal and deserialize indexes
 * LocationKind.values() with the decoded index, so the descriptor's entry order and LocationKind's
 * declaration order must stay aligned.
 */
package app.journey.serializers;

import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;

public final class LocationTypeSerializer implements GeneratedSerializer {
    public static final LocationTypeSerializer INSTANCE = new LocationTypeSerializer();
    public static final EnumDescriptor descriptor;

    static {
        // The element count passed here must match the four addElement calls below.
        EnumDescriptor enumSerialDescriptor = new EnumDescriptor("de.zenbetro.info.kmm.remote.privarel.api.cloud.g3server.model.LocationType", 4);
        enumSerialDescriptor.addElement("ADDRESS", false);
        enumSerialDescriptor.addElement("COORDINATE", false);
        enumSerialDescriptor.addElement("POI", false);
        enumSerialDescriptor.addElement("STATION", false);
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
        LocationKind locationType = (LocationKind) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(locationType, "value");
        // Only the ordinal is written; a format that writes names looks it up in the descriptor,
        // so ordinal 2 comes out as POI.
        encoder.encodeEnum(descriptor, locationType.ordinal());
    }

    @Override
    public final KSerializer[] childSerializers() {
        // An enum has no nested elements, so there are no child serializers.
        return new KSerializer[0];
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // The decoded index picks the constant at the same position, so index 3 yields the fourth
        // LocationKind constant, which the descriptor names STATION.
        return LocationKind.values()[decoder.decodeEnum(descriptor)];
    }
}
