package aida.model;

import qj.b1_2;

import s2.o0_2;

/**
 * Serializer for TicketDataConfig. Index 0 is gyroscope, which is nullable. Index 1 is header.
 */
public final class TicketDataConfigSerializer implements qj.e0_2 {
    public static final TicketDataConfigSerializer INSTANCE = new TicketDataConfigSerializer();
    public static final b1_2 descriptor;

    static {
        b1_2 pluginGeneratedSerialDescriptor = new b1_2("de.zenbetro.info.kmm.remote.mosaic.api.aida.model.TicketDataConfig", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.k("gyroscope", false);
        pluginGeneratedSerialDescriptor.k("header", false);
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
        TicketDataConfig ticketDataConfig = (TicketDataConfig) value;
        if_.j_2.p(encoder, "encoder");
        if_.j_2.p(ticketDataConfig, "value");
        b1_2 pluginGeneratedSerialDescriptor = descriptor;
        pj.b_2 compositeEncoder = encoder.b(pluginGeneratedSerialDescriptor);
        // gyroscope goes through a different call from header, matching the nullable wrapper used
        // in d.
        compositeEncoder.n(pluginGeneratedSerialDescriptor, 0, TicketDataConfigGyroscopeSerializer.INSTANCE, ticketDataConfig.gyroscope);
        TicketDataConfigHeaderSerializer headerSerializer = TicketDataConfigHeaderSerializer.INSTANCE;
        ((o0_2) compositeEncoder).z(pluginGeneratedSerialDescriptor, 1, headerSerializer, ticketDataConfig.header);
        compositeEncoder.c(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final mj.b_2[] d() {
        return new mj.b_2[]{c1.a_2.q(TicketDataConfigGyroscopeSerializer.INSTANCE), TicketDataConfigHeaderSerializer.INSTANCE};
    }

    @Override
    public final Object e(pj.c_2 decoder) {
        if_.j_2.p(decoder, "decoder");
        b1_2 pluginGeneratedSerialDescriptor = descriptor;
        pj.a_2 compositeDecoder = decoder.b(pluginGeneratedSerialDescriptor);
        // elements are always read by index, whatever this returns
        compositeDecoder.u();
        TicketDataConfigHeader ticketDataConfigHeader = null;
        TicketDataConfigGyroscope ticketDataConfigGyroscope = null;
        int mask = 0;
        boolean decoding = true;
        while (decoding) {
            int index = compositeDecoder.A(pluginGeneratedSerialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                // A null gyroscope still sets bit 0, because the key being present is what counts.
                ticketDataConfigGyroscope = (TicketDataConfigGyroscope) compositeDecoder.t(pluginGeneratedSerialDescriptor, 0, TicketDataConfigGyroscopeSerializer.INSTANCE, ticketDataConfigGyroscope);
                mask |= 1;
            } else if (index != 1) {
                throw new mj.l_2(index);
            } else {
                ticketDataConfigHeader = (TicketDataConfigHeader) compositeDecoder.D(pluginGeneratedSerialDescriptor, 1, TicketDataConfigHeaderSerializer.INSTANCE, ticketDataConfigHeader);
                mask |= 2;
            }
        }
        compositeDecoder.c(pluginGeneratedSerialDescriptor);
        // If the gyroscope key is missing, the mask is 2 and the constructor rejects it, even
        // though the value itself may be null.
        return new TicketDataConfig(mask, ticketDataConfigGyroscope, ticketDataConfigHeader);
    }
}
