/*
 * Converts TripPointResponse to and from a kotlinx.serialization format as a four-element
 * structure: location, time, delay and cancelled. location goes through NamedLocationSerializer
 * and time through InstantIso8601Serializer, which uses ISO-8601 text. delay and cancelled are
 * optional nullable elements. deserialize collects elements in any order along with a presence
 * mask and leaves the required-field check to TripPointResponse's field-mask constructor.
 */
package app.journey.serializers;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.datetime.Instant;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.datetime.serializers.InstantIso8601Serializer;

public final class TripPointResponseSerializer implements GeneratedSerializer {

    public static final TripPointResponseSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        TripPointResponseSerializer tripPointResponseSerializer = new TripPointResponseSerializer();
        INSTANCE = tripPointResponseSerializer;
        // The element count 4 matches the addElement calls, whose order gives indices 0 to 3 and
        // mask bits 1, 2, 4 and 8.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor(
                "de.zenbetro.info.kmm.remote.privarel.api.cloud.g3server.model.TripPointResponse", tripPointResponseSerializer, 4);
        pluginGeneratedSerialDescriptor.addElement("location", false);
        pluginGeneratedSerialDescriptor.addElement("time", false);
        // The true flag marks delay and cancelled as optional, which matches the required mask 3
        // in TripPointResponse.
        pluginGeneratedSerialDescriptor.addElement("delay", true);
        pluginGeneratedSerialDescriptor.addElement("cancelled", true);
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
        TripPointResponse tripPointResponse = (TripPointResponse)obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(tripPointResponse, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        CompositeEncoder structuredEncoder = (CompositeEncoder)beginStructure;
        structuredEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, NamedLocationSerializer.INSTANCE, tripPointResponse.location);
        structuredEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 1, InstantIso8601Serializer.INSTANCE, tripPointResponse.time);
        // A null delay is left out unless the format asks for defaults through
        // shouldEncodeElementDefault. Decoding then leaves bit 4 clear and delay stays null.
        boolean zShouldEncodeElementDefault = structuredEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 2);
        Integer num = tripPointResponse.delay;
        if (zShouldEncodeElementDefault || num != null) {
            structuredEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, IntSerializer.INSTANCE, num);
        }
        // cancelled at index 3 follows the same rule, using bit 8.
        boolean zShouldEncodeElementDefault2 = structuredEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 3);
        Boolean bool = tripPointResponse.cancelled;
        if (zShouldEncodeElementDefault2 || bool != null) {
            structuredEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, BooleanSerializer.INSTANCE, bool);
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override // GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // The nullable wrappers on delay and cancelled let those elements carry null.
        return new KSerializer[]{NamedLocationSerializer.INSTANCE, InstantIso8601Serializer.INSTANCE, BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        int iDecodeElementIndex;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        // The result of decodeSequentially is ignored; the index loop below handles every format.
        compositeDecoderBeginStructure.decodeSequentially();
        NamedLocation namedLocation = null;
        Instant timestamp = null;
        Integer numDecodeNullableSerializableElement = null;
        Boolean boolDecodeNullableSerializableElement = null;
        int i = 0;
        boolean z = true;
        while (z) {
            // -1 (CompositeDecoder.DECODE_DONE) ends the loop.
            int iDecodeElementIndex2 = compositeDecoderBeginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (iDecodeElementIndex2 != -1) {
                if (iDecodeElementIndex2 == 0) {
                    // Despite its name, iDecodeElementIndex holds the next mask, not an index; it
                    // is copied into i once the element has decoded.
                    iDecodeElementIndex = i | 1;
                    namedLocation = (NamedLocation)compositeDecoderBeginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, NamedLocationSerializer.INSTANCE, namedLocation);
                } else if (iDecodeElementIndex2 == 1) {
                    iDecodeElementIndex = i | 2;
                    timestamp = (Instant)compositeDecoderBeginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 1, InstantIso8601Serializer.INSTANCE, timestamp);
                } else if (iDecodeElementIndex2 == 2) {
                    iDecodeElementIndex = i | 4;
                    numDecodeNullableSerializableElement = (Integer)compositeDecoderBeginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, IntSerializer.INSTANCE, numDecodeNullableSerializableElement);
                } else {
                    // Indices above 3 throw UnknownFieldException.
                    if (iDecodeElementIndex2 != 3) {
                        throw new UnknownFieldException(iDecodeElementIndex2);
                    }
                    iDecodeElementIndex = i | 8;
                    boolDecodeNullableSerializableElement = (Boolean)compositeDecoderBeginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, BooleanSerializer.INSTANCE, boolDecodeNullableSerializableElement);
                }
                i = iDecodeElementIndex;
            } else {
                z = false;
            }
        }
        compositeDecoderBeginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // Example: input with only location and time ends with i = 3, giving a null delay and
        // cancelled. Input without time ends with i of at most 13, and the constructor throws.
        return new TripPointResponse(i, namedLocation, timestamp, numDecodeNullableSerializableElement, boolDecodeNullableSerializableElement);
    }
}
