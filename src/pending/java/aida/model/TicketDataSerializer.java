package aida.model;

import java.util.List;

import qj.b1_2;

import s2.o0_2;

/**
 * Serializer for TicketData. The elements are colorCodes (0), config (1) and ticket (2), all
 * required.
 */
public final class TicketDataSerializer implements qj.e0_2 {
    public static final TicketDataSerializer INSTANCE = new TicketDataSerializer();
    public static final b1_2 descriptor;

    static {
        b1_2 pluginGeneratedSerialDescriptor = new b1_2("de.zenbetro.info.kmm.remote.mosaic.api.aida.model.TicketData", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.k("colorCodes", false);
        pluginGeneratedSerialDescriptor.k("config", false);
        pluginGeneratedSerialDescriptor.k("ticket", false);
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
        TicketData ticketData = (TicketData) value;
        if_.j_2.p(encoder, "encoder");
        if_.j_2.p(ticketData, "value");
        b1_2 pluginGeneratedSerialDescriptor = descriptor;
        pj.b_2 compositeEncoder = encoder.b(pluginGeneratedSerialDescriptor);
        // The list serializer is taken from TicketData.childSerializers[0], so encoding and
        // decoding share one instance.
        mj.b_2 colorCodesSerializer = TicketData.childSerializers[0];
        o0_2 elementEncoder = (o0_2) compositeEncoder;
        elementEncoder.z(pluginGeneratedSerialDescriptor, 0, colorCodesSerializer, ticketData.colorCodes);
        elementEncoder.z(pluginGeneratedSerialDescriptor, 1, TicketDataConfigSerializer.INSTANCE, ticketData.config);
        elementEncoder.z(pluginGeneratedSerialDescriptor, 2, TicketDataHtmlSerializer.INSTANCE, ticketData.ticket);
        compositeEncoder.c(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final mj.b_2[] d() {
        return new mj.b_2[]{TicketData.childSerializers[0], TicketDataConfigSerializer.INSTANCE, TicketDataHtmlSerializer.INSTANCE};
    }

    @Override
    public final Object e(pj.c_2 decoder) {
        if_.j_2.p(decoder, "decoder");
        b1_2 pluginGeneratedSerialDescriptor = descriptor;
        pj.a_2 compositeDecoder = decoder.b(pluginGeneratedSerialDescriptor);
        // The array is read once here and reused in the loop.
        mj.b_2[] childSerializers = TicketData.childSerializers;
        // elements are always read by index, whatever this returns
        compositeDecoder.u();
        TicketDataConfig ticketDataConfig = null;
        List list = null;
        TicketDataHtml ticketDataHtml = null;
        int mask = 0;
        boolean decoding = true;
        while (decoding) {
            int index = compositeDecoder.A(pluginGeneratedSerialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                // The list read earlier is passed back in, so a repeated colorCodes key does not
                // throw.
                list = (List) compositeDecoder.D(pluginGeneratedSerialDescriptor, 0, childSerializers[0], list);
                mask |= 1;
            } else if (index == 1) {
                ticketDataConfig = (TicketDataConfig) compositeDecoder.D(pluginGeneratedSerialDescriptor, 1, TicketDataConfigSerializer.INSTANCE, ticketDataConfig);
                mask |= 2;
            } else if (index != 2) {
                // Any index other than 0 to 2 throws.
                throw new mj.l_2(index);
            } else {
                ticketDataHtml = (TicketDataHtml) compositeDecoder.D(pluginGeneratedSerialDescriptor, 2, TicketDataHtmlSerializer.INSTANCE, ticketDataHtml);
                mask |= 4;
            }
        }
        compositeDecoder.c(pluginGeneratedSerialDescriptor);
        // For example, a missing config gives mask 5, which the constructor rejects.
        return new TicketData(mask, list, ticketDataConfig, ticketDataHtml);
    }
}
