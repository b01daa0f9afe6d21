package aida.model;

import qj.b1_2;
import qj.m1_2;

import s2.o0_2;

/**
 * Serializer for TicketDataColorCode, with the elements color, validFrom and validTo.
 */
public final class TicketDataColorCodeSerializer implements qj.e0_2 {
    public static final TicketDataColorCodeSerializer INSTANCE = new TicketDataColorCodeSerializer();
    public static final b1_2 descriptor;

    static {
        b1_2 pluginGeneratedSerialDescriptor = new b1_2("de.zenbetro.info.kmm.remote.mosaic.api.aida.model.TicketDataColorCode", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.k("color", false);
        pluginGeneratedSerialDescriptor.k("validFrom", false);
        pluginGeneratedSerialDescriptor.k("validTo", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final oj.g_2 a() {
        return descriptor;
    }

    @Override
    public final void b() {
    }

    @Override
    public final void c(pj.d encoder, Object value) {
        TicketDataColorCode ticketDataColorCode = (TicketDataColorCode) value;
        if_.j_2.p(encoder, "encoder");
        if_.j_2.p(ticketDataColorCode, "value");
        b1_2 pluginGeneratedSerialDescriptor = descriptor;
        pj.b_2 compositeEncoder = encoder.b(pluginGeneratedSerialDescriptor);
        o0_2 elementEncoder = (o0_2) compositeEncoder;
        // color is written as a plain string. Both timestamps share one serializer instance.
        elementEncoder.A(pluginGeneratedSerialDescriptor, 0, ticketDataColorCode.color);
        lj.a_2 timestampSerializer = lj.a_2.a;
        elementEncoder.z(pluginGeneratedSerialDescriptor, 1, timestampSerializer, ticketDataColorCode.validFrom);
        elementEncoder.z(pluginGeneratedSerialDescriptor, 2, timestampSerializer, ticketDataColorCode.validTo);
        compositeEncoder.c(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final mj.b_2[] d() {
        lj.a_2 timestampSerializer = lj.a_2.a;
        return new mj.b_2[]{m1_2.a, timestampSerializer, timestampSerializer};
    }

    @Override
    public final Object e(pj.c_2 decoder) {
        if_.j_2.p(decoder, "decoder");
        b1_2 pluginGeneratedSerialDescriptor = descriptor;
        pj.a_2 compositeDecoder = decoder.b(pluginGeneratedSerialDescriptor);
        // elements are always read by index, whatever this returns
        compositeDecoder.u();
        String color = null;
        kj.b_2 validFrom = null;
        kj.b_2 validTo = null;
        int mask = 0;
        boolean decoding = true;
        while (decoding) {
            int index = compositeDecoder.A(pluginGeneratedSerialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                color = compositeDecoder.n(pluginGeneratedSerialDescriptor, 0);
                mask |= 1;
            } else if (index == 1) {
                validFrom = (kj.b_2) compositeDecoder.D(pluginGeneratedSerialDescriptor, 1, lj.a_2.a, validFrom);
                mask |= 2;
            } else if (index != 2) {
                // Any index other than 0 to 2 throws.
                throw new mj.l_2(index);
            } else {
                validTo = (kj.b_2) compositeDecoder.D(pluginGeneratedSerialDescriptor, 2, lj.a_2.a, validTo);
                mask |= 4;
            }
        }
        compositeDecoder.c(pluginGeneratedSerialDescriptor);
        return new TicketDataColorCode(mask, color, validFrom, validTo);
    }
}
