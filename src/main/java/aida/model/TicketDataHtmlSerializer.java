/*
 * Encodes and decodes TicketDataHtml as a structure of three required strings: checksum, content
 * and ticketId, at indices 0, 1 and 2. deserialize reads elements in whatever order the decoder
 * reports them and sets one bit per element in a bitmask. It then passes the bitmask and the three
 * locals to the TicketDataHtml constructor, which rejects incomplete input. serialize writes all
 * three strings in index order inside one structure. INSTANCE and the descriptor are created once
 * during class initialisation.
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

public final class TicketDataHtmlSerializer implements GeneratedSerializer {
    public static final PluginGeneratedSerialDescriptor descriptor;
    public static final TicketDataHtmlSerializer INSTANCE = new TicketDataHtmlSerializer();

    static {
        // The count of 3 must match the addElement calls below. The indices those calls assign are
        // the ones the decode branches and encode calls use.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.zenbetro.info.kmm.remote.mosaic.api.aida.model.TicketDataHtml", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.addElement("checksum", false);
        pluginGeneratedSerialDescriptor.addElement("content", false);
        pluginGeneratedSerialDescriptor.addElement("ticketId", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
        compositeDecoder.decodeSequentially();
        boolean decoding = true;
        int seenFields = 0;
        String checksum = null;
        String content = null;
        String ticketId = null;
        // Each pass handles one element, and the loop ends when decodeElementIndex returns -1.
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(desc);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                checksum = compositeDecoder.decodeStringElement(desc, 0);
                seenFields |= 1;
            } else if (index == 1) {
                content = compositeDecoder.decodeStringElement(desc, 1);
                seenFields |= 2;
            } else {
                // Indices past 2 are not part of the descriptor and raise UnknownFieldException,
                // ending the decode.
                if (index != 2) {
                    throw new UnknownFieldException(index);
                }
                ticketId = compositeDecoder.decodeStringElement(desc, 2);
                // Bits 1, 2 and 4 for the three elements add up to 7 when all are present, which
                // is exactly the mask the constructor requires.
                seenFields |= 4;
            }
        }
        // endStructure runs only after the loop finishes normally. Construction happens
        // afterwards, so a missing field surfaces once the structure is already closed.
        compositeDecoder.endStructure(desc);
        return new TicketDataHtml(seenFields, checksum, content, ticketId);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        TicketDataHtml ticketDataHtml = (TicketDataHtml) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(ticketDataHtml, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
        CompositeEncoder elementEncoder = (CompositeEncoder) compositeEncoder;
        elementEncoder.encodeStringElement(desc, 0, ticketDataHtml.checksum);
        elementEncoder.encodeStringElement(desc, 1, ticketDataHtml.content);
        elementEncoder.encodeStringElement(desc, 2, ticketDataHtml.ticketId);
        compositeEncoder.endStructure(desc);
    }


    public final void b() {
    }
}
