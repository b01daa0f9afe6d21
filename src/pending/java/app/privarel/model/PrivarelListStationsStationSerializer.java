package app.privarel.model;

import app.flow2.Intrinsics;
import app.favorites.ui.KSerializer;
import app.favorites.ui.UnknownFieldException;
import oj.SerialDescriptor;
import pj.CompositeDecoder;
import pj.CompositeEncoder;
import pj.Decoder;
import pj.Encoder;
import qj.BooleanSerializer;
import qj.GeneratedSerializer;
import qj.PluginGeneratedSerialDescriptor;
import qj.StringSerializer;
import s2.o0_2;

/**
 * Reads and writes one station; only id is required, the five others are optional and nullable.
 */
public final class PrivarelListStationsStationSerializer implements GeneratedSerializer {

    public static final PrivarelListStationsStationSerializer INSTANCE;

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PrivarelListStationsStationSerializer privarelListStationsStationSerializer = new PrivarelListStationsStationSerializer();
        INSTANCE = privarelListStationsStationSerializer;
        // Element order fixes indices 0 to 5; index 0 is marked non-optional, the rest optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.zenbetro.info.kmm.remote.privarel.api.gti.model.PrivarelListStationsStation", privarelListStationsStationSerializer, 6);
        pluginGeneratedSerialDescriptor.k("id", false);
        pluginGeneratedSerialDescriptor.k("exists", true);
        pluginGeneratedSerialDescriptor.k("name", true);
        pluginGeneratedSerialDescriptor.k("city", true);
        pluginGeneratedSerialDescriptor.k("combinedName", true);
        pluginGeneratedSerialDescriptor.k("coordinate", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // app.favorites.ui.KSerializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // app.favorites.ui.KSerializer
    public final void serialize(Encoder encoder, Object obj) {
        PrivarelListStationsStation value = (PrivarelListStationsStation) obj;
        Intrinsics.p(encoder, "encoder");
        Intrinsics.p(value, "value");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeEncoder compositeEncoderB = encoder.b(descriptor2);
        o0_2 output = (o0_2) compositeEncoderB;
        // id is written unconditionally since it is required and non-null.
        output.A(descriptor2, 0, value.id);
        // Optional fields are written only when set or when defaults must be encoded
        if (output.g(descriptor2) || value.exists != null) {
            output.n(descriptor2, 1, BooleanSerializer.a, value.exists);
        }
        if (output.g(descriptor2) || value.name != null) {
            output.n(descriptor2, 2, StringSerializer.a, value.name);
        }
        if (output.g(descriptor2) || value.city != null) {
            output.n(descriptor2, 3, StringSerializer.a, value.city);
        }
        if (output.g(descriptor2) || value.combinedName != null) {
            output.n(descriptor2, 4, StringSerializer.a, value.combinedName);
        }
        if (output.g(descriptor2) || value.coordinate != null) {
            output.n(descriptor2, 5, PrivarelListStationsCoordinateSerializer.INSTANCE, value.coordinate);
        }
        compositeEncoderB.c(descriptor2);
    }

    @Override // qj.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.a;
        // Optional fields use nullable wrappers of their serializers so an explicit null in input
        // decodes to null.
        return new KSerializer[]{stringSerializer, c1.a_2.q(BooleanSerializer.a), c1.a_2.q(stringSerializer), c1.a_2.q(stringSerializer), c1.a_2.q(stringSerializer), c1.a_2.q(PrivarelListStationsCoordinateSerializer.INSTANCE)};
    }

    @Override // app.favorites.ui.KSerializer
    public final Object deserialize(Decoder decoder) {
        Intrinsics.p(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeDecoder compositeDecoderB = decoder.b(descriptor2);
        compositeDecoderB.u();
        String strN = null;
        int i = 0;
        Boolean boolT = null;
        String strT = null;
        String strT2 = null;
        String strT3 = null;
        PrivarelListStationsCoordinate privarelListStationsCoordinate = null;
        boolean z = true;
        // Each field seen sets one bit in i: 1, 2, 4, 8, 16, 32 for indices 0 to 5; a station with
        // only id and name gives 5.
        while (z) {
            int iA = compositeDecoderB.A(descriptor2);
            switch (iA) {
                case -1:
                    z = false;
                    break;
                case 0:
                    strN = compositeDecoderB.n(descriptor2, 0);
                    i |= 1;
                    break;
                case 1:
                    boolT = (Boolean) compositeDecoderB.t(descriptor2, 1, BooleanSerializer.a, boolT);
                    i |= 2;
                    break;
                case 2:
                    strT = (String) compositeDecoderB.t(descriptor2, 2, StringSerializer.a, strT);
                    i |= 4;
                    break;
                case 3:
                    strT2 = (String) compositeDecoderB.t(descriptor2, 3, StringSerializer.a, strT2);
                    i |= 8;
                    break;
                case 4:
                    strT3 = (String) compositeDecoderB.t(descriptor2, 4, StringSerializer.a, strT3);
                    i |= 16;
                    break;
                case 5:
                    privarelListStationsCoordinate = (PrivarelListStationsCoordinate) compositeDecoderB.t(descriptor2, 5, PrivarelListStationsCoordinateSerializer.INSTANCE, privarelListStationsCoordinate);
                    i |= 32;
                    break;
                default:
                    // Unknown indices fail decoding instead of being ignored.
                    throw new UnknownFieldException(iA);
            }
        }
        compositeDecoderB.c(descriptor2);
        // Only bit 0 is enforced by the constructor; missing optionals become null.
        return new PrivarelListStationsStation(i, strN, boolT, strT, strT2, strT3, privarelListStationsCoordinate);
    }

    @Override // qj.GeneratedSerializer
    public final void b() {
    }
}
