/*
 * Serializes TripPointResponseUpdateStatus values as enum elements of a descriptor with three
 * entries. It writes a constant's ordinal and reads a decoded index back through values(). The
 * encoder and decoder work only with indexes and never with the constants' names.
 */
package app.journey.serializers;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;

public final class TripPointResponseUpdateStatusSerializer implements GeneratedSerializer {
    public static final TripPointResponseUpdateStatusSerializer INSTANCE = new TripPointResponseUpdateStatusSerializer();
    /**
     * The descriptor is created in the field initializer and filled by the static block, so
     * indexes 0, 1 and 2 are NOT_FOUND, REALTIME and SCHEDULE.
     */
    public static final EnumDescriptor descriptor = new EnumDescriptor("de.zenbetro.info.kmm.remote.privarel.api.cloud.g3server.model.TripPointResponseUpdateStatus", 3);

    static {
        descriptor.addElement("NOT_FOUND", false);
        descriptor.addElement("REALTIME", false);
        descriptor.addElement("SCHEDULE", false);
    }


    public final void b() {}

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        TripPointResponseUpdateStatus status = (TripPointResponseUpdateStatus) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(status, "value");
        // The ordinal is used directly as the element index, so the descriptor order must match
        // the enum's declaration order or values would map to the wrong names.
        encoder.encodeEnum(descriptor, status.ordinal());
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // A decoded index past the end of values() throws ArrayIndexOutOfBoundsException.
        return TripPointResponseUpdateStatus.values()[decoder.decodeEnum(descriptor)];
    }
}
