package mosaic.push;

import app.flow2.j_2;
import app.favorites.ui.l_2;
import oj.g_2;
import pj.d;
import qj.b1_2;
import qj.e0_2;
import qj.m1_2;
import s2.o0_2;

/**
 * Serializer for MosaicPushToken with three required string fields: appId (0), pushToken (1),
 * reference (2).
 */
public final class MosaicPushTokenSerializer implements e0_2 {

    public static final MosaicPushTokenSerializer INSTANCE;
    public static final b1_2 descriptor;

    static {
        MosaicPushTokenSerializer mosaicPushTokenSerializer = new MosaicPushTokenSerializer();
        INSTANCE = mosaicPushTokenSerializer;
        // The serial name string and the field count of 3 must match the element indices used in
        // encoding and decoding.
        b1_2 pluginGeneratedSerialDescriptor = new b1_2("de.zenbetro.info.kmm.remote.mosaic.api.push.model.MosaicPushToken", mosaicPushTokenSerializer, 3);
        pluginGeneratedSerialDescriptor.k("appId", false);
        pluginGeneratedSerialDescriptor.k("pushToken", false);
        pluginGeneratedSerialDescriptor.k("reference", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final g_2 a() {
        return descriptor;
    }

    /**
     * Intentionally empty; this serializer declares no type parameters.
     */
    @Override
    public final void b() {
    }

    @Override
    public final void c(d encoder, Object obj) {
        MosaicPushToken mosaicPushToken = (MosaicPushToken) obj;
        j_2.p(encoder, "encoder");
        j_2.p(mosaicPushToken, "value");
        b1_2 pluginGeneratedSerialDescriptor = descriptor;
        // Every element is written between opening the composite encoder and closing it with c;
        // skipping the close leaves the output incomplete.
        pj.b_2 compositeEncoder = encoder.b(pluginGeneratedSerialDescriptor);
        o0_2 elementEncoder = (o0_2) compositeEncoder;
        elementEncoder.A(pluginGeneratedSerialDescriptor, 0, mosaicPushToken.appId);
        elementEncoder.A(pluginGeneratedSerialDescriptor, 1, mosaicPushToken.pushToken);
        elementEncoder.A(pluginGeneratedSerialDescriptor, 2, mosaicPushToken.reference);
        compositeEncoder.c(pluginGeneratedSerialDescriptor);
    }

    /**
     * One string serializer per element, in descriptor order.
     */
    @Override
    public final mj.b_2[] d() {
        m1_2 stringSerializer = m1_2.a;
        return new mj.b_2[]{stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final Object e(pj.c_2 decoder) {
        j_2.p(decoder, "decoder");
        b1_2 pluginGeneratedSerialDescriptor = descriptor;
        pj.a_2 compositeDecoder = decoder.b(pluginGeneratedSerialDescriptor);
        // Fields may arrive in any order; the loop keeps reading until the decoder returns -1.
        compositeDecoder.u();
        boolean reading = true;
        String appId = null;
        // Bit mask of decoded fields: 1 = appId, 2 = pushToken, 4 = reference. All three set gives
        // 7.
        int seen = 0;
        String pushToken = null;
        String reference = null;
        while (reading) {
            int index = compositeDecoder.A(pluginGeneratedSerialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                appId = compositeDecoder.n(pluginGeneratedSerialDescriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                pushToken = compositeDecoder.n(pluginGeneratedSerialDescriptor, 1);
                seen |= 2;
            } else {
                if (index != 2) {
                    // Any index outside 0..2 is rejected rather than skipped.
                    throw new l_2(index);
                }
                reference = compositeDecoder.n(pluginGeneratedSerialDescriptor, 2);
                seen |= 4;
            }
        }
        compositeDecoder.c(pluginGeneratedSerialDescriptor);
        // Missing fields are not checked here; the constructor rejects any mask other than 7.
        return new MosaicPushToken(seen, appId, pushToken, reference);
    }
}
