package app.privarel.model;

import java.util.List;

import app.flow2.Intrinsics;
import app.favorites.ui.KSerializer;
import app.favorites.ui.UnknownFieldException;
import oj.SerialDescriptor;
import pj.CompositeDecoder;
import pj.CompositeEncoder;
import pj.Decoder;
import pj.Encoder;
import qj.GeneratedSerializer;
import qj.PluginGeneratedSerialDescriptor;
import qj.StringSerializer;
import s2.o0_2;

/**
 * Reads and writes PrivarelListStationsResult; all three fields are marked required, so each is
 * always written and must be present when read.
 */
public final class PrivarelListStationsResultSerializer implements GeneratedSerializer {

    public static final PrivarelListStationsResultSerializer INSTANCE;

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PrivarelListStationsResultSerializer privarelListStationsResultSerializer = new PrivarelListStationsResultSerializer();
        INSTANCE = privarelListStationsResultSerializer;
        // The serial name and the element order below fix the indices 0 to 2 used in serialize and
        // deserialize; reordering them changes the wire mapping.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.zenbetro.info.kmm.remote.privarel.api.gti.model.PrivarelListStationsResult", privarelListStationsResultSerializer, 3);
        pluginGeneratedSerialDescriptor.k("returnCode", false);
        // The wire key is dataReleaseID with capital ID, unlike the Kotlin-side field name.
        pluginGeneratedSerialDescriptor.k("dataReleaseID", false);
        pluginGeneratedSerialDescriptor.k("stations", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // app.favorites.ui.KSerializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // app.favorites.ui.KSerializer
    public final void serialize(Encoder encoder, Object obj) {
        PrivarelListStationsResult value = (PrivarelListStationsResult) obj;
        Intrinsics.p(encoder, "encoder");
        Intrinsics.p(value, "value");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeEncoder compositeEncoderB = encoder.b(descriptor2);
        o0_2 output = (o0_2) compositeEncoderB;
        output.A(descriptor2, 0, value.returnCode);
        output.A(descriptor2, 1, value.dataReleaseId);
        // The stations list goes through the list serializer kept in
        // PrivarelListStationsResult.childSerializers so each element uses the station serializer.
        output.z(descriptor2, 2, PrivarelListStationsResult.childSerializers[2], value.stations);
        compositeEncoderB.c(descriptor2);
    }

    @Override // qj.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        KSerializer[] kSerializerArr = PrivarelListStationsResult.childSerializers;
        return new KSerializer[]{StringSerializer.a, StringSerializer.a, kSerializerArr[2]};
    }

    @Override // app.favorites.ui.KSerializer
    public final Object deserialize(Decoder decoder) {
        Intrinsics.p(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeDecoder compositeDecoderB = decoder.b(descriptor2);
        KSerializer[] kSerializerArr = PrivarelListStationsResult.childSerializers;
        compositeDecoderB.u();
        String strN = null;
        boolean z = true;
        int i = 0;
        String strN2 = null;
        List list = null;
        // Fields may arrive in any order; each one seen sets its bit in i, and -1 ends the object.
        while (z) {
            int iA = compositeDecoderB.A(descriptor2);
            if (iA == -1) {
                z = false;
            } else if (iA == 0) {
                strN = compositeDecoderB.n(descriptor2, 0);
                i |= 1;
            } else if (iA == 1) {
                strN2 = compositeDecoderB.n(descriptor2, 1);
                i |= 2;
            } else {
                if (iA != 2) {
                    // Any index outside 0 to 2 aborts decoding instead of being skipped.
                    throw new UnknownFieldException(iA);
                }
                // The previous list is passed in so a repeated stations key is handled by the
                // decoder rather than silently dropped here.
                list = (List) compositeDecoderB.D(descriptor2, 2, kSerializerArr[2], list);
                i |= 4;
            }
        }
        compositeDecoderB.c(descriptor2);
        // The constructor checks the mask and fails if any of the three bits is missing.
        return new PrivarelListStationsResult(i, strN, strN2, list);
    }

    @Override // qj.GeneratedSerializer
    public final void b() {
    }
}
