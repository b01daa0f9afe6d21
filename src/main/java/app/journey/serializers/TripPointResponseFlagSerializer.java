/*
 * Maps RouteEvent values to and from an enum of three serial names by ordinal. The RouteEvent
 * constant order must therefore match the descriptor order: CANCELED, PLATFORM_CHANGED,
 * UNREACHABLE. PublicTransport uses this serializer for the elements of its flags list.
 */
package app.journey.serializers;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;

public final class TripPointResponseFlagSerializer implements GeneratedSerializer {

    public static final TripPointResponseFlagSerializer INSTANCE;
    public static final EnumDescriptor descriptor;

    static {
        TripPointResponseFlagSerializer tripPointResponseFlagSerializer = new TripPointResponseFlagSerializer();
        INSTANCE = tripPointResponseFlagSerializer;
        // The count 3 must equal the number of names added below, which take indices 0, 1 and 2.
        EnumDescriptor enumSerialDescriptor = new EnumDescriptor("de.zenbetro.info.kmm.remote.privarel.api.cloud.g3server.model.TripPointResponseFlag", 3);
        enumSerialDescriptor.addElement("CANCELED", false);
        enumSerialDescriptor.addElement("PLATFORM_CHANGED", false);
        enumSerialDescriptor.addElement("UNREACHABLE", false);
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
        RouteEvent routeEvent = (RouteEvent)obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(routeEvent, "value");
        // Example: a RouteEvent with ordinal 1 is encoded as index 1, which is the name
        // PLATFORM_CHANGED.
        encoder.encodeEnum(descriptor, routeEvent.ordinal());
    }

    @Override // GeneratedSerializer
    public final KSerializer[] childSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // The decoded index picks from RouteEvent.values(), so index 2 returns the third constant.
        return RouteEvent.values()[decoder.decodeEnum(descriptor)];
    }
}
