/*
 * Encodes and decodes TicketDataConfigHeader as a structure of two required strings. The static
 * descriptor names them bgcolor and bulletcolor, at indices 0 and 1. deserialize loops over
 * element indices, filling locals and a seen-fields bitmask that the TicketDataConfigHeader
 * constructor validates. serialize writes both strings in index order. INSTANCE and descriptor are
 * set up once during class initialisation and shared by every call.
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

public final class TicketDataConfigHeaderSerializer implements GeneratedSerializer {
    public static final PluginGeneratedSerialDescriptor descriptor;
    public static final TicketDataConfigHeaderSerializer INSTANCE = new TicketDataConfigHeaderSerializer();

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.zenbetro.info.kmm.remote.mosaic.api.aida.model.TicketDataConfigHeader", INSTANCE, 2);
        // Wire names are all lowercase and differ from the Java field names. Input must use
        // bgcolor and bulletcolor, and a key spelled bgColor does not map to index 0.
        pluginGeneratedSerialDescriptor.addElement("bgcolor", false);
        pluginGeneratedSerialDescriptor.addElement("bulletcolor", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
        compositeDecoder.decodeSequentially();
        boolean decoding = true;
        int seenFields = 0;
        String bgColor = null;
        String bulletColor = null;
        while (decoding) {
            // Elements may arrive in either order. Each branch records its own bit, 1 for bgcolor
            // and 2 for bulletcolor, so a complete input leaves seenFields at 3.
            int index = compositeDecoder.decodeElementIndex(desc);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                bgColor = compositeDecoder.decodeStringElement(desc, 0);
                seenFields |= 1;
            } else {
                // Any index above 1 is outside the two-element descriptor and raises
                // UnknownFieldException.
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                bulletColor = compositeDecoder.decodeStringElement(desc, 1);
                seenFields |= 2;
            }
        }
        compositeDecoder.endStructure(desc);
        // Required fields are validated in the constructor, so a structure missing either colour
        // fails only at this call.
        return new TicketDataConfigHeader(seenFields, bgColor, bulletColor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        TicketDataConfigHeader ticketDataConfigHeader = (TicketDataConfigHeader) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(ticketDataConfigHeader, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
        CompositeEncoder elementEncoder = (CompositeEncoder) compositeEncoder;
        // Index 0 is written before index 1, following the descriptor order.
        elementEncoder.encodeStringElement(desc, 0, ticketDataConfigHeader.bgColor);
        elementEncoder.encodeStringElement(desc, 1, ticketDataConfigHeader.bulletColor);
        compositeEncoder.endStructure(desc);
    }


    public final void b() {
    }
}
