package aida.model;

import qj.b1_2;
import qj.m1_2;

import s2.o0_2;

/**
 * Serializer for RetrievalToken, which holds a single required string at index 0.
 */
public final class RetrievalTokenSerializer implements qj.e0_2 {
    public static final b1_2 descriptor;
    public static final RetrievalTokenSerializer INSTANCE = new RetrievalTokenSerializer();

    static {
        b1_2 pluginGeneratedSerialDescriptor = new b1_2("de.zenbetro.info.kmm.remote.mosaic.api.aida.model.RetrievalToken", INSTANCE, 1);
        pluginGeneratedSerialDescriptor.k("retrievalToken", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final mj.b_2[] d() {
        return new mj.b_2[]{m1_2.a};
    }

    @Override
    public final Object e(pj.c_2 decoder) {
        if_.j_2.p(decoder, "decoder");
        b1_2 desc = descriptor;
        pj.a_2 compositeDecoder = decoder.b(desc);
        // Any index other than 0 or -1 throws, so an unknown element fails the decode.
        compositeDecoder.u();
        boolean decoding = true;
        int seenFields = 0;
        String retrievalToken = null;
        while (decoding) {
            int index = compositeDecoder.A(desc);
            if (index == -1) {
                decoding = false;
            } else {
                if (index != 0) {
                    throw new mj.l_2(index);
                }
                retrievalToken = compositeDecoder.n(desc, 0);
                // Bit 1 records the token. If it is absent the constructor rejects the input.
                seenFields |= 1;
            }
        }
        compositeDecoder.c(desc);
        return new RetrievalToken(seenFields, retrievalToken);
    }

    @Override
    public final oj.g_2 a() {
        return descriptor;
    }

    @Override
    public final void c(pj.d encoder, Object value) {
        RetrievalToken retrievalToken = (RetrievalToken) value;
        if_.j_2.p(encoder, "encoder");
        if_.j_2.p(retrievalToken, "value");
        b1_2 desc = descriptor;
        pj.b_2 compositeEncoder = encoder.b(desc);
        ((o0_2) compositeEncoder).A(desc, 0, retrievalToken.retrievalToken);
        compositeEncoder.c(desc);
    }

    @Override
    public final void b() {
    }
}
