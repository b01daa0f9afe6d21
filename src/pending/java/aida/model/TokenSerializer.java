package aida.model;

import qj.b1_2;
import qj.m1_2;

import s2.o0_2;

/**
 * Serializer for Token, which has a single element, access_token, at index 0.
 */
public final class TokenSerializer implements qj.e0_2 {
    public static final TokenSerializer INSTANCE = new TokenSerializer();
    public static final b1_2 descriptor;

    static {
        b1_2 pluginGeneratedSerialDescriptor = new b1_2("de.zenbetro.info.kmm.remote.mosaic.api.aida.model.Token", INSTANCE, 1);
        // The JSON key is access_token, while the Java field is named accessToken.
        pluginGeneratedSerialDescriptor.k("access_token", false);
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
        Token token = (Token) value;
        if_.j_2.p(encoder, "encoder");
        if_.j_2.p(token, "value");
        b1_2 pluginGeneratedSerialDescriptor = descriptor;
        pj.b_2 compositeEncoder = encoder.b(pluginGeneratedSerialDescriptor);
        ((o0_2) compositeEncoder).A(pluginGeneratedSerialDescriptor, 0, token.accessToken);
        compositeEncoder.c(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final mj.b_2[] d() {
        return new mj.b_2[]{m1_2.a};
    }

    @Override
    public final Object e(pj.c_2 decoder) {
        if_.j_2.p(decoder, "decoder");
        b1_2 pluginGeneratedSerialDescriptor = descriptor;
        pj.a_2 compositeDecoder = decoder.b(pluginGeneratedSerialDescriptor);
        // elements are always read by index, whatever this returns
        compositeDecoder.u();
        String accessToken = null;
        int mask = 0;
        boolean decoding = true;
        while (decoding) {
            int index = compositeDecoder.A(pluginGeneratedSerialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index != 0) {
                throw new mj.l_2(index);
            } else {
                // If the key is repeated, the last value wins, and bit 0 is set again.
                accessToken = compositeDecoder.n(pluginGeneratedSerialDescriptor, 0);
                mask |= 1;
            }
        }
        compositeDecoder.c(pluginGeneratedSerialDescriptor);
        return new Token(mask, accessToken);
    }
}
