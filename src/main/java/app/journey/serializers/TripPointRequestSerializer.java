/*
 * Encodes a TripPointRequest as a structure of location and time, and decodes it back. The
 * location goes through NamedLocationSerializer and the time through InstantIso8601Serializer,
 * which carries the Instant as ISO-8601 text. deserialize marks each element it reads in a bit
 * mask, and the request's serializer constructor rejects the result unless both bits are set. The
 * static descriptor fixes the two names and their indices.
 */
package app.journey.serializers;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.datetime.Instant;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.datetime.serializers.InstantIso8601Serializer;

public final class TripPointRequestSerializer implements GeneratedSerializer {
    public static final TripPointRequestSerializer INSTANCE = new TripPointRequestSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.zenbetro.info.kmm.remote.privarel.api.cloud.g3server.model.TripPointRequest", INSTANCE, 2);
        // Both elements are marked required with false, so neither may be omitted from input.
        pluginGeneratedSerialDescriptor.addElement("location", false);
        pluginGeneratedSerialDescriptor.addElement("time", false);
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
        TripPointRequest tripPointRequest = (TripPointRequest) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(tripPointRequest, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        CompositeEncoder compositeEncoderImpl = (CompositeEncoder) beginStructure;
        // The location goes through NamedLocationSerializer, which handles the NamedLocation kinds.
        compositeEncoderImpl.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, NamedLocationSerializer.INSTANCE, tripPointRequest.location);
        // As ISO-8601 text the time keeps sub-millisecond parts, unlike the parcel path, which
        // uses epoch milliseconds.
        compositeEncoderImpl.encodeSerializableElement(pluginGeneratedSerialDescriptor, 1, InstantIso8601Serializer.INSTANCE, tripPointRequest.time);
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Entries follow element order: index 0 is location, index 1 is time.
        return new KSerializer[]{NamedLocationSerializer.INSTANCE, InstantIso8601Serializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        beginStructure.decodeSequentially();
        boolean reading = true;
        NamedLocation namedLocation = null;
        Instant timestamp = null;
        int i = 0;
        while (reading) {
            // -1 ends the loop; 0 is location, 1 is time, and any other index raises
            // UnknownFieldException.
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    // Bit 2 marks time; a repeated time element overwrites the variable and sets
                    // the same bit again.
                    timestamp = (Instant) beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 1, InstantIso8601Serializer.INSTANCE, timestamp);
                    i |= 2;
                } else {
                    namedLocation = (NamedLocation) beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, NamedLocationSerializer.INSTANCE, namedLocation);
                    // Bit 1 marks location. Example: input with both elements gives i = 3; with
                    // only time, i = 2 and the constructor throws.
                    i |= 1;
                }
            } else {
                reading = false;
            }
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // Either value may still be null here when its bit is clear; the constructor checks the
        // mask before storing them.
        return new TripPointRequest(i, namedLocation, timestamp);
    }
}
