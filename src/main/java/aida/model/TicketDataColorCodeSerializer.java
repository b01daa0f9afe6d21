/*
 * Converts TicketDataColorCode to and from a three-element structure: color as a string, and
 * validFrom and validTo as ISO-8601 instants through InstantIso8601Serializer. serialize writes
 * the elements in descriptor order between beginStructure and endStructure. deserialize loops over
 * whatever element indices the decoder yields and records each in a bit mask. It hands the mask to
 * the TicketDataColorCode constructor, which throws if any of the three elements was not seen.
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
import kotlin.jvm.internal.Intrinsics;

public final class TicketDataColorCodeSerializer implements GeneratedSerializer {
    public static final TicketDataColorCodeSerializer INSTANCE = new TicketDataColorCodeSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // INSTANCE is already set here because its initializer comes before this block. The
        // element count 3 must match the three addElement calls.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.zenbetro.info.kmm.remote.mosaic.api.aida.model.TicketDataColorCode", INSTANCE, 3);
        // The false flag marks each element as not optional. The call order fixes the indices 0 to
        // 2 that serialize and deserialize use.
        pluginGeneratedSerialDescriptor.addElement("color", false);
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
        TicketDataColorCode ticketDataColorCode = (TicketDataColorCode) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(ticketDataColorCode, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        // Every element write must come between beginStructure and the matching endStructure on
        // the same descriptor.
        CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        CompositeEncoder elementEncoder = (CompositeEncoder) compositeEncoder;
        elementEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 0, ticketDataColorCode.color);
        kotlinx.datetime.serializers.InstantIso8601Serializer timestampSerializer = kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE;
        // Both instants share one serializer. They are written at indices 1 and 2 and must stay in
        // the descriptor's order.
        elementEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 1, timestampSerializer, ticketDataColorCode.validFrom);
        elementEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 2, timestampSerializer, ticketDataColorCode.validTo);
        compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        kotlinx.datetime.serializers.InstantIso8601Serializer timestampSerializer = kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE;
        // The order matches the descriptor: a string, then two instants.
        return new KSerializer[]{StringSerializer.INSTANCE, timestampSerializer, timestampSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        // elements are always read by index, whatever this returns
        compositeDecoder.decodeSequentially();
        String color = null;
        kotlinx.datetime.Instant validFrom = null;
        kotlinx.datetime.Instant validTo = null;
        // Each decoded element sets one bit: 1 for color, 2 for validFrom, 4 for validTo.
        int mask = 0;
        boolean decoding = true;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
            // -1 is the decoder's end-of-structure signal and ends the loop.
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                color = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                mask |= 1;
            } else if (index == 1) {
                // A repeated key is decoded again and the later value replaces the earlier one,
                // while its bit stays set.
                validFrom = (kotlinx.datetime.Instant) compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 1, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, validFrom);
                mask |= 2;
            } else if (index != 2) {
                // Any index outside 0 to 2 stops decoding with UnknownFieldException.
                throw new UnknownFieldException(index);
            } else {
                validTo = (kotlinx.datetime.Instant) compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 2, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, validTo);
                mask |= 4;
            }
        }
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
        // The constructor, not this loop, enforces that all three bits are set. For example, input
        // with only color gives mask 1 and throws there.
        return new TicketDataColorCode(mask, color, validFrom, validTo);
    }
}
