/*
 * Converts PublicTransportLeg to and from kotlinx.serialization formats as a structure of four
 * elements. These are begin and end points, an optional nullable transport type, and a required
 * TripLine nested through TripLineSerializer. The layout is the individual request's three
 * elements with line added at index 3, so both share TripPointRequestSerializer and
 * SimpleTypeSerializer. Decoding accepts elements in any order, marks each in a four-bit mask, and
 * passes the values and mask to a PublicTransportLeg constructor.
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

public final class TripRequestPublicTransportSerializer implements GeneratedSerializer {
    public static final TripRequestPublicTransportSerializer INSTANCE = new TripRequestPublicTransportSerializer();

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Indexes: 0 begin, 1 end, 2 type (optional) and 3 line, and encoding and decoding use
        // these numbers directly.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("de.zenbetro.info.kmm.remote.privarel.api.cloud.g3server.model.TripRequest.PublicTransport", TripRequestPublicTransportSerializer.INSTANCE, 4);
        generatedDescriptor.addElement("begin", false);
        generatedDescriptor.addElement("end", false);
        generatedDescriptor.addElement("type", true);
        generatedDescriptor.addElement("line", false);
        descriptor = generatedDescriptor;
    }


    public final void b() {}

    @Override
    public final KSerializer[] childSerializers() {
        // These are the serializers for each index, and only the type at index 2 is wrapped as
        // nullable.
        return new KSerializer[]{TripPointRequestSerializer.INSTANCE, TripPointRequestSerializer.INSTANCE, BuiltinSerializersKt.getNullable(SimpleTypeSerializer.INSTANCE), TripLineSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return TripRequestPublicTransportSerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PublicTransportLeg leg = (PublicTransportLeg)obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(leg, "value");
        PluginGeneratedSerialDescriptor descriptor = TripRequestPublicTransportSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        CompositeEncoder compositeOutput = (CompositeEncoder)compositeEncoder;
        compositeOutput.encodeSerializableElement(descriptor, 0, TripPointRequestSerializer.INSTANCE, leg.begin);
        compositeOutput.encodeSerializableElement(descriptor, 1, TripPointRequestSerializer.INSTANCE, leg.end);
        boolean z = compositeOutput.shouldEncodeElementDefault(descriptor, 2);
        TransportType transportType = leg.simpleType;
        // The type is skipped when null unless defaults are requested, and line is still written
        // after it at index 3.
        if(z || transportType != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 2, SimpleTypeSerializer.INSTANCE, transportType);
        }
        // The nested TripLine goes through TripLineSerializer, which in turn leaves out a null
        // line name.
        compositeOutput.encodeSerializableElement(descriptor, 3, TripLineSerializer.INSTANCE, leg.line);
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        TransportType simpleType;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = TripRequestPublicTransportSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        compositeDecoder.decodeSequentially();
        boolean reading = true;
        TripPointRequest begin = null;
        TripPointRequest end = null;
        simpleType = null;
        TripLine line = null;
        int bitMask = 0;
        // The loop ends when decodeElementIndex returns -1, and a repeated element replaces the
        // earlier value.
        while(reading) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            if(index != -1) {
                if(index == 0) {
                    begin = (TripPointRequest)compositeDecoder.decodeSerializableElement(descriptor, 0, TripPointRequestSerializer.INSTANCE, begin);
                    bitMask |= 1;
                }
                else if(index == 1) {
                    end = (TripPointRequest)compositeDecoder.decodeSerializableElement(descriptor, 1, TripPointRequestSerializer.INSTANCE, end);
                    bitMask |= 2;
                }
                else if(index == 2) {
                    simpleType = (TransportType)compositeDecoder.decodeNullableSerializableElement(descriptor, 2, SimpleTypeSerializer.INSTANCE, simpleType);
                    bitMask |= 4;
                }
                else if(index == 3) {
                    line = (TripLine)compositeDecoder.decodeSerializableElement(descriptor, 3, TripLineSerializer.INSTANCE, line);
                    // Mask bits: 1 begin, 2 end, 4 type and 8 line. Example: a leg without a type
                    // gives a mask of 11, and simpleType stays null.
                    bitMask |= 8;
                }
                else {
                    // An index of 4 or higher is not in the descriptor and aborts decoding.
                    throw new UnknownFieldException(index);
                }
            }
            else {
                reading = false;
            }
        }
        compositeDecoder.endStructure(descriptor);
        // The raw mask goes to the PublicTransportLeg constructor together with every value that
        // was collected.
        return new PublicTransportLeg(bitMask, begin, end, simpleType, line);
    }
}
