package aida.model;

import qj.b1_2;
import qj.m1_2;

import s2.o0_2;

/**
 * Serializer for TicketDataConfigHeader. Both fields are required strings, and element indexes 0
 * and 1 must match the order declared in the descriptor.
 */
public final class TicketDataConfigHeaderSerializer implements qj.e0_2 {
    public static final b1_2 descriptor;
    public static final TicketDataConfigHeaderSerializer INSTANCE = new TicketDataConfigHeaderSerializer();

    static {
        // The serial name and the element count of 2 must agree with the k calls below.
        b1_2 pluginGeneratedSerialDescriptor = new b1_2("de.zenbetro.info.kmm.remote.mosaic.api.aida.model.TicketDataConfigHeader", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.k("bgcolor", false);
        pluginGeneratedSerialDescriptor.k("bulletcolor", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final mj.b_2[] d() {
        m1_2 stringSerializer = m1_2.a;
        // One serializer per element, in index order.
        return new mj.b_2[]{stringSerializer, stringSerializer};
    }

    @Override
    public final Object e(pj.c_2 decoder) {
        if_.j_2.p(decoder, "decoder");
        b1_2 desc = descriptor;
        pj.a_2 compositeDecoder = decoder.b(desc);
        // Decodes in whatever order the elements arrive. Index -1 ends the object, and an unknown
        // index throws.
        compositeDecoder.u();
        boolean decoding = true;
        int seenFields = 0;
        String bgColor = null;
        String bulletColor = null;
        while (decoding) {
            int index = compositeDecoder.A(desc);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                bgColor = compositeDecoder.n(desc, 0);
                // Bit 1 marks bgcolor and bit 2 marks bulletcolor. The constructor requires both
                // bits, giving a mask of 3.
                seenFields |= 1;
            } else {
                if (index != 1) {
                    throw new mj.l_2(index);
                }
                bulletColor = compositeDecoder.n(desc, 1);
                seenFields |= 2;
            }
        }
        // Ends the structure before the instance is built, so a failed field check still leaves
        // the decoder closed.
        compositeDecoder.c(desc);
        return new TicketDataConfigHeader(seenFields, bgColor, bulletColor);
    }

    @Override
    public final oj.g_2 a() {
        return descriptor;
    }

    @Override
    public final void c(pj.d encoder, Object value) {
        TicketDataConfigHeader ticketDataConfigHeader = (TicketDataConfigHeader) value;
        if_.j_2.p(encoder, "encoder");
        if_.j_2.p(ticketDataConfigHeader, "value");
        b1_2 desc = descriptor;
        pj.b_2 compositeEncoder = encoder.b(desc);
        o0_2 elementEncoder = (o0_2) compositeEncoder;
        // Both fields are always written, in index order.
        elementEncoder.A(desc, 0, ticketDataConfigHeader.bgColor);
        elementEncoder.A(desc, 1, ticketDataConfigHeader.bulletColor);
        compositeEncoder.c(desc);
    }

    @Override
    public final void b() {
    }
}
