/*
 * Converts TicketMetadata to and from a five-element structure: createdAt, ticketId, updatedAt,
 * validFrom and validTo. The four instants go through InstantIso8601Serializer as ISO-8601
 * strings, with updatedAt allowed to be null. serialize writes all five in descriptor order
 * between beginStructure and endStructure. deserialize accepts elements in any order, marks each
 * in a bit mask and leaves the completeness check to the TicketMetadata constructor.
 */
package aida.model;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;

public final class TicketMetadataSerializer implements GeneratedSerializer {
    public static final TicketMetadataSerializer INSTANCE = new TicketMetadataSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The count 5 must match the five addElement calls below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.zenbetro.info.kmm.remote.mosaic.api.aida.model.TicketMetadata", INSTANCE, 5);
        // The false flag marks each element as not optional. The call order fixes indices 0 to 4,
        // which every method of this class relies on.
        pluginGeneratedSerialDescriptor.addElement("createdAt", false);
        pluginGeneratedSerialDescriptor.addElement("ticketId", false);
        pluginGeneratedSerialDescriptor.addElement("updatedAt", false);
        pluginGeneratedSerialDescriptor.addElement("validFrom", false);
        pluginGeneratedSerialDescriptor.addElement("validTo", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }


    public final void b() {
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        TicketMetadata ticketMetadata = (TicketMetadata) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(ticketMetadata, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // One serializer instance handles all four instant elements.
        kotlinx.datetime.serializers.InstantIso8601Serializer timestampSerializer = kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE;
        CompositeEncoder elementEncoder = (CompositeEncoder) compositeEncoder;
        elementEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, timestampSerializer, ticketMetadata.createdAt);
        elementEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 1, ticketMetadata.ticketId);
        // The nullable variant lets a null updatedAt be written as an explicit null; the other
        // instants must be non-null.
        elementEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, timestampSerializer, ticketMetadata.updatedAt);
        elementEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 3, timestampSerializer, ticketMetadata.validFrom);
        elementEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 4, timestampSerializer, ticketMetadata.validTo);
        compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        kotlinx.datetime.serializers.InstantIso8601Serializer timestampSerializer = kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE;
        // The order follows the descriptor. Only index 2 is wrapped with getNullable, matching the
        // nullable calls for updatedAt.
        return new KSerializer[]{timestampSerializer, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(timestampSerializer), timestampSerializer, timestampSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        // elements are always read by index, whatever this returns
        compositeDecoder.decodeSequentially();
        // Bit values 1, 2, 4, 8 and 16 mark createdAt, ticketId, updatedAt, validFrom and validTo
        // in that order.
        int mask = 0;
        kotlinx.datetime.Instant createdAt = null;
        String ticketId = null;
        kotlinx.datetime.Instant updatedAt = null;
        kotlinx.datetime.Instant validFrom = null;
        kotlinx.datetime.Instant validTo = null;
        boolean decoding = true;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
            // -1 is the decoder's end-of-structure signal and ends the loop.
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                // A repeated key is decoded again and the later value replaces the earlier one.
                createdAt = (kotlinx.datetime.Instant) compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, createdAt);
                mask |= 1;
            } else if (index == 1) {
                ticketId = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                mask |= 2;
            } else if (index == 2) {
                // The bit is set even when the decoded value is null, so a null updatedAt still
                // counts as present.
                updatedAt = (kotlinx.datetime.Instant) compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, updatedAt);
                mask |= 4;
            } else if (index == 3) {
                validFrom = (kotlinx.datetime.Instant) compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 3, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, validFrom);
                mask |= 8;
            } else if (index != 4) {
                // Any index outside 0 to 4 stops decoding with UnknownFieldException.
                throw new UnknownFieldException(index);
            } else {
                validTo = (kotlinx.datetime.Instant) compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 4, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, validTo);
                mask |= 16;
            }
        }
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
        // For example, input missing validTo gives mask 15; 15 & 31 is not 31, so the constructor
        // throws.
        return new TicketMetadata(mask, createdAt, ticketId, updatedAt, validFrom, validTo);
    }
}
