/*
 * Encodes a TripResponseIndividual as a structure of begin, end and type, and decodes it back.
 * Both points use TripPointResponseSerializer, and the transport type uses SimpleTypeSerializer.
 * serialize writes all three in index order and skips none as a default. deserialize marks each
 * element it reads in a bit mask and passes the mask and values to the segment's serializer
 * constructor, which rejects any result that lacks one of the three. The static descriptor fixes
 * the names and indices.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class TripResponseIndividualSerializer implements GeneratedSerializer {
    public static final TripResponseIndividualSerializer INSTANCE = new TripResponseIndividualSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Count 3 must match the three addElement calls, and all three elements are required.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.zenbetro.info.kmm.remote.privarel.api.cloud.g3server.model.TripResponse.Individual", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.addElement("begin", false);
        pluginGeneratedSerialDescriptor.addElement("end", false);
        // The simpleType field is carried under the name type.
        pluginGeneratedSerialDescriptor.addElement("type", false);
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
        TripResponseIndividual tripResponseIndividual = (TripResponseIndividual) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(tripResponseIndividual, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        CompositeEncoder compositeEncoderImpl = (CompositeEncoder) beginStructure;
        compositeEncoderImpl.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, TripPointResponseSerializer.INSTANCE, tripResponseIndividual.begin);
        compositeEncoderImpl.encodeSerializableElement(pluginGeneratedSerialDescriptor, 1, TripPointResponseSerializer.INSTANCE, tripResponseIndividual.end);
        // Every field is written unconditionally, since none is marked optional.
        compositeEncoderImpl.encodeSerializableElement(pluginGeneratedSerialDescriptor, 2, SimpleTypeSerializer.INSTANCE, tripResponseIndividual.simpleType);
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Entries follow element order: the same point serializer twice, then the type serializer.
        return new KSerializer[]{TripPointResponseSerializer.INSTANCE, TripPointResponseSerializer.INSTANCE, SimpleTypeSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        beginStructure.decodeSequentially();
        TransportType transportType = null;
        int i = 0;
        TripPointResponse tripPointResponse = null;
        TripPointResponse tripPointResponse2 = null;
        boolean reading = true;
        while (reading) {
            // -1 ends the loop; 0, 1 and 2 are begin, end and type, setting bits 1, 2 and 4, and
            // other indices raise UnknownFieldException.
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        if (decodeElementIndex != 2) {
                            throw new UnknownFieldException(decodeElementIndex);
                        }
                        transportType = (TransportType) beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 2, SimpleTypeSerializer.INSTANCE, transportType);
                        // Example: input with all three elements gives i = 7; if type is missing,
                        // i = 3 and the constructor throws.
                        i |= 4;
                    } else {
                        // tripPointResponse2 holds the end point, and tripPointResponse holds the
                        // begin point.
                        tripPointResponse2 = (TripPointResponse) beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 1, TripPointResponseSerializer.INSTANCE, tripPointResponse2);
                        i |= 2;
                    }
                } else {
                    // The earlier value goes along as the previous value, so a repeated element is
                    // decoded with what was read before.
                    tripPointResponse = (TripPointResponse) beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, TripPointResponseSerializer.INSTANCE, tripPointResponse);
                    i |= 1;
                }
            } else {
                reading = false;
            }
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // Begin and end share a type, so swapping the two point arguments here would still
        // compile.
        return new TripResponseIndividual(i, tripPointResponse, tripPointResponse2, transportType);
    }
}
