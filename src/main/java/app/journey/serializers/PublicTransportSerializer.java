/*
 * Converts PublicTransport to and from a kotlinx.serialization format as a structure of seven
 * elements. The static block builds one descriptor, and its element order fixes the indices used
 * by serialize and deserialize as well as the bit positions checked by PublicTransport's
 * field-mask constructor. serialize writes the required elements unconditionally and writes
 * reasons and flags only when they are non-null or the format asks for defaults. deserialize
 * accepts elements in any order the input gives, collects the values and a presence mask, and
 * passes both to that constructor, which throws when a required element is missing.
 */
package app.journey.serializers;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import java.util.List;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class PublicTransportSerializer implements GeneratedSerializer {

    public static final PublicTransportSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The descriptor takes this serializer as its owner, so the instance is created before the
        // descriptor.
        PublicTransportSerializer publicTransportSerializer = new PublicTransportSerializer();
        INSTANCE = publicTransportSerializer;
        // The count 7 must equal the number of addElement calls that follow.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor(
                "de.zenbetro.info.kmm.remote.privarel.api.cloud.g3server.model.TripResponse.PublicTransport", publicTransportSerializer, 7);
        // The order of the addElement calls defines indices 0 to 6. The boolean marks an element
        // as optional, so only reasons (4) and flags (6) may be absent, which matches the required
        // mask 47 in PublicTransport.
        pluginGeneratedSerialDescriptor.addElement("begin", false);
        pluginGeneratedSerialDescriptor.addElement("end", false);
        // The simpleType field is carried under the serial name type.
        pluginGeneratedSerialDescriptor.addElement("type", false);
        pluginGeneratedSerialDescriptor.addElement("line", false);
        pluginGeneratedSerialDescriptor.addElement("reasons", true);
        pluginGeneratedSerialDescriptor.addElement("updateStatus", false);
        pluginGeneratedSerialDescriptor.addElement("flags", true);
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
        PublicTransport publicTransport = (PublicTransport)obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(publicTransport, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        // Every element write has to sit between this beginStructure and the endStructure call at
        // the end.
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        PublicTransportCompanion companion = PublicTransport.Companion;
        TripPointResponseSerializer tripPointResponseSerializer = TripPointResponseSerializer.INSTANCE;
        KSerializer[] kSerializerArr = PublicTransport.childSerializers;
        CompositeEncoder structuredEncoder = (CompositeEncoder)beginStructure;
        // begin and end share TripPointResponseSerializer; the index argument selects the
        // descriptor slot.
        structuredEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, tripPointResponseSerializer, publicTransport.begin);
        structuredEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 1, tripPointResponseSerializer, publicTransport.end);
        structuredEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 2, SimpleTypeSerializer.INSTANCE, publicTransport.simpleType);
        structuredEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 3, TripLineSerializer.INSTANCE, publicTransport.line);
        // shouldEncodeElementDefault lets the format decide whether a null optional is still
        // written. When it returns false, a null reasons is left out entirely, and decoding reads
        // it back as null because bit 16 stays clear.
        boolean zShouldEncodeElementDefault = structuredEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 4);
        List list = publicTransport.reasons;
        if (zShouldEncodeElementDefault || list != null) {
            // kSerializerArr[4] is the non-nullable list serializer;
            // encodeNullableSerializableElement handles a null value itself.
            structuredEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, kSerializerArr[4], list);
        }
        structuredEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 5, TripPointResponseUpdateStatusSerializer.INSTANCE, publicTransport.updateStatus);
        // flags at index 6 follows the same rule as reasons.
        boolean zShouldEncodeElementDefault2 = structuredEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 6);
        List list2 = publicTransport.flags;
        if (zShouldEncodeElementDefault2 || list2 != null) {
            structuredEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 6, kSerializerArr[6], list2);
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override // GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // The array is ordered by element index. The two list serializers are wrapped with
        // getNullable because reasons and flags may hold null.
        KSerializer[] kSerializerArr = PublicTransport.childSerializers;
        return new KSerializer[]{TripPointResponseSerializer.INSTANCE, TripPointResponseSerializer.INSTANCE, SimpleTypeSerializer.INSTANCE, TripLineSerializer.INSTANCE, BuiltinSerializersKt.getNullable(kSerializerArr[4]), TripPointResponseUpdateStatusSerializer.INSTANCE, BuiltinSerializersKt.getNullable(kSerializerArr[6])};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        KSerializer[] kSerializerArr = PublicTransport.childSerializers;
        // The result of decodeSequentially is not used; the loop below handles any element order,
        // so every format goes through it.
        compositeDecoderBeginStructure.decodeSequentially();
        // Each local starts as null and stays null if its element never arrives; the mask i
        // records which elements did arrive.
        TripPointResponse tripPointResponse = null;
        TripPointResponse tripPointResponse2 = null;
        TransportType transportTypeDecodeSerializableElement = null;
        TripLine tripLineDecodeSerializableElement = null;
        List list = null;
        TripPointResponseUpdateStatus updateStatusDecodeSerializableElement = null;
        List list2 = null;
        boolean z = true;
        int i = 0;
        while (z) {
            // decodeElementIndex returns the next element's index, or -1
            // (CompositeDecoder.DECODE_DONE) when the structure ends.
            int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            switch (iDecodeElementIndex) {
                case -1:
                    z = false;
                    continue;
                case 0:
                    // The previous value is handed back to the decoder, and the bit is set only
                    // after the element decodes without throwing.
                    tripPointResponse = (TripPointResponse)compositeDecoderBeginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, TripPointResponseSerializer.INSTANCE, tripPointResponse);
                    i |= 1;
                    break;
                case 1:
                    tripPointResponse2 = (TripPointResponse)compositeDecoderBeginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 1, TripPointResponseSerializer.INSTANCE, tripPointResponse2);
                    i |= 2;
                    break;
                case 2:
                    transportTypeDecodeSerializableElement = (TransportType)compositeDecoderBeginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 2, SimpleTypeSerializer.INSTANCE, transportTypeDecodeSerializableElement);
                    i |= 4;
                    break;
                case 3:
                    tripLineDecodeSerializableElement = (TripLine)compositeDecoderBeginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 3, TripLineSerializer.INSTANCE, tripLineDecodeSerializableElement);
                    i |= 8;
                    break;
                case 4:
                    // Example: input with only begin, end, type, line and updateStatus leaves i =
                    // 1|2|4|8|32 = 47. That passes the required check, and reasons and flags stay
                    // null.
                    list = (List)compositeDecoderBeginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, kSerializerArr[4], list);
                    i |= 16;
                    break;
                case 5:
                    updateStatusDecodeSerializableElement = (TripPointResponseUpdateStatus)compositeDecoderBeginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 5, TripPointResponseUpdateStatusSerializer.INSTANCE, updateStatusDecodeSerializableElement);
                    i |= 32;
                    break;
                case 6:
                    list2 = (List)compositeDecoderBeginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 6, kSerializerArr[6], list2);
                    i |= 64;
                    break;
                default:
                    // Any index outside 0 to 6 stops decoding with UnknownFieldException.
                    throw new UnknownFieldException(iDecodeElementIndex);
            }
        }
        compositeDecoderBeginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // Required fields are checked in this constructor, not in the loop.
        return new PublicTransport(i, tripPointResponse, tripPointResponse2, transportTypeDecodeSerializableElement, tripLineDecodeSerializableElement, list, updateStatusDecodeSerializableElement, list2);
    }
}
