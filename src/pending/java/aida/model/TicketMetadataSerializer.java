package aida.model;

import qj.b1_2;
import qj.m1_2;

import s2.o0_2;

/**
 * Serializer for TicketMetadata. Element indices 0 to 4 follow the order in which the names are
 * registered below, and each index sets mask bit 1 << index when decoding.
 */
public final class TicketMetadataSerializer implements qj.e0_2 {
    public static final TicketMetadataSerializer INSTANCE = new TicketMetadataSerializer();
    public static final b1_2 descriptor;

    static {
        // The serial name is the fully qualified model name. The 5 is the element count and must
        // match the number of names registered below.
        b1_2 pluginGeneratedSerialDescriptor = new b1_2("de.zenbetro.info.kmm.remote.mosaic.api.aida.model.TicketMetadata", INSTANCE, 5);
        // The order of these registrations fixes each field's index. Reordering them would shift
        // the indices used in c and e.
        pluginGeneratedSerialDescriptor.k("createdAt", false);
        pluginGeneratedSerialDescriptor.k("ticketId", false);
        pluginGeneratedSerialDescriptor.k("updatedAt", false);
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
        TicketMetadata ticketMetadata = (TicketMetadata) value;
        if_.j_2.p(encoder, "encoder");
        if_.j_2.p(ticketMetadata, "value");
        b1_2 pluginGeneratedSerialDescriptor = descriptor;
        pj.b_2 compositeEncoder = encoder.b(pluginGeneratedSerialDescriptor);
        lj.a_2 timestampSerializer = lj.a_2.a;
        o0_2 elementEncoder = (o0_2) compositeEncoder;
        elementEncoder.z(pluginGeneratedSerialDescriptor, 0, timestampSerializer, ticketMetadata.createdAt);
        elementEncoder.A(pluginGeneratedSerialDescriptor, 1, ticketMetadata.ticketId);
        elementEncoder.n(pluginGeneratedSerialDescriptor, 2, timestampSerializer, ticketMetadata.updatedAt);
        elementEncoder.z(pluginGeneratedSerialDescriptor, 3, timestampSerializer, ticketMetadata.validFrom);
        elementEncoder.z(pluginGeneratedSerialDescriptor, 4, timestampSerializer, ticketMetadata.validTo);
        compositeEncoder.c(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final mj.b_2[] d() {
        lj.a_2 timestampSerializer = lj.a_2.a;
        return new mj.b_2[]{timestampSerializer, m1_2.a, c1.a_2.q(timestampSerializer), timestampSerializer, timestampSerializer};
    }

    @Override
    public final Object e(pj.c_2 decoder) {
        if_.j_2.p(decoder, "decoder");
        b1_2 pluginGeneratedSerialDescriptor = descriptor;
        pj.a_2 compositeDecoder = decoder.b(pluginGeneratedSerialDescriptor);
        // elements are always read by index, whatever this returns
        compositeDecoder.u();
        int mask = 0;
        kj.b_2 createdAt = null;
        String ticketId = null;
        kj.b_2 updatedAt = null;
        kj.b_2 validFrom = null;
        kj.b_2 validTo = null;
        boolean decoding = true;
        while (decoding) {
            int index = compositeDecoder.A(pluginGeneratedSerialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                // The previous value is passed in so that a repeated key is merged into, or
                // replaces, the earlier read. The bit stays set either way.
                createdAt = (kj.b_2) compositeDecoder.D(pluginGeneratedSerialDescriptor, 0, lj.a_2.a, createdAt);
                mask |= 1;
            } else if (index == 1) {
                ticketId = compositeDecoder.n(pluginGeneratedSerialDescriptor, 1);
                mask |= 2;
            } else if (index == 2) {
                updatedAt = (kj.b_2) compositeDecoder.t(pluginGeneratedSerialDescriptor, 2, lj.a_2.a, updatedAt);
                mask |= 4;
            } else if (index == 3) {
                validFrom = (kj.b_2) compositeDecoder.D(pluginGeneratedSerialDescriptor, 3, lj.a_2.a, validFrom);
                mask |= 8;
            } else if (index != 4) {
                throw new mj.l_2(index);
            } else {
                validTo = (kj.b_2) compositeDecoder.D(pluginGeneratedSerialDescriptor, 4, lj.a_2.a, validTo);
                mask |= 16;
            }
        }
        compositeDecoder.c(pluginGeneratedSerialDescriptor);
        // For example, if updatedAt is missing the mask is 27 rather than 31, and the constructor
        // rejects it.
        return new TicketMetadata(mask, createdAt, ticketId, updatedAt, validFrom, validTo);
    }
}
