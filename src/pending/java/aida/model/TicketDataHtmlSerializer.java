package aida.model;

import qj.b1_2;
import qj.m1_2;

import s2.o0_2;

/**
 * Serializer for TicketDataHtml, which has three required strings at indexes 0 to 2.
 */
public final class TicketDataHtmlSerializer implements qj.e0_2 {
    public static final b1_2 descriptor;
    public static final TicketDataHtmlSerializer INSTANCE = new TicketDataHtmlSerializer();

    static {
        b1_2 pluginGeneratedSerialDescriptor = new b1_2("de.zenbetro.info.kmm.remote.mosaic.api.aida.model.TicketDataHtml", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.k("checksum", false);
        pluginGeneratedSerialDescriptor.k("content", false);
        pluginGeneratedSerialDescriptor.k("ticketId", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final mj.b_2[] d() {
        m1_2 stringSerializer = m1_2.a;
        return new mj.b_2[]{stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final Object e(pj.c_2 decoder) {
        if_.j_2.p(decoder, "decoder");
        b1_2 desc = descriptor;
        pj.a_2 compositeDecoder = decoder.b(desc);
        // Elements may arrive in any order. Index -1 ends the object, and anything past 2 throws.
        compositeDecoder.u();
        boolean decoding = true;
        int seenFields = 0;
        String checksum = null;
        String content = null;
        String ticketId = null;
        while (decoding) {
            int index = compositeDecoder.A(desc);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                checksum = compositeDecoder.n(desc, 0);
                seenFields |= 1;
            } else if (index == 1) {
                content = compositeDecoder.n(desc, 1);
                seenFields |= 2;
            } else {
                if (index != 2) {
                    throw new mj.l_2(index);
                }
                ticketId = compositeDecoder.n(desc, 2);
                // Bits 1, 2 and 4 map to checksum, content and ticketId. All three give 7, which
                // the constructor requires.
                seenFields |= 4;
            }
        }
        compositeDecoder.c(desc);
        return new TicketDataHtml(seenFields, checksum, content, ticketId);
    }

    @Override
    public final oj.g_2 a() {
        return descriptor;
    }

    @Override
    public final void c(pj.d encoder, Object value) {
        TicketDataHtml ticketDataHtml = (TicketDataHtml) value;
        if_.j_2.p(encoder, "encoder");
        if_.j_2.p(ticketDataHtml, "value");
        b1_2 desc = descriptor;
        pj.b_2 compositeEncoder = encoder.b(desc);
        o0_2 elementEncoder = (o0_2) compositeEncoder;
        // All three fields are always written, in index order.
        elementEncoder.A(desc, 0, ticketDataHtml.checksum);
        elementEncoder.A(desc, 1, ticketDataHtml.content);
        elementEncoder.A(desc, 2, ticketDataHtml.ticketId);
        compositeEncoder.c(desc);
    }

    @Override
    public final void b() {
    }
}
