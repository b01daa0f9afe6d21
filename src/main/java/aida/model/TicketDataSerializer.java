/*
 * Converts TicketData to and from a three-element structure: colorCodes through the list
 * serializer stored in TicketData.childSerializers, config through TicketDataConfigSerializer, and
 * ticket through TicketDataHtmlSerializer. serialize writes the three elements in descriptor
 * order. deserialize collects them in any order into locals and a bit mask, then calls the
 * TicketData constructor, which throws unless all three were seen.
 */
package aida.model;

import java.util.List;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;

public final class TicketDataSerializer implements GeneratedSerializer {
    public static final TicketDataSerializer INSTANCE = new TicketDataSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The count 3 matches the addElement calls. Their order fixes colorCodes at 0, config at 1
        // and ticket at 2.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.zenbetro.info.kmm.remote.mosaic.api.aida.model.TicketData", INSTANCE, 3);
        // The false flag marks each element as not optional.
        pluginGeneratedSerialDescriptor.addElement("colorCodes", false);
        pluginGeneratedSerialDescriptor.addElement("config", false);
        pluginGeneratedSerialDescriptor.addElement("ticket", false);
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
        TicketData ticketData = (TicketData) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(ticketData, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Taken from TicketData.childSerializers, so encoding and decoding share one list
        // serializer object.
        KSerializer colorCodesSerializer = TicketData.childSerializers[0];
        CompositeEncoder elementEncoder = (CompositeEncoder) compositeEncoder;
        elementEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, colorCodesSerializer, ticketData.colorCodes);
        elementEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 1, TicketDataConfigSerializer.INSTANCE, ticketData.config);
        elementEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 2, TicketDataHtmlSerializer.INSTANCE, ticketData.ticket);
        compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order matches the descriptor. Slot 0 reuses the stored list serializer instead of
        // building a new one.
        return new KSerializer[]{TicketData.childSerializers[0], TicketDataConfigSerializer.INSTANCE, TicketDataHtmlSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Only slot 0 of this array is read, for the colorCodes list.
        KSerializer[] childSerializers = TicketData.childSerializers;
        // elements are always read by index, whatever this returns
        compositeDecoder.decodeSequentially();
        TicketDataConfig ticketDataConfig = null;
        List list = null;
        TicketDataHtml ticketDataHtml = null;
        // Bit value 1 is colorCodes, 2 is config and 4 is ticket.
        int mask = 0;
        boolean decoding = true;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
            // -1 is the decoder's end-of-structure signal.
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                // The list read so far is passed in as the previous value. The result replaces the
                // local, and the bit stays set if the key repeats.
                list = (List) compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, childSerializers[0], list);
                mask |= 1;
            } else if (index == 1) {
                ticketDataConfig = (TicketDataConfig) compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 1, TicketDataConfigSerializer.INSTANCE, ticketDataConfig);
                mask |= 2;
            } else if (index != 2) {
                // Any index outside 0 to 2 stops decoding with UnknownFieldException.
                throw new UnknownFieldException(index);
            } else {
                ticketDataHtml = (TicketDataHtml) compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 2, TicketDataHtmlSerializer.INSTANCE, ticketDataHtml);
                mask |= 4;
            }
        }
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
        // For example, input with colorCodes and ticket but no config gives mask 5; 5 & 7 is not
        // 7, so the constructor throws.
        return new TicketData(mask, list, ticketDataConfig, ticketDataHtml);
    }
}
