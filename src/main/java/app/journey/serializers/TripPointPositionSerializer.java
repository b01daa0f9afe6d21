/*
 * Encodes a TripPointPosition as a structure of lat, lon and an optional type, and decodes it
 * back. serialize writes the two doubles, then writes type only when required. deserialize
 * collects whatever elements arrive, marks each in a bit mask, and passes the mask to
 * TripPointPosition's serializer constructor, which rejects a missing lat or lon and restores the
 * default type. The static descriptor fixes the names and the indices 0 to 2 that both directions
 * use.
 */
package app.journey.serializers;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class TripPointPositionSerializer implements GeneratedSerializer {
    public static final TripPointPositionSerializer INSTANCE = new TripPointPositionSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.zenbetro.info.kmm.remote.privarel.api.cloud.g3server.model.TripPointPosition", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.addElement("lat", false);
        pluginGeneratedSerialDescriptor.addElement("lon", false);
        // The true flag marks type optional, so it may be left out of encoded data; lat and lon
        // are required.
        pluginGeneratedSerialDescriptor.addElement("type", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void patch() {
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        TripPointPosition tripPointPosition = (TripPointPosition) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(tripPointPosition, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        CompositeEncoder compositeEncoderImpl = (CompositeEncoder) beginStructure;
        compositeEncoderImpl.encodeDoubleElement(pluginGeneratedSerialDescriptor, 0, tripPointPosition.lat);
        compositeEncoderImpl.encodeDoubleElement(pluginGeneratedSerialDescriptor, 1, tripPointPosition.lon);
        // the type is only written when it differs from the default or defaults are encoded
        if (compositeEncoderImpl.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 2) || !Intrinsics.areEqual(tripPointPosition.type, "EPSG_4326")) {
            // Example: a position with type "EPSG_4326" and defaults off is written as lat and lon
            // only; decoding then sees no bit 4, and the constructor restores the same type.
            compositeEncoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 2, tripPointPosition.type);
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One entry per element index: two DoubleSerializers for lat and lon, and StringSerializer
        // for type.
        return new KSerializer[]{DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        beginStructure.decodeSequentially();
        boolean reading = true;
        int i = 0;
        String type = null;
        // The 0.0 starting values never reach a built object on their own, because if lat or lon
        // is absent the mask check in the constructor throws.
        double lat = 0.0;
        double lon = 0.0;
        while (reading) {
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            // -1 ends the loop; indices 0, 1 and 2 set bits 1, 2 and 4, and anything else raises
            // UnknownFieldException.
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        if (decodeElementIndex != 2) {
                            throw new UnknownFieldException(decodeElementIndex);
                        }
                        type = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 2);
                        // Example: input with lat, lon and type gives i = 7; without type, i = 3
                        // and type stays null.
                        i |= 4;
                    } else {
                        lon = beginStructure.decodeDoubleElement(pluginGeneratedSerialDescriptor, 1);
                        i |= 2;
                    }
                } else {
                    lat = beginStructure.decodeDoubleElement(pluginGeneratedSerialDescriptor, 0);
                    i |= 1;
                }
            } else {
                reading = false;
            }
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // A null type with bit 4 clear is accepted, since the constructor then uses its default.
        return new TripPointPosition(i, lat, lon, type);
    }
}
