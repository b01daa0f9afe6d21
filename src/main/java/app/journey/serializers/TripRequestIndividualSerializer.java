/*
 * Converts TripRequestIndividual to and from kotlinx.serialization formats as a structure of three
 * elements. Begin and end are both handled by TripPointRequestSerializer, and the optional type
 * uses a nullable SimpleTypeSerializer. The Java field simpleType is written under the element
 * name type. Decoding reads elements in any order, tracks arrivals in a bit mask, and leaves it to
 * the mask constructor to reject input that lacks begin or end.
 */
package app.journey.serializers;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class TripRequestIndividualSerializer implements GeneratedSerializer {
    public static final TripRequestIndividualSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        INSTANCE = new TripRequestIndividualSerializer();
        // Indexes: 0 begin, 1 end and 2 type. Only type is optional, which matches the mask
        // constructor's need for bits 1 and 2.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("de.zenbetro.info.kmm.remote.privarel.api.cloud.g3server.model.TripRequest.Individual", TripRequestIndividualSerializer.INSTANCE, 3);
        generatedDescriptor.addElement("begin", false);
        generatedDescriptor.addElement("end", false);
        generatedDescriptor.addElement("type", true);
        descriptor = generatedDescriptor;
    }


    public final void b() {}

    @Override
    public final KSerializer[] childSerializers() {
        // Both points share one serializer instance, and the type serializer is wrapped to accept
        // null.
        return new KSerializer[]{TripPointRequestSerializer.INSTANCE, TripPointRequestSerializer.INSTANCE, BuiltinSerializersKt.getNullable(SimpleTypeSerializer.INSTANCE)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return TripRequestIndividualSerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        TripRequestIndividual individual = (TripRequestIndividual)obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(individual, "value");
        PluginGeneratedSerialDescriptor descriptor = TripRequestIndividualSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        CompositeEncoder compositeOutput = (CompositeEncoder)compositeEncoder;
        compositeOutput.encodeSerializableElement(descriptor, 0, TripPointRequestSerializer.INSTANCE, individual.begin);
        compositeOutput.encodeSerializableElement(descriptor, 1, TripPointRequestSerializer.INSTANCE, individual.end);
        boolean z = compositeOutput.shouldEncodeElementDefault(descriptor, 2);
        TransportType transportType = individual.simpleType;
        // A null simpleType is left out of the output unless the encoder asks for default values.
        if(z || transportType != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 2, SimpleTypeSerializer.INSTANCE, transportType);
        }
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = TripRequestIndividualSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        compositeDecoder.decodeSequentially();
        boolean reading = true;
        TripPointRequest begin = null;
        TripPointRequest end = null;
        TransportType simpleType = null;
        int bitMask = 0;
        // The loop runs until decodeElementIndex reports -1, and a repeated element overwrites the
        // earlier value because the previous value is passed back in.
        while(reading) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            if(index == -1) {
                reading = false;
            }
            else if(index == 0) {
                begin = (TripPointRequest)compositeDecoder.decodeSerializableElement(descriptor, 0, TripPointRequestSerializer.INSTANCE, begin);
                bitMask |= 1;
            }
            else if(index == 1) {
                end = (TripPointRequest)compositeDecoder.decodeSerializableElement(descriptor, 1, TripPointRequestSerializer.INSTANCE, end);
                bitMask |= 2;
            }
            else {
                if(index != 2) {
                    // An index of 3 or higher is not in the descriptor and aborts decoding.
                    throw new UnknownFieldException(index);
                }
                simpleType = (TransportType)compositeDecoder.decodeNullableSerializableElement(descriptor, 2, SimpleTypeSerializer.INSTANCE, simpleType);
                // Example: input with begin, end and type sets bits 1, 2 and 4 for a mask of 7.
                // Without type the mask is 3 and simpleType stays null.
                bitMask |= 4;
            }
        }
        compositeDecoder.endStructure(descriptor);
        return new TripRequestIndividual(bitMask, begin, end, simpleType);
    }
}
